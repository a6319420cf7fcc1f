/*
 * Decides whether the emissions button shows: a successful check triggers an emissions lookup for
 * the current season, and the button shows only if that lookup returns a non-empty list.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork

import kotlinx.coroutines.flow.FlowCollector

internal class EmissionsButtonCollector(
    private val viewModel: PlayerViewModel,
    private val contentModel: ContentModel
) : FlowCollector<Either<Boolean, ErrorNetwork>> {
    override suspend fun emit(value: Either<Boolean, ErrorNetwork>) {
        viewModel._emissionsButtonShow.value =
            value.suspendFold({ isSuccess ->
                !(if (isSuccess) viewModel.getEmissionsUseCase.invoke(
                    contentModel.seasonId,
                    contentModel.type,
                    contentModel.seasonUri
                ) else emptyList()).isEmpty()
            }, { false })
    }
}
