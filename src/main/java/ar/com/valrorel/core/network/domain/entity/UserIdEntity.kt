package ar.com.valrorel.core.network.domain.entity

/** An id of the signed-in user, of the given type. */
data class UserIdEntity(val type: Type, val id: String) {
    enum class Type { Account }
}
