/*
 * Resolves a BaseActivityViewModel through Koin when invoked and keeps it in the ViewModelStore of
 * whatever owner ownerProducer returns, so later calls against the same store get the same
 * instance back. Each call fetches the owner, picks the creation extras, and hands them to
 * resolveViewModel with the qualifier, the fragment's Koin scope and the parameters producer. As a
 * Function0 it fits wherever a view-model producer is expected.
 */
package ar.com.valrorel.androidtv.section

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import ar.com.valrorel.androidtv.base.view.BaseActivityViewModel

import kotlin.jvm.functions.Function0

import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class BaseActivityViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<BaseActivityViewModel> {
    override fun invoke(): BaseActivityViewModel {
        // ownerProducer runs on every invoke, not once at construction.
        val owner = ownerProducer()
        // The null third argument supplies no explicit key.
        return resolveViewModel(
            BaseActivityViewModel::class,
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
