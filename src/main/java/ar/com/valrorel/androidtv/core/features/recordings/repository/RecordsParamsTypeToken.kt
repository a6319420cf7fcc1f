/*
 * Subclasses Gson's TypeToken so the generic RecordsParams type is kept for Gson deserialization.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsParams

import com.google.gson.reflect.TypeToken

class RecordsParamsTypeToken : TypeToken<RecordsParams>() {}
