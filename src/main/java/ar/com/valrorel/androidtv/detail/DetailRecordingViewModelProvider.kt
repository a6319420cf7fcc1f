/*
 * Function object that resolves a DetailRecordingViewModel through Koin each time it is invoked,
 * using the fragment's Koin scope and the store of the owner the producer yields.
 */
package ar.com.valrorel.androidtv.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DetailRecordingViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: ParametersDefinition?
) : () -> ViewModel {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): ViewModel {
    // The owner is produced on each call, so the store, and with it which cached instance is
    // returned, follows whatever owner the producer gives at that moment.
    val viewModelStore: ViewModelStore = ownerProducer().viewModelStore
    return resolveViewModel(
      vmClass = DetailRecordingViewModel::class,
      viewModelStore = viewModelStore,
      extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
      qualifier = qualifier,
      scope = fragment.getKoinScope(),
      parameters = parameters
    )
  }
}
