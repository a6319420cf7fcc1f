package ar.com.valrorel.androidtv.base.view

/**
 * The token error's logout, as BaseActivity's dialog runs it.
 */
internal suspend fun BaseActivityViewModel.showTokenErrorAction(activity: BaseActivity) = logoutFromTokenError(activity)

/**
 * Suspends until logoutAndNavigateToSplash finishes, always passing false.
 */
private suspend fun logoutFromTokenError(activity: BaseActivity) {
    activity.baseViewModel.logoutAndNavigateToSplash(false)
}
