/*
 * Keeps the element type of List<StripeItem> available to Gson despite erasure.
 */
package ar.com.valrorel.androidtv.core.db

import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeItem

import com.google.gson.reflect.TypeToken

class StripeItemsTypeToken : TypeToken<List<StripeItem>>()
