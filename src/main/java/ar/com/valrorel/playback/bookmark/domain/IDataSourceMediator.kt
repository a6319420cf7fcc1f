/*
 * Declares one suspending hook to run once content has been watched.
 */
package ar.com.valrorel.playback.bookmark.domain

interface IDataSourceMediator {
    suspend fun onContentWatched()
}
