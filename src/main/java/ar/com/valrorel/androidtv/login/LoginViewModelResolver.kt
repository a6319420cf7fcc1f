/*
 * Resolves a LoginViewModel through Koin, in the view-model store of an owner produced only when
 * invoked, using the fragment's Koin scope. Creation extras come from the explicit producer first,
 * then from the owner's defaults when it is a ComponentActivity, and finally from the fragment's
 * own defaults.
 */
package ar.com.valrorel.androidtv.login

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LoginViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
    ): (() -> LoginViewModel) {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): LoginViewModel {
        // The owner is produced on each call rather than captured at construction, so its store is
        // read only when the view model is actually needed.
        val storeOwner = ownerProducer.invoke()
        return resolveViewModel(
            LoginViewModel::class,
            storeOwner.viewModelStore,
            null,
            extrasProducer?.invoke()
                ?: (storeOwner as? ComponentActivity)?.defaultViewModelCreationExtras
                ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
