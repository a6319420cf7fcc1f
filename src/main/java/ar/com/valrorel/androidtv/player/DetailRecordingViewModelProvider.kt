/*
 * A Function0 that resolves a DetailRecordingViewModel through Koin only when invoked, which lets
 * it serve as a lazy initializer.
 */
package ar.com.valrorel.androidtv.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import ar.com.valrorel.androidtv.detail.DetailRecordingViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class DetailRecordingViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: (() -> ViewModelStoreOwner),
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<DetailRecordingViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): DetailRecordingViewModel {
		// Each call reads ownerProducer and extrasProducer anew. When extrasProducer is null, the
		// fragment's default creation extras are used, and the fragment's own Koin scope supplies
		// the dependencies.
		return resolveViewModel<ar.com.valrorel.androidtv.detail.DetailRecordingViewModel>(DetailRecordingViewModel::class, viewModelStore = ownerProducer().viewModelStore, key = null, extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras, qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters)
    }
}
