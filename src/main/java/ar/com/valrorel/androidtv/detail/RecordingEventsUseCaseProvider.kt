/*
 * Resolves a RecordingEventsUseCase from the Koin scope tied to the given component each time it
 * is invoked.
 */
package ar.com.valrorel.androidtv.detail

import android.content.ComponentCallbacks
import ar.com.valrorel.androidtv.detail.domain.usecase.RecordingEventsUseCase
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class RecordingEventsUseCaseProvider(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> RecordingEventsUseCase {
  override fun invoke(): RecordingEventsUseCase {
    // The qualifier and parameters are forwarded unchanged; a missing definition makes Koin's get
    // throw rather than return null.
    return callbacks.getKoinScope().get(
      RecordingEventsUseCase::class,
      qualifier,
      parameters
    )
  }
}
