// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.player.track.mediatrack.quality;

/** One rendition of a media track. */
public interface Quality {
    String getId();
    int getUid();
    String getName();
    long getBandwidth();
    String getCodecs();
}
