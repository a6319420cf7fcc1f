/*
 * Describes an offer's promotion as a promo flag plus a type string, which defaults to None's
 * value.
 */
package ar.com.valrorel.androidtv.subscriptions.domain.model

import com.google.gson.annotations.SerializedName

data class Promotion(
    @SerializedName("isPromo") val isPromo: Boolean = false,
    @SerializedName("type") val type: String = Type.None.value
) {
    /**
     * Callers compare only value, and None's value means that no promotion type applies.
     */
    sealed class Type(val value: String) {
        object None: Type("")
        object Benefit: Type("beneficio")
        object Promo: Type("promo")
    }
}
