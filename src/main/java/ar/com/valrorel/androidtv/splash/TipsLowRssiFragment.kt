/*
 * Shows TipsLowRssiScreen in a fragment: onCreateView returns a ComposeView whose content is the
 * module-wide tipsLowRssiContent lambda.
 */
package ar.com.valrorel.androidtv.splash

import androidx.compose.runtime.Composable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

internal val tipsLowRssiContent: @Composable () -> Unit = {
    TipsLowRssiScreen()
}

class TipsLowRssiFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle rather than to the
        // fragment itself.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent(tipsLowRssiContent)
    }

}
