/*
 * Declares the Koin dependency graph for playback: use cases, mediators, the content service, the
 * Youbora tracker and the player view models. Most entries are factories, so each resolution
 * builds a new object, while ContentService and the Youbora tracker are singletons shared by every
 * consumer. Values read from SharedPreferencesRepository are passed as lambdas, so they are
 * fetched when invoked rather than fixed when the object is built. The top-level helpers at the
 * end wrap those preference reads and writes for the lambdas.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.analytics.domain.ISendYouboraErrorUseCaseMediator
import ar.com.valrorel.androidtv.analytics.redshift.domain.RedshiftMediatorImpl
import ar.com.valrorel.androidtv.base.utils.getDeviceCategory
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.detail.domain.usecase.IsDrmActiveImplUseCase
import ar.com.valrorel.androidtv.playback.EmissionsMediatorImpl
import ar.com.valrorel.androidtv.playback.GetChannelIsPatchedUseCaseImpl
import ar.com.valrorel.androidtv.playback.GetConfigRepositoryImpl
import ar.com.valrorel.androidtv.playback.GetParentalControlUseCaseImpl
import ar.com.valrorel.androidtv.playback.GoToDIPUseCaseImpl
import ar.com.valrorel.androidtv.playback.GoogleAnalyticsMediatorImpl
import ar.com.valrorel.androidtv.playback.PlayerNavViewModel
import ar.com.valrorel.androidtv.playback.domain.AnalyticsMediatorImpl
import ar.com.valrorel.playback.bookmark.domain.useCases.SetBookMarkUseCase
import ar.com.valrorel.playback.content.data.ContentService
import ar.com.valrorel.playback.content.domain.usecase.ContentTypeUseCase
import ar.com.valrorel.playback.content.domain.usecase.GetContentSourceUseCase
import ar.com.valrorel.playback.content.domain.usecase.GetImagesUseCase
import ar.com.valrorel.playback.content.domain.usecase.IsDrmActiveUseCase
import ar.com.valrorel.playback.content.domain.usecase.PurchaseContentUseCase
import ar.com.valrorel.playback.emissions.domain.EmissionsMediator
import ar.com.valrorel.playback.player.domain.GetConfigRepository
import ar.com.valrorel.playback.player.domain.usecase.CheckPacksUpdateUseCase
import ar.com.valrorel.playback.player.domain.usecase.GetParentalControlUseCase
import ar.com.valrorel.playback.player.domain.usecase.GetPlayerErrorCodeUseCase
import ar.com.valrorel.playback.player.domain.usecase.GetSourceDataUseCase
import ar.com.valrorel.playback.player.domain.usecase.GoToDIPUseCase
import ar.com.valrorel.playback.player.domain.usecase.JumpPointUseCase
import ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.GoogleAnalyticsMediator
import ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.usecase.SendAnalyticsSkipAdEventUseCase
import ar.com.valrorel.playback.player.domain.usecase.analytics.loggly.LogglyMediator
import ar.com.valrorel.playback.player.domain.usecase.analytics.redshift.domain.RedshiftMediator
import ar.com.valrorel.playback.player.domain.usecase.analytics.youbora.IYouboraTracker
import ar.com.valrorel.playback.player.domain.usecase.analytics.youbora.usecase.SendYouboraErrorUseCase
import ar.com.valrorel.playback.player.domain.usecase.analytics.youbora.usecase.YouboraTraker
import ar.com.valrorel.playback.player.presentation.KeyListenerViewModel
import ar.com.valrorel.playback.player.presentation.NewPlayerViewModel
import ar.com.valrorel.playback.player.presentation.PlayerErrorNotificationV2
import ar.com.valrorel.playback.subtitle.domain.usecase.GetChannelIsPatchedUseCase

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Each bare get() is resolved by the parameter type it fills, so every such type must have a
 * definition in a module loaded alongside this one.
 */
