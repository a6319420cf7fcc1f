/*
 * Waits the given time, then reloads the contents of the first superhero-style stripe in the
 * cached bulk data. The new contents replace the old ones in place, and a ReloadStripe event
 * carrying the stripe's position is sent on the main dispatcher.
 */
package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.base.utils.catchError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.refreshSuperheroLiveTv(
    millisecondsRemainingToRefresh: Long
) {
    delay(millisecondsRemainingToRefresh)
    bulkData.value?.let { bulkStripes ->
        val index =
            bulkStripes.bulkList.indexOfFirst { stripeContainerDomain -> stripeContainerDomain.stripe.style.isSuperhero() }
        // If no bulk data is loaded yet, or no stripe is superhero-style, nothing is fetched or
        // sent.
        if (index >= 0) {
            dynamicRepository
                .bulkDynamicStripe(listOf(bulkStripes.uris[index]))
                .catchError(connectivityManager)
                .collect { stripesContents ->
                    bulkStripes.bulkList[index].contents = stripesContents.first().contents
                    withContext(Dispatchers.Main) {
                        eventsChannel.send(
                            HomeEvents.ReloadStripe(
                                index
                            )
                        )
                    }
                }
        }
    }
}
