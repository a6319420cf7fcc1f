/*
 * Holds the keys and values of analytics events as compile-time constants, grouped loosely by
 * screen or feature. Because each is a const val, Kotlin inlines its text wherever it is read, so
 * changing a value affects only code compiled against the new text. Several constants share the
 * same text, for instance ITEM, ITEM_SELECTED and EVENT_ITEM are all "Item", so the value alone
 * cannot tell them apart. Spaces, underscores, case and accents are kept exactly as written, and
 * nothing here normalises them.
 */
package ar.com.valrorel.androidtv.analytics.domain.constants

object AnalyticsLabel {
    const val TYPE = "Type"
    const val STATUS = "Status"
    const val CONTENT_TYPE = "Content_type"
    const val NAME_SECTION = "Name_Section"
    /**
     * Same text as AnalyticsAction.ACTION_LABEL converted to a string.
     */
    const val ACTION = "Action"
    const val TITLE = "Title"
    const val PACK = "Pack"
    const val EVENT_NAME_PAGE = "Page"
    /**
     * Differs from ACTION_PLAY ("Play") further down, so the two are not interchangeable.
     */
    const val EVENT_PLAY = "Reproducir"
    const val EVENT_ITEM = "Item"
    /**
     * Uses a space, while MAS_INFO below uses an underscore, so the two strings are not equal.
     */
    const val EVENT_MORE_INFO = "Mas info"
    /**
     * Success and failure are the strings "1" and "0", not numbers or booleans, so a numeric
     * result must be turned into text before it can match these.
     */
    const val PARAM_VALUE_RESPONSE_SUCCESS = "1"
    const val PARAM_VALUE_RESPONSE_FAIL = "0"
    /**
     * Same text as SCREEN_ACCOUNT_NEW_ACTIVATION_463, whereas SCREEN_OTP_LOGIN_FLOW_ID_INACTIVE
     * spells a similar value with spaces and capitals and is not equal to either.
     */
    const val PARAM_VALUE_FLOW_ID_ACTIVATION_463 = "Error_463_sin_flow_id_activo"

    /**
     * Values Label
     */
    const val EDIT_ = "Edit_"
    /**
     * EDIT_ above ends with an underscore, so appending "profile" to it gives "Edit_profile", the
     * same text as this constant.
     */
    const val PARAM_VALUE_EDIT_PROFILE = "Edit_profile"
    const val PARAM_VALUE_AVAILABLE_TO_PURCHASE = "Disponible para comprar"
    const val PARAM_VALUE_ACTIVE = "Activo"
    const val PARAM_VALUE_PENDING_ACTIVATION = "Pendiente de Activación"
    const val PARAM_VALUE_CANCELED_WITH_ACCESS = "Cancelado aun tenes acceso"
    const val PARAM_VALUE_SELECT = "Select"
    const val PARAM_VALUE_REGISTER_ACCOUNT = "Registrarse"
    const val PARAM_VALUE_SUBSCRIPTION_ACTIVE = "Suscripcion activa"
    const val PARAM_VALUE_SUBSCRIPTION_CANCELLED = "Cancelado_aun_con_acceso"
    const val PARAM_VALUE_SELECT_PACK = "Select pack"
    const val PARAM_VALUE_UNDERSTOOD = "Entendido"
    const val PARAM_VALUE_GENERIC_ERROR = "Error_generico"
    const val PARAM_VALUE_DEVICE_LIMITS = "Limite de dispositivos"
    const val PARAM_VALUE_ACTION_BACK_509 = "Volver_a_inicio"
    const val PARAM_VALUE_OTP_LOGIN_SEND_CODE = "Enviar código"
    const val PARAM_VALUE_OTP_LOGIN_INPUT_WRONG_CODE = "Error_450 _El código ingresado es incorrecto"
    const val PARAM_VALUE_OTP_LOGIN_USER_NOT_FOUND = "Usuario no encontrado"
    const val PARAM_VALUE_OTP_LOGIN_PRESS_CONFIRM = "Sign_in"
    const val PARAM_VALUE_OTP_LOGIN_PRESS_RESEND = "Resend_code"
    const val PARAM_VALUE_OTP_LOGIN_TIME_EXPIRED = "Login_otp_codigo_vencido"
    const val PARAM_VALUE_ACCESS_ERROR = "Error de acceso"
    const val PARAM_VALUE_ADD_PROFILE = "Add_profile"
    const val PARAM_VALUE_PROFILE_DELETE = "Eliminar_perfil"
    const val PARAM_VALUE_ACTION_CANCEL = "Cancelar"
    const val PARAM_VALUE_EXIT = "Salir"
    const val PARAM_VALUE_FLOW_ID = "Seleccionar"
    const val PARAM_VALUE_ACTION_RETURN = "Volver"
    const val PARAM_VALUE_ACTION_BACK = "Back"
    const val PARAM_VALUE_ACTION_CLOSE = "Cerrar"
    const val PARAM_VALUE_ACTION_EXPLORE_EPG = "Explorar Guia de TV"
    const val PARAM_VALUE_ACTION_EXPLORE_CONTENT = "Explorar Contenido"
    const val PARAM_VALUE_OPEN_AT_ANOTHER_TIME = "Ingresar_en_otro_momento"
    const val PARAM_VALUE_OTP_LOGIN_SELECTED = "Login_without_pass"
    /**
     * Same text as ERROR_305.
     */
    const val PARAM_VALUE_ACCOUNT_INACTIVE_305 = "Error_305"


