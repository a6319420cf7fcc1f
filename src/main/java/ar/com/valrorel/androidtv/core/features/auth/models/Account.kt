package ar.com.valrorel.androidtv.core.features.auth.models

import android.content.Context
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import com.google.gson.annotations.SerializedName

data class Account(
    @SerializedName("id") val id: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("customerId") val customerId: String = "",
    @SerializedName("userName") var userName: String = "",
    @SerializedName("password") val password: String = "",
    @SerializedName("firstName") val firstName: String = "",
    @SerializedName("lastName") val lastName: String = "",
    @SerializedName("hasVOD") val hasVOD: Boolean = false,
    @SerializedName("hasPPV") val hasPPV: Boolean = false,
    @SerializedName("requiresPin") val requiresPin: Boolean = false,
    @SerializedName("images") val images: ArrayList<ContentModel.Image> = ArrayList<ContentModel.Image>(),
    @SerializedName("hasFocus") var hasFocus: Boolean = false,
    @SerializedName("parentalControl") val parentalControl: Boolean = false,
    @SerializedName("parentalData") val parentalData: ParentalData = ParentalData(),
    @SerializedName("pin") val pin: String = "",
    @SerializedName("customerServices") var customerServices: ArrayList<String> = arrayListOf(),
    @SerializedName("region") var region: Int = 0,
    val selectedAccountIndex: Int = 0,
) {
    /**
     * Resolves the avatar drawable for a selected account.
     * @param context The application context.
     * @return The resource ID of the avatar.
     */
    fun setAvatarSelectedId(context: Context): Int {
        // Builds the drawable name from the first image's suffix, e.g. suffix "3" gives
        // "p3_selected". first() throws NoSuchElementException when images is empty, and
        // getIdentifier returns 0 when no drawable has that name.
        return context.resources.getIdentifier(
            ("p" + images.first().suffix + "_selected"), "drawable", context.packageName
        )
    }

    /**
     * Resolves the avatar drawable for an unselected account.
     * @param context The application context.
     * @return The resource ID of the avatar.
     */
    fun setAvatarId(context: Context): Int {
        // Same lookup without "_selected", e.g. suffix "3" gives "p3". An empty images list and a
        // missing drawable behave the same way.
        return context.resources.getIdentifier(
            ("p" + images.first().suffix), "drawable", context.packageName
        )
    }
}
