/*
 * Closed set of key modes, each a singleton object compared with ==.
 */
package ar.com.valrorel.androidtv.keyboard

sealed class ButtonState{
    object NormalState: ButtonState()
    object FnState: ButtonState()
    object ShiftState: ButtonState()
}
