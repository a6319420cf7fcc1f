/*
 * Holds one product specification that Gson fills from the JSON keys named in @SerializedName,
 * with defaults so that absent keys give empty strings, false and a default ValidFor. It moves
 * between Android components as a Parcelable: writeToParcel writes the fields in declaration
 * order, the Parcel constructor reads them back in that same order, and CREATOR hands that
 * constructor to the framework. Any change to the field list must be made in both methods.
 */
package ar.com.valrorel.androidtv.core.features.packs.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ProductSpecification(
    @SerializedName("referredType")
    val referredType: String = "",
    @SerializedName("code")
    val code: String = "",
    @SerializedName("directProvision")
    val directProvision: Boolean = false,
    @SerializedName("type")
    val type: String = "",
    @SerializedName("productSubType")
    val productSubType: String = "",
    @SerializedName("baseType")
    val baseType: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("productType")
    val productType: String = "",
    @SerializedName("validFor")
    val validFor: ValidFor = ValidFor(),
    @SerializedName("paymentMode")
    val paymentMode: String = "",
    @SerializedName("prefeasibilityRequired")
    val prefeasibilityRequired: Boolean = false,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("family")
    val family: String = "",
    @SerializedName("brand")
    val brand: String = "",
    @SerializedName("isCustomerVisible")
    val isCustomerVisible: Boolean = false
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. The non-null assertions hold because every
     * String field is non-null, so writeString is never given null. The nested ValidFor is read in
     * place from the current parcel position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<ValidFor>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(referredType)
        parcel.writeString(code)
        // Booleans travel as ints: true is written as 1, and the reader maps any nonzero value
        // back to true.
        parcel.writeInt(if (directProvision) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(productSubType)
        parcel.writeString(baseType)
        parcel.writeString(id)
        parcel.writeString(productType)
        // ValidFor is written inline, not as a tagged Parcelable, so the reader must consume it
        // with its creator at exactly this position.
        validFor.writeToParcel(parcel, flags)
        parcel.writeString(paymentMode)
        parcel.writeInt(if (prefeasibilityRequired) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(family)
        parcel.writeString(brand)
        parcel.writeInt(if (isCustomerVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSpecification> {
        override fun createFromParcel(parcel: Parcel): ProductSpecification {
            return ProductSpecification(parcel)
        }

        override fun newArray(size: Int): Array<ProductSpecification?> {
            return arrayOfNulls(size)
        }
    }
}
