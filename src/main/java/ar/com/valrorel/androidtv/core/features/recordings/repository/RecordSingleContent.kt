package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsParams
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsParamsLegacy
import ar.com.valrorel.androidtv.core.features.recordings.models.TasksModelLegacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RecordSingleContent constructor(
    val channelId: String,
    val duration: Int,
    val startDateTime: Long,
    private val programId: String,
    private val title: String,
    private val repository: RecRepositoryImp
) {

    /**
     * The flow is cold: nothing runs until it is collected, and each collection sends a new addRec
     * request.
     */
    suspend operator fun invoke(): Flow<RecordsParams> = flow {
        // A channel id that is not a number is sent as 0
        val rec = RecordsParamsLegacy(
            programId,
            title,
            mutableListOf(
                TasksModelLegacy(
                    channelId.toIntOrNull() ?: 0,
                    duration,
                    startDateTime
                )
            )
        )

        // The JWT is read at collection time, not at construction. If addRec throws, the exception
        // reaches the collector.
        // Emits exactly one value per collection.
        emit(repository.service.addRec(
            repository.sharedPreferencesRepository.jwt,
            rec
        ))
    }

}
