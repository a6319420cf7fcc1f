/*
 * Gson-mapped UI setting holding one integer, stripeMinValueMore, which defaults to zero.
 */
package ar.com.valrorel.androidtv.core.utils.models.config

import com.google.gson.annotations.SerializedName

data class Ui(
    @SerializedName("stripeMinValueMore") val stripeMinValueMore : Int = 0
)
