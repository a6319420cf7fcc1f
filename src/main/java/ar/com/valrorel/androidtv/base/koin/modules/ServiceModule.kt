/*
 * Registers the app's remote API services with Koin as singletons. Each service is built around
 * the object returned by a provide function, and every argument to those functions is resolved
 * from the Koin graph by type through get(), so those dependencies must be registered by the time
 * a service is first requested.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.analytics.redshift.data.RedShiftService
import ar.com.valrorel.androidtv.channels.data.api.ChannelService
import ar.com.valrorel.androidtv.core.features.config.data.ConfigService
import ar.com.valrorel.androidtv.core.features.config.data.GeoService
import ar.com.valrorel.androidtv.core.features.config.data.VersionCheckService
import ar.com.valrorel.androidtv.core.features.packs.data.PacksActivationService
import ar.com.valrorel.androidtv.core.features.retail.data.RetailService
import ar.com.valrorel.androidtv.playback.data.remote.ContentService
import ar.com.valrorel.androidtv.subscriptions.data.remote.service.PacksConfigService
import org.koin.dsl.module

val serviceModule = module {
    // Koin's single creates the instance once, on first request, and hands that same object to
    // every later request.
    single{
        VersionCheckService(
            provideConfigRetrofit(get(), get())
        )
    }
    single{
        ConfigService(
            provideConfigRCRetrofit(get(), get())
        )
    }

    single{
        PacksConfigService(
            providePacksConfigRCRetrofit(get(), get())
        )
    }
    single{
        GeoService(
            provideGeoRetrofit(get(), get())
        )
    }
    single{
        ChannelService(provideRetrofit(get(), get(), get()))
    }
    single{
        RedShiftService(
            provideEventRetrofit(get(), get(), get())
        )
    }
    // The second get() is resolved by the type of ContentService's second constructor parameter.
    single{
        ContentService(provideRetrofit(get(), get(), get()), get())
    }
    single{
        RetailService(provideRetailDecoRetrofit(get(), get()))
    }
    single{
        PacksActivationService(provideBundleRetrofit(get(), get()))
    }
}
