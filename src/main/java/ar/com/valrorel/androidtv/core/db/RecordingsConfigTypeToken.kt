/*
 * Captures RecordingsConfig as a Gson TypeToken, keeping its type at runtime.
 */
package ar.com.valrorel.androidtv.core.db

import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RecordingsConfig

import com.google.gson.reflect.TypeToken

class RecordingsConfigTypeToken : TypeToken<RecordingsConfig>()
