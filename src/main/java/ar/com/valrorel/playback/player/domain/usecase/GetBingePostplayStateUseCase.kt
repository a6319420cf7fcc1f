/*
 * Builds the BingePostplayState shown when the current content ends, from that content and the
 * next one. Most fields are copied from the next content. The postplay-only fields (description,
 * info and timer) all hinge on isPostplay, which is true for movies and for series that are not
 * consecutive. The info string joins compoundDuration with getMappedRating. The lambda passed to
 * the state plays the next content only when the current content is a series.
 */
package ar.com.valrorel.playback.player.domain.usecase

import ar.com.valrorel.core.content.domain.models.CurrentContent
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.playback.content.domain.usecase.GetImagesUseCase
import ar.com.valrorel.playback.player.domain.model.BingePostplayState
import kotlin.math.max

class GetBingePostplayStateUseCase(
    private val getImagesUseCase: GetImagesUseCase,
) {
    /**
     * playBingeContent is not called here; it is wrapped in the lambda handed to the state and
     * runs later, only for series.
     */
    operator fun invoke(
        currentContent: CurrentContent,
        bingePostplayContent: ContentModelLegacy,
        isConsecutive: Boolean,
        playBingeContent: () -> Unit,
    ): BingePostplayState {
        val bingePostplayId = bingePostplayContent.id
        val bingePostplaySeriesId = bingePostplayContent.seriesId
        val bingePostplayType = bingePostplayContent.type
        val bingePostplayStartTime = bingePostplayContent.startTime
        val bingePostplayEndTime = bingePostplayContent.endTime
        val bingePostplayUri = bingePostplayContent.uri
        val isBingePostplay = isPostplay(currentContent.contentType, isConsecutive)
        val bingePostplayTitle = bingePostplayContent.title
        // For example, title "Pilot" with season 2 and episode 3 gives "T2:E3 Pilot". An empty
        // title, or a season or episode of zero, returns the title unchanged.
        val bingePostplayFullTitle = buildTitle(bingePostplayContent.episodeTitle, bingePostplayContent.seasonNumber, bingePostplayContent.episodeNumber)
        val bingePostplayInfo = getBingePostplayInfo(currentContent.contentType, bingePostplayContent, isConsecutive)
        val bingePostplayDescription = getBingePostplayDescription(currentContent.contentType, bingePostplayContent, isConsecutive)
        val bingePostplayPositionStarted = getBingePostplayPositionStarted(currentContent.content, bingePostplayContent)
        // Taken from the current content, not from the next one.
        val bingePostplayEndCreditsRemainingTime = currentContent.content.endCreditsDuration.toLong()
        val bingePostplayTimer = getBingePostplayTimer(currentContent.contentType, isConsecutive)
        val bingePostplayImage = getImagesUseCase(bingePostplayContent)

        return BingePostplayState(
            isBingePostplay,
            bingePostplayId,
            bingePostplaySeriesId,
            bingePostplayType,
            bingePostplayStartTime,
            bingePostplayEndTime,
            bingePostplayTitle,
            bingePostplayFullTitle,
            bingePostplayDescription,
            bingePostplayInfo,
            bingePostplayPositionStarted,
            bingePostplayEndCreditsRemainingTime,
            bingePostplayTimer,
            bingePostplayImage,
            uri = bingePostplayUri,
        ) {
            getBingePostplayNegativeAction(currentContent.contentType, playBingeContent)
        }
    }

    private fun buildTitle(episodeTitle: String, seasonNumber: Int, episodeNumber: Int): String =
        if (episodeTitle.isNotEmpty() && seasonNumber > 0 && episodeNumber > 0) "T$seasonNumber:E$episodeNumber $episodeTitle" else episodeTitle

    /**
     * Only the Series state triggers the callback; for any other state the action does nothing.
     */
    private fun getBingePostplayNegativeAction(contentState: CurrentContent.State, playBingeContent: () -> Unit) {
        when (contentState) {
            CurrentContent.State.Series -> { playBingeContent.invoke() }
            else -> { }
        }
    }

    /**
     * The non-postplay case (a consecutive series, or any state other than Movie and Series) gets
     * 10, and postplay gets 0.
     */
    private fun getBingePostplayTimer(contentState: CurrentContent.State, isConsecutive: Boolean) =
        if (!isPostplay(contentState, isConsecutive)) {
            10
        } else {
            0
        }

    private fun getBingePostplayDescription(contentState: CurrentContent.State, bingePostplayContent: ContentModelLegacy, isConsecutive: Boolean) =
        if (isPostplay(contentState, isConsecutive)) {
            bingePostplayContent.description
        } else {
            ""
        }

    private fun getBingePostplayInfo(contentState: CurrentContent.State, bingePostplayContent: ContentModelLegacy, isConsecutive: Boolean) =
        if (isPostplay(contentState, isConsecutive)) {
            // Uses the larger of duration and runtime, so a zero duration still shows the runtime.
            // For example, 5400 with "PG-13" gives "1 h 30 min" followed by "+13".
            compoundDuration(max(bingePostplayContent.duration, bingePostplayContent.runtime).toInt()) + " " + getMappedRating(bingePostplayContent.parentalLevel.rating)
        } else {
            ""
        }

    /**
     * Every state other than Movie or Series counts as not postplay.
     */
    private fun isPostplay(contentState: CurrentContent.State, isConsecutive: Boolean): Boolean {
        return contentState == CurrentContent.State.Movie || (contentState == CurrentContent.State.Series && !isConsecutive)
    }

    private fun getBingePostplayPositionStarted(currentContent: ContentModelLegacy, bingePostplayContent: ContentModelLegacy): Long {
        return try {
            val runtime = currentContent.runtime
            // End credits of 10 or less are replaced by 20. Runtime 3000 with 5 credits gives
            // 2980, and with 60 credits gives 2940.
            val endCredits = if (currentContent.endCreditsDuration <= 10) 20 else currentContent.endCreditsDuration
            (runtime - endCredits).toLong()
        } catch (e: Exception) {
            Long.MAX_VALUE
        }
    }

    /**
     * Formats seconds as days, hours and minutes, leaving out parts that are zero. For example,
     * 90061 gives "1 d 1 h 1 min ", and exactly 0 gives "0 sec".
     */
    private fun compoundDuration(seconds: Int): String {
        if (seconds < 0) return ""
        if (seconds == 0) return "0 sec"
        val withinWeek = seconds % (60 * 60 * 24 * 7)
        val days = withinWeek / (60 * 60 * 24)
        val hours = withinWeek % (60 * 60 * 24) / 3600
        val minutes = withinWeek % (60 * 60 * 24) % 3600 / 60

        var result = ""

        if (days > 0) result += "$days d "
        if (hours > 0) result += "$hours h "
        if (minutes > 0) result += "$minutes min "

        return result
    }

    /**
     * Maps rating codes to the labels shown in the info line. Several codes share a label, and any
     * unlisted code falls back to "Sin clasificación".
     */
    private fun getMappedRating(rating: String) =
        when (rating) {
            "G" -> {
                "ATP"
            }
            "R" -> {
                "+16"
            }
            "X" -> {
                "Adulto"
            }
            "AO" -> {
                "Adulto"
            }
            "PG" -> {
                "ATP"
            }
            "XX" -> {
                "Adulto"
            }
            "TVG" -> {
                "ATP"
            }
            "TVY" -> {
                "ATP"
            }
            "XXX" -> {
                "Adulto"
            }
            "TV14" -> {
                "+16"
            }
            "TVMA" -> {
                "+18"
            }
            "TVPG" -> {
                "+13"
            }
            "TVY7" -> {
                "ATP"
            }
            "NC-17" -> {
                "+18"
            }
            "PG-13" -> {
                "+13"
            }
            else -> {
                "Sin clasificación"
            }
        }
}
