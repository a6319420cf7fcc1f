/*
 * Holds the QuotaModel type that RecordQuotaMapCollector passes to Gson for parsing.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.recordings.models.QuotaModel
import com.google.gson.reflect.TypeToken

class RecordQuotaTypeToken: TypeToken<QuotaModel>()
