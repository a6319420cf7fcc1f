package ar.com.valrorel.androidtv.base.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * A function that can be invoked by managed activities to instantiate BaseActivityViewModel
 *  * Lazy can be used as a primary delegate, with this type as an initializer.
 *  * ```
 *  * class AActivity : ComponentActivity() {
 *  *   private val viewModel: BaseActivityViewModel by lazy(BaseActivityViewModelProvider(this))
 *  * }
 *  * ```
 */
@OptIn(KoinInternalApi::class)
class BaseActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier? = null,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : Function0<BaseActivityViewModel> {
    /**
     * Resolves the view model through the activity's ViewModelStore and Koin scope. Without an
     * extras producer, the activity's default creation extras are used. Lookups with the same
     * class and qualifier in that store return one shared instance.
     */
    override fun invoke(): BaseActivityViewModel = resolveViewModel(
        BaseActivityViewModel::class,
        activity.viewModelStore,
        extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
        scope = activity.getKoinScope(),
        qualifier = qualifier,
        parameters = parameters
    )
}
