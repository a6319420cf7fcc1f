/*
 * Resolves SearchViewModel through Koin each time it is invoked, using the fragment's Koin scope.
 * The instance is held in the view model store of the owner that ownerProducer returns.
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
internal class SearchViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SearchViewModel {

    override fun invoke(): SearchViewModel {
        // ownerProducer and extrasProducer are called again on every invoke. Extras fall back to
        // the fragment's defaults when no producer is given, and a view model already held in that
        // store is returned rather than created anew.
        return resolveViewModel(
            SearchViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
