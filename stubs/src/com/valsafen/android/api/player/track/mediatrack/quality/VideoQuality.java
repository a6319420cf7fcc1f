// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.player.track.mediatrack.quality;

public interface VideoQuality extends Quality {
    int getWidth();
    int getHeight();
    float getFrameRate();
}
