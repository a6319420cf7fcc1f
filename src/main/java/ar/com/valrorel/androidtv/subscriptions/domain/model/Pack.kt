/*
 * Models one subscription package. Gson fills the fields that carry a @SerializedName key. The
 * vars below them have no key and can be changed after parsing. The computed getters read that
 * mutable state, so title and cardTitle fall back to the package id while remoteConfigInfo is
 * null. The nested sealed classes pair each wire string with an integer code through asInt.
 */
package ar.com.valrorel.androidtv.subscriptions.domain.model

import com.google.gson.annotations.SerializedName

data class Pack(
    @SerializedName("package")
    val id: String,
    @SerializedName("status")
    val status: String = Status.Inactive.value,
    @SerializedName("offer")
    val offer: Offer? = null,
    @SerializedName("offers")
    val offers: List<Offer>? = null,
    @SerializedName("expiration")
    val expiration: String? = null,
    @SerializedName("renovation")
    val renovation: String? = null,
    @SerializedName("activatedPackType")
    val activatedPackType: String? = ActivatedPackType.Monthly.value,
    @SerializedName("linked")
    val linked: Boolean = true,
    @SerializedName("activationUrl")
    val activationUrl: String = "",
    var promoType: String = Promotion.Type.None.value,
    var isOttWithPendingCancellation: Boolean = false,
    var isOttWithPendingRegistration: Boolean = false,
    var type: String = Type.Flex.value,
    var price: Int = 0,
    var remoteConfigInfo: PacksRemoteConfig.Pack? = null,
) {

    /**
     * Uses the remote-config title if present, otherwise the raw package id.
     */
    val title get() = remoteConfigInfo?.title ?: id

    val cardTitle
        get() = when (id) {
            "DISNEY_PLUS" -> {
                // Only DISNEY_PLUS varies its card title by plan tier. For example,
                // activatedPackType "PREMIUM" yields titlePremium. If remoteConfigInfo or that
                // title is null, the result is an empty string rather than the id.
                when (activatedPackType) {
                    ActivatedPackType.Standard.value -> {
                        remoteConfigInfo?.titleStandard ?: ""
                    }

                    ActivatedPackType.Premium.value -> {
                        remoteConfigInfo?.titlePremium ?: ""
                    }

                    else -> {
                        // Monthly, Temporal, null or any other tier value uses the general title.
                        remoteConfigInfo?.title ?: id
                    }
                }
            }

            else -> {
                remoteConfigInfo?.title ?: id
            }
        }

    val realStatusOfPack: Int
        get() {
            // Order matters: the local pending flags override the server status, and cancellation
            // wins if both are set. Any status other than INACTIVO or ACTIVO also falls to code 2.
            // For example, status "PENDIENTE DE REGISTRACION" with both flags false gives 2, not
            // 3.
            return when {
                isOttWithPendingCancellation -> Status.PendingCancellation.asInt()
                isOttWithPendingRegistration -> Status.PendingRegistration.asInt()
                status == Status.Inactive.value -> Status.Inactive.asInt()
                status == Status.Active.value -> Status.Active.asInt()
                else -> Status.PendingCancellation.asInt()
            }
        }

    /**
     * Holds the strings compared against status. asInt gives the codes 0 to 3 that
     * realStatusOfPack returns.
     */
    sealed class Status(val value: String) {

        object Inactive : Status("INACTIVO") {
            override fun asInt(): Int {
                return 0
            }
        }

        object Active : Status("ACTIVO") {
            override fun asInt(): Int {
                return 1
            }
        }

        object PendingCancellation : Status("PENDIENTE DE DESACTIVACION") {
            override fun asInt(): Int {
                return 2
            }
        }
        object PendingRegistration : Status("PENDIENTE DE REGISTRACION") {
            override fun asInt(): Int {
                return 3
            }
        }

        abstract fun asInt(): Int
    }

    /**
     * Holds the wire values of activatedPackType, with codes 0 to 3. Standard and Premium are the
     * two tiers that cardTitle checks.
     */
    sealed class ActivatedPackType(val value: String) {
        object Monthly : ActivatedPackType("MENSUAL") {
            override fun asInt(): Int {
                return 0
            }
        }

        object Temporal : ActivatedPackType("TEMPORAL") {
            override fun asInt(): Int {
                return 1
            }
        }

        object Standard : ActivatedPackType("STANDARD") {
            override fun asInt(): Int {
                return 2
            }
        }

        object Premium : ActivatedPackType("PREMIUM") {
            override fun asInt(): Int {
                return 3
            }
        }

        abstract fun asInt(): Int
    }

    /**
     * Holds the values for type, which defaults to Flex. Flex alone maps to 1; Full and Ott both
     * map to 0, so asInt cannot tell those two apart.
     */
    sealed class Type(val value: String) {
        object Flex : Type("Flex") {
            override fun asInt(): Int {
                return 1
            }
        }

        object Full : Type("NoFlex") {
            override fun asInt(): Int {
                return 0
            }
        }

        object Ott : Type("ott") {
            override fun asInt(): Int {
                return 0
            }
        }

        abstract fun asInt(): Int
    }
}
