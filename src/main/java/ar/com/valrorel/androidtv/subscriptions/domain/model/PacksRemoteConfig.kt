/*
 * Models a remote configuration of subscription packs that Gson fills from JSON through the
 * SerializedName keys and that can be carried between Android components. The root object and its
 * alert and empty-state parts are only Java Serializable, while Pack and every type nested under
 * it also implement Parcelable by hand. Each Parcelable type writes its own fields, then calls its
 * children's writeToParcel into the same Parcel. Its CREATOR reads them back with the children's
 * CREATOR in the same order, so the whole tree lies flat in the Parcel with no type or null
 * markers between parts. Any change to a field's order or type must be made in both writeToParcel
 * and createFromParcel of that type.
 */
package ar.com.valrorel.androidtv.subscriptions.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * Gson builds through such a constructor when one exists, so keys absent from the JSON keep the
 * defaults shown here. expiration is the only var in the tree and, as a data-class property, still
 * takes part in equals and hashCode.
 */
data class PacksRemoteConfig(
    val id: Int = 0,
    var expiration: Long = 0,
    @SerializedName("config_packs")
    val config: List<Pack> = listOf(),
    @SerializedName("disabledSubscriptionOpenFlexAR")
    val disabledSubscriptionOpenFlexAR: DisabledSubscription = DisabledSubscription(),
    @SerializedName("subscriptionsAlerts")
    val subscriptionsAlerts: SubscriptionsAlerts = SubscriptionsAlerts()
) : Serializable {

    /**
     * colors defaults to an empty Color, so a Pack can be built with no arguments. order defaults to
     * Int.MAX_VALUE, so a pack without an order compares after any given value in an ascending
     * comparison.
     */
    data class Pack(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("title")
        val title: String = "",
        @SerializedName("titleStandard")
        val titleStandard: String = "",
        @SerializedName("titlePremium")
        val titlePremium: String = "",
        @SerializedName("urlName")
        val urlName: String = "",
        @SerializedName("order")
        val order: Int = Int.MAX_VALUE,
        @SerializedName("description")
        val description: Description = Description(),
        @SerializedName("img_resource")
        val imageResource: String = "",
        @SerializedName("colors")
        val colors: Color = Color(),
        @SerializedName("landings")
        val landings: Landings = Landings(),
        @SerializedName("promoInfo")
        val promoInfo: PromoInfo = PromoInfo(),
        @SerializedName("promoInfoCard")
        val promoInfoCard: PromoInfoCard = PromoInfoCard()
    ) : Parcelable, Serializable {
        /**
         * Zero means the flattened form holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes a fixed sequence: five strings, the order int, the nested description,
         * imageResource, colors as a Serializable, then landings, promoInfo and promoInfoCard
         * inlined. For a default Pack that is a null id, four empty strings, Int.MAX_VALUE, one
         * empty string for the description, and so on; CREATOR reads back the same positions.
         */
        override fun writeToParcel(dest: Parcel
                                   , flags: Int) {
            with(dest) {
                // id is the only String here that may be null; writeString records the null, and
                // createFromParcel reads this slot without a not-null assertion, unlike the
                // strings that follow.
                writeString(id)
                writeString(title)
                writeString(titleStandard)
                writeString(titlePremium)
                writeString(urlName)
                // order travels as a plain int, so the Int.MAX_VALUE default survives a round trip
                // unchanged.
                writeInt(order)
                // Nested parts are written inline rather than with writeParcelable, so no class
                // name or null marker precedes them, and the reader must call the matching CREATOR
                // directly at this exact position.
                description.writeToParcel(this, flags)
                writeString(imageResource)
                // Color is not Parcelable, so it goes through Java serialization; the reader casts
                // readSerializable back to Color, and that cast fails if the slot holds anything
                // else.
                writeSerializable(colors)
                landings.writeToParcel(this, flags)
                promoInfo.writeToParcel(this, flags)
                promoInfoCard.writeToParcel(this, flags)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up
             * by that name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Pack> = object : Parcelable.Creator<Pack> {
                override fun createFromParcel(parcel: Parcel): Pack {
                    // Arguments are positional and must match the write order in writeToParcel one
                    // for one. The not-null assertions throw NullPointerException if a string slot
                    // holds null, and a reader out of step with the writer would take values from
                    // the wrong slots.
                    return Pack(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        Description.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readSerializable() as Color,
                        Landings.CREATOR.createFromParcel(parcel),
                        PromoInfo.CREATOR.createFromParcel(parcel),
                        PromoInfoCard.CREATOR.createFromParcel(parcel),
                    )
                }

                // Returns an array of the requested size with every slot null.
                override fun newArray(size: Int): Array<Pack?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Wraps a second PromoInfo under the JSON key "atv"; in a Parcel it takes exactly the one
     * string slot of that PromoInfo and adds nothing of its own.
     */
    data class PromoInfoCard(
        @SerializedName("atv")
        val promoInfo: PromoInfo = PromoInfo()
    ) : Parcelable, Serializable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                promoInfo.writeToParcel(this, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PromoInfoCard> = object : Parcelable.Creator<PromoInfoCard> {
                override fun createFromParcel(parcel: Parcel): PromoInfoCard {
                    return PromoInfoCard(
                        PromoInfo.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<PromoInfoCard?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds one text; its Parcel form is that single string, read back with a not-null assertion.
     */
    data class PromoInfo(
        @SerializedName("promoDescription")
        val promoDescription: String = ""
    ) : Parcelable, Serializable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(promoDescription)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PromoInfo> = object : Parcelable.Creator<PromoInfo> {
                override fun createFromParcel(parcel: Parcel): PromoInfo {
                    return PromoInfo(
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<PromoInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Adds a level that takes the text object from under the JSON key "atv"; in a Parcel it
     * contributes only the DescriptionPack string.
     */
    data class Description(
        @SerializedName("atv")
        val device: DescriptionPack = DescriptionPack()
    ) : Parcelable, Serializable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                device.writeToParcel(this, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Description> = object : Parcelable.Creator<Description> {
                override fun createFromParcel(parcel: Parcel): Description {
                    return Description(
                        DescriptionPack.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Description?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Innermost description text, stored as one string in the Parcel.
     */
    data class DescriptionPack(@SerializedName("description") val description: String = "") :
        Parcelable, Serializable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(description)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DescriptionPack> = object : Parcelable.Creator<DescriptionPack> {
                override fun createFromParcel(parcel: Parcel): DescriptionPack {
                    return DescriptionPack(
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<DescriptionPack?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Groups the offer landing and the active landing; the Parcel holds offer first, then active,
     * and CREATOR reads them in that order.
     */
    data class Landings(
        @SerializedName("offer")
        val offer: OfferLandings = OfferLandings(),
        @SerializedName("active")
        val active: Active = Active()
    ) : Parcelable, Serializable {
        override fun describeContents(): Int = 0

        /**
         * Example: a default Landings writes one empty string for the offer image, then three
         * strings for the active config: empty, "0" and empty.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                offer.writeToParcel(this, flags)
                active.writeToParcel(this, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Landings> =
                object : Parcelable.Creator<Landings> {
                    override fun createFromParcel(parcel: Parcel): Landings {
                        return Landings(
                            OfferLandings.CREATOR.createFromParcel(parcel),
                            Active.CREATOR.createFromParcel(parcel)
                        )
                    }

                    override fun newArray(size: Int): Array<Landings?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Unlike the pack types, this and the alert types below are only Serializable; they are
     * reached only from the root object, which is not Parcelable either, so nothing in this file
     * writes them to a Parcel.
     */
    data class DisabledSubscription(
        @SerializedName("atv")
        val emptyStateMessage: EmptyStateMessage = EmptyStateMessage()
    ) : Serializable


    /**
     * Empty-state texts and a flag; when the block is absent, emptyStateEnabled stays false and
     * all three texts stay empty.
     */
    data class EmptyStateMessage(
        @SerializedName("emptyStateTitle")
        val emptyStateTitle: String = "",
        @SerializedName("emptyStateSubTitle")
        val emptyStateSubTitle: String = "",
        @SerializedName("emptyStateCta")
        val emptyStateCta: String = "",
        @SerializedName("emptyStateEnabled")
        val emptyStateEnabled: Boolean = false,
    ) : Serializable

    /**
     * Holds the alert texts found under the JSON key "atv".
     */
    data class SubscriptionsAlerts(
        @SerializedName("atv")
        val alertData: AlertData = AlertData()
    ) : Serializable

    /**
     * Three alert texts, each empty when its key is absent from the JSON.
     */
    data class AlertData(
        @SerializedName("openFullArAlert")
        val openFullArAlert: String = "",
        @SerializedName("errorEndpointLabel")
        val errorEndpointLabel: String = "",
        @SerializedName("flexBaseAlert")
        val flexBaseAlert: String = ""
    ) : Serializable

    /**
     * The Parcel form is just the nested ExploreInfo, which in turn is just its AtvConfig, so an
     * Active occupies three string slots.
     */
    data class Active(
        @SerializedName("exploreInfo")
        val exploreInfo: ExploreInfo = ExploreInfo()
    ) : Parcelable, Serializable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                exploreInfo.writeToParcel(this, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Active> = object : Parcelable.Creator<Active> {
                override fun createFromParcel(parcel: Parcel): Active {
                    return Active(
                        ExploreInfo.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Active?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Wraps AtvConfig under the JSON key "atv" and adds no Parcel data of its own.
     */
    data class ExploreInfo(
        @SerializedName("atv")
        val atvConfig: AtvConfig = AtvConfig()
    ) : Parcelable, Serializable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                atvConfig.writeToParcel(this, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExploreInfo> = object : Parcelable.Creator<ExploreInfo> {
                override fun createFromParcel(parcel: Parcel): ExploreInfo {
                    return ExploreInfo(
                        AtvConfig.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<ExploreInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * id is a String read from the key "packID" and defaults to "0", not to an empty string; all
     * three fields are written and read as non-null strings in declaration order.
     */
    data class AtvConfig(
        @SerializedName("cta")
        val ctaValue: String = "",
        @SerializedName("packID")
        val id: String = "0",
        @SerializedName("goTo")
        val action: String = ""
    ) : Parcelable, Serializable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(ctaValue)
                writeString(id)
                writeString(action)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AtvConfig> = object : Parcelable.Creator<AtvConfig> {
                override fun createFromParcel(parcel: Parcel): AtvConfig {
                    // Reads cta, id and action positionally; because all three are strings,
                    // reordering the writes without changing this line would swap values without
                    // any error.
                    return AtvConfig(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<AtvConfig?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds the hero image of the offer landing, which is one string slot in the Parcel.
     */
    data class OfferLandings(
        @SerializedName("imageHeroPack")
        val imageHeroPack: OfferLandingBackground = OfferLandingBackground()
    ) : Parcelable, Serializable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                imageHeroPack.writeToParcel(this, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OfferLandings> =
                object : Parcelable.Creator<OfferLandings> {
                    override fun createFromParcel(parcel: Parcel): OfferLandings {
                        return OfferLandings(
                            OfferLandingBackground.CREATOR.createFromParcel(parcel)
                        )
                    }

                    override fun newArray(size: Int): Array<OfferLandings?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * The image URL is the string stored directly under the JSON key "atv", not a nested object.
     */
    data class OfferLandingBackground(@SerializedName("atv") val imageUrl: String = "") :
        Parcelable, Serializable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(imageUrl)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OfferLandingBackground> =
                object : Parcelable.Creator<OfferLandingBackground> {
                    override fun createFromParcel(parcel: Parcel): OfferLandingBackground {
                        return OfferLandingBackground(
                            parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<OfferLandingBackground?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Three color strings taken from snake_case keys; Color is Serializable only, which is why
     * Pack writes it with writeSerializable instead of a CREATOR.
     */
    data class Color(
        @SerializedName("gradient_light")
        val gradientLight: String = "",
        @SerializedName("gradient_dark")
        val gradientDark: String = "",
        @SerializedName("card_background")
        val cardBackground: String = ""
    ) : Serializable
}
