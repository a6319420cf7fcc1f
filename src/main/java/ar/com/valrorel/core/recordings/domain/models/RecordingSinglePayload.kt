package ar.com.valrorel.core.recordings.domain.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A recording of one emission: the program (rcrMainId), its title and the channel slot(s) to
 * record. It is sent as the body of rec/add, so the keys are those of that call.
 */
@Serializable
data class RecordingSinglePayload(
    @SerialName("programId") val rcrMainId: String,
    val title: String,
    val tasks: List<RecordingTaskPayload>,
)

/**
 * One channel slot of a recording: the start in epoch milliseconds and the duration in seconds.
 */
@Serializable
data class RecordingTaskPayload(
    val channelId: String,
    val duration: Int,
    @SerialName("startDateTime") val startTime: Long,
)