    const val SUBSCRIPTION = "Subscription"

    const val EVENT_STRIPE_TYPE = "Stripe_type"
    const val EVENT_STRIPE_ITEM = "Stripe_item"
    const val EVENT_STRIPE_NAME = "Stripe_name"
    const val EVENT_POSTER_PLAY = "Poster_play"
    const val EVENT_GOP = "GridOfPoster"
    const val EVENT_SEE_LIVE = "Ver en vivo"
    const val EVENT_DIP = "DIP"
    const val EVENT_SELECT_CONTENT = "Select_content"
    const val EVENT_VIEW_MORE = "Ver_mas"

    /**
     * Label values
     */
    const val ITEM_SELECTED = "Item"
    const val ACTION_EPISODES = "Episodes"
    const val ACTION_CONTINUE = "Continue"
    const val ACTION_TRAILER = "Trailer"
    const val ACTION_EMISSIONS = "Emissions"
    const val AVATAR = "Avatar"
    const val SELECT_CONTENT_SEARCH = "Buscador"
    const val METADATA_SEARCH = "Metadata"

    /**
     * Search
     */

    const val X_SEARCH = "X"
    const val Y_SEARCH = "Y"

    /**
     * DIP
     */
    const val ACTION_DEL_FAV = "Eliminar_de_Mi_Lista"
    const val ACTION_ADD_FAV = "Agregar_a_Mi_Lista"
    const val ACTION_I_DONT_WANT_TO_SEE = "Ya_no_quiero_ver_esto"
    const val MY_ACCOUNT = "My_Account"
    const val ACTION_SEE_ON_STAR = "See_on_Star+"
    const val ACTION_SEE_ON_DISNEY = "See_on_Disney+"
    const val ACTION_TAG_CAST = "Btn_tag_cast"
    const val ACTION_TAG_DIRECTOR = "Btn_tag_director"

    const val ITEM = "Item"
    const val MODAL = "Modal"
    /**
     * CONTENT_TYPE_VOD matches AnalyticsType.VOD converted to text, but "Live_tv" does not match
     * AnalyticsType.LIVE, which converts to "Live".
     */
    const val CONTENT_TYPE_LIVE_TV = "Live_tv"
    const val CONTENT_TYPE_VOD = "VOD"
    const val CONTENT_TYPE_RENT = "Alquileres"

    const val ACTION_PLAY = "Play"

    /**
     * Super hero
     */
    const val STRIPE_TYPE_SH = "SuperHero"
    const val STRIPE_TYPE_STRIPE = "Stripe"
    /**
     * Uses a hyphen, unlike EVENT_STRIPE_ITEM ("Stripe_item").
     */
    const val STRIPE_TYPE_STRIPE_ITEM = "Stripe-item"

    const val ACTION_REPETITIONS = "Repeticiones"

    const val DISNEY_VOD = "VOD Disney+"
    const val STAR_VOD = "VOD Star+"
    const val OTP_LOGIN = "OtpLogin"
    const val DISTRIBUTOR_DIP = "Distributor"
    const val MOVIE_DIP = "Peliculas"
    const val SERIE_DIP = "Series"
    const val CUSTOMER = "TipoCliente"
    const val CRM = "CRM_Detail"
    const val FLOW_ID_ACTIVATION = "Activacion_flow"
    const val ITEM_TYPE_BANNER = "Banner"
    const val ACTION_RECORD = "Record"
    const val ACTION_RESTART = "Restart"

