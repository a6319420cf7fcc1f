/*
 * Shows the emissions menu as a frameless dialog that hosts Compose content. The list of emissions
 * and the selection callback arrive through the constructor. Picking an emission first dismisses
 * the dialog, then passes that emission's content to onEmissionSelected.
 */
package ar.com.valrorel.androidtv.playback.emissions.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.playback.emissions.domain.Emission
import ar.com.valrorel.androidtv.playback.emissions.presentation.view.EmissionsMenuScreen

/**
 * The emissions menu over the player: the past emissions of the programme; choosing one closes
 * the menu and hands its content to [onEmissionSelected].
 */
class EmissionsDialogFragment(
    private val emissions: List<Emission>,
    private val onEmissionSelected: (ContentModel) -> Unit,
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.CustomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached, so it survives the view being detached and attached
            // again.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EmissionsMenuScreen(emissions) {
                    dismiss()
                    onEmissionSelected(it)
                }
            }
        }
}
