/*
 * Two singleton states mark parental control as on or off.
 */
package ar.com.valrorel.androidtv.parentalControl

sealed class ParentalControlState {
    object ParentalControlOFF : ParentalControlState()
    object ParentalControlON : ParentalControlState()
}
