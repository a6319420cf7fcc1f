package ar.com.valrorel.core.logger.data

import ar.com.valrorel.core.logger.models.Log

/** Sends logs somewhere; logLevel is the least level that it is meant to send. */
abstract class Logger(val logLevel: LogLevel) {
    abstract suspend fun log(log: Log)
}
