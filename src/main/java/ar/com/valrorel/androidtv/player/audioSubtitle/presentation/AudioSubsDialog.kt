/*
 * Shows the player's audio and subtitle picker as a dialog and opens the subtitle format dialog
 * from it. Data binding gives the layout the shared PlayerViewModel, and two LiveData observers
 * move focus to the row whose label matches the selected audio or subtitle code. The latest format
 * dialog is kept in a field so that dismissing this dialog also closes it, and any dismissal
 * clears the view model's audio and subtitle focus. For live TV the format button is disabled and
 * hidden.
 */
package ar.com.valrorel.androidtv.player.audioSubtitle.presentation

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.databinding.DialogAudioSubsBinding
import ar.com.valrorel.androidtv.player.PlayerViewModel

class AudioSubsDialog(
    val viewModel: PlayerViewModel,
    val lifecycleOwner: LifecycleOwner,
    context: Context,
    val applySubtitleStyle: () -> Unit,
) :
    Dialog(context, -1) {
    /**
     * Holds only the latest format dialog, because each button press creates a new one.
     */
    private var subFormatDialog: SubFormatDialog? = null

    var binding: DialogAudioSubsBinding =
        DataBindingUtil.inflate<DialogAudioSubsBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_audio_subs,
            null,
            false
        )

    /**
     * The window background is made transparent after setContentView so only the inflated layout
     * is drawn.
     */
    init {
        binding.viewmodel = viewModel
        binding.lifecycleOwner = lifecycleOwner

        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        viewModel.hideOverlay()
        setListeners()
        setObservers()

        binding.backButton.setOnClickListener { dismiss() }
        // The format dialog gets this dialog so it can hide it while open and show it again on
        // close.
        binding.formatoSubtituloButton.setOnClickListener {
            subFormatDialog = SubFormatDialog(
                viewModel,
                lifecycleOwner,
                context,
                this,
                { applySubtitleStyle() }
            )
            subFormatDialog?.show()
        }

        ifLiveHideFormatButton()
    }

    /**
     * Closes any open format dialog first so it does not stay on screen after this one.
     */
    override fun dismiss() {
        subFormatDialog?.dismiss()
        super.dismiss()
    }

    private fun ifLiveHideFormatButton() {
        if (viewModel.isLiveTvTypeCurrent()) {
            binding.formatoSubtituloButton.isEnabled = false
            binding.formatoSubtituloButton.visibility = View.INVISIBLE
        }
    }

    private fun setListeners() {
        setOnDismissListener {
            viewModel.clearAudioSubsFocus()
        }
    }

    private fun setObservers() {
        // Posting defers the scan to a later pass on the UI thread, and only rows the RecyclerView
        // currently holds as children are checked, so a selected row outside them gets no focus.
        viewModel.getAudioSelected().observe(lifecycleOwner) { audioCode ->
            binding.audioRecyclerView.post {
                binding.audioRecyclerView.children.forEach { child ->
                    if (child is ConstraintLayout) {
                        (0..child.childCount).forEach { i ->
                            val view = child.getChildAt(i)
                            if (view is TextView) {
                                // The row gets focus when one of its TextViews shows the label for
                                // the selected audio code.
                                if (viewModel.getLanguageLabel(audioCode!!) == view.text) {
                                    child.requestFocus()
                                }
                            }
                        }
                    }
                }
            }
        }

        viewModel.getSubSelected().observe(lifecycleOwner) { subtitleCode ->
            binding.subsRecyclerView.post {
                binding.subsRecyclerView.children.forEach { child ->
                    if (child is ConstraintLayout) {
                        (0..child.childCount).forEach { i ->
                            val view = child.getChildAt(i)
                            if (view is TextView) {
                                if (viewModel.getLanguageLabel(subtitleCode!!) == view.text) {
                                    child.requestFocus()
                                }

                                // This check runs for every TextView in every attached row, so any
                                // row showing the disable label turns off the subtitle list's
                                // focus and the format button.
                                if (view.text == context.getString(R.string.disable_subtitles)) {
                                    disableColumnSubtitle()
                                    disableSubtitleFormatButton()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing in this class turns the button back on after this runs.
     */
    private fun disableSubtitleFormatButton() {
        binding.formatoSubtituloButton.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.greyDisableButtonFormat
            )
        )
        binding.formatoSubtituloButton.isEnabled = false
    }

    private fun disableColumnSubtitle() {
        binding.subsRecyclerView.isFocusable = false
        binding.subsRecyclerView.isFocusableInTouchMode = false
    }
}
