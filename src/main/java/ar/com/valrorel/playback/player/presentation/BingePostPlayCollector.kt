/*
 * Turns a successful binge lookup into post-play state. The first entry of contents becomes the
 * next item, openBingePostPlay is set, and the content state is copied with a bingePostplay value
 * built by the view model's use case from the current and next content.
 */
package ar.com.valrorel.playback.player.presentation

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.domain.models.CurrentContent
import ar.com.valrorel.playback.content.domain.entity.BingeEntity
import kotlinx.coroutines.flow.FlowCollector

class BingePostPlayCollector(
    private val model: NewPlayerViewModel,
    private val currentContent: CurrentContent
) : FlowCollector<Either<BingeEntity, ErrorNetwork>> {

    override suspend fun emit(value: Either<BingeEntity, ErrorNetwork>) {
        value.suspendFold(
            {
                // An empty contents list or an error leaves state untouched. The lambda parameter
                // shadows the field, hence this.currentContent below.
                it.contents.firstOrNull()?.let { currentContent ->
                    model.openBingePostPlay = true
                    model._contentState.value = model._contentState.value.copy(
                        bingePostplay = model.getBingePostplayStateUseCase.invoke(
                            this.currentContent,
                            currentContent,
                            it.isConsecutive,
                            playBingeContent = { model.playBingeContent() }
                        )
                    )
                }
            },
            {}
        )
    }
}
