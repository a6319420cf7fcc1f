/*
 * Purchased-product record holding an id, name, status, raw purchase and modification date
 * strings, a ProductSpecification and a Customer. Each property is read from its matching JSON key
 * and falls back to an empty default when that key is absent. No date parsing is done here.
 */
package ar.com.valrorel.androidtv.core.features.packs.models

import com.google.gson.annotations.SerializedName

data class MainProductFlow (
    @SerializedName("purchaseDate")
    val purchaseDate: String = "",
    @SerializedName("productSpecification")
    val productSpecification: ProductSpecification = ProductSpecification(),
    @SerializedName("modDate")
    val modDate: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("customer")
    val customer: Customer = Customer()
    )
