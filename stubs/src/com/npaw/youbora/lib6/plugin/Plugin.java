// Stand-in for NPAW Youbora lib6 (not served): a plain stand-in that keeps the options and logs the events it is
// given; nothing is sent anywhere.
package com.npaw.youbora.lib6.plugin;

import android.content.Context;
import android.util.Log;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;

/** One analytics session: its options, the adapter that watches the player, and the events fired. */
public class Plugin {
    private Options options;
    private PlayerAdapter<?> adapter;

    public Plugin(Options options, Context context) { this.options = options; }

    public Options getOptions() { return options; }

    public void setOptions(Options options) { this.options = options; }

    public PlayerAdapter<?> getAdapter() { return adapter; }

    public void setAdapter(PlayerAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setPlugin(this);
    }

    public void removeAdapter() {
        if (adapter != null) adapter.unregisterListeners();
        adapter = null;
    }

    public String getContentCustomDimension3() { return options.getContentCustomDimension3(); }

    public String getContentCustomDimension4() { return options.getContentCustomDimension4(); }

    public String getContentCustomDimension5() { return options.getContentCustomDimension5(); }

    public void fireInit() { log("init " + options.getContentId()); }

    public void fireStop() { log("stop"); }

    public void fireFatalError(String code, String message, String metadata, Exception exception) {
        log("fatal error " + code + " " + message);
    }

    private void log(String event) {
        if (Boolean.TRUE.equals(options.getEnabled())) Log.d("Youbora", event);
    }
}
