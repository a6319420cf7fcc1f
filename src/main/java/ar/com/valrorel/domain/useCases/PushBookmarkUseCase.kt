/*
 * Sends a bookmark either through the SDK use case or through the legacy repository, as the useSdk
 * flag picks, and wraps the resulting flow for callers. Both paths are reshaped into the same
 * Either, a String on success or an ErrorNetwork on failure, so callers need not know which path
 * ran.
 */
package ar.com.valrorel.domain.useCases

import ar.com.valrorel.core.bookmarks.domain.useCases.SetBookmarkUseCase
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.playback.bookmark.domain.IBookmarkLegacyRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

class PushBookmarkUseCase(
    private val setBookmarkUseCase: SetBookmarkUseCase,
    private val iBookmarkLegacyRepository: IBookmarkLegacyRepository
) {
    operator fun invoke(
        id: String,
        type: String,
        mark: Int,
        useSdk: Boolean = false
    ): FlowWrapper<Either<String, ErrorNetwork>> {
        // Each call builds a new scope on the main dispatcher. The SupervisorJob keeps one failing
        // child from cancelling the scope's other children.
        return FlowWrapper(
            CoroutineScope(SupervisorJob() + Dispatchers.Main),
            setBookmark(id, type, mark, useSdk)
        )
    }

    private fun setBookmark(
        id: String,
        type: String,
        mark: Int,
        useSdk: Boolean,
    ): Flow<Either<String, ErrorNetwork>> = if (useSdk) {
        setBookmarkUseCase.invoke(id, type, mark).subscribeAndroid().transform { result ->
            result.suspendFold(
                { emit(Either.success(it.toString())) },
                { emit(Either.fail(it)) }
            )
        }
    } else {
        // This is the path when useSdk is false, and its Unit success value becomes the text from
        // toString.
        iBookmarkLegacyRepository.setBookmark(id, type, mark).transform { result ->
            result.suspendFold(
                { emit(Either.success(it.toString())) },
                { emit(Either.fail(it)) }
            )
        }
    }
}
