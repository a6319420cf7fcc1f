/*
 * Each recordings operation (adding one emission or a whole series, checking, season detail, info,
 * quota and three kinds of delete) is an invokable class that returns a FlowWrapper. Each class
 * holds only the remote and sends its single call through the private wrap extension, so nothing
 * is requested until the flow is collected. The three delete use cases share one delete call and
 * differ only in the path they pass.
 */
package ar.com.valrorel.core.recordings.domain.useCases

import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.recordings.data.RecordingsRemote
import ar.com.valrorel.core.recordings.domain.models.RecCheck
import ar.com.valrorel.core.recordings.domain.models.RecInfo
import ar.com.valrorel.core.recordings.domain.models.RecMessage
import ar.com.valrorel.core.recordings.domain.models.RecQuota
import ar.com.valrorel.core.recordings.domain.models.RecSeason
import ar.com.valrorel.core.recordings.domain.models.RecordingAdded
import ar.com.valrorel.core.recordings.domain.models.RecordingSinglePayload

/** One call to the recordings service, run on the client's scope when the flow is collected. */
private fun <T> RecordingsRemote.wrap(call: suspend RecordingsRemote.() -> T): FlowWrapper<T> = api.wrap { call() }

class RecSingleEmissionUseCase(private val remote: RecordingsRemote) {
    operator fun invoke(payload: RecordingSinglePayload): FlowWrapper<RecordingAdded> = remote.wrap { addSingle(payload) }
}

class RecAllEmissionsForSeriesUseCase(private val remote: RecordingsRemote) {
    /**
     * Both ids go to addSeries as given, and the whole series yields a single RecordingAdded.
     */
    operator fun invoke(seriesId: String, channelId: String): FlowWrapper<RecordingAdded> =
        remote.wrap { addSeries(seriesId, channelId) }
}

class RecCheckUseCase(private val remote: RecordingsRemote) {
    operator fun invoke(id: String, seriesId: String): FlowWrapper<RecCheck> = remote.wrap { check(id, seriesId) }
}

class RecDetailSeasonUseCase(private val remote: RecordingsRemote) {
    operator fun invoke(seriesId: String): FlowWrapper<RecSeason> = remote.wrap { seasonDetail(seriesId) }
}

class RecInfoUseCase(private val remote: RecordingsRemote) {
    operator fun invoke(): FlowWrapper<RecInfo> = remote.wrap { info() }
}

class GetQuotaUseCase(private val remote: RecordingsRemote) {
    operator fun invoke(): FlowWrapper<RecQuota> = remote.wrap { quota() }
}

class DeleteRecordingUseCase(private val remote: RecordingsRemote) {
    /**
     * The path decides what is removed: rec/del takes the id of one recording, unlike the schedule
     * and series paths below.
     */
    operator fun invoke(id: String): FlowWrapper<RecMessage> = remote.wrap { delete("rec/del", id) }
}

class DeleteScheduleUseCase(private val remote: RecordingsRemote) {
    operator fun invoke(id: String): FlowWrapper<RecMessage> = remote.wrap { delete("rec/del/schedule", id) }
}

class DeleteRecSeriesUseCase(private val remote: RecordingsRemote) {
    /**
     * This takes a season id, not the series id that RecDetailSeasonUseCase takes.
     */
    operator fun invoke(seasonId: String): FlowWrapper<RecMessage> = remote.wrap { delete("rec/del/series", seasonId) }
}
