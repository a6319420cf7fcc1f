/*
 * Registers NavPanelApi as one shared instance built with the Koin Json, and a new
 * GetNavPanelUseCase on each request.
 */
package ar.com.valrorel.core.navpanel.di

import ar.com.valrorel.core.navpanel.data.NavPanelApi
import ar.com.valrorel.core.navpanel.domain.useCases.GetNavPanelUseCase
import org.koin.dsl.module

val navPanelModule = module {
    single { NavPanelApi(get()) }
    factory { GetNavPanelUseCase(get()) }
}
