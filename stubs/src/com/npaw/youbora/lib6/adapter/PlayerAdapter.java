// Stand-in for NPAW Youbora lib6 (not served): a plain stand-in that keeps the options and logs the events it is
// given; nothing is sent anywhere.
package com.npaw.youbora.lib6.adapter;

import com.npaw.youbora.lib6.plugin.Plugin;

/** Watches a player for the plugin, and hands the plugin the events it fires. */
public class PlayerAdapter<T> {
    private final T player;
    private Plugin plugin;

    public PlayerAdapter(T player) { this.player = player; }

    public T getPlayer() { return player; }

    public void setPlugin(Plugin plugin) { this.plugin = plugin; }

    public void fireFatalError(String code, String message, String metadata, Exception exception) {
        if (plugin != null) plugin.fireFatalError(code, message, metadata, exception);
    }

    /** Stops watching the player. */
    public void unregisterListeners() {}
}
