/*
 * Collects the app's shared literal values: tags compared against server and menu data, page and
 * stripe identifiers, HTTP status codes, player, audio and subtitle option keys, build and flavor
 * names, and timing values. Almost every entry is a compile-time constant, so its value is inlined
 * where it is used, and changing it means rebuilding every module that reads it. The three
 * collections inside the object are the only entries built at runtime. Two of them map audio and
 * subtitle option keys to string resources, so a stored key can be turned into a localized label.
 * Entries after the object are top-level and are referenced without the Constants prefix.
 */
package ar.com.valrorel.androidtv.base.utils

import ar.com.valrorel.androidtv.R

/**
 * The only runtime work here is creating the list and two maps, which happens once, on the
 * object's first access.
 */
object Constants {
    const val SPANISH = "es"
    const val PLAYER_TYPE_ENTONE = "Entone"
    const val PLAYER_TYPE_STBPLAYER = "STBplayer"
    const val HIDE_OVERLAY_DEFAULT_TIME = 4
    /**
     * 403, 412 and 401 are the standard HTTP statuses for forbidden, precondition failed and
     * unauthorized.
     */
    const val RESPONSE_CODE_FORBIDDEN = 403
    const val RESPONSE_CODE_MAIL_OR_PHONE_BLOCKED = 509
    const val RESPONSE_CODE_MAIL_OR_PHONE_NOT_REGISTERED = 450
    const val RESPONSE_CODE_PRECONDITION_FAILED = 412
    const val RESPONSE_CODE_UNAUTHORIZED = 401

    const val ZERO = 0
    const val ZERO_STRING = "0"

    /**
     * Page ids exist as String and Int pairs, such as PAGE_ID_BANNERS_STRING "305" and
     * PAGE_ID_BANNERS 305, so editing one value means editing its partner too.
     */
    const val EMPTY_PAGE_ID_VALUE_STRING = "0"
    const val PAGE_ID_INICIO_STRING = "240"
    const val PAGE_ID_SUBSCRIPTIONS_STRING = "555"
    const val PAGE_ID_BANNERS_STRING = "305"

    const val PAGE_ID_BANNERS = 305
    const val EMPTY_PAGE_ID_VALUE = 0

    /**
     * PAGE_ID_INICIO 240 and PAGE_ID_SUBSCRIPTIONS 555 below repeat the numbers held by their
     * String forms above.
     */
    const val PAGE_ID_PELICULAS = 241
    const val PAGE_ID_SERIES = 242
    const val PAGE_ID_INFANTILES = 243
    const val PAGE_ID_INICIO = 240
    const val PAGE_ID_SUBSCRIPTIONS = 555
    const val SEE_ALL_TITLE = "See all"
    const val VIEW_MORE_TITLE = "Ver más"
    const val VIEW_MORE_ID = "VIEW_MORE"
    const val ANDROID_TV_MINOR = "AndroidTV"
    const val ANDROID_TV_MINOR_FF = "AndroidTV_FF"

    const val MENU_ITEM_TYPE_STRIPE = "stripe"
    const val MENU_ITEM_TYPE_PAGE = "page"
    const val MENU_ITEM_TYPE_EPG = "epg"
    const val MENU_ITEM_HARDCODE_SUBSCRIPTIONS_TITLE = "Suscripciones"
    const val MENU_ITEM_HARDCODE_SUBSCRIPTIONS = "subscriptions"
    const val MENU_ITEM_HARDCODE_MY_PLAN = "Mi Plan"

    const val RADIUS_DIP_IMG = 15

    const val STRIPE_TARGET_NONE = "none"
    const val STRIPE_TYPE_PORTRAIT = "Portrait"
    const val STRIPE_TYPE_LANDSCAPE = "Landscape"
    const val STRIPE_TYPE_SQUARE = "Square"
    const val STRIPE_TYPE_BANNER = "advertisement"
    const val STRIPE_TITLE_ON = "On"
    const val DETAILS = "DETAILS"
    const val ENGLISH = "en"
    const val LABEL_ES = "es"
    const val LABEL_CC1 = "cc1"
    const val LABEL_EN = "en"
    const val LABEL_UND = "und"
    const val TYPE_TV_CHANNEL = "tv_channel"
    const val TYPE_REC_SEASON = "season"
    const val TYPE_VOD_SERIES = "VOD_SERIES"
    const val TV_SCHEDULE = "TV_SCHEDULE"
    const val TV_SCHEDULE_L = "tv_schedule"
    const val VOD = "vod"
    const val MIN_BOOKMARK_TIME = 60 // If the usages more than 60 seconds
    const val CH_LOGO = "CH_LOGO"
    const val S_DESC = "S_DESC"
    const val TV_CHANNEL = "TV_CHANNEL"
    const val APPLICATION_JSON = "application/json"

