package ar.com.valrorel.androidtv.login

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import ar.com.valrorel.androidtv.login.views.ShowLoginTypes
import ar.com.valrorel.androidtv.login.views.VisibilityLoginTypes

/**
 * The choice of login type (ShowLoginTypes) over the pre-login screen. A chosen type ("easyLogin"
 * or "otpLogin") closes the dialog and goes to onLoginTypeSelected; back just closes it.
 */
class LoginTypesDialogFragment(
    private val visibilityLoginTypes: VisibilityLoginTypes,
    private val onLoginTypeSelected: (String) -> Unit,
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window lets the pre-login screen show around the card.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return ComposeView(requireContext()).apply {
            setContent {
                ShowLoginTypes(visibilityLoginTypes) { type ->
                    dismiss()
                    onLoginTypeSelected(type)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
