/*
 * Reports whether a channel id is in Constants.NEWS_TV_SAP_LIST, matching the whole string
 * exactly.
 */
package ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase

import ar.com.valrorel.androidtv.base.utils.Constants

class GetChannelIsPatchedUseCase() {

    operator fun invoke(channelId: String): Boolean {
        return Constants.NEWS_TV_SAP_LIST.contains(channelId)
    }
}
