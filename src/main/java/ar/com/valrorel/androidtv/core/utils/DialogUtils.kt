/*
 * Builds full-screen dialogs from data-binding layouts over a translucent background and forwards
 * button clicks and the Back key to caller callbacks. Each show method follows the same order:
 * inflate the binding, set the window background, attach the lifecycle owner, set the content
 * view, fill texts and listeners, give a button initial focus for remote navigation, install the
 * Back handler and show. The remaining helpers pass standard error texts to the hosting
 * BaseActivity's dialog methods and add a shortcut to the Wi-Fi settings screen.
 */
package ar.com.valrorel.androidtv.core.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.provider.Settings
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.databinding.CustomDialogOptionsBinding
import ar.com.valrorel.androidtv.databinding.DialogQrMessageBinding
import ar.com.valrorel.androidtv.databinding.DialogQrMessageNewDesignBinding
import ar.com.valrorel.androidtv.databinding.DialogRecordErrorMessageBinding

object DialogUtils {
    fun showRentErrorMessageDialog(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        @StringRes dialogTitle: Int,
        @StringRes dialogDescription: Int,
        @StringRes btnText: Int,
        backBtn: () -> Unit,
        keyListener: () -> Unit
    ) {
        val dialog = Dialog(context, -1)
        val binding: DialogRecordErrorMessageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_record_error_message,
            null,
            false
        )
        // The window background is set after the dialog is created but before it is shown, so the
        // layout sits over a translucent layer.
        dialog.window?.setBackgroundDrawableResource(R.color.transparent_80)
        // The lifecycle owner lets LiveData-backed expressions in the layout update while that
        // owner is active.
        binding.lifecycleOwner = lifecycleOwner

