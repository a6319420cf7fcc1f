package ar.com.valrorel.core.content.domain.models

/** A granted purchase: the proof that the content source asks for. */
data class PurchaseContent(
    val id: String = "",
    val purchaseProof: String = "",
)
