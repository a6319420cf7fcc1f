/*
 * Resolves a PreLoginViewModel through Koin, in the view-model store of an owner produced only
 * when invoked, using the fragment's Koin scope. Creation extras come from the explicit producer
 * when present, otherwise from the fragment's defaults. Unlike LoginViewModelResolver, it never
 * consults the owner's own defaults.
 */
package ar.com.valrorel.androidtv.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PreLoginViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
    ): (() -> PreLoginViewModel) {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PreLoginViewModel {
        val storeOwner = ownerProducer.invoke()
        return resolveViewModel(
            PreLoginViewModel::class,
            storeOwner.viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
