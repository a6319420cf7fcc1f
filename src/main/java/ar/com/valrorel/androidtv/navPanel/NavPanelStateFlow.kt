/*
 * Builds the nav panel state step by step for a collector. It emits Init, resolves the left panel,
 * resolves the top panel only when the top menu flag is on, then finishes with exactly one Success
 * or Error. Each request is built from the default locale's language and the remote-config ids. A
 * request whose filtered items are empty ends with Error before the model is asked for items.
 * Fetched items are finally reordered by the remote-config id lists.
 */
package ar.com.valrorel.androidtv.navPanel

import ar.com.valrorel.core.navpanel.domain.models.GetNavPanelRequest
import ar.com.valrorel.core.navpanel.domain.models.NavPanelItem
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NavPanelState>.collectNavPanelState(model: NavPanelViewModel) {
    emit(value = NavPanelState.Init)

    val navPanelLeft = GetNavPanelRequest(
        countryArg = Locale.getDefault().language,
        navPanelItems = model.getLeftNavPanelItems(),
        filter = true
    )

    if (navPanelLeft.filteredNavPanelItems.isEmpty()) {
        emit(value = NavPanelState.Error())
        return
    }

    // Launched without being awaited; it only records in preferences whether the account has
    // packs, so the panel load does not wait for it.
    model.configBundlesState()
    val navBarLeft = model.getNavPanelItems(
        getNavPanelRequest = navPanelLeft
    ) ?: run {
        // Only the left-panel failure carries codes, read from the LiveData the model set while
        // the fetch failed.
        emit(value = NavPanelState.Error(statusCode = model.statusCode.value, errorCode = model.errorCode.value))
        return
    }

    val navPanelTop = GetNavPanelRequest(
        countryArg = Locale.getDefault().language,
        navPanelItems = model.getTopNavPanelItems(),
        filter = true
    )

    if (model.isTopMenuEnabledUseCase.invoke() && navPanelTop.filteredNavPanelItems.isEmpty()) {
        emit(value = NavPanelState.Error())
        return
    }

    // With the top menu off the top bar is an empty list, so the elvis branch below can fire only
    // when the top fetch returns null.
    val navBarTop = if (!model.isTopMenuEnabledUseCase.invoke()) {
        emptyList<NavPanelItem>()
    } else {
        model.getNavPanelItems(
            getNavPanelRequest = navPanelTop
        )
    } ?: run {
        emit(value = NavPanelState.Error())
        return
    }

    val navPanels = if (!model.isTopMenuEnabledUseCase.invoke()) {
        NavPanels(
            navBarLeft = navBarLeft,
            navBarTop = emptyList()
        )
    } else {
        val navBarLeftList = model.filterNavBarItems(
            models = model.getNavBarLeftFromRC(),
            navBarList = navBarLeft
        )
        val navBarTopList = model.filterNavBarItems(
            models = model.getNavBarTopFromRC(),
            navBarList = navBarTop
        )
        NavPanels(
            navBarLeft = navBarLeftList,
            navBarTop = navBarTopList
        )
    }

    emit(value = NavPanelState.Success(navPanels = navPanels))
}
