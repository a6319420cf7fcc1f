package ar.com.valrorel.androidtv;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ar.com.valrorel.androidtv";
  public static final String BUILD_TYPE = "prod";
  public static final String FLAVOR = "ott";
  public static final int VERSION_CODE = 904030003;
  public static final String VERSION_NAME = "3.103.3";
  public static final String BASE_URL = "https://web.tvapp.example";

  public static final String VERSION_BUILD = "21";

  public static final String ENV_NAME = "prod";

  public static final String LOGGLY_TAG = "tag/androidtv-prod";

  public static final String LOGGLY_TAG2 = "-ott";

  public static final String CONFIG_ENV_SUFFIX = "peach";

  public static final String BASE_URL_STATIC = "https://static.tvapp.example/";

  public static final String BASE_URL_IMG = "https://static.tvapp.example/image/";

  public static final String BASE_URL_RETAIL = "https://retail.tvapp.example/retail/v1/";

  public static final String BASE_URL_SUSCRIPTIONS_PG = "https://gestion.tvapp.example/suscripciones";

  public static final String BASE_URL_PACKS_RC = "https://jsons.tvapp.example/";

  public static final String BASE_URL_NEW_RC = "https://jsons.tvapp.example/";

  public static final String BASE_URL_PACKS_ACTIVATION = "https://packsactivation.tvapp.example/";

  public static final String BASE_URL_EASY_LOGIN = "https://easylogin.tvapp.example/";

  public static final String BASE_WSS_EASY_LOGIN = "wss://easylogin.tvapp.example/";
}
