package ar.com.valrorel.androidtv.navPanel

/**
 * Analytics labels for the home item, one each for the left and top panels.
 */
private const val HOME_LEFT_ANALYTICS_ITEM = "Inicio_lateral"
private const val HOME_TOP_ANALYTICS_ITEM = "Inicio_superior"
