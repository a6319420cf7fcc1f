/*
 * Lets a profile screen pick audio and subtitle language defaults for VOD or live TV content and
 * saves them per account. goToVODLang or goToLiveTVLang sets langType, opens the submenu, loads
 * the stored choices into the selected-position LiveData, and emits a one-shot navigation event.
 * setLanguage and setSubLanguage then turn positions back into stored strings and write the
 * account's languageConfig map. The map is keyed by langType's string form, so the entry point has
 * to run first for a write to reach the right content type.
 */
package ar.com.valrorel.androidtv.profiles.editProfile.language

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.db.repository.ConfigAccountRepository
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.core.utils.models.LanguageConfig
import ar.com.valrorel.androidtv.core.utils.singleEventLiveData.Event
import kotlinx.coroutines.launch

class LanguageProfileViewModel(
    private val configAccountRepository: ConfigAccountRepository,
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : BaseViewModel() {

    private val _languageProfilesEvents = MutableLiveData<Event<LanguageProfilesEvents>>()
    val languageProfilesEvents: LiveData<Event<LanguageProfilesEvents>> get() = _languageProfilesEvents

    /**
     * Holds the audio choice as a position from 0 to 2, using the same mapping as setLanguage and
     * parseInner; it stays 0 until a stored entry is loaded.
     */
    private val _languageSelected = MutableLiveData(0)
    val languageSelected: LiveData<Int> get() = _languageSelected

    private val _languageSubSelected = MutableLiveData(0)
    val languageSubSelected: LiveData<Int> get() = _languageSubSelected

    private val _showLanguageSubMenu = MutableLiveData<Boolean>()
    val showLanguageSubMenu: LiveData<Boolean> get() = _showLanguageSubMenu

    /**
     * Chooses which languageConfig key is read and written; because it starts as VOD, positions
     * set before either goTo call are written to the VOD entry.
     */
    private var langType = LangType.VOD

    fun setLanguage(position: Int) {
        _languageSelected.value = position
        // For example, position 1 is stored as "secondary", while any position above 1, or any
        // negative one, is stored as "alternative".
        val lang = when (position) {
            0 -> "primary"
            1 -> "secondary"
            else -> "alternative"
        }
        // The selection LiveData changes right away; saving happens later in the coroutine.
        viewModelScope.launch {
            updateLangConfig(lang)
        }
    }

    fun setSubLanguage(position: Int) {
        _languageSubSelected.value = position
        val lang = when (position) {
            0 -> "deactivated"
            1 -> "spanish"
            else -> "cc1"
        }
        viewModelScope.launch {
            updateSubLangConfig(lang)
        }
    }

    private suspend fun updateSubLangConfig(item: String) {
        // If no account record matches the stored accountId, nothing is saved, but the selected
        // position has already changed.
        configAccountRepository.findById(sharedPreferencesRepository.accountId)?.let {
            // Copies the stored map into a mutable one so a single entry can be replaced; a
            // missing config starts from an empty map.
            val langConfig = it.languageConfig?.toMutableMap() ?: mutableMapOf()
            val langInner = langConfig[langType.toString()]
            // The first subtitle choice for this content type creates an entry whose audio
            // defaults to "primary".
            if (langInner == null) {
                val newLangConfig = LanguageConfig(
                    "primary",
                    item
                )
                langConfig[langType.toString()] = newLangConfig
            } else {
                langInner.apply {
                    defaultAudioSubtitle = item
                }
                langConfig[langType.toString()] = langInner
            }
            configAccountRepository.updateLangConfig(
                langConfig as Map<String, LanguageConfig>,
                sharedPreferencesRepository.accountId
            )
        }
    }

    /**
     * Opens the submenu and emits the interface event without changing langType or reloading the
     * selections.
     */
    fun setLanguageInterface() {
        _languageProfilesEvents.value =
            Event(LanguageProfilesEvents(LanguageProfilesActions.SelectLanguageInterfaceProfile))
        _showLanguageSubMenu.value = true
    }

    private suspend fun updateLangConfig(item: String) {
        configAccountRepository.findById(sharedPreferencesRepository.accountId)?.let {
            val langConfig = it.languageConfig?.toMutableMap() ?: mutableMapOf()
            val langInner = langConfig[langType.toString()]
            if (langInner == null) {
                // The first audio choice for this content type creates an entry whose subtitle
                // defaults to "deactivated".
                val newLangConfig = LanguageConfig(
                    item, "deactivated"
                )
                langConfig[langType.toString()] = newLangConfig
            } else {
                langInner.apply {
                    defaultAudioLanguage = item
                }
                langConfig[langType.toString()] = langInner
            }
            configAccountRepository.updateLangConfig(
                langConfig as Map<String, LanguageConfig>,
                sharedPreferencesRepository.accountId
            )
        }
    }

    fun backToLanguageOptions() {
        _showLanguageSubMenu.value = false
    }

    // Loads the stored audio/subtitle choice for the current langType into the selections
    private fun setDefaultAudioAndSubtitles() {
        // Selections change only once findById returns an entry for the current langType;
        // otherwise the previous positions stay.
        viewModelScope.launch {
            configAccountRepository.findById(sharedPreferencesRepository.accountId)?.let {
                val langConfig = it.languageConfig
                if (langConfig != null) {
                    val langInner = langConfig[langType.toString()]
                    if (langInner != null) {
                        _languageSelected.value = parseInner(langInner.defaultAudioLanguage)
                        _languageSubSelected.value = parseSubInner(langInner.defaultAudioSubtitle)
                    }
                }
            }
        }
    }

    /**
     * Reverses setLanguage's mapping: "alternative" and any unknown string both give 2.
     */
    private fun parseInner(inner: String): Int {
        return when (inner) {
            "primary" -> 0
            "secondary" -> 1
            else -> 2
        }
    }

    /**
     * Reverses setSubLanguage's mapping: "cc1" and any unknown string both give 2.
     */
    private fun parseSubInner(inner: String) =
        when (inner) {
            "deactivated" -> 0
            "spanish" -> 1
            else -> 2
        }

    private fun setType(type: LangType) {
        langType = type
    }

    fun goToLiveTVLang() {
        _showLanguageSubMenu.value = true
        // langType must be set before loading the defaults, because the load reads the entry for
        // the current langType.
        setType(LangType.TV_LIVE)
        setDefaultAudioAndSubtitles()
        _languageProfilesEvents.value =
            Event(LanguageProfilesEvents(LanguageProfilesActions.SelectLanguageContentLive))
    }

    fun goToVODLang() {
        _showLanguageSubMenu.value = true
        setType(LangType.VOD)
        setDefaultAudioAndSubtitles()
        _languageProfilesEvents.value =
            Event(LanguageProfilesEvents(LanguageProfilesActions.SelectLanguageContentVOD))
    }
}
