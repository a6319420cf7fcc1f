/*
 * Captures ContentModel.TvChannel as a Gson TypeToken for JSON reading.
 */
package ar.com.valrorel.androidtv.core.db

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

import com.google.gson.reflect.TypeToken

class TvChannelTypeToken : TypeToken<ContentModel.TvChannel>()
