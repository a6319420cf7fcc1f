package ar.com.valrorel.androidtv.snackBar

/**
 * Interfaz de acciones de UI, como mostrar snackbars
 */
interface UIActions {
    /**
     * Takes only the text; no SnackbarType is passed, so the implementation picks the type.
     */
    fun showSnackBar(message: String)
}
