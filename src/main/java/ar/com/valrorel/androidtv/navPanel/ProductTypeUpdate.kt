/*
 * Stores the value of a product-type result in a reference holder that the caller reads
 * afterwards.
 */
package ar.com.valrorel.androidtv.navPanel

import ar.com.valrorel.core.accounts.domain.models.ProductType
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import kotlin.jvm.internal.Ref

internal fun updateProductTypeValue(
    either: Either<ProductType, ErrorNetwork>,
    productTypeValue: Ref.ObjectRef<ProductType>
) {
    // Any non-success result sets the element to null.
    productTypeValue.element = when (either) {
        is Either.Success -> either.value
        else -> null
    }
}
