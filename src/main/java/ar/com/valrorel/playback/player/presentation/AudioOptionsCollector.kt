/*
 * Collects loaded audio language options. Each successful list goes to the view model's initItem,
 * tagged AUDIO, with a callback that forwards an option to setAudio.
 */
package ar.com.valrorel.playback.player.presentation

import ar.com.valrorel.audiosubs.domain.entity.LanguageOption
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import kotlinx.coroutines.flow.FlowCollector

class AudioOptionsCollector(
    private val model: NewPlayerViewModel,
    private val setAudio: (languageOption: LanguageOption) -> Unit,
) : FlowCollector<Either<List<LanguageOption>, ErrorNetwork>> {

    /**
     * The failure branch is empty, so a network error changes nothing here.
     */
    override suspend fun emit(value: Either<List<LanguageOption>, ErrorNetwork>) {
        value.suspendFold(
            success = { model.initItem(it, LanguageOption.Type.AUDIO) { setAudio(it) } },
            failure = {}
        )
    }
}
