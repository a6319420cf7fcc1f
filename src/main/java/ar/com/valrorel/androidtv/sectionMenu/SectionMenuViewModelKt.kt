@file:JvmName("SectionMenuViewModelKt")

package ar.com.valrorel.androidtv.sectionMenu

const val USER_SURVEY = "Danos tu opinion"

const val SUBSCRIPTIONS = "Suscripciones"

const val CLOSE_SESSION = "Cerrar Sesion"

const val UNLINK_DEVICE = "Desvincular"

/**
 * Page name sent with every menuExpandedEvent page view.
 */
const val OPEN_MENU = "Open_NavPanel"
