package ar.com.valrorel.androidtv.core.features.weather.repository

/**
 * The weather service (OpenWeather, through the music app's proxy), as repositoryModules binds it.
 * No screen reads the weather, so it declares no call.
 */
interface WeatherRepository
