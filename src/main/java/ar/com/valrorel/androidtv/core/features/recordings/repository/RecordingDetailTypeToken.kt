package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.recordings.models.RecordingDetailModel
import com.google.gson.reflect.TypeToken

/**
 * Needed for GSON deserialization on data fetched.
 */
class RecordingDetailTypeToken : TypeToken<RecordingDetailModel>() {}
