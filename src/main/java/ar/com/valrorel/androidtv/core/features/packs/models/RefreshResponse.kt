/*
 * Models a Gson-parsed reply with an id, an activationUrl and a nested ValidFor.
 */
package ar.com.valrorel.androidtv.core.features.packs.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only validFor lacks a default, so it must be passed when constructing directly.
 */
@Parcelize
data class RefreshResponse(
    @SerializedName("id") val id: String = "",
    @SerializedName("activationUrl") val activationUrl: String = "",
    @SerializedName("validFor") val validFor: ValidFor
) : Parcelable
