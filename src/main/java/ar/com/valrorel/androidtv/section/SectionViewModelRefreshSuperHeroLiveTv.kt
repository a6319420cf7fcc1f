/*
 * Schedules one delayed refresh of the superhero stripe. Times already past are ignored; otherwise
 * any pending job is cancelled and replaced by a new wait.
 */
package ar.com.valrorel.androidtv.section

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun SectionViewModel.scheduleSuperHeroLiveTvRefresh(refreshAt: Long, shId: String) {
    val diff: Long = refreshAt - System.currentTimeMillis()
    if (diff <= 0) return
    superHeroLiveRefreshJob?.cancel()
    superHeroLiveRefreshJob = this.viewModelScope.launch(Dispatchers.IO) {
        delay(diff)
        refreshSingleStripe(shId)
    }
}
