/*
 * Describes a stripe's visual style as read from JSON by Gson, and turns its raw strings into a
 * poster scale percentage and yes-or-no style checks.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Style(
    @SerializedName("configuration")
    val configuration: List<ConfigurationStripe> = listOf(ConfigurationStripe()),
    @SerializedName("styleId")
    val styleId: Int = 0,
    @SerializedName("styleType")
    val styleType: String = "",
    @SerializedName("imageTags")
    val imageTags: ImageTags = ImageTags()
) : Serializable {
    /**
     * Only the first configuration entry counts: "Small" gives 80, "Large" gives 120, and any
     * other value gives 100; first() throws if the list is empty.
     */
    val posterScalePercent: Int
        get() {
            val posterScaling = configuration.first().posterScaling
            return if (posterScaling == "Small")
                80
            else if (posterScaling == "Large")
                120
            else 100
        }

    /**
     * Both tag checks compare the whole otags string exactly, so a different case or extra text
     * makes them false.
     */
    fun isTop10(): Boolean =
        imageTags.otags == TOP10_TAG

    fun isREPG(): Boolean =
        imageTags.otags == REVIVED_TAG

    fun isSuperhero(): Boolean = styleType == SUPERHERO

    companion  object {
        private const val TOP10_TAG = "TOP10"
        private const val REVIVED_TAG = "REVIVÍ"
        private const val SUPERHERO = "superhero"
    }
}
