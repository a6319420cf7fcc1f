package ar.com.valrorel.androidtv.base.view

/**
 * Suspends until logoutAndNavigateToSplash finishes, always passing false.
 */
private suspend fun logoutFromTokenError(activity: BaseActivity) {
    activity.baseViewModel.logoutAndNavigateToSplash(false)
}
