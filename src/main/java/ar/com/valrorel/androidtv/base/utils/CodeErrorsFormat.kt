/*
 * Builds a dash-separated error code from a device prefix, a two-digit family code, a two-digit
 * service code, a status segment and a four-digit sub-code. Callers choose the enum values
 * themselves or get them from getCodeTroubleshoot for a response code, then pass them to
 * errorFormatter. errorFormatter maps each enum through its own private when-table and fills the
 * status segment from the throwable or the explicit code. For example, LOGIN, INITIALIZE, an
 * HttpException with 401 and DEFAULT on an STB give "ATVSTB-02-01-401-0000".
 */
package ar.com.valrorel.androidtv.base.utils

import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import java.net.SocketTimeoutException
import retrofit2.HttpException

object CodeErrorsFormat {

    /**
     * The when is exhaustive over the enum, so adding a family constant will not compile until it
     * gets digits here.
     */
    private fun getFirstCode(type: FamilyCollectionError): String =
        when (type) {
            FamilyCollectionError.NOT_SDK -> "00"
            FamilyCollectionError.INITIALIZE -> "01"
            FamilyCollectionError.LOGIN -> "02"
            FamilyCollectionError.WARNING -> "03"
            FamilyCollectionError.CLIENT -> "04"
            FamilyCollectionError.USER_DATA -> "05"
            FamilyCollectionError.RC -> "23"
        }

    /**
     * INITIALIZE and COUNTRY both give "01", so the finished code cannot tell them apart.
     */
    private fun getSecondCode(typeService: ServiceCollectionError): String =
        when (typeService) {
            ServiceCollectionError.INITIALIZE,
            ServiceCollectionError.COUNTRY -> "01"
            ServiceCollectionError.CATALOG -> "02"
            ServiceCollectionError.CLIENT -> "04"
            ServiceCollectionError.GET_V2_PACKAGES -> "12"
            ServiceCollectionError.PUT_V2_PACKAGES -> "13"
            ServiceCollectionError.GET_OTT_V3_PACKAGES -> "17"
            ServiceCollectionError.EASY_LOGIN_V1_CODE -> "19"
            ServiceCollectionError.GET_PACKACTIVATION_PACKAGES -> "20"
            ServiceCollectionError.GET_PACKACTIVATION_REFRESH -> "22"
            ServiceCollectionError.DEFAULT -> "00"
        }

    /**
     * Every sub-code is four digits, which keeps the last segment a fixed width.
     */
    private fun getFourthCode(subCode: SubCodeCollectionError): String =
        when (subCode) {
            SubCodeCollectionError.SUB_CODE_8 -> "0008"
            SubCodeCollectionError.DEFAULT -> "0000"
            SubCodeCollectionError.MIGRATED -> "0201"
            SubCodeCollectionError.PENDING -> "0503"
            SubCodeCollectionError.INTERNAL_ERROR -> "0500"
            SubCodeCollectionError.UNKNOWN_ERROR -> "9999"
        }

    /**
     * Every parameter has a default, so calling it with no arguments gives
     * "ATVOTT-00-00-000-0000", or the ATVSTB form on an STB.
     */
    fun errorFormatter(
        familyCollectionError: FamilyCollectionError = FamilyCollectionError.NOT_SDK,
        serviceCollectionError: ServiceCollectionError = ServiceCollectionError.DEFAULT,
        subCodeCollectionError: SubCodeCollectionError = SubCodeCollectionError.DEFAULT,
        error: Throwable? = null,
        codeError: String? = null
    ): String {
        // Any device type other than STB falls into the ATVOTT prefix.
        val device = if (getDeviceType() == DeviceType.STB) "ATVSTB" else "ATVOTT"
        val familyCode = getFirstCode(familyCollectionError)
        val serviceCode = getSecondCode(serviceCollectionError)
        // Each branch carries its own leading dash. codeError is read only when error is null, so
        // any other throwable gives "-000" even if a status is passed.
        val endpointCode = when (error) {
            is HttpException -> "-${error.code()}"
            is SocketTimeoutException -> "-701"
            null -> if (codeError.isNullOrEmpty()) {
                "-000"
            } else {
                "-$codeError"
            }
            else -> "-000"
        }
        val subCode = getFourthCode(subCodeCollectionError)
        // No dash goes between serviceCode and endpointCode, because endpointCode already starts
        // with one.
        return "$device-$familyCode-$serviceCode$endpointCode-$subCode"
    }

    /**
     * The parts of the code for a middleware answer that the SDK saw: null without a status, and
     * UNKNOWN_ERROR for a status that has no code of its own.
     */
    fun getCodeTroubleshoot(responseCode: Int?, errorMessage: String): CodeTroubleshoot? {
        // A null status returns before the when, so callers get null rather than an UNKNOWN_ERROR
        // triple.
        responseCode ?: return null
        return when (responseCode) {
            401, 403 -> CodeTroubleshoot(FamilyCollectionError.LOGIN, ServiceCollectionError.INITIALIZE, SubCodeCollectionError.DEFAULT)
            // This branch must stay above the range: otherwise 503 would fall into 500..599 and
            // get INTERNAL_ERROR instead of PENDING. For example, 502 still reaches the range and
            // ends as sub-code "0500".
            503 -> CodeTroubleshoot(FamilyCollectionError.INITIALIZE, ServiceCollectionError.INITIALIZE, SubCodeCollectionError.PENDING)
            in 500..599 -> CodeTroubleshoot(FamilyCollectionError.INITIALIZE, ServiceCollectionError.INITIALIZE, SubCodeCollectionError.INTERNAL_ERROR)
            else -> CodeTroubleshoot(FamilyCollectionError.WARNING, ServiceCollectionError.DEFAULT, SubCodeCollectionError.UNKNOWN_ERROR)
        }
    }

    /**
     * Holds the three enum values that errorFormatter takes as its first three arguments.
     */
    data class CodeTroubleshoot(
        val familyCollectionError: FamilyCollectionError,
        val serviceCollectionError: ServiceCollectionError,
        val subCodeCollectionError: SubCodeCollectionError,
    )

    /**
     * Digits come from the when-tables, not from the ordinals, so reordering the constants here
     * does not change any code.
     */
    enum class FamilyCollectionError {
        NOT_SDK, INITIALIZE, USER_DATA, LOGIN, CLIENT, RC, WARNING
    }

    enum class ServiceCollectionError {
        COUNTRY, INITIALIZE, CATALOG, CLIENT, EASY_LOGIN_V1_CODE, GET_V2_PACKAGES, PUT_V2_PACKAGES, GET_OTT_V3_PACKAGES, GET_PACKACTIVATION_PACKAGES, GET_PACKACTIVATION_REFRESH, DEFAULT
    }

    enum class SubCodeCollectionError {
        SUB_CODE_8, DEFAULT, MIGRATED, PENDING, INTERNAL_ERROR, UNKNOWN_ERROR,
    }
}
