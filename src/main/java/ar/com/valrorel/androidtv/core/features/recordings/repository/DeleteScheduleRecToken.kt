/*
 * Gson type token that tells fromJson to read the body as a String.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import com.google.gson.reflect.TypeToken

class DeleteScheduleRecToken : TypeToken<String>()
