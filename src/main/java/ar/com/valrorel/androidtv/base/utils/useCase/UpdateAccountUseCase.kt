package ar.com.valrorel.androidtv.base.utils.useCase

import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.core.db.repository.AccountRepository
import ar.com.valrorel.androidtv.core.db.repository.AuthDBRepository
import ar.com.valrorel.androidtv.core.features.auth.mappers.toDomain
import ar.com.valrorel.androidtv.core.features.auth.models.Account
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.auth.models.SessionState
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthRepository
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.core.accounts.domain.models.AccountsResponse
import ar.com.valrorel.core.accounts.domain.useCases.GetAccountUseCases
import ar.com.valrorel.core.accounts.domain.useCases.GetAccountsInfoUseCases
import ar.com.valrorel.core.accounts.domain.useCases.RefreshMamushkaTokenUseCase
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork

import kotlinx.coroutines.flow.collectLatest

/**
 * Caso de uso para verificar y actualizar la cuenta de un usuario.
 *
 * Esta clase proporciona métodos para actualizar la información de una cuenta de usuario, gestionar
 * el estado de la sesión y manejar los datos de la cuenta. También se asegura de que la información
 * se almacene y actualice en consecuencia.
 */
class UpdateAccountUseCase(
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val authRepository: AuthRepository,
    private val sessionManagement: SessionManagement,
    private val parentalControlManager: ParentalControlManager,
    private val accountRepository: AccountRepository,
    private val authDBRepository: AuthDBRepository,
    private val getAccountUseCases: GetAccountUseCases,
    private val getUserdataUseCase: GetAccountsInfoUseCases,
    private val refreshMamushkaTokenUseCase: RefreshMamushkaTokenUseCase
) {

    /**
     * Ejecuta el caso de uso para verificar y actualizar la cuenta de un usuario.
     *
     * Este método llama al método privado `getAccountSdk` para procesar la actualización de la cuenta.
     * Se encarga de manejar el flujo necesario para actualizar la información de la cuenta y manejar errores.
     */
    suspend operator fun invoke() {
        getAccountSdk()
    }

    /**
     * Recupera y actualiza la información de la cuenta desde el SDK.
     *
     * Este método obtiene la información de la cuenta utilizando el `accountId` almacenado en las
     * preferencias compartidas. Se ejecuta el caso de uso `getAccountUseCases` y se procesa la respuesta.
     * Si la operación es exitosa, actualiza el estado de la sesión y vuelve a cargar los datos del usuario.
     * Ante un error 403 (o 401 en dispositivos STB), intenta actualizar el token de Mamushka; ante
     * cualquier otro error, pasa la sesión a `SessionRefreshSdk`.
     */
    private suspend fun getAccountSdk() {
        val accountId: String? = sharedPreferencesRepository.getAccountId()
        val isStb: Boolean = getDeviceType() == DeviceType.STB

        // collectLatest cancels the block still running for an earlier emission when a newer one
        // arrives, including any nested token refresh or user-data reload started from it.
        getAccountUseCases(accountId.toString(), isStb).subscribeAndroid()
            .collectLatest { either: Either<String?, ErrorNetwork?> ->
                when (either) {
                    is Either.Fail -> {
                        val networkError: ErrorNetwork? = either.value
                        // Error 401 (no autorizado) solo en dispositivos STB, o 403 en cualquier dispositivo
                        when {
                            // && binds tighter than ||, so this reads (isStb and 401) or 403: a
                            // 403 triggers the token refresh on every device, a 401 only on STB,
                            // and a 401 elsewhere goes to SessionRefreshSdk.
                            isStb && networkError?.statusCode == "401" || networkError?.statusCode == "403" -> {
                                // The refresh reuses the same accountId and isStb as the failed
                                // lookup. A refresh error logs out whatever its code, and a
                                // success with a null JWT leaves the session state unchanged.
                                refreshMamushkaTokenUseCase(accountId.toString(), isStb)
                                    .subscribeAndroid().collectLatest { response: Either<String?, ErrorNetwork?>? ->
                                        response?.suspendFold({ value: String? ->
                                            value?.let { jwt: String ->
                                                sharedPreferencesRepository.setJwt(jwt)
                                                sessionManagement.setState(SessionState.SessionActive)
                                                // Runs only after the new JWT is stored and the
                                                // session is marked active.
                                                refreshUserdataSdk()
                                            }
                                        }, { networkError: ErrorNetwork? ->
                                            sessionManagement.setState(SessionState.SessionLogout())
                                        })
                                    }
                            }
                            else -> {
                                sessionManagement.setState(SessionState.SessionRefreshSdk)
                            }
                        }
                    }
                    is Either.Success -> {
                        sessionManagement.setState(SessionState.SessionActive)
                        // A successful lookup with a null JWT does not reload user data and leaves
                        // the session as SessionRefreshSdk.
                        either.value?.let { jwt: String ->
                            sharedPreferencesRepository.setJwt(jwt)
                            sessionManagement.setState(SessionState.SessionActive)
                            refreshUserdataSdk()
                        } ?: sessionManagement.setState(SessionState.SessionRefreshSdk)
                    }
                }
            }
    }

    /**
     * Refresca los datos del usuario desde el SDK.
     *
     * Este método obtiene los datos actualizados del usuario utilizando el caso de uso `getUserdataUseCase`.
     * Procesa la respuesta, guarda la información de la cuenta en el repositorio y actualiza el control
     * parental. En caso de error, actualiza el estado de la sesión en consecuencia.
     */
    private suspend fun refreshUserdataSdk() {
        getUserdataUseCase().subscribeAndroid().collectLatest { either: Either<List<AccountsResponse>, ErrorNetwork?> ->
            when (either) {
                is Either.Fail -> {
                    val networkError: ErrorNetwork? = either.value
                    // Unlike the account lookup, 401 and 403 here log out on every device type
                    // without a token refresh; a null error or any other code goes to
                    // SessionRefreshSdk.
                    when (networkError?.statusCode) {
                        "401", "403" -> {
                            sessionManagement.setState(SessionState.SessionLogout())
                        }
                        else -> {
                            sessionManagement.setState(SessionState.SessionRefreshSdk)
                        }
                    }
                }
                is Either.Success -> {
                    val accountsResponse: List<AccountsResponse> = either.value
                    val newAccounts: List<Account> = accountsResponse.map { it.toDomain() }
                    // Stored accounts are replaced before parental control is updated from the
                    // last selected account.
                    saveAccounts(newAccounts.toMutableList())
                    // Actualiza el control parental en función de la última cuenta seleccionada
                    parentalControlManager.updateParentalControl(authRepository.getLastSelectedAccount())
                }
            }
        }
    }

    /**
     * Guarda la lista de cuentas en el repositorio y actualiza la cantidad de cuentas.
     *
     * Este método borra todas las cuentas existentes en el repositorio, inserta las nuevas cuentas
     * proporcionadas y actualiza el tamaño en la base de datos de autenticación.
     *
     * @param newAccounts Lista de nuevas cuentas a guardar.
     */
    private suspend fun saveAccounts(newAccounts: MutableList<Account>) {
        // Existing accounts are replaced, not merged. An empty response leaves no stored accounts
        // and a stored size of 0; a duplicate in the list is passed to insert as it stands.
        accountRepository.deleteAll()
        accountRepository.insert(newAccounts)
        // The stored size is taken from the list just inserted, so for three accounts it is 3.
        authDBRepository.updateAccountSize(newAccounts.size)
    }
}
