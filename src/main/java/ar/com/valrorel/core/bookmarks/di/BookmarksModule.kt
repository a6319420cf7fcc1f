/*
 * Registers the bookmarks library with Koin: one BookmarkCache for the container and a new use
 * case on each injection, with CoreApi resolved from another module.
 */
package ar.com.valrorel.core.bookmarks.di

import ar.com.valrorel.core.bookmarks.data.local.BookmarkCache
import ar.com.valrorel.core.bookmarks.domain.useCases.DeleteBookmarkUseCase
import ar.com.valrorel.core.bookmarks.domain.useCases.GetBookmarkCacheUseCase
import ar.com.valrorel.core.bookmarks.domain.useCases.SetBookmarkCacheUseCase
import ar.com.valrorel.core.bookmarks.domain.useCases.SetBookmarkUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/** The bookmarks library; it uses the content library's CoreApi. */
val bookmarksModule = module {
    // singleOf, so every use case here keeps, reads and deletes positions in this one shared map.
    singleOf(::BookmarkCache)
    factoryOf(::SetBookmarkUseCase)
    factoryOf(::SetBookmarkCacheUseCase)
    factoryOf(::GetBookmarkCacheUseCase)
    factoryOf(::DeleteBookmarkUseCase)
}
