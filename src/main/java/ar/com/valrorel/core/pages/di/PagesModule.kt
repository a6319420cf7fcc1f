/*
 * Registers the pages library in Koin. LiveEnds, SectionClock and PagesRepository are single
 * instances, so the LiveEnds that the repository feeds is the one the clock reads, and the use
 * cases share one clock.
 */
package ar.com.valrorel.core.pages.di

import ar.com.valrorel.core.pages.data.LiveEnds
import ar.com.valrorel.core.pages.data.PagesRepository
import ar.com.valrorel.core.pages.domain.useCases.GetGridOfPostersUseCase
import ar.com.valrorel.core.pages.domain.useCases.GetSearchStripesIdUseCase
import ar.com.valrorel.core.pages.domain.useCases.GetSectionStripesUseCase
import ar.com.valrorel.core.pages.domain.useCases.GetSectionUseCase
import ar.com.valrorel.core.pages.domain.useCases.GetStripeItemTargetInsidePageUseCase
import ar.com.valrorel.core.pages.domain.useCases.OnAppInitUseCase
import ar.com.valrorel.core.pages.domain.useCases.RefreshStripeUseCase
import ar.com.valrorel.core.pages.domain.useCases.SectionClock
import ar.com.valrorel.core.pages.domain.useCases.SectionEventManager
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/** The pages library (sections, their stripes and slots); it uses the content library's CoreApi. */
val pagesModule = module {
    // One shared LiveEnds, written by PagesRepository and read by SectionClock.
    singleOf(::LiveEnds)
    // One SectionClock, so its running-job guard and its events flow are shared by
    // OnAppInitUseCase and SectionEventManager.
    singleOf(::SectionClock)
    singleOf(::PagesRepository)
    // Use cases are built anew on each injection and hold no state of their own.
    factoryOf(::GetSectionUseCase)
    factoryOf(::GetSectionStripesUseCase)
    factoryOf(::RefreshStripeUseCase)
    factoryOf(::GetGridOfPostersUseCase)
    factoryOf(::GetStripeItemTargetInsidePageUseCase)
    factoryOf(::GetSearchStripesIdUseCase)
    factoryOf(::SectionEventManager)
    factoryOf(::OnAppInitUseCase)
}
