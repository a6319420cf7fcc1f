/*
 * A Gson-mapped packages response holding a main product flow, a validation code and a list of
 * additionals, each with a default so a missing JSON field leaves an empty value. The nested
 * Status hierarchy gives each status a raw string and a fixed integer code, and decides whether a
 * raw status string counts as valid.
 */
package ar.com.valrorel.androidtv.core.features.packs.models

import com.google.gson.annotations.SerializedName

data class PackagesResponse(
    @SerializedName("mainProductFlow") val mainProductFlow: MainProductFlow = MainProductFlow(),
    @SerializedName("validationCode") val validationCode: String = "",
    @SerializedName("additionals") val additionals: List<PackAdditional> = emptyList()
){

    sealed class Status(val value: String) {
        data object Pending : Status("Pending") {
            override fun asInt(): Int = 0
        }
        data object Created : Status("Created") {
            override fun asInt(): Int = 1
        }
        /**
         * Unlike the other cases, this value is not the object's own name, so a status of
         * "PendingCancellation" would not match it.
         */
        data object PendingCancellation : Status("PENDIENTE DE DESACTIVACION") {
            override fun asInt(): Int = 2
        }
        data object Active : Status("Active") {
            override fun asInt(): Int = 3
        }
        data object Inactive : Status("Inactive") {
            override fun asInt(): Int = 4
        }

        abstract fun asInt(): Int
        companion object {
            /**
             * Only Created, Active and PendingCancellation are valid; Pending and Inactive are
             * left out.
             */
            private val validStatuses = setOf(
                Created.value,
                Active.value,
                PendingCancellation.value,
            )

            /**
             * This is an exact, case-sensitive match on the raw string: "Active" returns true,
             * while "active" or "Pending" return false.
             */
            fun isValidStatus(status: String) = status in validStatuses
        }

    }
}
