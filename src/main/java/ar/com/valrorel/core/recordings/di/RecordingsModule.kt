/*
 * Registers the recordings library in Koin. Everything is a factory, so each injection builds a
 * new RecordingsRemote or use case. RecordingsRemote keeps no state besides the CoreApi it wraps.
 */
package ar.com.valrorel.core.recordings.di

import ar.com.valrorel.core.recordings.data.RecordingsRemote
import ar.com.valrorel.core.recordings.domain.useCases.DeleteRecSeriesUseCase
import ar.com.valrorel.core.recordings.domain.useCases.DeleteRecordingUseCase
import ar.com.valrorel.core.recordings.domain.useCases.DeleteScheduleUseCase
import ar.com.valrorel.core.recordings.domain.useCases.GetQuotaUseCase
import ar.com.valrorel.core.recordings.domain.useCases.RecAllEmissionsForSeriesUseCase
import ar.com.valrorel.core.recordings.domain.useCases.RecCheckUseCase
import ar.com.valrorel.core.recordings.domain.useCases.RecDetailSeasonUseCase
import ar.com.valrorel.core.recordings.domain.useCases.RecInfoUseCase
import ar.com.valrorel.core.recordings.domain.useCases.RecSingleEmissionUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/** The recordings library: its calls go through the content library's client of the web API. */
val recordingsModule = module {
    // A new RecordingsRemote for each injection; only its CoreApi comes from the container.
    factoryOf(::RecordingsRemote)
    // The use cases are factories too, each built with whatever the container supplies.
    factoryOf(::RecSingleEmissionUseCase)
    factoryOf(::RecAllEmissionsForSeriesUseCase)
    factoryOf(::RecCheckUseCase)
    factoryOf(::RecDetailSeasonUseCase)
    factoryOf(::RecInfoUseCase)
    factoryOf(::GetQuotaUseCase)
    factoryOf(::DeleteRecordingUseCase)
    factoryOf(::DeleteScheduleUseCase)
    factoryOf(::DeleteRecSeriesUseCase)
}