        dialog.setContentView(binding.root)
        binding.apply {
            // getText keeps any styling defined in the string resource, unlike getString.
            this.dialogTitle.text = context.getText(dialogTitle)
            this.dialogDescription.text = context.getText(dialogDescription)
            this.backBtn.text = context.getText(btnText)
            // The caller's callback runs first and the dialog is dismissed afterwards.
            this.backBtn.setOnClickListener {
                backBtn()
                dialog.dismiss()
            }
        }
        binding.backBtn.requestFocus()
        // The Back key runs keyListener and dismisses, yet the listener returns false, so the key
        // event is not reported as consumed.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                keyListener()
                dialog.dismiss()
            }
            false
        }

        dialog.show()
    }

    fun showQrMessageDialog(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        dialogTitle: String = "",
        dialogDescription: String,
        backBtn: () -> Unit,
        qrImage: Int = 0,
        keyListener: () -> Unit,
        qrImageBitMap: Bitmap? = null,
        isBackBlocked: Boolean = false,
    ) {
        val dialog = Dialog(context, -1)
        val binding: DialogQrMessageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_qr_message,
            null,
            false
        )
        dialog.window?.setBackgroundDrawableResource(R.color.transparent_80)
        binding.lifecycleOwner = lifecycleOwner

        dialog.setContentView(binding.root)
        binding.apply {
            this.dialogTitle.text = dialogTitle
            this.dialogDescription.text = dialogDescription
            // A supplied bitmap takes precedence; only when qrImageBitMap is null is the drawable
            // resource id qrImage set on the image view.
            qrImageBitMap?.let {
                qrImageBitMap?.let { bitMap ->
                    this.qrImage.setImageBitmap(bitMap)
                }
            } ?: this.qrImage.setImageResource(qrImage)
            this.backBtn.setOnClickListener {
                backBtn()
                dialog.dismiss()
            }
        }
        binding.backBtn.requestFocus()
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isBackBlocked) {
                    // Returning true consumes Back, so the dialog stays open and keyListener is
                    // not called.
                    return@setOnKeyListener true
                }
                keyListener()
                dialog.dismiss()
            }
            false
        }

        dialog.show()
    }

    fun showQrMessageDialogNewDesign(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        dialogTitle: String,
        dialogDescription: String,
        backBtnText: String,
        backBtn: () -> Unit,
        qrImage: Int = 0,
        keyListener: () -> Unit,
        qrImageBitMap: Bitmap? = null,
        isBackBlocked: Boolean = false,
    ) {
        val dialog = Dialog(context, -1)
        val binding: DialogQrMessageNewDesignBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_qr_message_new_design,
            null,
            false
        )
        dialog.window?.setBackgroundDrawableResource(R.color.transparent_80)
        binding.lifecycleOwner = lifecycleOwner

        dialog.setContentView(binding.root)
        binding.apply {
            this.dialogTitle.text = dialogTitle
            // Unlike the first QR dialog, the description is parsed as HTML in legacy mode, so
            // callers can pass markup in it.
            this.dialogDescription.text = Html.fromHtml(dialogDescription, Html.FROM_HTML_MODE_LEGACY)
            qrImageBitMap?.let {
                qrImageBitMap?.let { bitMap ->
                    this.qrImage.setImageBitmap(bitMap)
                }
            } ?: this.qrImage.setImageResource(qrImage)
            // The button label comes from the caller here, rather than from the layout.
            this.backBtn.text = backBtnText
            this.backBtn.setOnClickListener {
                backBtn()
                dialog.dismiss()
            }
        }
        binding.backBtn.requestFocus()
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isBackBlocked) {
                    return@setOnKeyListener true
                }
                keyListener()
                dialog.dismiss()
            }
            false
        }

        dialog.show()
    }

    /**
     * Returns the shown dialog so callers can hold on to it and dismiss it themselves.
     */
    fun showCustomOptionsDialog(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        @StringRes textConfirm: Int,
        @StringRes textCancel: Int,
        @StringRes textAccept: Int,
        onAccept: () -> Unit,
        onCancel: () -> Unit,
        keyListener: () -> Unit
    ): Dialog {
        val dialog = Dialog(context, -1)
        val binding: CustomDialogOptionsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            ar.com.valrorel.androidtv.R.layout.custom_dialog_options,
            null,
            false
        )
        dialog.window?.setBackgroundDrawableResource(R.color.transparent_80)
        binding.lifecycleOwner = lifecycleOwner
        dialog.setContentView(binding.root)

        binding.apply {
            textConfirmLogout.text = context.getString(textConfirm)
            cancelButton.text = context.getString(textCancel)
            acceptButton.text = context.getString(textAccept)
            // Swaps background and text colour so the focused button appears as a pill with black
            // text and the unfocused one with white text.
            fun setButtonState(button: TextView, hasFocus: Boolean) {
                if (hasFocus) {
                    button.setBackgroundResource(R.drawable.button_primary_pill)
                    button.setTextColor(ContextCompat.getColor(button.context, R.color.black))
                } else {
                    button.setBackgroundResource(R.drawable.bg_button_app)
                    button.setTextColor(ContextCompat.getColor(button.context, R.color.white))
                }
            }

            // Both focus listeners are registered before the accept button requests focus at the
            // end, so that focus change also passes through setButtonState.
            acceptButton.setOnFocusChangeListener { _, hasFocus ->
                setButtonState(acceptButton, hasFocus)
            }

            cancelButton.setOnFocusChangeListener { _, hasFocus ->
                setButtonState(cancelButton, hasFocus)
            }

            acceptButton.setOnClickListener {
                onAccept()
                dialog.dismiss()
            }

            cancelButton.setOnClickListener {
                onCancel()
                dialog.dismiss()
            }
        }
        // Accept gets initial focus, so pressing the remote's select key right away triggers
        // onAccept.
        binding.acceptButton.requestFocus()
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                keyListener()
                dialog.dismiss()
            }
            false
        }
        dialog.show()
        return dialog
    }

    /**
     * Nothing is shown if the fragment's activity is null or not a BaseActivity, because of the
     * safe cast; the positive action opens Wi-Fi settings and the other runs retryAction.
     */
    fun showNoInternetError(
        fragment: Fragment,
        retryAction: () -> Unit
    ) {
        (fragment.activity as? BaseActivity)?.showErrorDialog(
            Priority.NORMAL,
            fragment.getString(R.string.no_internet_title_dialog_error),
            fragment.getString(R.string.no_internet_description_dialog_error),
            fragment.getString(R.string.no_internet_positive_btn_dialog_error),
            fragment.getString(R.string.no_internet_negative_btn_dialog_error),
            okAction = { openNetworkConfigTV(fragment.activity as? BaseActivity) },
            retryAction = { retryAction() }
        )
    }

    /**
     * The positive action pops the fragment's navigation back stack, leaving the screen whose
     * content failed to load; the other action is passed straight through as retryAction.
     */
    fun fetchEpisodesError(
        fragment: Fragment,
        retryAction: () -> Unit
    ) {
        (fragment.activity as? BaseActivity)?.showErrorDialog(
            Priority.NORMAL,
            fragment.getString(R.string.fetch_content_title_dialog_error),
            fragment.getString(R.string.fetch_content_description_dialog_error),
            fragment.getString(R.string.fetch_content_positive_btn_dialog_error),
            fragment.getString(R.string.fetch_content_negative_btn_dialog_error),
            okAction = { fragment.findNavController().popBackStack() },
            retryAction = retryAction
        )
    }

    /**
     * The Wi-Fi settings screen is started only when the package manager resolves at least one
     * activity for the intent, so devices without one get no ActivityNotFoundException; a null
     * activity does nothing.
     */
    private fun openNetworkConfigTV(baseActivity: BaseActivity?) {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        val packageManager = baseActivity?.packageManager
        val activities: List<ResolveInfo>? = packageManager?.queryIntentActivities(intent, 0)
        if (!activities.isNullOrEmpty()) {
            baseActivity?.startActivity(intent)
        }
    }

    /**
     * This uses a plain cast rather than a safe one: a null activity skips the dialog, while an
     * activity of another type throws ClassCastException.
     */
    fun showGenericError(fragment: Fragment) {
        (fragment.activity as BaseActivity?)?.showErrorDialogFullScreen(
            Priority.NORMAL,
            title = fragment.getString(R.string.tv_title_error_ott_detail),
            message = fragment.getString(R.string.tv_description_error_ott_detail),
            ctaNegativeButtonText = fragment.getString(R.string.understood)
        )
    }
}
