/*
 * Reports whether a channel id is in the fixed NEWS_TV_SAP_LIST, answering the subtitle module's
 * patched-channel query.
 */
package ar.com.valrorel.androidtv.playback

import ar.com.valrorel.androidtv.base.utils.Constants
import ar.com.valrorel.playback.subtitle.domain.usecase.GetChannelIsPatchedUseCase

class GetChannelIsPatchedUseCaseImpl : GetChannelIsPatchedUseCase {

    override operator fun invoke(channelId: String): Boolean {
        return Constants.NEWS_TV_SAP_LIST.contains(channelId)
    }
}
