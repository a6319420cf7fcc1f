/*
 * Registers the legacy bookmark chain with Koin. ContentService feeds BookmarkLegacyUseCase, which
 * builds the legacy repository together with the bookmark cache use cases. That repository and
 * SetBookmarkUseCase then build PushBookmarkUseCase. Every binding is a factory, so each lookup
 * gets a new instance.
 */
package ar.com.valrorel.playback.bookmark.di

import ar.com.valrorel.core.bookmarks.domain.useCases.GetBookmarkCacheUseCase
import ar.com.valrorel.core.bookmarks.domain.useCases.SetBookmarkCacheUseCase
import ar.com.valrorel.core.bookmarks.domain.useCases.SetBookmarkUseCase
import ar.com.valrorel.domain.useCases.PushBookmarkUseCase
import ar.com.valrorel.playback.bookmark.domain.IBookmarkLegacyRepository
import ar.com.valrorel.playback.bookmark.domain.useCases.BookmarkLegacyUseCase
import ar.com.valrorel.playback.bookmark.remote.IBookmarkLegacyRepositoryImpl
import ar.com.valrorel.playback.content.data.ContentService
import org.koin.core.module.Module
import org.koin.dsl.module

val playbackBookmarkModule: Module = module {
    // Bound to the interface type so that the get call for PushBookmarkUseCase resolves to this
    // implementation.
    factory<IBookmarkLegacyRepository> {
        IBookmarkLegacyRepositoryImpl(
            get<BookmarkLegacyUseCase>(), get<SetBookmarkCacheUseCase>(), get<GetBookmarkCacheUseCase>()
        )
    }
    factory {
        BookmarkLegacyUseCase(get<ContentService>())
    }
    factory {
        PushBookmarkUseCase(get<SetBookmarkUseCase>(), get<IBookmarkLegacyRepository>())
    }
}
