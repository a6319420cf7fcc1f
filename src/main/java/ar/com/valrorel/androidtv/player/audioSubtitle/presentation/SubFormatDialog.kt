/*
 * Lets the viewer pick a subtitle size and letter format while the audio and subtitle dialog is
 * hidden behind it. Each pick is saved to the PlayerViewModel, redraws the preview text from the
 * saved values and calls applySubtitleStyle so the player applies the new look. Dismissing this
 * dialog shows the audio and subtitle dialog again.
 */
package ar.com.valrorel.androidtv.player.audioSubtitle.presentation

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.utils.selectableList.adapter.SelectableListAdapter
import ar.com.valrorel.androidtv.core.utils.selectableList.events.SelectableListEvents
import ar.com.valrorel.androidtv.core.utils.selectableList.models.ItemSelectableList
import ar.com.valrorel.androidtv.databinding.DialogSubsFormatBinding
import ar.com.valrorel.androidtv.player.PlayerViewModel

class SubFormatDialog(
    val viewModel: PlayerViewModel,
    val lifecycleOwner: LifecycleOwner,
    context: Context,
    private val audioSubsDialog: AudioSubsDialog,
    val applySubtitleStyle: () -> Unit
) : Dialog(context, -1) {
    /**
     * Item ids 0 to 2 are the size positions that getTextSizeDialog maps to 20, 23 and 26 sp.
     */
    private val listOfSizes =
        arrayListOf(ItemSelectableList(0, "Pequeño"), ItemSelectableList(1, "Mediano"), ItemSelectableList(2, "Grande"))
    /**
     * Ids 0 to 2 are saved through saveSubtitleLetterFormat, and the preview colours are read back
     * from the view model, not from this list.
     */
    private val listOfLetterFormat =
        arrayListOf(ItemSelectableList(0, "Blanca con fondo"), ItemSelectableList(1, "Amarilla con fondo"), ItemSelectableList(2, "Blanca sin fondo"))
    var binding: DialogSubsFormatBinding =
        DataBindingUtil.inflate<DialogSubsFormatBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_subs_format,
            null,
            false
        )

    /**
     * Unlike dismiss, hide does not fire the parent's dismiss listener, so its focus state
     * survives while this dialog is open. setContentView must come before the list setups, which
     * find their RecyclerViews by id.
     */
    init {
        audioSubsDialog.hide()
        binding.viewmodel = viewModel
        binding.lifecycleOwner = lifecycleOwner


        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        viewModel.hideOverlay()
        setListeners()
        setObservers()
        initRecyclerSize()
        initRecyclerLetterFormat()
        setDesignTextExampleSizeAndColor()

        binding.backButton.setOnClickListener { dismiss() }
    }

    /**
     * Reads size and colours back from the view model, so it runs after each save to show the new
     * choice.
     */
    private fun setDesignTextExampleSizeAndColor() {
        binding.tvPreview.textSize = getTextSizeDialog()
        binding.tvPreview.setTextColor(viewModel.getForeGroundColor())
        binding.tvPreview.setBackgroundColor(viewModel.getBackgroundColor())
    }

    /**
     * Unknown positions fall back to the smallest size: position 1 gives 23 sp, while 5 gives 20
     * sp.
     */
    private fun getTextSizeDialog(): Float {
        return when (viewModel.getSubtitleSizePosition()) {
            0 -> 20.0f
            1 -> 23.0f
            2 -> 26.0f
            else -> 20.0f
        }
    }
    private fun initRecyclerSize() {
        val recyclerView =
            this.findViewById<RecyclerView>(R.id.audioFormatRecyclerViewSize)
        // Seeds the adapter's selection from the stored size position.
        val selectedPosition = MutableLiveData<Int>(viewModel.getSubtitleSizePosition())
        val events = object : SelectableListEvents {
            override fun onItemChanged(option: Int) {
                viewModel.saveSubtitleSize(option)
                setDesignTextExampleSizeAndColor()
                applySubtitleStyle()
                // Rebinds every row so the list reflects the new selection.
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }
        recyclerView.adapter =
            SelectableListAdapter(selectedPosition, listOfSizes, events)
        recyclerView.layoutManager =
            LinearLayoutManager(context)
    }

    private fun initRecyclerLetterFormat() {
        val recyclerView =
            this.findViewById<RecyclerView>(R.id.audioFormatRecyclerViewLetterFormat)
        val selectedPosition = MutableLiveData<Int>(viewModel.getSubtitleLetterFormat())
        val events = object : SelectableListEvents {
            override fun onItemChanged(option: Int) {
                viewModel.saveSubtitleLetterFormat(option)
                setDesignTextExampleSizeAndColor()
                applySubtitleStyle()
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }
        recyclerView.adapter =
            SelectableListAdapter(selectedPosition, listOfLetterFormat, events)
        recyclerView.layoutManager =
            LinearLayoutManager(context)
    }

    private fun setListeners() {
        // Brings back the hidden audio and subtitle dialog whenever this one closes.
        setOnDismissListener {
            audioSubsDialog.show()
        }
    }

    private fun setObservers() {

    }


}
