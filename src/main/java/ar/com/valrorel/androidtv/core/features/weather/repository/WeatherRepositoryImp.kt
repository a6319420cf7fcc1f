package ar.com.valrorel.androidtv.core.features.weather.repository

import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import retrofit2.Retrofit

/**
 * The weather service on its Retrofit (provideWeatherRetrofit), for the stored region.
 */
class WeatherRepositoryImp(
    private val retrofit: Retrofit,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
) : WeatherRepository
