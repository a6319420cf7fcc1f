/*
 * Wipes the stored login session. invoke resets each login-related preference to an empty or false
 * value. It then deletes stored accounts from both database repositories and clears the channel
 * cache. clearRetailData resets only the retail and deco-type preferences and is separate from
 * invoke, so callers must call it themselves when that state should go too.
 */
package ar.com.valrorel.androidtv.login.usecase

import ar.com.valrorel.androidtv.channels.domain.repository.IChannelsRepository
import ar.com.valrorel.androidtv.core.db.repository.AccountRepository
import ar.com.valrorel.androidtv.core.db.repository.AuthDBRepository
import ar.com.valrorel.androidtv.core.features.auth.models.CacheToken
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository

class ClearTokensUseCase(
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val authDBRepository: AuthDBRepository,
    private val accountRepository: AccountRepository,
    private val channelsRepository: IChannelsRepository
) {
    suspend operator fun invoke() {
        // A fresh CacheToken() overwrites the cached token instead of removing the key.
        sharedPreferencesRepository.setCacheToken(CacheToken())
        sharedPreferencesRepository.setJwt("")
        sharedPreferencesRepository.setAccountId("")
        sharedPreferencesRepository.setPRMJwt("")
        sharedPreferencesRepository.setPrimaryJwt("")
        sharedPreferencesRepository.setClientType("")
        sharedPreferencesRepository.setClientCRM("")
        sharedPreferencesRepository.setFlowIdSelected("")
        sharedPreferencesRepository.setMoraClient(false)
        sharedPreferencesRepository.setSkinnyFlavor(false)
        // All preferences are cleared before these suspending deletions, so if one of them throws,
        // the preference values are already reset.
        authDBRepository.deleteAllAccounts()
        accountRepository.deleteAll()
        channelsRepository.clearChannelsCache()
    }

    suspend fun clearRetailData() {
        // This flag goes to true while the other two retail values go to false and empty.
        sharedPreferencesRepository.setNeededCallDecoType(true)
        sharedPreferencesRepository.saveRetailInactive(false)
        sharedPreferencesRepository.setDecoType("")
    }
}
