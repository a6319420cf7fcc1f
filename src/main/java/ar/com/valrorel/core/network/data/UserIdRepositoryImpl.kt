package ar.com.valrorel.core.network.data

import android.content.Context
import ar.com.valrorel.core.network.domain.entity.UserIdEntity
import ar.com.valrorel.core.network.domain.repository.UserIdRepository

/**
 * Reads the ids from the app's preferences: the account is the profile that the app selected
 * (stored under "account"; "" before one is chosen).
 */
internal class UserIdRepositoryImpl(private val context: Context) : UserIdRepository {

    override fun get(type: UserIdEntity.Type): UserIdEntity {
        val preferences = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)
        val id = when (type) {
            UserIdEntity.Type.Account -> preferences.all[KEY_ACCOUNT]?.toString().orEmpty()
        }
        return UserIdEntity(type, id)
    }

    private companion object {
        const val APP_PREFERENCES = "FlowSharedPreferences"
        const val KEY_ACCOUNT = "account"
    }
}
