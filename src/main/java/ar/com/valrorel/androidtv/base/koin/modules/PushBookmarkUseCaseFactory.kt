/*
 * Koin definition that builds PushBookmarkUseCase from the bookmark-setting use case, the bookmark
 * repository and the playback-SDK check, each resolved from the calling scope. The resolution
 * parameters are ignored.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.core.features.bookmark.repository.BookmarkRepository
import ar.com.valrorel.androidtv.detail.domain.usecase.IsPlaybackSdkActiveImplUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.PushBookmarkUseCase
import ar.com.valrorel.core.bookmarks.domain.useCases.SetBookmarkUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PushBookmarkUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The concrete IsPlaybackSdkActiveImplUseCase type is requested, so that exact class must
        // be registered; a binding of another type alone would not satisfy this lookup.
        return PushBookmarkUseCase(
            scope.get<SetBookmarkUseCase>(),
            scope.get<BookmarkRepository>(),
            scope.get<IsPlaybackSdkActiveImplUseCase>()
        )
    }
}
