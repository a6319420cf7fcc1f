package ar.com.valrorel.androidtv.base.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Catches only upstream exceptions; once a handler runs, the flow completes without emitting more
 * values.
 */
fun <T> Flow<T>.catchError(
    connectivityManager: ConnectivityManager,
    hasConnectionAction: suspend (Throwable) -> Unit = {},
    notConnectionAction: suspend (Throwable) -> Unit = {}
): Flow<T> = catch {
    it.printStackTrace()
    connectivityManager.checkConnectivity(
        e = it,
        hasConnectionAction = { hasConnectionAction.invoke(it) },
        notConnectionAction = { notConnectionAction.invoke(it) })
}
