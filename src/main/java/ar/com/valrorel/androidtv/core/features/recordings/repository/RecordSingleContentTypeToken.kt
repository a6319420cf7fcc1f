/*
 * Subclassing TypeToken keeps RecordsParams as its type argument, which
 * RecordSingleContentMapCollector hands to Gson.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsParams
import com.google.gson.reflect.TypeToken

class RecordSingleContentTypeToken: TypeToken<RecordsParams>()
