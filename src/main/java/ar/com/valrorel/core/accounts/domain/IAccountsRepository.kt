package ar.com.valrorel.core.accounts.domain

import ar.com.valrorel.core.accounts.domain.models.ClientDevice
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import kotlinx.coroutines.flow.Flow

interface IAccountsRepository {
    /** This device as the open session knows it. */
    fun getClientDevice(): Flow<Either<ClientDevice, ErrorNetwork>>
}
