/*
 * Holds the audio and subtitle language choices for a cast session and exposes them to the view.
 * getInitialData loads audio options, then subtitle options, into one shared list and publishes
 * it. setAudioTrack and setSubtitle then mark one entry of their type as selected, send its code
 * to the CastAudioSubMediator, and save it through a use case once that type's options have
 * loaded. The two firstUse flags tie saving to that load order.
 */
package ar.com.valrorel.playback.subtitle.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.audiosubs.domain.entity.LanguageOption
import ar.com.valrorel.playback.subtitle.domain.usecase.GetAudioOptionsSelectedUseCase
import ar.com.valrorel.playback.subtitle.domain.usecase.GetChannelIsPatchedUseCase
import ar.com.valrorel.playback.subtitle.domain.usecase.GetSubtitleOptionsSelectedUseCase
import ar.com.valrorel.playback.subtitle.domain.usecase.SetAudioLanguageUseCase
import ar.com.valrorel.playback.subtitle.domain.usecase.SetSubtitleLanguageUseCase
import kotlinx.coroutines.launch

class AudioSubtitleCastViewModel(
    private val setAudioLanguageUseCase: SetAudioLanguageUseCase,
    private val setSubtitleLanguageUseCase: SetSubtitleLanguageUseCase,
    private val getAudioOptionsSelectedUseCase: GetAudioOptionsSelectedUseCase,
    private val getSubtitleOptionsSelectedUseCase: GetSubtitleOptionsSelectedUseCase,
    private val castAudioSubMediator: CastAudioSubMediator,
    private val getChannelIsPatchedUseCase: GetChannelIsPatchedUseCase
) : ViewModel() {

    private val _languageOptionLiveData: MutableLiveData<List<LanguageOption>> = MutableLiveData()
    val languageOptionLiveData: LiveData<List<LanguageOption>> = _languageOptionLiveData

    /**
     * One list holds both audio and subtitle options, told apart by type, and the LiveData is
     * given this same list instance.
     */
    private val languageOptions = mutableListOf<LanguageOption>()

    /**
     * These stay true until the matching options first arrive; while true, a selection still
     * reaches the mediator but is not saved.
     */
    private var firstUseAudio: Boolean = true
    private var firstUseSubtitle: Boolean = true

    private fun resetLanguageOptions() {
        languageOptions.clear()
    }

    /**
     * Collecting the audio flow suspends until it completes, so subtitle options are fetched only
     * afterwards and are appended after the audio ones.
     */
    fun getInitialData(castMetadataModel: CastMetadata, id: String) =
        viewModelScope.launch {
            // Clearing first keeps a repeat call from adding the same entries twice.
            resetLanguageOptions()

            getAudioOptionsSelectedUseCase.invoke(
                castMetadataModel.audioTracks.map {
                    // Each track becomes a pair of its language and its id as text.
                    Pair(it.language, it.id.toString())
                },
                getChannelIsPatchedUseCase(id)
            ).subscribeAndroid().collect { either ->
                either.fold({
                    languageOptions.addAll(it)
                    _languageOptionLiveData.value = languageOptions
                    firstUseAudio = false
                }, {

                })
            }

            getSubtitleOptionsSelectedUseCase.invoke(
                castMetadataModel.subtitleTracks.map {
                    Pair(it.language, it.id.toString())
                }
            ).subscribeAndroid().collect { either ->
                either.fold({
                    languageOptions.addAll(it)
                    _languageOptionLiveData.value = languageOptions
                    firstUseSubtitle = false
                }, {

                })
            }
        }

    fun setAudioTrack(language: LanguageOption) {
        viewModelScope.launch {
            languageOptions.filter {
                it.type == LanguageOption.Type.AUDIO
            }.forEach {
                it.selected = false
            }
            // Throws NoSuchElementException if no audio option has the given code, for example
            // when this is called before the options load.
            languageOptions.first {
                it.type == LanguageOption.Type.AUDIO && it.languageCode == language.languageCode
            }.selected = true

            //set language to mediator
            castAudioSubMediator.setAudioTrack(language.languageCode)

            //save language flow
            if (firstUseAudio.not()) {
                setAudioLanguageUseCase.invoke(language.languageCode)
            }
        }
    }

    fun setSubtitle(language: LanguageOption) {
        viewModelScope.launch {
            languageOptions.filter {
                it.type == LanguageOption.Type.SUBTITLE
            }.forEach {
                it.selected = false
            }
            // Every subtitle entry is cleared before one is set, so only one subtitle stays
            // selected; a code with no matching entry throws.
            languageOptions.first {
                it.type == LanguageOption.Type.SUBTITLE && it.languageCode == language.languageCode
            }.selected = true

            //set language to mediator
            castAudioSubMediator.setSubtitle(if ("off" == language.languageCode) LANG_SUBTITLE_OFF_CAST else language.languageCode)

            //save language flow
            if (firstUseSubtitle.not()) {
                // The raw code, including "off", is saved here; only the mediator receives the
                // cast constant in place of "off".
                setSubtitleLanguageUseCase.invoke(language.languageCode)
            }
        }
    }

    companion object {
        private const val LANG_SUBTITLE_OFF_CAST = ""
    }
}
