/*
 * Builds a SectionMenuViewModel from eight dependencies taken out of the Koin scope and returns it
 * typed as ViewModel. Among them are the remote-config database, the authentication repository,
 * session management, two analytics use cases and the device-unlink use case.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import androidx.lifecycle.ViewModel
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthRepository
import ar.com.valrorel.androidtv.core.features.config.domain.IsSettingsOptionEnableUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsTopMenuEnabledUseCase
import ar.com.valrorel.androidtv.navPanel.UnlinkDeviceUseCase
import ar.com.valrorel.androidtv.sectionMenu.SectionMenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SectionMenuViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // If any of these eight types lacks a definition visible from this scope, Koin throws on
        // that get and no view model is created.
        val db: RemoteConfigRepositoryDb = scope.get()
        val repository: AuthRepository = scope.get()
        val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase = scope.get()
        val sendAnalyticsPageViewUseCase: SendAnalyticsPageViewUseCase = scope.get()
        val management: SessionManagement = scope.get()
        val isSettingsOptionEnableUseCase: IsSettingsOptionEnableUseCase = scope.get()
        val unlinkDeviceUseCase: UnlinkDeviceUseCase = scope.get()
        val isTopMenuEnabledUseCase: IsTopMenuEnabledUseCase = scope.get()
        // The order here follows SectionMenuViewModel's constructor. RemoteConfigRepositoryDb and
        // IsTopMenuEnabledUseCase are also resolved in NavPanelViewModelFactory, so both view
        // models depend on how those two are registered.
        return SectionMenuViewModel(
            db,
            repository,
            sendAnalyticsEventUseCase,
            sendAnalyticsPageViewUseCase,
            management,
            isSettingsOptionEnableUseCase,
            unlinkDeviceUseCase,
            isTopMenuEnabledUseCase
        )
    }
}
