/*
 * Assembles a NavPanelViewModel from thirteen collaborators resolved from the Koin scope. They
 * include the nav panel use case, the remote-config database, shared preferences, QR and analytics
 * use cases, account, product-type and country lookups, and several Is-prefixed checks. The result
 * is returned as a plain ViewModel, so callers see only the base class.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import androidx.lifecycle.ViewModel
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.detail.domain.usecase.GetCountryUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsFfBundlesQrEnabledUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsFfSalesOnTvSubscriptionsLandingEnabledUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsFfSsoPgBundleEnabledUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsTopMenuEnabledUseCase
import ar.com.valrorel.androidtv.login.usecase.GenerateQrCodeUseCase
import ar.com.valrorel.androidtv.navPanel.NavPanelViewModel
import ar.com.valrorel.androidtv.search.domain.usecase.IsNewSearchUiEnabled
import ar.com.valrorel.core.accounts.domain.useCases.GetAccountChannelPacksUseCase
import ar.com.valrorel.core.accounts.domain.useCases.GetProductTypeUseCase
import ar.com.valrorel.core.navpanel.domain.useCases.GetNavPanelUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NavPanelViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Each local carries an explicit type because scope.get is reified on the expected type.
        // Dropping an annotation leaves Koin no type to resolve by, and the call no longer
        // compiles.
        val getNavPanelUseCase: GetNavPanelUseCase = scope.get()
        val db: RemoteConfigRepositoryDb = scope.get()
        val isTopMenuEnabledUseCase: IsTopMenuEnabledUseCase = scope.get()
        val repository: SharedPreferencesRepository = scope.get()
        val generateQrCodeUseCase: GenerateQrCodeUseCase = scope.get()
        val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase = scope.get()
        val getAccountChannelPacksUseCase: GetAccountChannelPacksUseCase = scope.get()
        val isFfSsoPgBundleEnabledUseCase: IsFfSsoPgBundleEnabledUseCase = scope.get()
        val isFfBundlesQrEnabledUseCase: IsFfBundlesQrEnabledUseCase = scope.get()
        val getProductTypeUseCase: GetProductTypeUseCase = scope.get()
        val isNewSearchUiEnabled: IsNewSearchUiEnabled = scope.get()
        val getCountryUseCase: GetCountryUseCase = scope.get()
        val isFfSalesOnTvSubscriptionsLandingEnabledUseCase: IsFfSalesOnTvSubscriptionsLandingEnabledUseCase = scope.get()
        // The thirteen arguments go in positionally, so the order of this list must follow
        // NavPanelViewModel's constructor, while the order of the locals above is free. Every
        // argument has a distinct type, so a misplaced one fails to compile rather than passing
        // the wrong object.
        return NavPanelViewModel(
            getNavPanelUseCase,
            db,
            isTopMenuEnabledUseCase,
            repository,
            generateQrCodeUseCase,
            sendAnalyticsEventUseCase,
            getAccountChannelPacksUseCase,
            isFfSsoPgBundleEnabledUseCase,
            isFfBundlesQrEnabledUseCase,
            getProductTypeUseCase,
            isNewSearchUiEnabled,
            getCountryUseCase,
            isFfSalesOnTvSubscriptionsLandingEnabledUseCase
        )
    }
}
