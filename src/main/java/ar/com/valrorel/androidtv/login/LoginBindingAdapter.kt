/*
 * View helpers for the login screen: one switches a shared text view between the email and
 * password steps, the other styles a small text view by its focus.
 */
package ar.com.valrorel.androidtv.login

import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import ar.com.valrorel.androidtv.R
import com.google.android.material.textfield.TextInputEditText

/**
 * With isEmailVisible false, it shows the login button and toggle and sets the password hint; with
 * true, it shows the go-to-password button and hides both.
 */
fun passwordEmailVisibility(
    emailLayout: View, email: TextInputEditText?, containerText: TextView, passwordLayout: View,
    passwordToggle: TextView, gotToPasswordButton: View, loginButton: View, isEmailVisible: Boolean
) {
    if(!isEmailVisible){
        gotToPasswordButton.visibility = View.INVISIBLE
        loginButton.visibility = View.VISIBLE
        passwordToggle.visibility = View.VISIBLE
        containerText.text = gotToPasswordButton.context.resources.getString(R.string.password_hint)
    } else{
        gotToPasswordButton.visibility = View.VISIBLE
        loginButton.visibility = View.GONE
        passwordToggle.visibility = View.GONE

        // The email is copied only when containerText already holds text other than the email
        // label, then shown without masking.
        if (containerText.text.isNotEmpty() && containerText.text != containerText.context.getString(R.string.email))
        {
            containerText.text = email?.text
            containerText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
    }

    // Both branches end here, hiding the two input layouts so only containerText stays visible.
    emailLayout.visibility = View.GONE
    passwordLayout.visibility = View.GONE
    containerText.visibility = View.VISIBLE
}

/**
 * The bound value only triggers the update and is skipped when null; the style follows
 * view.hasFocus(), not the bound Boolean.
 */
@BindingAdapter("app:smallLoginTextHasFocus")
fun setSmallTextOnFocus(
    view: TextView,
    hasFocus: Boolean?
) {
    if (hasFocus != null) {
        if (view.hasFocus()) {
            view.setBackgroundResource(R.drawable.button_primary_pill_login)
            view.setTextColor(view.context.resources.getColor(R.color.black, view.context.theme))
        } else {
            view.setBackgroundResource(R.color.transparent)
            view.setTextColor(view.context.resources.getColor(R.color.graySix, view.context.theme))
        }
    }
}
