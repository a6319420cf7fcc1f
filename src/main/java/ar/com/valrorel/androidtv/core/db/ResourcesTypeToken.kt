/*
 * Keeps the element type of List<ContentModel.Resource> available to Gson despite erasure.
 */
package ar.com.valrorel.androidtv.core.db

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

import com.google.gson.reflect.TypeToken

class ResourcesTypeToken : TypeToken<List<ContentModel.Resource>>()
