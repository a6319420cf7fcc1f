package ar.com.valrorel.core.login.di

import android.preference.PreferenceManager
import ar.com.valrorel.core.login.data.LoginRepository
import ar.com.valrorel.core.login.data.local.LoginDataCache
import ar.com.valrorel.core.login.data.remote.CoreHttpClient
import ar.com.valrorel.core.login.domain.useCases.EasyLoginAtvUseCase
import ar.com.valrorel.core.login.domain.useCases.GetFlowAccessTokenUseCase
import ar.com.valrorel.core.login.domain.useCases.GetMultiRightVuidUseCase
import ar.com.valrorel.core.login.domain.useCases.LogOutUseCase
import ar.com.valrorel.core.login.domain.useCases.LoginSTBUseCase
import ar.com.valrorel.core.login.domain.useCases.LoginUseCase
import ar.com.valrorel.core.login.domain.useCases.RetailDeleteUseCases
import ar.com.valrorel.core.login.domain.useCases.RetailRegisterUseCase
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The settings that the core libraries share. Declared before the module, whose block runs when
 * the module is built and reads it.
 */
internal val CORE_SETTINGS = named("coreSettings")

/**
 * The login library. Its settings are the app's default shared preferences, where the app also
 * writes what the core libraries read (the MAC address, the country).
 */
val loginModule = module {
    single<Settings>(CORE_SETTINGS) {
        SharedPreferencesSettings(PreferenceManager.getDefaultSharedPreferences(androidContext()))
    }
    single { CoreHttpClient(get(CORE_SETTINGS)) }
    single { LoginDataCache(get(CORE_SETTINGS)) }
    single { LoginRepository(get(), get(), get(CORE_SETTINGS)) }
    factory { LoginUseCase(get()) }
    factory { EasyLoginAtvUseCase(get()) }
    factory { LoginSTBUseCase(get()) }
    factory { LogOutUseCase(get()) }
    factory { RetailRegisterUseCase(get()) }
    factory { RetailDeleteUseCases(get()) }
    factory { GetFlowAccessTokenUseCase(get()) }
    factory { GetMultiRightVuidUseCase(get()) }
}
