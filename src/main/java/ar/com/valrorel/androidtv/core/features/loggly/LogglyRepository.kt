/*
 * Contract for building log entries and sending them; the builder methods return LogglyModel or
 * NewLogglyModel, which match the parameter types of the two sendLog overloads.
 */
package ar.com.valrorel.androidtv.core.features.loggly

import ar.com.valrorel.playback.player.domain.model.LogErrorEvent

interface LogglyRepository {
    suspend fun sendLog(data: LogglyModel)
    suspend fun sendLog(data: NewLogglyModel)
    /**
     * Suspends, unlike the plain builders, and takes a playback LogErrorEvent, a DRM proxy flag
     * and an optional casId.
     */
    suspend fun createNewLogglyLog(error: LogErrorEvent, drmProxy: Boolean, casId: String?): NewLogglyModel
    suspend fun getContextLog(): NewLogglyModel.ContextLog
    /**
     * Defaults declared here apply to calls through this interface, and implementations cannot
     * redeclare them, so url is empty and isSuccessLog is false unless a caller passes them.
     */
    fun getLogglyModel(errorCode: Int, category: String, module: String, level: String, type: String, url: String = "", isSuccessLog: Boolean = false) : LogglyModel
    fun getLogglyModelLogin(errorCode: Int, category: String, module: String, level: String, type: String, mail: String, mac: String = "") : LogglyModel
    fun getLogglyErrorLoginMigrating(errorCode: Int, category: String, type: String, data: String) : LogglyModel
    fun getLogglyErrorLoginMigrated(errorCode: Int, category: String, module: String, type: String, message: String) : LogglyModel
    fun getLogglyMigrationError(errorCode: Int, type: String, data: String, message: String) : LogglyModel
    fun getLogglyErrorEasyLogin(errorCode: Int, category: String, type: String, data: String) : LogglyModel
    fun getLogglyModel(category: String, module: String) : LogglyModel
    fun getLogglyModel(category: String, module: String, data: String) : LogglyModel
    fun getLogglyErrorModelWithExceptionMessage(
        errorCode: Int,
        category: String,
        type: String,
        exception: String,
        url: String = ""
    ): LogglyModel
}
