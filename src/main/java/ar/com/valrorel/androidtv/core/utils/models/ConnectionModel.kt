/*
 * Holds an integer connection type and whether a connection is up.
 */
package ar.com.valrorel.androidtv.core.utils.models

data class ConnectionModel (var type: Int = 0,
                            var isConnected: Boolean = false)
