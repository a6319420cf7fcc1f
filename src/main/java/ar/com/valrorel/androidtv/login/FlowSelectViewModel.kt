/*
 * Turns button clicks on an account-selection screen into position events sent through
 * eventsChannel, which comes from BaseViewModel. It also reports the screen view and each
 * selection to analytics under the same "Seleccion_cuenta" name.
 */
package ar.com.valrorel.androidtv.login

import android.view.View
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import kotlinx.coroutines.launch

class FlowSelectViewModel(
    private val sendAnalyticsPageViewUseCase: SendAnalyticsPageViewUseCase,
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase
) : BaseViewModel() {

    fun onClickButton(view: View) {
        viewModelScope.launch {
            // The view's tag must be the text of a whole number, such as "1". A missing tag
            // becomes "null", and that or any non-numeric tag makes toInt throw inside the
            // coroutine.
            eventsChannel.send(FlowSelectEvents.OnClickButton(view.tag.toString().toInt()))
        }
    }

    fun trackScreenViewFlowId() {
        sendAnalyticsPageViewUseCase.invoke(
            "Seleccion_cuenta"
        )
    }

    fun trackCtaSelectFlowId(position:Int) {
        // Item is sent one-based, so position 0 is reported as "1" and position 1 as "2".
        sendAnalyticsEventUseCase.invoke(
            "Seleccion_cuenta",
            arrayOf(
                Pair("Action", "Seleccionar"),
                Pair("Item", (position + 1).toString())
            )
        )
    }

    sealed class FlowSelectEvents {
        data class OnClickButton(val position: Int) : FlowSelectEvents()
    }

    companion object {
        const val BTN_FIRST_ADDRESS = "0"
        const val BTN_SECOND_ADDRESS = "1"
    }
}
