package ar.com.valrorel.androidtv.login.views

/**
 * Runtime retention keeps this annotation visible to reflection while the app runs.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class LoginTypesView
