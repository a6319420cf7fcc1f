/*
 * Resolves NewSearchViewModel through Koin when invoked, looking it up in the ViewModelStore of
 * whichever owner ownerProducer returns and creating it with the fragment's Koin scope and the
 * optional parameters.
 */
package ar.com.valrorel.androidtv.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class NewSearchViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> NewSearchViewModel {
    override fun invoke(): NewSearchViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // Caller-supplied extras take priority; without them, the fragment's default creation
        // extras are used.
        val defaultViewModelCreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras

        // The null argument passes no explicit key; the qualifier and parameters go through
        // exactly as given.
        return resolveViewModel(
            NewSearchViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters,
        )
    }
}