    const val ANDROID_TV = "ANDROID_TV"
    const val BROWSE = "BROWSE"
    const val VOD_SERIES = "vod_series"

    const val SHOW_ALL_ON = "On"
    const val SHOW_ALL_OFF = "Off"
    const val SHOW_ALL_CONDITIONAL = "Conditional"
    const val PRIMARY = "Primario"
    const val ALL = "All"
    const val ALL_ON = "All On"
    const val ALL_OFF = "All Off"
    const val ON_SELECTED = "On Selected"
    const val NONE_STRING_VALUE = ""
    const val AUTO_HIDE_SKIP_INTRO_SECONDS = 5

    const val EPISODE = "EPISODE"
    const val LIVE_TV = "LIVE_TV"
    const val CATCH_UP_TV = "CATCH_UP_TV"
    const val MY_LIST_CHANNEL = "MY_LIST_CHANNEL"
    const val MOVIE = "MOVIE"
    const val SERIE = "SERIE"
    const val SERIES = "SERIES"
    const val PELICULA = "PELICULA"


    const val LIVE_TV_SINGLE_TYPE = "movie"


    const val SOURCE_TYPE_CATCHUP_TV = "CATCHUP_TV"
    const val FUTURE_LIVE_TV = "FUTURE_LIVE_TV"
    const val SCHEDULE = "schedule"
    const val SINGLE_LIVE_TV = "single"

    const val BUILD_DEV = "dev"
    const val BUILD_PROD = "prod"
    const val BUILD_PREPRO = "prepro"
    const val FLAVOR_OTT = "ott"
    const val FLAVOR_STB = "stb"

    const val SEARCH = "search"
    const val EPISODE_SCHEDULE = "episode"
    const val SUPERHERO = "superhero"
    const val SHARED_PREFERENCE_FLOW = "FlowSharedPreferences"
    const val SEASON = "SEASON"
    const val ASSET = "ASSET"

    const val SEARCH_FROM_PILL = "searchPillText"
    const val TRAILER = "TRAILER"
    const val STATIONARY = "STATIONARY"
    /**
     * For content URIs with this authority to resolve, it must equal the authority under which the
     * provider is registered in the manifest.
     */
    const val CONTENT_PROVIDER_AUTHORITY =
        "ar.com.midarix.attv.flow_android_tv.base.PhotoProvider"

    const val DEVICE_TYPE_AUDIO_SUBS_TV = "tv"
    const val TYPE_MIXED = "mixed"

    const val AUDIO_PRIMARY = "primary"
    const val AUDIO_SECONDARY = "secondary"
    const val AUDIO_ALTERNATIVE = "alternative"
    const val AUDIO_ES_DESCRIPTION = "spanish_description"


    /**
     * 2 h × 60 min × 60 s × 1000 ms = 7,200,000, so the value is in milliseconds.
     */
    const val REMOTE_CONFIG_EXPIRATION_TIME_IN_MILLIS = 7200000 //2hs

    const val URL_DRM_PROD = "https://drm.example"

    const val URL_DRM_PREPRO = "https://drm-prepro.example:8080"


    const val CHANNELS = "updateMyList"
    const val FOCUS_ON_FILTER = "focusOnFilter"

    const val CAPTION_LINE_HEIGHT_RATIO = 0.03f
    const val SUBS_NONE = ""
    const val LABEL_NOT_AVAILABLE_SUBS = "No disponibles"
    const val TEXT_TYPE_SUBTITLE_FORMAT = "DVBTXT_"
    const val SUBS_COLOR_WHITE = "white"
    const val SUBS_DEACTIVATED = "deactivated"
    const val SUBS_SPANISH = "spanish"
    const val SUBS_ENGLISH = "english"
    const val SUBS_DISABLE = "disable subtitles"
    const val SUBS_CC1 = "cc1"
    const val SUBS_UND = "und"
    const val LABEL_ESP_DESCRIPTION = "Español descriptivo"
    const val SUBS_COLOR_YELLOW = "yellow"
    const val SUBS_SIZE_SMALL = "small"
    const val SUBS_SIZE_MEDIUM = "medium"
    const val SUBS_SIZE_LARGE = "large"
    const val SUBS_OPACITY_SMOOTH = "smooth"
    const val SUBS_OPACITY_MEDIUM = "medium"
    const val SUBS_OPACITY_STRONG = "strong"
    const val LABEL_ALTERNATIVE = "Alternativo"

