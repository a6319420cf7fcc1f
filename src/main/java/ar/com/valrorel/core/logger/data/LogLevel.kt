package ar.com.valrorel.core.logger.data

/** How grave a log is, from the least to the most. */
enum class LogLevel { DEBUG, INFO, WARNING, ERROR }
