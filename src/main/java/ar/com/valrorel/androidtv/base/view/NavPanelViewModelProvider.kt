package ar.com.valrorel.androidtv.base.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import ar.com.valrorel.androidtv.navPanel.NavPanelViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * A function that can be invoked by managed activities to instantiate NavPanelViewModel
 *  * Lazy can be used as a primary delegate, with this type as an initializer.
 *  * ```
 *  * class AActivity : ComponentActivity() {
 *  *   private val viewModel: NavPanelViewModel by lazy(NavPanelViewModelProvider(this))
 *  * }
 *  * ```
 */
@OptIn(KoinInternalApi::class)
class NavPanelViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier? = null,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : Function0<NavPanelViewModel> {
    override fun invoke(): NavPanelViewModel {
        // Resolves the view model in the activity's ViewModelStore and Koin scope, so it is shared
        // with the activity's other lookups. Without an extras producer, the activity's default
        // creation extras are used.
        return resolveViewModel(
            NavPanelViewModel::class,
            activity.viewModelStore,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            scope = activity.getKoinScope(),
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
