// Stand-in for NPAW Youbora lib6 (not served): a plain stand-in that keeps the options and logs the events it is
// given; nothing is sent anywhere.
package com.npaw.youbora.lib6.exoplayer2;

import com.google.android.exoplayer2.ExoPlayer;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;

public class Exoplayer2Adapter extends PlayerAdapter<ExoPlayer> {
    public Exoplayer2Adapter(ExoPlayer player) { super(player); }
}
