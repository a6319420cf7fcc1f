/*
 * Flow collector that hands each successfully loaded content model to the view model's
 * initContent. Error emissions are dropped, so the model sees nothing on failure.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import kotlinx.coroutines.flow.FlowCollector

class EmissionCollector(
    private val model: PlayerViewModel,
) : FlowCollector<Either<ContentModel, ErrorNetwork>> {
    override suspend fun emit(value: Either<ContentModel, ErrorNetwork>) {
        value.fold(
            { model.initContent(it) },
            { },
        )
    }
}
