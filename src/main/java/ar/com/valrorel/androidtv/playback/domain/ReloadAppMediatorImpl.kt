/*
 * Requests an app restart only by setting SessionManagement's state to RestartApp. This class
 * performs no restart itself.
 */
package ar.com.valrorel.androidtv.playback.domain

import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.auth.models.SessionState
import ar.com.valrorel.playback.content.domain.ReloadAppMediator

class ReloadAppMediatorImpl(
    private val sessionManagement: SessionManagement
) : ReloadAppMediator {

    override fun reloadApp() {
        sessionManagement.setState(SessionState.RestartApp)
    }

}
