/*
 * Looks up a RecordingEventsUseCase from the Koin scope of the given component each time it is
 * invoked, applying the optional qualifier and parameters.
 */
package ar.com.valrorel.androidtv.player

import android.content.ComponentCallbacks
import ar.com.valrorel.androidtv.detail.domain.usecase.RecordingEventsUseCase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
private class PlayerFragmentRecordingEventsInject(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<RecordingEventsUseCase> {
    override fun invoke(): RecordingEventsUseCase {
		// Uses get rather than a nullable lookup, so a missing definition makes Koin throw instead
		// of returning null.
		return componentCallbacks.getKoinScope().get<ar.com.valrorel.androidtv.detail.domain.usecase.RecordingEventsUseCase>(clazz = RecordingEventsUseCase::class, qualifier = qualifier, parameters = parameters)
    }
}
