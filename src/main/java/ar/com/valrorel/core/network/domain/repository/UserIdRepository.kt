package ar.com.valrorel.core.network.domain.repository

import ar.com.valrorel.core.network.domain.entity.UserIdEntity

/** The ids of the signed-in user that the network calls are made for. */
interface UserIdRepository {
    fun get(type: UserIdEntity.Type): UserIdEntity
}
