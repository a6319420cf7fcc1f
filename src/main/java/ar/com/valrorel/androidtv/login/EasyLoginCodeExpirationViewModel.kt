/*
 * Sends analytics for the easy-login code-expiration screen through two injected use cases: a page
 * view under a fixed screen name and a click event tagged with the EASY_LOGIN page type.
 */
package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.analytics.domain.constants.PageType
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase
import ar.com.valrorel.androidtv.base.view.BaseViewModel

class EasyLoginCodeExpirationViewModel(
    private val sendAnalyticsPageViewUseCase: SendAnalyticsPageViewUseCase,
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase
) : BaseViewModel() {

    fun logScreenViewEvent() {
        sendAnalyticsPageViewUseCase("EasyLogin_codigo_vencido")
    }

    /**
     * Builds the event from the string form of PageType.EASY_LOGIN and a single Action key-value
     * pair.
     */
    fun sendAnalyticsClickBtn() {
        sendAnalyticsEventUseCase(
            PageType.EASY_LOGIN.toString(),
            Pair("Action", "Generar_nuevo_codigo"),
        )
    }
}
