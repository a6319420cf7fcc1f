/*
 * Exposes the client IP text as a Flow for asynchronous consumers.
 */
package ar.com.valrorel.androidtv.core.features.ip.repository

import kotlinx.coroutines.flow.Flow

interface IpRepository {
    fun getIpClient(): Flow<String>
}
