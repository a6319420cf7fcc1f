/*
 * Routes a delete-watching result to the view model: the String branch calls
 * onDeleteWatchingSuccess, and the ErrorNetwork branch passes its error to onDeleteWatchingError.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork

internal class DeleteWatchingEither(private val viewModel: DetailViewModel) {
    suspend operator fun invoke(either: Either<String, ErrorNetwork>) {
        either.suspendFold({ viewModel.onDeleteWatchingSuccess() }, { viewModel.onDeleteWatchingError(it) })
    }
}
