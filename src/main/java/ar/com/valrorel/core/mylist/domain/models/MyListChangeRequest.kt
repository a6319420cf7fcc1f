package ar.com.valrorel.core.mylist.domain.models

/** Adds a content (by its resource id and type) to the account's list, or removes it. */
data class MyListChangeRequest(
    val resourceId: String,
    val type: String,
    val event: MyListChangeEvent,
) {
    enum class MyListChangeEvent { ADD, DEL }
}
