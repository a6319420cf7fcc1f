package ar.com.valrorel.core.common.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * What the core use cases return: their flow, with the scope that its work belongs to.
 * Android callers collect it through subscribeAndroid.
 */
class FlowWrapper<T>(private val scope: CoroutineScope, private val flow: Flow<T>) {
    fun subscribeAndroid(): Flow<T> = flow
}
