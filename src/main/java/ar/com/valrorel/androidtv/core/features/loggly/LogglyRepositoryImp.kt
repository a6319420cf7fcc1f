/*
 * Builds Loggly log entries and posts them through a Retrofit LogglyAPI service. The entries draw
 * on device and user identifiers from shared preferences, remote configuration, geolocation and
 * the current playback source. The builder methods only assemble LogglyModel or NewLogglyModel
 * objects, and callers hand the result to one of the sendLog overloads. Those overloads serialize
 * the model to JSON with Gson, log any Exception and swallow it. The log ids built here end with
 * the stored deviceId, a dash and an eight-character time hash from trimMd5Now. The only state
 * kept between calls is the Retrofit service created at construction.
 */
package ar.com.valrorel.androidtv.core.features.loggly

import android.util.Log
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.base.utils.toMd5
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.config.data.GeoService
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.login.CodeErrors
import ar.com.valrorel.core.common.utils.safeSubstring
import ar.com.valrorel.playback.player.domain.model.LogErrorEvent
import ar.com.valrorel.playback.player.domain.usecase.GetSourceDataUseCase
import com.google.gson.GsonBuilder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import java.net.URL
import java.security.MessageDigest
import java.util.Date

/**
 * Builder methods read the collaborators on each call rather than caching them, so values such as
 * customerId or deviceId are whatever the repository returns at that moment.
 */
