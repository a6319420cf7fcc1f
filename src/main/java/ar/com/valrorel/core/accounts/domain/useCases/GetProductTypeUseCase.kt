package ar.com.valrorel.core.accounts.domain.useCases

import ar.com.valrorel.core.accounts.data.AccountsRepository
import ar.com.valrorel.core.accounts.domain.models.ProductType
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper

/** The product of the logged customer, as the login answer named it; a Fail when it named none. */
class GetProductTypeUseCase internal constructor(private val repository: AccountsRepository) {
    operator fun invoke(): FlowWrapper<Either<ProductType, ErrorNetwork>> = repository.wrap {
        ProductType.entries.firstOrNull { it.name == repository.cache.productType }
            ?.let { Either.success(it) }
            ?: Either.fail(ErrorNetwork(message = "No product type", statusCode = "404"))
    }
}
