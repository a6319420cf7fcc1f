/*
 * Reports analytics for the easy-login QR screen through two injected use cases, and extends
 * ViewModel directly rather than BaseViewModel.
 */
package ar.com.valrorel.androidtv.login

import androidx.lifecycle.ViewModel
import ar.com.valrorel.androidtv.analytics.domain.constants.PageType
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase

class EasyLoginQRViewModel(
    private val sendAnalyticsPageViewUseCase: SendAnalyticsPageViewUseCase,
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase,
) : ViewModel() {

    fun trackQRScreenView() {
        sendAnalyticsPageViewUseCase.invoke("EasyLogin_acceso_QR")
    }

    /**
     * The exit event is tagged with the string form of PRE_LOGIN, not EASY_LOGIN, and paired with
     * the Action key.
     */
    fun trackExitBtnAction() {
        sendAnalyticsEventUseCase.invoke(PageType.PRE_LOGIN.toString(), Pair("Action", "Salir"))
    }
}
