/*
 * Captures Subtitle as a Gson TypeToken, keeping its type at runtime.
 */
package ar.com.valrorel.androidtv.core.db

import ar.com.valrorel.androidtv.core.utils.models.audiosubs.Subtitle

import com.google.gson.reflect.TypeToken

class SubtitleTypeToken : TypeToken<Subtitle>()
