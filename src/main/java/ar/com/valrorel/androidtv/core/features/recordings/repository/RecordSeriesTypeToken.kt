/*
 * Subclassing TypeToken keeps RecordsParamsSeries as its type argument, which
 * RecordSeriesMapCollector hands to Gson.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsParamsSeries
import com.google.gson.reflect.TypeToken

class RecordSeriesTypeToken: TypeToken<RecordsParamsSeries>()
