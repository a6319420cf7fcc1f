package ar.com.valrorel.androidtv.gop

/** What the grid of posters' view model asks its screen to do. */
sealed class GridOfPostersEvents {
    /** Page the grid from the pages library (the SDK). */
    object LoadFromSDK : GridOfPostersEvents()

    /** The posters could not be loaded. */
    object ShowMessageErrorLoad : GridOfPostersEvents()
}
