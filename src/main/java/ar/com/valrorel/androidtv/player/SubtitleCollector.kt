/*
 * Collects subtitle language option results from a flow and passes each successful list to the
 * view model as subtitle items. Error emissions are ignored.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.audiosubs.domain.entity.LanguageOption
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import kotlinx.coroutines.flow.FlowCollector

class SubtitleCollector(
    private val model: PlayerViewModel,
) : FlowCollector<Either<List<LanguageOption>, ErrorNetwork>> {
    override suspend fun emit(value: Either<List<LanguageOption>, ErrorNetwork>) {
        value.suspendFold(
            success = { list ->
                model.initItem(list, LanguageOption.Type.SUBTITLE) {
                    // The callback given to initItem forwards its option to setSubtitle. When
                    // initItem invokes it is up to the model.
                    model.setSubtitle(it)
                }
            },
            failure = { },
        )
    }
}
