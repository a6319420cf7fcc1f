/*
 * Holds one inventory item parsed from JSON, where each property is bound to the JSON key named in
 * its SerializedName annotation, and lets that item be passed through an Android Parcel. Parcel
 * support is written by hand: writeToParcel emits every field in one fixed order, and
 * CREATOR.createFromParcel reads the values back in that same order as positional constructor
 * arguments. Nested objects are written inline by their own writeToParcel and read back by their
 * own creators. Characteristics are stored as a count followed by that many entries. Any field
 * added, removed or reordered must change both methods the same way, or reads will shift onto the
 * wrong values.
 */
package ar.com.valrorel.androidtv.core.features.packs.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every property has a default, so an Inventory can be built with no arguments. Strings default to
 * "", lists to empty, and nested objects to their own no-argument instances, so none of the values
 * that writeToParcel writes is null.
 */
data class Inventory(
    @SerializedName("sellOptions")
    val sellOptions: String = "",
    @SerializedName("linked")
    val linked: Boolean = true,
    @SerializedName("isBundle")
    val isBundle: Boolean = false,
    @SerializedName("resourceId")
    val resourceId: String = "",
    @SerializedName("purchaseDate")
    val purchaseDate: String = "",
    @SerializedName("productSpecification")
    val productSpecification: ProductSpecification = ProductSpecification(),
    @SerializedName("modDate")
    val modDate: String = "",
    @SerializedName("referredType")
    val referredType: String = "",
    @SerializedName("rootId")
    val rootId: String = "",
    @SerializedName("promotionApplied")
    val promotionApplied: PromotionApplied = PromotionApplied(),
    @SerializedName("systemModstamp")
    val systemModstamp: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("billingAccountId")
    val billingAccountId: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("baseType")
    val baseType: String = "",
    @SerializedName("terminationDate")
    val terminationDate: String = "",
    @SerializedName("instanceId")
    val instanceId: String = "",
    @SerializedName("customerId")
    val customerId: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("href")
    val href: String = "",
    @SerializedName("createDate")
    val createDate: String = "",
    @SerializedName("serviceAccountId")
    val serviceAccountId: String = "",
    @SerializedName("deviceType")
    val deviceType: String = "",
    @SerializedName("lastModifiedDate")
    val lastModifiedDate: String = "",
    @SerializedName("schemaLocation")
    val schemaLocation: String = "",
    @SerializedName("technology")
    val technology: String = "",
    @SerializedName("assetReferenceId")
    val assetReferenceId: String = "",
    @SerializedName("isMainProduct")
    val isMainProduct: String = "",
    @SerializedName("parentId")
    val parentId: String = "",
    @SerializedName("thirdPartyOffer")
    val thirdPartyOffer: String = "",
    @SerializedName("productSpecificationId")
    val productSpecificationId: String = "",
    @SerializedName("thirdPartyID")
    val thirdPartyID: String = "",
    @SerializedName("createdDate")
    val createdDate: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("subscriptionId")
    val subscriptionId: String = "",
    @SerializedName("lineNumber")
    val lineNumber: String = "",
    @SerializedName("activationDate")
    val activationDate: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("statusDetail")
    val statusDetail: String="",
    @SerializedName("productOrderItem")
    val productOrderItem: List<String> = emptyList(),
    @SerializedName("characteristics")
    val characteristics: List<Characteristic> = emptyList(),
    @SerializedName("productPrice")
    val productPriceInventory: ProductPriceInventory = ProductPriceInventory(),
):Parcelable {
    // The companion object is named CREATOR because Android finds a Parcelable's creator through a
    // static field with that name.
    companion object CREATOR : Parcelable.Creator<Inventory> {
        override fun createFromParcel(parcel: Parcel): Inventory {
            // Arguments are positional, so their order must match the writes in writeToParcel
            // exactly. Each readString()!! throws if a null string was read, which cannot come
            // from writeToParcel because it only writes the non-null properties.
            // PromotionApplied's creator is looked up through parcelableCreator instead of a
            // companion CREATOR, while the other nested types use their CREATOR directly.
            return Inventory(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                ProductSpecification.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<PromotionApplied>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt().let { size ->
                    ArrayList<Characteristic>(size).apply {
                        // The size comes from the count written before the entries. For example, a
                        // prefix of 2 reads exactly two Characteristic records and leaves the
                        // cursor on the ProductPriceInventory data. A prefix of 0 gives an empty
                        // list.
                        repeat(size) {
                            add(Characteristic.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                ProductPriceInventory.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of the requested length with every slot null, which the
         * Parcelable.Creator contract allows.
         */
        override fun newArray(size: Int): Array<Inventory?> {
            return arrayOfNulls(size)
        }
    }

    // Returns 0 because no file descriptors or other special objects are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the read order that createFromParcel relies on. Each nested object
    // is written inline with no type or null marker, so the reader must call the matching creator
    // at the same position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sellOptions)
        // A boolean is written as the int 1 or 0. The reader treats any nonzero int as true.
        parcel.writeInt(if(linked)1 else 0)
        parcel.writeInt(if(isBundle)1 else 0)
        parcel.writeString(resourceId)
        parcel.writeString(purchaseDate)
        // The nested specification's fields go straight into this parcel between purchaseDate and
        // modDate, so its own read and write order also has to stay consistent.
        productSpecification.writeToParcel(parcel,flags)
        parcel.writeString(modDate)
        parcel.writeString(referredType)
        parcel.writeString(rootId)
        promotionApplied.writeToParcel(parcel,flags)
        parcel.writeString(systemModstamp)
        parcel.writeString(description)
        parcel.writeString(billingAccountId)
        parcel.writeString(type)
        parcel.writeString(baseType)
        parcel.writeString(terminationDate)
        parcel.writeString(instanceId)
        parcel.writeString(customerId)
        parcel.writeString(id)
        parcel.writeString(href)
        parcel.writeString(createDate)
        parcel.writeString(serviceAccountId)
        parcel.writeString(deviceType)
        parcel.writeString(lastModifiedDate)
        parcel.writeString(schemaLocation)
        parcel.writeString(technology)
        parcel.writeString(assetReferenceId)
        parcel.writeString(isMainProduct)
        parcel.writeString(parentId)
        parcel.writeString(thirdPartyOffer)
        parcel.writeString(productSpecificationId)
        parcel.writeString(thirdPartyID)
        parcel.writeString(createdDate)
        parcel.writeString(name)
        parcel.writeString(subscriptionId)
        parcel.writeString(lineNumber)
        parcel.writeString(activationDate)
        parcel.writeString(status)
        parcel.writeString(statusDetail)
        // writeStringList writes a count and then the strings. createStringArrayList reads them
        // back, and an empty list round-trips as an empty list rather than null.
        parcel.writeStringList(productOrderItem)
        // The size prefix is what lets the reader know how many Characteristic records follow,
        // because they are written without separators.
        parcel.writeInt(characteristics.size)
        for (characteristic in characteristics) {
            characteristic.writeToParcel(parcel,flags)
        }
        // Written last, so it matches the final constructor argument read in createFromParcel.
        productPriceInventory.writeToParcel(parcel,flags)
    }
}
