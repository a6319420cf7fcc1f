/*
 * Handles each unlink result a flow emits: true logs the session out, while false reports an
 * unlink error to the menu.
 */
package ar.com.valrorel.androidtv.navPanel

import ar.com.valrorel.androidtv.core.features.auth.models.SessionState
import kotlinx.coroutines.flow.FlowCollector

class UnlinkCollector(private val model: MenuViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            with (model) {
                sessionManagement.setState(SessionState.SessionLogout(true))
            }
        } else {
            // Session state is left untouched when unlinking fails.
            model.eventsChannel.send(MenuEvents.ShowMessageUnlinkError)
        }
    }
}
