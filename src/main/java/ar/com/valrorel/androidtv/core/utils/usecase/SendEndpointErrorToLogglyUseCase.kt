/*
 * Reports a failed endpoint call to Loggly. The repository first builds a log model from the error
 * and from the caller's category and module labels, then sends that model. Category and Module are
 * closed sets of fixed label strings.
 */
package ar.com.valrorel.androidtv.core.utils.usecase

import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import retrofit2.HttpException
import java.net.SocketTimeoutException

class SendEndpointErrorToLogglyUseCase(private val logglyRepository: LogglyRepository) {

    suspend operator fun invoke(category: Category, module: Module, error: Throwable) {
        // Only an HttpException carries a status code, so any other error is logged with code 0. A
        // SocketTimeoutException is tagged TIMEOUT and every other error ERROR, while the level is
        // always HIGH.
        val logglyModel =
            logglyRepository.getLogglyModel(
                errorCode = if (error is HttpException) error.code() else 0,
                category = category.name,
                module = module.name,
                level = "HIGH",
                type = if (error is SocketTimeoutException) "TIMEOUT" else "ERROR"
            )
        logglyRepository.sendLog(logglyModel)
    }

    sealed class Category(val name: String) {
        object MauiDecoType : Category("MAUI_DECO_TYPE")
        object LoginRetailEasy : Category("LOGIN_RETAIL_EASY")
        object LoginRetailOtp : Category("LOGIN_RETAIL_OTP")
        object CacheToken : Category("CACHE_TOKEN")
        object Account : Category("ACCOUNT")
    }

    sealed class Module(val name: String) {
        object Splash : Module("SPLASH")
        object Home : Module("HOME")

        object Profiles : Module("PROFILES")

    }

}
