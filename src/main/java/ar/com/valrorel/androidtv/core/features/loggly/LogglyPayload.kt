/*
 * Wraps a single NewLogglyModel under the property name log.
 */
package ar.com.valrorel.androidtv.core.features.loggly

data class LogglyPayload(
    val log: NewLogglyModel
)
