// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.player.track.mediatrack;

import com.valsafen.android.api.player.track.mediatrack.quality.Quality;
import com.valsafen.android.api.player.track.mediatrack.quality.QualityList;
import java.util.List;

/** An audio or video track with its qualities; enabling one track of a kind disables the others. */
public interface MediaTrack<Q extends Quality> {
    String getId();
    int getUid();
    String getLabel();
    String getLanguage();
    String getKind();
    boolean isEnabled();
    void setEnabled(boolean enabled);
    QualityList<Q> getQualities();
    Q getActiveQuality();
    QualityList<Q> getTargetQualities();
    void setTargetQualities(List<Q> qualities);
    void setTargetQuality(Q quality);
}
