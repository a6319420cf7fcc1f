/*
 * Holds the parental control profile screen's state as private MutableLiveData, each exposed
 * through a read-only LiveData getter. navigateToConfigPage emits an event and sets
 * showParentalConfig to true, and backToParentalControlOptions sets it back to false. The rating
 * toggles store the negation of the value they receive. All writes go through LiveData.value, so
 * these methods must run on the main thread.
 */
package ar.com.valrorel.androidtv.profiles.editProfile.parentalControl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.utils.singleEventLiveData.Event

class ParentalControlProfileViewModel: BaseViewModel() {

    private val _parentalControlProfilesEvents: MutableLiveData<Event<ParentalControlProfilesEvents>> = MutableLiveData()
    val parentalControlProfilesEvents: LiveData<Event<ParentalControlProfilesEvents>> get() = _parentalControlProfilesEvents

    /**
     * This has no initial value, so observers receive nothing until one of the navigation methods
     * runs.
     */
    private val _showParentalConfig = MutableLiveData<Boolean>()
    val showParentalConfig: LiveData<Boolean> get() = _showParentalConfig

    /**
     * This and the four rating flags start at false, which keeps the negation in changePinOption
     * from acting on null.
     */
    private val _restrictContent = MutableLiveData<Boolean>().apply { value = false }
    val restrictContent: LiveData<Boolean> get() = _restrictContent

    private val _hasAtpParentalControl = MutableLiveData<Boolean>().apply { value = false }
    val hasAtpParentalControl: LiveData<Boolean> get() = _hasAtpParentalControl

    private val _hasPlus13ParentalControl = MutableLiveData<Boolean>().apply { value = false }
    val hasPlus13ParentalControl: LiveData<Boolean> get() = _hasPlus13ParentalControl

    private val _hasPlus16ParentalControl = MutableLiveData<Boolean>().apply { value = false }
    val hasPlus16ParentalControl: LiveData<Boolean> get() = _hasPlus16ParentalControl

    private val _hasPlus18ParentalControl = MutableLiveData<Boolean>().apply { value = false }
    val hasPlus18ParentalControl: LiveData<Boolean> get() = _hasPlus18ParentalControl

    fun changePinOption() {
        // This flips the stored flag: false becomes true, and a second call returns it to false.
        _restrictContent.value = _restrictContent.value?.not()
    }
    
    fun navigateToConfigPage() {
        // The event is set before the flag, so observers of the event see it before
        // showParentalConfig changes.
        _parentalControlProfilesEvents.value = Event(ParentalControlProfilesEvents(ParentalControlProfilesActions.SelectParentalControlConfig))
        _showParentalConfig.value = true
    }
    
    fun changeAtpParentalControl(isOn: Boolean) {
        // Passing the switch's current state flips it. For example, isOn = true stores false. The
        // three age-rating methods below follow the same rule.
        _hasAtpParentalControl.value = isOn.not()
    }
    
    fun changePlus13ParentalControl(isOn: Boolean) {
        _hasPlus13ParentalControl.value = isOn.not()
    }
    
    fun changePlus16ParentalControl(isOn: Boolean) {
        _hasPlus16ParentalControl.value = isOn.not()
    }
    
    fun changePlus18ParentalControl(isOn: Boolean) {
        _hasPlus18ParentalControl.value = isOn.not()
    }

    fun backToParentalControlOptions() {
        _showParentalConfig.value = false
    }
}
