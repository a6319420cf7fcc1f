/*
 * Implements the auth repository on top of an API service built from Retrofit and several local
 * stores. Most network calls are wrapped in cold flows that read a JWT from shared preferences
 * when collected and run on the IO dispatcher. The selected account is resolved through the auth
 * table's stored id, and error bodies are decoded with the same Retrofit instance. Avatars come
 * from a fixed in-code list. Provision packs are served from preferences until they are older than
 * a caller-given age, then fetched remotely with the stored list as fallback.
 */
package ar.com.valrorel.androidtv.core.features.auth.repository

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.db.repository.AccountRepository
import ar.com.valrorel.androidtv.core.db.repository.AuthDBRepository
import ar.com.valrorel.androidtv.core.db.repository.ParentalControlRepository
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.auth.models.Account
import ar.com.valrorel.androidtv.core.features.auth.models.Avatar
import ar.com.valrorel.androidtv.core.features.auth.models.CacheToken
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.auth.models.LoginParams
import ar.com.valrorel.androidtv.core.features.auth.models.ProfileModel
import ar.com.valrorel.androidtv.core.features.auth.models.ResponseProfile
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository

import java.io.IOException
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class AuthRepositoryImp(
    private var retrofit: Retrofit,
    private val parentalControlRepository: ParentalControlRepository,
    private val authDBRepository: AuthDBRepository,
    private val accountRepository: AccountRepository,
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : AuthRepository {
    /**
     * Created once at construction, so later changes to the retrofit field do not reach this
     * service.
     */
    private var service: AuthAPI = retrofit.create(AuthAPI::class.java)

    /**
     * Yields null when no auth row exists; otherwise it returns whatever findByAccountId gives for
     * the stored selectedAccountId, which may itself be null.
     */
    override suspend fun getLastSelectedAccount(): Account? {
        val auth = authDBRepository.getAuth()
        auth?.let {
            return accountRepository.findByAccountId(it.selectedAccountId)
        }
        return null
    }

    /**
     * userData and account send primaryJwt, while the profile and cache-token calls send jwt. The
     * token is read when the flow is collected, not when it is created.
     */
    override fun userData(): Flow<Array<Account>> = flow {
        emit(service.userData(sharedPreferencesRepository.primaryJwt))
    }.flowOn(Dispatchers.IO)

    override fun account(loginParams: LoginParams): Flow<String> = flow {
        emit(service.account(sharedPreferencesRepository.primaryJwt, loginParams))
    }.flowOn(Dispatchers.IO)

    override fun addProfile(profileModel: ProfileModel): Flow<ResponseProfile> = flow {
        emit(service.addProfile(sharedPreferencesRepository.jwt, profileModel))
    }.flowOn(Dispatchers.IO)

    override fun updateProfile(profileModel: ProfileModel): Flow<ResponseProfile> = flow {
        emit(service.updateProfile(sharedPreferencesRepository.jwt, profileModel))
    }.flowOn(Dispatchers.IO)

    override fun deleteProfile(accountId: String, pin: String): Flow<ResponseProfile> = flow {
        emit(service.deleteProfile(sharedPreferencesRepository.jwt, accountId, pin))
    }.flowOn(Dispatchers.IO)

    override fun getCacheToken(): Flow<CacheToken> = flow {
        emit(service.cacheToken(sharedPreferencesRepository.jwt))
    }.flowOn(Dispatchers.IO)

    /**
     * Builds an ErrorModelV2 converter from the Retrofit instance with no annotations. An
     * IOException while reading the body yields an empty ErrorModelV2, while a null result fails
     * at the !! below.
     */
    override fun parseError(response: ResponseBody): ErrorModelV2 {
        val converter: Converter<ResponseBody, ErrorModelV2> =
            retrofit.responseBodyConverter(ErrorModelV2::class.java, arrayOfNulls<Annotation>(0))

        return try {
            converter.convert(response)!!
        } catch (e: IOException) {
            ErrorModelV2()
        }
    }

    /**
     * Builds a new list on each call. Ids 11, 13 and 15 reuse the drawables and suffixes of ids 6,
     * 7 and 8.
     */
    override fun getAvatars(): List<Avatar>{
        return listOf(
            Avatar("1", R.drawable.p1, R.drawable.p1_selected,"ninja"),
            Avatar("2", R.drawable.p2, R.drawable.p2_selected, "ghost"),
            Avatar("3", R.drawable.p3, R.drawable.p3_selected, "cowgirl"),
            Avatar("4", R.drawable.p4, R.drawable.p4_selected, "pirate"),
            Avatar("5", R.drawable.p5, R.drawable.p5_selected, "robot"),
            Avatar("6", R.drawable.p6, R.drawable.p6_selected, "viking"),
            Avatar("7", R.drawable.p7, R.drawable.p7_selected, "vampire"),
            Avatar("8", R.drawable.p8, R.drawable.p8_selected, "dinosaur"),
            Avatar("9", R.drawable.p9, R.drawable.p9_selected, "maid"),
            Avatar("10", R.drawable.p10, R.drawable.p10_selected, "leia"),

            Avatar("11", R.drawable.p6, R.drawable.p6_selected, "viking"),
            Avatar("13", R.drawable.p7, R.drawable.p7_selected, "vampire"),
            Avatar("15", R.drawable.p8, R.drawable.p8_selected, "dinosaur"))
    }

    /**
     * Takes the first avatar whose suffix matches, so "viking" resolves to id 6, never id 11.
     * Returns an empty string when nothing matches or imageIdFocused is null.
     */
    override fun parseAvatarSuffixForName(suffix: String): String {
        val avatar = getAvatars().find { avatar -> avatar.suffix == suffix }
        avatar?.let {
            return avatar.imageIdFocused ?: ""
        }
        return ""
    }

    /**
     * timeRC is compared with a millisecond difference. For example, with timeRC 3600000 and a
     * last update 7200000 ms ago, 7200000 > 3600000 triggers a remote fetch. An age exactly equal
     * to timeRC keeps the stored packs.
     */
    override suspend fun getPacksAndUpdateIfExpired(timeRC: Long): List<String> {
        val lastUpdatedTimestampInMillis = sharedPreferencesRepository.lastPacksUpdateTimestamp
        val packs: List<String>
        if (Date().time - lastUpdatedTimestampInMillis > timeRC) {
            packs = getRemotePacksAndUpdateLocalPacks()
        } else {
            packs = sharedPreferencesRepository.packs
        }
        return packs;
    }

    /**
     * On success, the remote packs are stored before they are returned. Any exception, including a
     * network failure, falls back to the packs already in preferences.
     */
    private suspend fun getRemotePacksAndUpdateLocalPacks(): List<String> {
        return try {
            val packs = service.getProvisionPacks(sharedPreferencesRepository.jwt)
            sharedPreferencesRepository.setPacks(packs.packs)
            packs.packs
        } catch (e: Exception) {
            sharedPreferencesRepository.packs
        }
    }
}
