package ar.com.valrorel.androidtv.profiles.editProfile

/**
 * These are fixed Spanish label strings, one per profile option, private to this file.
 */
private const val PROFILE_NAME = "Nombre de Perfil"
private const val AVATAR = "Avatar"
private const val PARENTAL_CONTROL = "Control parental"
private const val PIN_CONFIG = "Gestión de PIN"
private const val DELETE_PROFILE = "Eliminar perfil"
private const val LANGUAGE = "Lenguaje"
private const val SHARE_RENTS = "Compartir Alquileres"
private const val PURCHASE_PIN = "Pin de compra"
