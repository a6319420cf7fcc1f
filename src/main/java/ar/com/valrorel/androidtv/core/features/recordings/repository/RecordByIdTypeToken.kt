package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.recordings.models.RecordByIdModel
import com.google.gson.reflect.TypeToken

/**
 * Needed for GSON deserialization on data fetched.
 */
class RecordByIdTypeToken : TypeToken<RecordByIdModel>() {}
