/*
 * Resolves a PlayerNavViewModel through Koin when invoked and places it in the ViewModelStore of
 * the owner returned by ownerProducer, so later calls on the same store return the same instance.
 * Each call gets the owner, selects the creation extras, and passes them on to resolveViewModel
 * with the qualifier, the fragment's Koin scope and the parameters producer. Implementing
 * Function0 lets it stand in for a view-model producer lambda.
 */
package ar.com.valrorel.androidtv.section

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import ar.com.valrorel.androidtv.playback.PlayerNavViewModel

import kotlin.jvm.functions.Function0

import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class PlayerNavViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<PlayerNavViewModel> {
    override fun invoke(): PlayerNavViewModel {
        // ownerProducer is evaluated afresh on each invoke.
        val owner = ownerProducer()
        // The null third argument means no explicit key is given.
        return resolveViewModel(
            PlayerNavViewModel::class,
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
