package ar.com.valrorel.androidtv.section

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Schedules a refresh of the superhero stripe after a delay.
 */
fun SectionViewModel.refreshSuperHeroAfterDelay(millisecondsRemainingToRefresh: Long, id: String) {
    viewModelScope.launch {
        // A zero or negative delay returns at once; clearing the ViewModel cancels the pending
        // refresh.
        delay(millisecondsRemainingToRefresh)
        refreshSingleStripe(id)
    }
}
