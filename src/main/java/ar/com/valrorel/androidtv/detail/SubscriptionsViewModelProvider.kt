/*
 * Function object that resolves a SubscriptionsViewModel through Koin, stored in the producer's
 * owner, which may be an activity rather than the fragment.
 */
package ar.com.valrorel.androidtv.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import ar.com.valrorel.androidtv.subscriptions.presentation.viewmodel.SubscriptionsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import androidx.activity.ComponentActivity

class SubscriptionsViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: ParametersDefinition?
) : () -> ViewModel {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): ViewModel {
    val owner = ownerProducer()
    val viewModelStore: ViewModelStore = owner.viewModelStore
    // With no extras supplied, the defaults come from the owner when it is a ComponentActivity, so
    // an activity-scoped view model gets the activity's extras; any other owner falls back to the
    // fragment's.
    val extras: CreationExtras = extrasProducer?.invoke() ?: when (owner) {
      is ComponentActivity -> owner.defaultViewModelCreationExtras
      else -> fragment.defaultViewModelCreationExtras
    }
    // The Koin scope stays the fragment's even when the store belongs to the activity.
    return resolveViewModel(
      vmClass = SubscriptionsViewModel::class,
      viewModelStore = viewModelStore,
      extras = extras,
      qualifier = qualifier,
      scope = fragment.getKoinScope(),
      parameters = parameters
    )

  }
}