    /**
     * Same text as PageType.EASY_LOGIN converted to a string.
     */
    const val EASY_LOGIN = "Easy_Login"
    const val PARAM_EASY_LOGIN_DEVICES_LIMITS = "Easy_login_limite_dispositivos"
    const val PARAM_EASY_LOGIN_ERROR_GENERIC = "Easy_login_error_generico"
    const val SCREEN_EASY_LOGIN_DEVICES_LIMITS = "EasyLogin_error_limite_dispositivos"
    const val SCREEN_EASY_LOGIN_QR = "EasyLogin_acceso_QR"
    const val SCREEN_EASY_LOGIN_SPINNER = "EasyLogin_Spinner_acceso"
    const val SCREEN_EASY_LOGIN_ERROR_SIGN_IN = "EasyLogin_error_acceso"
    const val SCREEN_EASY_LOGIN_CODE_EXPIRATION = "EasyLogin_codigo_vencido"
    const val PARAM_VALUE_GENERATE_NEW_CODE = "Generar_nuevo_codigo"
    const val MAS_INFO = "Mas_info"
    const val PARAM_VALUE_EASY_LOGIN_SELECTED = "Ingresar_desde_un_codigo"
    const val ERROR = "Error"
    const val ERROR_305 = "Error_305"
    /**
     * Same text as SCREEN_OTP_ERROR_BLOCKED.
     */
    const val ERROR_509 = "Error_509"

    /**
     * Contains two %s placeholders and must be filled with String.format before use: formatting
     * with "A" and "B" gives "Disponible_compra_A_B", and passing fewer than two arguments throws
     * MissingFormatArgumentException.
     */
    const val SCREEN_SUBSCRIPTIONS_BUY_LANDING = "Disponible_compra_%s_%s"
    /**
     * Needs two arguments, like the template above.
     */
    const val SCREEN_SUBSCRIPTIONS_PENDING_REGISTRATION_LANDING = "Registracion_pendiente_%s_%s"
    /**
     * CLIENT_DOWNGRADE and SCREEN_CLIENT_DOWNGRADE hold identical text.
     */
    const val CLIENT_DOWNGRADE = "Cliente_degradado_por_mora"
    const val SCREEN_CLIENT_DOWNGRADE = "Cliente_degradado_por_mora"

    /**
     * PROFILE and SCREEN_PROFILES are equal, and both match AnalyticsCategory.PROFILE converted to
     * text.
     */
    const val PROFILE = "Profile"
    const val SCREEN_PROFILES = "Profile"

    /**
     * DIP COMPONENT
     */
    const val NAV_PANEL = "Nav_Panel"
    /**
     * Login
     */
    const val SCREEN_FLOW_ID = "Seleccion_cuenta"
    const val SCREEN_ACCOUNT_NEW_ACTIVATION = "Activar_cuenta"
    const val SCREEN_ACCOUNT_NEW_ACTIVATION_463 = "Error_463_sin_flow_id_activo"
    /**
     * Starts with an underscore and is lowercase, so it is not equal to ERROR_305, and prefixing
     * "Login" to it gives "Login_error_305".
     */
    const val SCREEN_LOGIN_ERROR_ACCOUNT_INACTIVE = "_error_305"
    const val SCREEN_SUBSCRIPTIONS = "Suscripciones"

    /**
     * OTP Login
     */
    const val SCREEN_OTP_LOGIN = "Otp_login"
    const val SCREEN_OTP_LOGIN_ERROR = "Otp_login_error"
    const val SCREEN_OTP_LOGIN_FLOW_ID_INACTIVE = "Error 463 - Sin Flow ID activo"
    /**
     * Same text as OTP_LOGIN_V2, while SCREEN_OTP_LOGIN is "Otp_login" and PageType.LOGIN_OTP
     * converts to "LoginOTP", so these are three distinct strings.
     */
    const val SCREEN_OTP_LOGIN_SMS_MAIL = "Login_OTP"
    const val SCREEN_PROFILE_DELETE = "Eliminar_perfil"
    const val SCREEN_OTP_ERROR_BLOCKED = "Error_509"
    /**
     * Uses a capital D where PARAM_VALUE_DEVICE_LIMITS uses lowercase, and String equality in
     * Kotlin is case-sensitive.
     */
    const val SCREEN_OTP_LOGIN_DEVICES_LIMITS = "Limite de Dispositivos"
    const val OTP_LOGIN_V2 = "Login_OTP"

}