    const val ADULT_RATING = "Adulto"
    const val DISABLED = "Desactivado"

    const val UNDEFINED = "undefined"
    const val NONE = "none"

    /**
     * Each of these three is a single token with a comma inside it, not a list, so only the whole
     * string, such as TEXT,VERTICAL, is equal to it.
     */
    const val TEXTSUPERH = "TEXT,SUPERHERO"
    const val TEXT_HORIZONTAL = "TEXT,HORIZONTAL"
    const val TEXT_VERTICAL = "TEXT,VERTICAL"

    const val TAG_GENERIC_ERROR = "GENERIC_ERROR"

    const val UPDATE_MY_LIST_KEY = "updateMyList"

    const val REC_GENERIC_ERROR = "generic"
    const val REC_STARTED_ERROR = "started"
    const val REC_CANCEL_ERROR = "cancel"
    const val REC_DELETE_ERROR = "delete"
    const val RECORDING = "recording"

    const val REC_STARTED_SCHEDULE_ERROR = "started_schedule"
    const val REC_CANCEL_SCHEDULE_ERROR = "cancel_schedule"

    const val DEEP_LINK_EXIT_URI = "keycode://escape"
    const val DEEP_LINK_LAST_URI = "keycode://last_channel"
    const val DEEP_LINK_GUIDE_URI = "content://livetv"
    /**
     * The three parts read as consecutive pieces of one link: the domain, then a path whose query
     * ends in "code=", so the code value must come right after it, then the tracker parameter,
     * which starts with "&" and so must follow an open query.
     */
    const val EASY_LOGIN_URL_ADJUST_DOMAIN = "https://login-link.example"
    const val EASY_LOGIN_URL_ADJUST_FORMAT = "/webapp.example/easyLogin?code="
    const val EASY_LOGIN_URL_ADJUST_TOKEN = "&adj_t=ADJUST_TRACKER_TOKEN"


    /**
     * Entries are digit strings, so a contains check needs the id as a String; an Int such as 69
     * is never equal to "69".
     */
    val NEWS_TV_SAP_LIST = arrayListOf("69", "66", "77", "75", "74", "669", "76", "70")

    /**
     * Keys are the AUDIO_* option names and values are string resource ids, for example
     * AUDIO_SECONDARY "secondary" gives R.string.english; get on any other key returns null, so a
     * caller must handle that.
     */
    val AUDIO_LIST: HashMap<String, Int> = hashMapOf(
        AUDIO_PRIMARY to R.string.spanish,
        AUDIO_SECONDARY to R.string.english,
        AUDIO_ALTERNATIVE to R.string.alternative,
        AUDIO_ES_DESCRIPTION to R.string.spanish_description
    )

    /**
     * Five keys are present, and SUBS_ENGLISH is not one of them, so SUBS_LIST["english"] returns
     * null; SUBS_UND shares R.string.spanish_description with the audio map's description entry.
     */
    val SUBS_LIST: HashMap<String, Int> = hashMapOf(
        SUBS_DEACTIVATED to R.string.deactivated,
        SUBS_SPANISH to R.string.spanish,
        SUBS_CC1 to R.string.cc1,
        SUBS_UND to R.string.spanish_description,
        SUBS_DISABLE to R.string.disable_subtitles
    )
}

/**
 * These form an Int and String pair for the same id, like the page id pairs inside the object.
 */
const val ID_HOME = 241
const val ID_HOME_STRING = "241"
/**
 * The negative value lies outside the HTTP status range of 100 to 599, so it cannot be mistaken
 * for a real response code.
 */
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
 * Evaluated left to right, 60 * 60 * 1000 is the Int 3,600,000 (one hour in milliseconds), and
 * multiplying by 6L widens the result to the Long 21,600,000.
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
/**
 * Declared as Long, these can be passed to Long delay parameters with no conversion.
 */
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

const val CONTINUE_WATCHING_SECTION = "continuar viendo"
const val CONTINUE_WATCHING_NEW_SECTION = "continue watching"

const val TIME_TO_REACTIVATED_PARENTAL_CONTROL = 2L