@Deprecated(message = "Use logLogglyMetricServiceCommand for services or logLogglyMetricSdkCommand for collections")
class LogglyRepositoryImp (
    retrofit: Retrofit,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val geoService: GeoService,
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    private val getSourceDataUseCase: GetSourceDataUseCase
): LogglyRepository {

    /**
     * Created once per instance; both sendLog overloads post through this single proxy.
     */
    private val service = retrofit.create(LogglyAPI::class.java)

    /**
     * Wraps the model in LogglyPayload before serializing, so the JSON body follows the payload's
     * structure rather than NewLogglyModel's directly. Any Exception from serialization or the
     * network call is logged and swallowed, so callers get no failure signal.
     */
    override suspend fun sendLog(data: NewLogglyModel){
        try {
            service.sendLog(toRequestBody(LogglyPayload(data)))
        } catch (e: Exception){
            Log.e("GENERIC_ERROR", "LogglyRepositoryImp.sendLog()")
            e.printStackTrace()
        }

    }

    /**
     * Sends the model as it is, with the same log-and-swallow handling as the overload above.
     */
    override suspend fun sendLog(data: LogglyModel){
        try {
            service.sendLog(toRequestBody(data))
        } catch (e: Exception){
            Log.e("GENERIC_ERROR", "LogglyRepositoryImp.sendLog()")
            e.printStackTrace()
        }
    }

    /**
     * The second argument joins deviceId with a fresh time hash, so two calls give different
     * values whenever the millisecond clock has moved between them.
     */
    override suspend fun getContextLog(): NewLogglyModel.ContextLog {
        return NewLogglyModel.ContextLog(
            geoService.getCountry(),
            "${sharedPreferencesRepository.deviceId}-${trimMd5Now()}",
            customerId = sharedPreferencesRepository.customerId,
            accountId = sharedPreferencesRepository.accountId,
            deviceId = sharedPreferencesRepository.deviceId,
            externalId = sharedPreferencesRepository.externalId,
            deviceType = getDeviceType().toString()
        )
    }

    override suspend fun createNewLogglyLog(
        error: LogErrorEvent,
        drmProxy: Boolean,
        casId: String?
    ): NewLogglyModel {

        // A missing remote config or a missing flag counts as false, so header values are
        // truncated by default.
        val remoteConfig = remoteConfigRepositoryDb.getRemoteConfig()
        val isFullLog = remoteConfig?.logDrmFailFull?.enable ?: false

        // sourceData.first is used as the source URL string, and sourceData.second supplies the
        // request headers as name/value pairs.
        val sourceData = getSourceDataUseCase()

        // Unless full logging is on, each header value is cut with safeSubstring(0, 10) and "..."
        // is appended, so a 40-character token is logged as 13 characters. associate builds an
        // insertion-ordered map, so duplicate header names collapse to the last value while the
        // order of first appearance is kept for index 0 below.
        val cleanHeaders = sourceData.second.toList().associate { (name, value) ->
            name to when (isFullLog) {
                true -> value
                else -> value.safeSubstring(0, 10) + "..."
            }
        }.toList()

        val clearBearer = sharedPreferencesRepository.prmJwt.split(*charArrayOf()).getOrNull(1).let {
            when (isFullLog) {
                true -> it
                else -> it?.safeSubstring(0, 10) + "..."
            }
        }

        // java.net.URL throws MalformedURLException for an unparsable source string, and nothing
        // in this method catches it.
        val url = URL(sourceData.first)
        // The path is followed directly by the query string with no separator between them; a null
        // query adds nothing.
        val queryPath = url.path + (url.query ?: "")
        // getPort returns -1 when the URL has no explicit port, so the origin is then only scheme
        // and host; with an explicit port 8443 it ends in ":8443".
        val originPath = url.protocol + "://" + url.host + if (url.port!=-1) ":${url.port}" else ""

        return NewLogglyModel(
            performanceLog = NewLogglyModel.PerformanceLog(),
            apiInputLog = NewLogglyModel.ApiInputLog(
                queryPath,
                originPath,
                "POST",
                NewLogglyModel.ApiInputLog.Params(
                    casId = casId
                ),
                if (drmProxy) {
                    // Built only for DRM proxy requests and reads the first header
                    // unconditionally, so drmProxy with an empty header list throws
                    // IndexOutOfBoundsException.
                    NewLogglyModel.ApiInputLog.QueryLogs(
                        cleanHeaders[0].first,
                        cleanHeaders[0].second
                    )
                } else null
                ,
                null,
                NewLogglyModel.ApiInputLog.HeaderLogs(authorization = clearBearer ?:"")
            ),
            apiOutputLog = NewLogglyModel.ApiOutputLog(
                tcpCode = error.code
            ),
            errorsLog = NewLogglyModel.ErrorsLog(
                error.code,
                error.name,
                error.message,
                error.errorStacktrace,
                "high",
                ""
            ),
            contextLog = getContextLog()
        )
    }

    /**
     * isSuccessLog only decides the type, blank versus "ERROR"; the error block with code, level,
     * type and url is filled in both cases.
     */
    override fun getLogglyModel(
        errorCode: Int,
        category: String,
        module: String,
        level: String,
        type: String,
        url: String,
        isSuccessLog: Boolean
    ): LogglyModel {

        // The trimMd5 field and the log id suffix come from two separate trimMd5Now calls.
        val trimMd5 = trimMd5Now()
        val logId = "${sharedPreferencesRepository.deviceId}-${trimMd5Now()}"
        val logglyModel = LogglyModel(logId = logId, category = category, trimMd5 = trimMd5)
        val logContext = LogglyModel.LogContext()
        logContext.module = module
        logContext.user.customerId = sharedPreferencesRepository.customerId
        // A null last-logged email becomes an empty username.
        logContext.user.username = sharedPreferencesRepository.lastLoggedEmail ?: ""
        logglyModel.logContext = logContext

        logglyModel.error = LogglyModel.Error(
            code = errorCode.toString(),
            level = level,
            type = type,
            url = url
        )
        logglyModel.type = if (isSuccessLog) "" else "ERROR"

        val device = LogglyModel.LogContext.Device()
        // playerState is a fixed "0" in these builders; no player state is read.
        device.playerState = "0"
        device.deviceId = sharedPreferencesRepository.deviceId
        logContext.device = device
        logglyModel.logContext = logContext

        return logglyModel
    }

    /**
     * Same entry as the error builder above, but with a default Error and a blank type, giving a
     * non-error record.
     */
    override fun getLogglyModel(category: String, module: String): LogglyModel {
        val trimMd5 = trimMd5Now()
        val logId = "${sharedPreferencesRepository.deviceId}-${trimMd5Now()}"
        val logglyModel = LogglyModel(logId = logId, category = category, trimMd5 = trimMd5)
        val logContext = LogglyModel.LogContext()
        logContext.module = module
        logContext.user.customerId = sharedPreferencesRepository.customerId
        logContext.user.username = sharedPreferencesRepository.lastLoggedEmail ?: ""
        logglyModel.logContext = logContext

        logglyModel.error = LogglyModel.Error()
        logglyModel.type = ""

        val device = LogglyModel.LogContext.Device()
        device.playerState = "0"
        device.deviceId = sharedPreferencesRepository.deviceId
        logContext.device = device
        logglyModel.logContext = logContext

        return logglyModel
    }

    /**
     * Identical to the two-argument overload except that data is attached to the log context.
     */
    override fun getLogglyModel(category: String, module: String, data: String): LogglyModel {
        val trimMd5 = trimMd5Now()
        val logId = "${sharedPreferencesRepository.deviceId}-${trimMd5Now()}"
        val logglyModel = LogglyModel(logId = logId, category = category, trimMd5 = trimMd5)
        val logContext = LogglyModel.LogContext()
        logContext.module = module
        logContext.user.customerId = sharedPreferencesRepository.customerId
        logContext.user.username = sharedPreferencesRepository.lastLoggedEmail ?: ""
        logglyModel.logContext = logContext

        logglyModel.error = LogglyModel.Error()
        logglyModel.type = ""

        val device = LogglyModel.LogContext.Device()
        device.playerState = "0"
        device.deviceId = sharedPreferencesRepository.deviceId
        logContext.device = device
        logContext.data = data
        logglyModel.logContext = logContext

        return logglyModel
    }

    /**
     * Login failures go into errorLogin instead of error, and the type is "ERROR" whatever
     * errorCode is.
     */
    override fun getLogglyModelLogin(
        errorCode: Int,
        category: String,
        module: String,
        level: String,
        type: String,
        mail: String,
        mac: String
    ): LogglyModel {

        val trimMd5 = trimMd5Now()
        val logId = "${sharedPreferencesRepository.deviceId}-${trimMd5Now()}"
        val logglyModel = LogglyModel(logId = logId, category = category, trimMd5 = trimMd5)
        val logContext = LogglyModel.LogContext()

        logContext.module = module
        logContext.user.customerId = sharedPreferencesRepository.customerId
        logContext.user.username = sharedPreferencesRepository.lastLoggedEmail ?: ""
        logglyModel.logContext = logContext

        logglyModel.errorLogin = LogglyModel.ErrorLogin(
            code = errorCode.toString(),
            level = level,
            type = type,
            user = mail,
            mac = mac
        )
        logglyModel.type = "ERROR"

        val device = LogglyModel.LogContext.Device()
        device.playerState = "0"
        device.deviceId = sharedPreferencesRepository.deviceId
        logContext.device = device
        logglyModel.logContext = logContext

        return logglyModel
    }

    /**
     * Builds the whole LOGIN entry in one constructor call instead of mutating a default model.
     */
    override fun getLogglyMigrationError(errorCode: Int, type: String, data: String, message: String): LogglyModel {

        // When no MAC address is stored, falls back to the first 12 characters of toMd5() applied
        // to androidUniqueId.
        val mac = sharedPreferencesRepository.macAddress.takeIf { it.isNotEmpty() }
            ?: sharedPreferencesRepository.androidUniqueId.toMd5().substring(0,12)

        val trimMd5 = trimMd5Now()
        // Non-STB devices get an "ATVOTT" prefix. On an STB the prefix is empty, so the id starts
        // with "-3.103.3-" followed by deviceId and the time hash. The version is a fixed literal
        // that also appears as appVersion below.
        val logId = "${if (getDeviceType() == DeviceType.STB) "" else "ATVOTT"}-3.103.3-" +
            "${sharedPreferencesRepository.deviceId}-${trimMd5Now()}"

        return LogglyModel(
            logId = logId,
            category = "LOGIN",
            logContext = LogglyModel.LogContext(
                module = "authRepositoryImp",
                device = LogglyModel.LogContext.Device(
                    appVersion= "3.103.3",
                    mac = mac,
                    deviceId = sharedPreferencesRepository.deviceId,
                    serial = sharedPreferencesRepository.flowBoxSerial
                ),
                data = data
            ),
            error = LogglyModel.Error(
                code = errorCode.toString(),
                level = "HIGH",
                type = type,
                url = "",
                exception = if (errorCode == CodeErrors.ERROR_503.code) "Migrating" else "",
            ),
            errorLogin = LogglyModel.ErrorLogin(),
            trimMd5 = trimMd5,
            type = when (errorCode != 0 && errorCode != 200 && errorCode != 1000){
                // Codes 0, 200 and 1000 give a blank type; any other code, for example 503, gives
                // "ERROR".
                true -> "ERROR"
                else -> ""
            },
            message = message,
            errorPlayer = LogglyModel.ErrorPlayer()
        )
    }

    /**
     * Unlike most builders here, no module or user is set on the log context, only device and
     * data.
     */
    override fun getLogglyErrorLoginMigrating(errorCode: Int, category: String, type: String, data: String): LogglyModel {
        val trimMd5 = trimMd5Now()
        val logId = "${if (getDeviceType() == DeviceType.STB) "" else "ATVOTT"}-3.103.3-" +
            "${sharedPreferencesRepository.deviceId}-${trimMd5Now()}"
        val logglyModel = LogglyModel(logId = logId, category = category, trimMd5 = trimMd5)
        val logContext = LogglyModel.LogContext()

        // exception is "Migrating" only when errorCode equals CodeErrors.ERROR_503.code, and blank
        // otherwise.
        logglyModel.error = LogglyModel.Error(
            code = errorCode.toString(),
            level = "HIGH",
            type = type,
            url = "",
            exception = if (errorCode == CodeErrors.ERROR_503.code) "Migrating" else "",
        )

        logglyModel.type = when(errorCode != 0 && errorCode != 200 && errorCode != 1000){
            true -> "ERROR"
            else -> ""
        }

        val device = LogglyModel.LogContext.Device()
        device.playerState = "0"
        device.deviceId = sharedPreferencesRepository.deviceId
        logContext.device = device
        logContext.data = data
        logglyModel.logContext = logContext

        return logglyModel
    }

    /**
     * The caller's type is stored both as the entry type and in the error block, and errorCode is
     * not mapped to error or success here. The device gets MAC and serial but no deviceId or
     * playerState.
     */
    override fun getLogglyErrorLoginMigrated(errorCode: Int, category: String, module: String, type: String, message: String): LogglyModel {

        val trimMd5 = trimMd5Now()
        val logId = "${sharedPreferencesRepository.deviceId}-${trimMd5Now()}"
        val logglyModel = LogglyModel(logId = logId, category = category, trimMd5 = trimMd5)
        val logContext = LogglyModel.LogContext()

        logglyModel.error = LogglyModel.Error(code = errorCode.toString(), type = type)
        logglyModel.message = message
        logglyModel.type = type

        val device = LogglyModel.LogContext.Device()

        // Same MAC fallback as in getLogglyMigrationError.
        device.mac = sharedPreferencesRepository.macAddress.takeIf { it.isNotEmpty() }
            ?: sharedPreferencesRepository.androidUniqueId.toMd5().substring(0,12)

        device.serial = sharedPreferencesRepository.flowBoxSerial

        val user = LogglyModel.LogContext.User(
            customerId =  sharedPreferencesRepository.customerId ,
            username = sharedPreferencesRepository.lastLoggedEmail ?: ""
        )

        logContext.device = device
        logContext.user = user
        logContext.module = module
        logglyModel.logContext = logContext

        return logglyModel
    }

    /**
     * Produces the same shape as getLogglyErrorLoginMigrating, with code-based type and
     * "Migrating" exception rules.
     */
    override fun getLogglyErrorEasyLogin(errorCode: Int, category: String, type: String, data: String): LogglyModel {
        val trimMd5 = trimMd5Now()
        val logId = "${sharedPreferencesRepository.deviceId}-${trimMd5Now()}"
        val logglyModel = LogglyModel(logId = logId, category = category, trimMd5 = trimMd5)
        val logContext = LogglyModel.LogContext()

        logglyModel.error = LogglyModel.Error(
            code = errorCode.toString(),
            level = "HIGH",
            type = type,
            url = "",
            exception = if (errorCode == CodeErrors.ERROR_503.code) "Migrating" else "",
        )

        logglyModel.type = when(errorCode != 0 && errorCode != 200 && errorCode != 1000){
            true -> "ERROR"
            else -> ""
        }

        val device = LogglyModel.LogContext.Device()
        device.playerState = "0"
        device.deviceId = sharedPreferencesRepository.deviceId
        logContext.device = device
        logContext.data = data
        logglyModel.logContext = logContext

        return logglyModel
    }

    /**
     * No trimMd5 is passed, so the model keeps its constructor default for that field, and no
     * module is set on the context.
     */
    override fun getLogglyErrorModelWithExceptionMessage(errorCode: Int,
                                                         category: String,
                                                         type: String,
                                                         exception: String,
                                                         url: String
    ): LogglyModel {

        val logId = "${sharedPreferencesRepository.deviceId}-${trimMd5Now()}"
        val logglyModel = LogglyModel(logId = logId, category = category)
        val logContext = LogglyModel.LogContext()

        logContext.user.customerId = sharedPreferencesRepository.customerId
        logContext.user.username = sharedPreferencesRepository.lastLoggedEmail ?: ""
        logglyModel.type = type

        // The exception text is stored twice, as error.exception and as payloadError.errorTomcat,
        // alongside the url.
        logglyModel.error = LogglyModel.Error(
            code = errorCode.toString(),
            exception = exception,
            payloadError = LogglyModel.PayloadError(
                errorTomcat = exception,
                urlTomcat = url,
            )
        )

        val device = LogglyModel.LogContext.Device()
        // Device fields are set to empty strings rather than filled from preferences.
        device.playerState = ""
        device.device = ""
        logContext.device = device
        logglyModel.logContext = logContext

        // Clears the code on the model's existing errorPlayer instance instead of replacing it.
        logglyModel.errorPlayer.code = ""

        return logglyModel
    }


    /**
     * Serializes through serializeToJson and tags the body as application/json; toMediaTypeOrNull
     * returns null only for a type string it cannot parse, which this literal is not.
     */
    fun <T> toRequestBody(value: T): RequestBody {
        return serializeToJson(value).toRequestBody("application/json".toMediaTypeOrNull())
    }

    fun <T> serializeToJson(value: T): String {
        return GsonBuilder().disableHtmlEscaping().create().toJson(value)
    }

    fun trimMd5Now(): String {
        // Hashes the current epoch milliseconds as a decimal string and keeps the first 8 of the
        // 32 hex digits, so two calls within the same millisecond give the same value.
        return Date().time.toString().md5().substring(0, 8)
    }

    fun String.md5(): String {
        // MD5 always yields 16 bytes. %02x turns each Byte into two lowercase hex digits,
        // including negative bytes because Formatter adds 256 to them, so the result is 32
        // characters.
        val digest = MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { String.format("%02x", it) }
    }

}
