/*
 * Resolves a NavPanelViewModel through Koin on each invoke, storing it in the ViewModelStore of
 * the owner that ownerProducer yields, so repeated calls against that store reuse one instance.
 * The owner is looked up first, then the extras are chosen, and both go to resolveViewModel
 * together with the qualifier, the fragment's Koin scope and the parameters producer. As a
 * Function0 it can serve as a view-model producer.
 */
package ar.com.valrorel.androidtv.section

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import ar.com.valrorel.androidtv.navPanel.NavPanelViewModel

import kotlin.jvm.functions.Function0

import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class NavPanelViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<NavPanelViewModel> {
    override fun invoke(): NavPanelViewModel {
        // The owner is recomputed on every call rather than captured once.
        val owner = ownerProducer()
        // No explicit key is passed, as the null third argument shows.
        return resolveViewModel(
            NavPanelViewModel::class,
            owner.viewModelStore,
            null,
            // Falls back to the activity's default extras, then to the fragment's.
            extrasProducer?.invoke()
                ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters,
        )
    }
}