val playbackModule = module {
    factory {
        GetSourceDataUseCase(
            get(),
            { "prod" },
            get(),
            get()
        )
    }

    viewModelOf(::PlayerNavViewModel)

    // Built once and reused, so both Retrofit instances are created a single time; the JWT lambda
    // still reads preferences on every call, so a token stored later is picked up.
    single {
        ContentService(
            provideRetrofit(
                get(),
                get(),
                get()
            ), provideEventRetrofit(
                get(), get(), get()
            ),
            { getJwt(sharedPreferencesRepository = get()) }
        )
    }

    // bind registers the implementation under the interface as well, so consumers can request
    // GetParentalControlUseCase.
    factoryOf(::GetParentalControlUseCaseImpl) bind GetParentalControlUseCase::class

    factoryOf(::IsDrmActiveImplUseCase) bind IsDrmActiveUseCase::class

    factoryOf(::PurchaseContentUseCase)

    // The first callback receives a JWT and stores it through setJwt. The second builds a new
    // SendYouboraErrorUseCase on every invocation to report a content-source error code and body.
    factory {
        GetContentSourceUseCase(
            get(), get(), get(), get(), {
            jwt ->
                setJwt(get(), jwt)
            }, { code, body ->
                SendYouboraErrorUseCase(this.get())
                .sendContentSourceError(code, body)
            }
        )
    }

    factoryOf(::RedshiftMediatorImpl) bind RedshiftMediator::class

    factoryOf(::GetChannelIsPatchedUseCaseImpl) bind GetChannelIsPatchedUseCase::class

    factoryOf(::JumpPointUseCase)

    // The image use case receives a fixed base URL string rather than resolving one from the
    // graph.
    factory {
        GetImagesUseCase(
            "https://static.media.example/",
        )
    }

    // getDeviceCategory runs each time the lambda is invoked, not once when this factory runs.
    factory {
        SendAnalyticsSkipAdEventUseCase(
            this.get(),
            {
                getDeviceCategory()
            },
        )
    }

    factoryOf(::ContentTypeUseCase)

    factoryOf(::EmissionsMediatorImpl) bind EmissionsMediator::class

    factoryOf(::GetConfigRepositoryImpl) bind GetConfigRepository::class

    factoryOf(::GetPlayerErrorCodeUseCase)

    factoryOf(::PlayerErrorNotificationV2)

    factoryOf(::CheckPacksUpdateUseCase)

    factoryOf(::GoogleAnalyticsMediatorImpl) bind GoogleAnalyticsMediator::class

    // Registered only under the ISendYouboraErrorUseCaseMediator interface; the error callback
    // above constructs the class directly instead of resolving it here.
    factory<ISendYouboraErrorUseCaseMediator> {
        SendYouboraErrorUseCase(
            this.get()
        )
    }

    // AnalyticsMediatorImpl is exposed to consumers as LogglyMediator.
    factoryOf(::AnalyticsMediatorImpl) bind LogglyMediator::class

    // Arguments are positional and matched by type. Adding or removing a constructor parameter
    // means changing the number of get() calls, and every parameter type needs a definition.
    viewModel {
        NewPlayerViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModelOf(::KeyListenerViewModel)

    factoryOf(::GoToDIPUseCaseImpl) bind GoToDIPUseCase::class

    factoryOf(::SetBookMarkUseCase)

    // One tracker serves the whole app. The customer, device and account lambdas reread
    // preferences on each call, so later account changes show up in reported data.
    single<IYouboraTracker> {
        YouboraTraker(
            this.get(), {
                    getCustomerId(sharedPreferencesRepository = get())
            }, {
                    getDeviceId(sharedPreferencesRepository = get()).toString()
            }, {
                    getLastAccount(sharedPreferencesRepository = get())
            }, {
                "3.103.3"
            }, {
                "prod"
            }, {
                "OTT"
            }, this.get()
        )
    }
}

/**
 * Passed as the token supplier for ContentService.
 */
fun getJwt(sharedPreferencesRepository: SharedPreferencesRepository) =
    sharedPreferencesRepository.getJwt()

/**
 * Stores the token through setPRMJwt, which is a different repository method from the getJwt read
 * above.
 */
fun setJwt(sharedPreferencesRepository: SharedPreferencesRepository, jwt: String) =
    sharedPreferencesRepository.setPRMJwt(jwt)

fun getCustomerId(sharedPreferencesRepository: SharedPreferencesRepository) =
    sharedPreferencesRepository.getCustomerId()

/**
 * A stored ID that is not a valid Int, such as text or a number outside the Int range, becomes 0.
 * For example, "0042" parses to 42, so the tracker's toString() reports "42".
 */
fun getDeviceId(sharedPreferencesRepository: SharedPreferencesRepository) =
    sharedPreferencesRepository.getDeviceId().toIntOrNull() ?: 0

fun getLastAccount(sharedPreferencesRepository: SharedPreferencesRepository) =
    sharedPreferencesRepository.getAccountId()
