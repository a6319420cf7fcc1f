/*
 * Captures SerieData as a Gson TypeToken, keeping its type at runtime.
 */
package ar.com.valrorel.androidtv.core.db

import ar.com.valrorel.androidtv.core.features.downloads.SerieData

import com.google.gson.reflect.TypeToken

class SerieDataTypeToken : TypeToken<SerieData>()
