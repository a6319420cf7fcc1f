/*
 * Builds the section menu view model on demand in the store of the owner the caller supplies,
 * resolving its dependencies from the fragment's Koin scope.
 */
package ar.com.valrorel.androidtv.sectionMenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the fragment-scoped [SectionMenuViewModel] through Koin.
 */
@OptIn(KoinInternalApi::class)
class SectionMenuViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke() :ViewModel{
        val storeOwner = ownerProducer()
        val store = storeOwner.viewModelStore
        // There is no activity fallback here: without an extras producer, the fragment's default
        // extras are used even when the owner is an activity.
        val creationExtras = extrasProducer?.invoke()
            ?: fragment.defaultViewModelCreationExtras

        // The store keeps the instance, so repeat calls with the same owner and qualifier return
        // it instead of building a new one.
        return resolveViewModel(
            SectionMenuViewModel::class,
            store,
            extras = creationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
