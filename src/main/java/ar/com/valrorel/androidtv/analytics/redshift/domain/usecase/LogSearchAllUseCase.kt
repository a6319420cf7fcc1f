/*
 * Queues a SEARCH_ALL event from RedShiftLogFactory that carries the search words as its text, and
 * does not touch the time register.
 */
package ar.com.valrorel.androidtv.analytics.redshift.domain.usecase

import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftStrategy

class LogSearchAllUseCase(
    private val strategy : RedShiftStrategy,
    private val factory : RedShiftLogFactory
){
    operator fun invoke(words: String) {
        strategy.addEvent(factory.getLogSearch(words))
    }
}
