/*
 * Builds the nav panel view model on demand in the store of an owner that the caller chooses. It
 * picks the creation extras and hands the fragment's Koin scope to Koin's view model resolver. The
 * owner decides how long the view model lives: an activity owner lets every fragment of that
 * activity share one instance.
 */
package ar.com.valrorel.androidtv.sectionMenu

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import ar.com.valrorel.androidtv.navPanel.NavPanelViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the activity-scoped [NavPanelViewModel] through Koin.
 */
@OptIn(KoinInternalApi::class)
class NavPanelViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        val storeOwner = ownerProducer()
        val store = storeOwner.viewModelStore
        // Extras fall back in order: first the caller's producer, then the owner's defaults when
        // the owner is a ComponentActivity, then the fragment's own defaults.
        val creationExtras = extrasProducer?.invoke()
            ?: (storeOwner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras

        // Dependencies come from the fragment's scope even when the store belongs to the activity.
        // The store keeps the view model, so later calls with the same store and qualifier get the
        // existing instance back.
        return resolveViewModel(
            NavPanelViewModel::class,
            store,
            extras = creationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
