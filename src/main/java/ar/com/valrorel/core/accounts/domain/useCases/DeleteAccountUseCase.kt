/*
 * Sends one DELETE to auth/v2/profile/delete through the repository, with the account id and PIN
 * in the query string and no body, and decodes the answer as ProfileResponse.
 */
package ar.com.valrorel.core.accounts.domain.useCases

import ar.com.valrorel.core.accounts.data.AccountsRepository
import ar.com.valrorel.core.accounts.domain.models.ProfileResponse
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import java.net.URLEncoder

/** Deletes a profile; the service checks the PIN. */
class DeleteAccountUseCase internal constructor(private val repository: AccountsRepository) {
    operator fun invoke(accountId: String, pin: String): FlowWrapper<Either<ProfileResponse, ErrorNetwork>> =
        repository.wrap {
            // Both values are URL-encoded, so a PIN such as "1 2&" arrives as 1+2%26 and stays one
            // parameter.
            repository.call(
                "DELETE",
                "auth/v2/profile/delete?accountId=${URLEncoder.encode(accountId, "UTF-8")}" +
                    "&pin=${URLEncoder.encode(pin, "UTF-8")}",
                ProfileResponse.serializer(),
            )
        }
}
