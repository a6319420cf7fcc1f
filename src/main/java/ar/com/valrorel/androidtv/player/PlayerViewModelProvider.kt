/*
 * Resolves the player view model through Koin only when invoked, in the same way as the detail
 * recording provider. The store comes from ownerProducer, the extras from extrasProducer or the
 * fragment's defaults, and the scope from the fragment.
 */
package ar.com.valrorel.androidtv.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class PlayerViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: (() -> ViewModelStoreOwner),
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<PlayerViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PlayerViewModel {
		// ownerProducer is called on each invoke, so the store owner can differ per call. The
		// parameters producer is handed to Koin as is rather than invoked here.
		return resolveViewModel<ar.com.valrorel.androidtv.player.PlayerViewModel>(PlayerViewModel::class, viewModelStore = ownerProducer().viewModelStore, key = null, extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras, qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters)
    }
}
