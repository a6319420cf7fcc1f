/*
 * Captures SourceInfo as a Gson TypeToken, keeping its type at runtime.
 */
package ar.com.valrorel.androidtv.core.db

import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.SourceInfo

import com.google.gson.reflect.TypeToken

class SourceInfoTypeToken : TypeToken<SourceInfo>()
