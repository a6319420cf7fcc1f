/*
 * Models a jump point as either EMPTY or one wrapped JumpPoints value.
 */
package ar.com.valrorel.playback.player.domain.model

sealed class JumpPointState {
    object EMPTY : JumpPointState()
    class JumpPoint(val jumpPoints: JumpPoints) : JumpPointState()
}
