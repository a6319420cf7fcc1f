/*
 * Builds a VOD purchase log from a resource id and price through the factory and passes it to the
 * strategy's addEvent.
 */
package ar.com.valrorel.androidtv.analytics.redshift.domain.usecase

import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftStrategy

class LogPurchaseContentUseCase(
    private val strategy: RedShiftStrategy,
    private val factory: RedShiftLogFactory
) {
    operator fun invoke(resourceId: String, price: Float) =
        strategy.addEvent(factory.purchaseVOD(resourceId = resourceId, price = price))
}
