// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.SurfaceView
import android.widget.FrameLayout
import android.widget.TextView
import com.valsafen.android.api.player.Player
import com.valsafen.android.internal.player.Media3Player

/** The player's view: the video surface, the subtitles over it, and its player (paused with onPause, playing on with onResume, released with onDestroy). */
class ValsaFenView(context: Context) : FrameLayout(context) {
    private val surface = SurfaceView(context)
    private val subtitles = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 24f
        gravity = Gravity.CENTER_HORIZONTAL
    }
    private val media3Player = Media3Player(context, surface) { text -> subtitles.text = text }

    val player: Player get() = media3Player

    init {
        addView(surface, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(subtitles, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM).apply {
            bottomMargin = 48
        })
    }

    private var playOnResume = false

    fun onPause() {
        playOnResume = !media3Player.isPaused
        media3Player.pause()
    }

    /** Plays on where onPause stopped a playing player. */
    fun onResume() {
        if (playOnResume) media3Player.play()
    }

    fun onDestroy() = media3Player.release()
}
