/*
 * Resolves a RetailViewModel through Koin each time it is invoked, so it can back a lazy property.
 * It reads the ViewModelStore from the owner producer, picks creation extras and takes the
 * fragment's Koin scope. It then passes these, with the optional qualifier and parameters, to
 * resolveViewModel, which reuses the instance held in that store or creates a new one.
 */
package ar.com.valrorel.androidtv.splash

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class RetailViewModelSupplier(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: ParametersDefinition?,
) : Function0<RetailViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): RetailViewModel {
        // The owner producer runs again on every invoke, and the store it returns decides which
        // instance is reused.
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Falls back to the fragment's default extras when no producer is given or it yields none
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(
            RetailViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
