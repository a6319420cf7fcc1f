/*
 * A key button that holds up to three labels, one per mode, read from XML attributes. stateButton
 * selects which label value returns. The shift and fn setters toggle against normal and show the
 * chosen label.
 */
package ar.com.valrorel.androidtv.keyboard

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import ar.com.valrorel.androidtv.R

open class KeyboardButton (context: Context, attrs: AttributeSet?): AppCompatButton(context, attrs) {
    /**
     * Labels default to empty. An empty fn or shift label means that setter does nothing.
     */
    var normalValue =""
    var fnValue=""
    var shiftValue=""
    /**
     * The mode starts as normal, but init never copies normalValue into the shown text.
     */
    var stateButton: ButtonState = ButtonState.NormalState

    init{
        val styleAttrs = context.obtainStyledAttributes(
            attrs, R.styleable.KeyboardButton)
        // Indices within R.styleable.KeyboardButton: 1 = normal, 0 = fn, 2 = shift
        styleAttrs.apply {
            getString(R.styleable.KeyboardButton_key_normal)?.let { normalValue = it }
            getString(R.styleable.KeyboardButton_key_fn)?.let { fnValue = it }
            getString(R.styleable.KeyboardButton_key_shift)?.let { shiftValue = it }
        }
        // Recycled after reading, so styleAttrs must not be used past here.
        styleAttrs.recycle()
    }

    val value: String
        get() = when(stateButton){
            is ButtonState.NormalState -> normalValue
            is ButtonState.FnState -> fnValue
            is ButtonState.ShiftState -> shiftValue
        }

    /**
     * Gives every mode the same label, but leaves the shown text unchanged until a state setter
     * runs.
     */
    fun setUnitText(text: String){
        normalValue = text
        fnValue = text
        shiftValue = text
    }

    /**
     * Toggles shift. Calling it twice from normal returns to normal, and from fn it switches
     * straight to shift.
     */
    fun setShiftState(){
        if(shiftValue.length > 0){
            if(stateButton == ButtonState.ShiftState){
                setNormalState()
            } else {
                stateButton = ButtonState.ShiftState
                text = shiftValue
            }
        }
    }

    fun setNormalState(){
        stateButton = ButtonState.NormalState
        text = normalValue
    }

    /**
     * Same toggle as setShiftState, applied to the fn label.
     */
    fun setFnState(){
        if(fnValue.length > 0){
            if(stateButton == ButtonState.FnState){
                setNormalState()
            } else {
                stateButton = ButtonState.FnState
                text = fnValue
            }
        }
    }

    fun setFormatButton(
        colorStateList: ColorStateList,
        predictionButton: Int,
        paddingLeft: Int,
        paddingRight: Int
    ){
        setTextColor(colorStateList)
        setBackgroundResource(predictionButton)
        // Top and bottom padding are forced to zero.
        setPadding(paddingLeft, 0, paddingRight, 0)

        /* Keep the button text as given, without capitalization
        * */
        isAllCaps = false
    }

}
