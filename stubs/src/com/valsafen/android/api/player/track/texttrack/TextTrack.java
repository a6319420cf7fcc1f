// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.player.track.texttrack;

/** A subtitle, caption or metadata track: SHOWING shows its cues. */
public interface TextTrack {
    String getId();
    int getUid();
    String getLabel();
    String getLanguage();
    String getKind();
    TextTrackType getType();
    TextTrackMode getMode();
    void setMode(TextTrackMode mode);
}
