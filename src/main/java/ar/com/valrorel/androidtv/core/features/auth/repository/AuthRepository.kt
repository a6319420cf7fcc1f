/*
 * Declares the auth repository contract. Network operations are exposed as Flows, while the
 * last-account lookup and pack refresh are suspend calls. Avatar listing, suffix parsing and error
 * parsing are plain synchronous functions.
 */
package ar.com.valrorel.androidtv.core.features.auth.repository

import ar.com.valrorel.androidtv.core.features.auth.models.Account
import ar.com.valrorel.androidtv.core.features.auth.models.Avatar
import ar.com.valrorel.androidtv.core.features.auth.models.CacheToken
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.auth.models.LoginParams
import ar.com.valrorel.androidtv.core.features.auth.models.ProfileModel
import ar.com.valrorel.androidtv.core.features.auth.models.ResponseProfile

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

interface AuthRepository {

    fun account(loginParams: LoginParams): Flow<String>
    fun addProfile(profileModel: ProfileModel): Flow<ResponseProfile>
    fun deleteProfile(accountId: String, pin: String): Flow<ResponseProfile>
    fun getAvatars(): List<Avatar>
    /**
     * `timeRC` defaults to 180000 ms, three minutes per the inline note; implementations decide
     * how that threshold marks packs as expired.
     */
    suspend fun getPacksAndUpdateIfExpired(timeRC: Long = 180000L/*3 mins*/): List<String>
    fun getCacheToken(): Flow<CacheToken>
    /**
     * The nullable result lets implementations report that no account is available.
     */
    suspend fun getLastSelectedAccount(): Account?
    fun parseAvatarSuffixForName(suffix: String): String
    fun parseError(response: ResponseBody): ErrorModelV2
    fun updateProfile(profileModel: ProfileModel): Flow<ResponseProfile>
    fun userData(): Flow<Array<Account>>
}
