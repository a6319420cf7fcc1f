package ar.com.valrorel.core.logger.models

import ar.com.valrorel.core.logger.data.LogLevel
import kotlinx.serialization.Serializable

/** One log: its level, what it is about and what it says. */
@Serializable
data class Log(
    val level: LogLevel,
    val category: String,
    val message: String,
)
