/*
 * Subclassing TypeToken captures ContentModelLegacy as a runtime Type that Gson can deserialize
 * into.
 */
package ar.com.valrorel.playback.content.data

import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import com.google.gson.reflect.TypeToken

internal class ContentModelLegacyTypeToken : TypeToken<ContentModelLegacy>() {}
