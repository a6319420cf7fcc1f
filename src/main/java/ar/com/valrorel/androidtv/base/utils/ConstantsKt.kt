@file:JvmName("ConstantsKt")

package ar.com.valrorel.androidtv.base.utils

const val ID_HOME = 241
/**
 * The same number as ID_HOME, written as text. Changing one constant leaves the other unchanged.
 */
const val ID_HOME_STRING = "241"
const val UNKNOWN_ERROR = -1
const val NO_CONTENT_ID = "NN"
const val BI_ORIGIN_TAG_ATV_OTT = "biorigintag=ATV_OTT"
const val BI_ORIGIN_TAG_ATV_STB = "biorigintag=ATV_STB"
const val APP_TYPE_YOUTUBE = "Youtube"
const val ERROR_SIEBEL = "CLIENTE_SIEBEL"
const val ERROR_MORATORIUM = "ERROR_CUENTA_SUSPENDIDA"
const val ERROR_GET_PROFILE = "1203"
const val ERROR_CUSTOM_ALERT = "CUSTOM_ALERT"
const val PACK_ID_COMBO = "COMBO+"
const val PACK_ID_DISNEY_PLUS = "DISNEY_PLUS"
/**
 * 60 * 60 * 1000 * 6 = 21,600,000 milliseconds. The Int product 3,600,000 is widened to Long only
 * at the final multiply.
 */
const val SIX_HOURS = 60 * 60 * 1000 * 6L
const val START_POSITION_ID = "START_ID"
const val TAG_ERROR = "ERROR"
const val LONG_PRESS_THRESHOLD = 3000L
const val FULL_CLIENT = "Flow Full"
const val BEARER = "Bearer"
const val SLOT_COVER_ITEM_EXTRA_HEIGHT: Int = 200
const val SLOT_COVER_STRIPE_EXTRA_HEIGHT: Int = 52

const val FLEX_CLIENT = "Flow Flex"
const val MISSING_FLOWID = "MISSING FLOWID"

const val PIN_PARENTAL_WORKER_TAG = "pingParentalWorker"
const val MORA_PAY_URL = "https://payments.example"
const val DEFAULT_MENU_CURRENT_PAGE = 1
const val START_DELAY: Long = 10000
const val STAND_BY_DELAY: Long = 5000
const val RETAIL_REGISTER_DELAY: Long = 5000
const val SERIES_SCHEDULE = "SERIES_SCHEDULE"

const val CRM_OPEN: String = "OPEN"
const val CRM_FAN: String = "FAN"
const val USAGE_SUPERHERO: String = "SUPERHERO"
const val DISNEY_BRAND: String = "DISNEY"
const val HBO_BRAND: String = "HBO"
const val FUTBOL_BRAND: String = "FUTBOL"
const val UNIVERSAL_BRAND: String = "UNIVERSAL"
const val PARAMOUNT_BRAND: String = "PARAMOUNT"

/**
 * Compared as literal text, so case and wording must match exactly.
 */
const val CONTINUE_WATCHING_SECTION = "continuar viendo"
const val CONTINUE_WATCHING_NEW_SECTION = "continue watching"

const val TIME_TO_REACTIVATED_PARENTAL_CONTROL = 2L
