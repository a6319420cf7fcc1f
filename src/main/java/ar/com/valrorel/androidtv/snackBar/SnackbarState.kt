/*
 * Holds what the snackbar shows as Compose state, so composables reading isVisible, message or
 * type recompose whenever show() or hide() changes them.
 */
package ar.com.valrorel.androidtv.snackBar

import androidx.compose.runtime.mutableStateOf

class SnackbarState {
    private val _isVisible = mutableStateOf(false)
    private val _message = mutableStateOf("")
    private val _type = mutableStateOf(SnackbarType.ERROR)

    val isVisible: Boolean
        get() = _isVisible.value

    val message: String
        get() = _message.value

    val type: SnackbarType
        get() = _type.value

    fun show(message: String, type: SnackbarType = SnackbarType.ERROR) {
        _message.value = message
        _type.value = type
        _isVisible.value = true
    }

    /**
     * Only visibility changes here, so message and type keep their values until the next show().
     */
    fun hide() {
        _isVisible.value = false
    }
}
