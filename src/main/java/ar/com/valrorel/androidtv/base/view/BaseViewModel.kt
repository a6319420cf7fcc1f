/*
 * Shared ViewModel base that exposes UI state as read-only LiveData backed by private mutable
 * holders, plus a one-shot event stream. Spinner visibility is posted, so it can be changed from
 * any thread. Focus and stripe position are assigned directly, so they must be set on the main
 * thread. Subclasses may override the focus and stripe hooks, and onFocusChange routes through the
 * overridable setOnFocusChangeValue.
 */
package ar.com.valrorel.androidtv.base.view

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.playback.audio.domain.service.stopAudioService
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

open class BaseViewModel : ViewModel() {

    private val _focusOnChanged = MutableLiveData(false)
    val focusOnChanged: LiveData<Boolean> = _focusOnChanged

    private val _stripeOnPoster = MutableLiveData<ContentModel.StripePosterModel>()
    val stripeOnPoster: LiveData<ContentModel.StripePosterModel> = _stripeOnPoster

    private val _showSpinner = MutableLiveData(false)
    val showSpinner: LiveData<Boolean> = _showSpinner

    /**
     * With unlimited capacity, send never suspends while the channel is open. Events sent with no
     * collector wait in the buffer, and receiveAsFlow hands each event to only one collector.
     */
    val eventsChannel: Channel<Any> = Channel(capacity = Channel.UNLIMITED)
    val events: Flow<Any> = eventsChannel.receiveAsFlow()
    fun showSpinner() {
        _showSpinner.postValue(true)
    }

    fun hideSpinner() {
        _showSpinner.postValue(false)
    }


    open fun setOnFocusChangeValue(value: Boolean) {
        _focusOnChanged.value = value
    }

    open fun onFocusChange(hasFocus: Boolean) {
        setOnFocusChangeValue(hasFocus)
    }

    open fun stripeOnFocus(stripePosition: Int, rowPosition: Int) {
        _stripeOnPoster.value = ContentModel.StripePosterModel(
            stripePosition,
            rowPosition
        )
    }

    fun stopAudio(context: Context) = context.stopAudioService()
}
