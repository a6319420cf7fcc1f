/*
 * Registers the analytics library with Koin: one shared repository, and use cases and a log
 * command made anew on each request, all wrapping that repository.
 */
package ar.com.valrorel.analytics.di

import ar.com.valrorel.analytics.data.AnalyticsRepository
import ar.com.valrorel.analytics.domain.command.LogLogglyMetricServiceCommandImp
import ar.com.valrorel.analytics.domain.usecase.SendRadioMusicAnalyticsUseCase
import ar.com.valrorel.analytics.domain.usecase.SetAccountDataUseCase
import ar.com.valrorel.analytics.domain.usecase.SetAnalyticsConfigUseCase
import org.koin.dsl.module

/** The analytics library. It sends through the HTTP client of the login library (loginModule). */
val analyticsModule = module {
    // A single, so the values that the setter use cases store reach every sender.
    single { AnalyticsRepository(get()) }
    factory { SetAccountDataUseCase(get()) }
    factory { SetAnalyticsConfigUseCase(get()) }
    factory { SendRadioMusicAnalyticsUseCase(get()) }
    factory { LogLogglyMetricServiceCommandImp(get()) }
}
