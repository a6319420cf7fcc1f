/*
 * Shows a full-screen confirmation dialog for recording actions, with its title, subtitles and
 * button labels chosen from the view model's recording state. Once the view is created, the
 * confirm button takes focus, the recState observer starts and the cover image loads. Each state
 * emission relabels the views and then rebinds both click listeners, so the buttons act on the
 * latest state. Each button path that reports a choice passes a Boolean to onAcceptClicked and
 * then dismisses the dialog.
 */
package ar.com.valrorel.androidtv.recordings

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.databinding.FragmentRecordingDialogBinding
import ar.com.valrorel.androidtv.detail.DetailRecordingViewModel
import ar.com.valrorel.androidtv.detail.RecState

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * onAcceptClicked receives true for the all-emissions choice on a series, or for confirming a
 * series in the Operational state, and false for any other reported choice.
 */
class RecordingFragmentDialog(
    private val viewModel : DetailRecordingViewModel,
    private val onAcceptClicked: (Boolean) -> Unit
) : DialogFragment() {

    /**
     * This binding outlives individual views, because onCreateView inflates it only while it is
     * null and reuses it afterwards.
     */
    private var viewDataBinding: FragmentRecordingDialogBinding? = null


    override fun onResume() {
        super.onResume()
        // This runs on every resume and stretches the dialog window to fill the screen in both
        // directions.
        requireDialog().window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Only the first call inflates the layout, so a later view recreation returns the same
        // root view.
        if (viewDataBinding == null) {
            viewDataBinding =
                FragmentRecordingDialogBinding.inflate(inflater, container, false).apply {
                    viewmodelRec = viewModel
                }


        }

        // This is set on every call because each new view has its own viewLifecycleOwner, so bound
        // LiveData follows the current view.
        viewDataBinding?.lifecycleOwner = viewLifecycleOwner

        // A transparent window background leaves only the inflated layout's own drawing visible.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return viewDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This makes confirm the first focused control when the dialog opens.
        viewDataBinding?.confirm?.requestFocus()


        //config states
        observeRecordingStates()
        //set img
        setImg()
    }


    private fun setImg() {

        viewDataBinding?.let {
            // The cover is loaded with 15-pixel rounded corners and a 250 ms cross-fade.
            Glide.with(this.requireContext())
            .load(viewModel.contentModelCover)
            .transform(RoundedCorners(15))
            .transition(DrawableTransitionOptions.withCrossFade(250))
            .into(it.moviePoster)
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun observeRecordingStates() {
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed.
        viewModel.recState.observe(viewLifecycleOwner) { recState ->
            val isSerie = viewModel.isSeries()
            val title = viewModel.contentTitle

            viewDataBinding.let {
                when (recState) {
                    RecState.Schedule -> {
                        it?.movieTitle?.text = getString(R.string.schedule_recording_title_cancel)
                        it?.secondSubtitle?.text = String.format(getString(
                            R.string.schedule_recording_text), title)
                        it?.cancel?.text = getString(R.string.no)
                        it?.confirm?.text = getString(R.string.cancel_recording)
                    }
                    RecState.Ongoing -> {
                        it?.movieTitle?.text = getString(R.string.cancel_recording_title)
                        it?.secondSubtitle?.text = String.format(getString(
                            R.string.schedule_recording_text
                        ), title)
                        it?.cancel?.text = getString(R.string.no)
                        it?.confirm?.text = getString(R.string.cancel_recording)
                    }

                    RecState.Operational -> {
                        it?.cancel?.text = getString(R.string.cancel)
                        it?.confirm?.text = getString(R.string.confirm)
                        it?.movieTitle?.text = getString(R.string.delete_recording_title)
                        it?.secondSubtitle?.text =
                            String.format(getString(R.string.delete_recording_text), title)
                    }

                    // Empty and Cancelled share the "about to record" texts. A series also shows
                    // the third subtitle and offers all-emissions versus single-emission buttons.
                    RecState.Empty,
                    RecState.Cancelled -> {
                        it?.movieTitle?.text = String.format(getString(R.string.about_to_record), title)
                        it?.secondSubtitle?.text =
                            getString(R.string.recording_text)

                        if (isSerie) {
                            it?.thirdSubtitle?.visibility = View.VISIBLE
                            it?.cancel?.text = getString(R.string.all_emissions)
                            it?.confirm?.text = getString(R.string.single_emission)
                            setBackTextForSeriesRecording()
                        } else {
                            it?.thirdSubtitle?.visibility = View.GONE
                            it?.cancel?.text = getString(R.string.cancel)
                            it?.confirm?.text = getString(R.string.confirm)
                        }
                    }

                    else -> {}
                }
            }
            // Listeners are rebound on every emission so that their captured recState and isSerie
            // match what the views now show.
            setListeners(recState, isSerie)
        }
    }

    private fun setBackTextForSeriesRecording() {
        // The first "back" in the push_to_back text is replaced by the back icon drawable.
        val imgBack = ImageSpan(requireContext(), R.drawable.ic_back_atv)
        val mySpannable = SpannableString(getString(R.string.push_to_back))

        val startIndex = mySpannable.indexOf("back")
        val endIndex = startIndex + "back".length

        mySpannable.setSpan(imgBack, startIndex, endIndex, 0)

       viewDataBinding?.pressBackTxt?.text = mySpannable
    }

    private fun setListeners(recState: RecState, isSerie: Boolean) {

        viewDataBinding?.cancel?.setOnClickListener {
            // For a series in Empty or Cancelled, this button carries the all_emissions label and
            // reports true before dismissing. In every other case it only dismisses.
            if (isSerie && listOf(RecState.Empty, RecState.Cancelled).contains(recState)) {
                onAcceptClicked.invoke(true)
            }
            dismiss()
        }

        viewDataBinding?.confirm?.setOnClickListener { confirm ->
            if (confirm.isEnabled) {
                // The result is true only for a series in Operational. For example, a series in
                // Empty reports false (the single-emission choice), and a movie in Operational
                // also reports false.
                onAcceptClicked.invoke(isSerie && recState == RecState.Operational)
                dismiss()
            }
        }
    }
}
