/*
 * Reports a failed packs fetch to Loggly by building an error entry under the subscriptions
 * get-packs category and then sending it through the same repository.
 */
package ar.com.valrorel.androidtv.subscriptions.domain.usecase

import ar.com.valrorel.androidtv.core.features.loggly.LogglyCategory
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository

class LogglySubscriptionsUseCase(
   private var  logglyRepository: LogglyRepository
    ) {

    suspend fun sendLogglyGetPacksError(message:String, code: Int) {
        // The entry is built with the fixed level "ERROR" and must exist before sendLog can be
        // called with it.
        val loggly = logglyRepository.getLogglyErrorEasyLogin(
            code,
            LogglyCategory.SubscriptionsGetPacks.category,
            "ERROR",
            message)

        logglyRepository.sendLog(loggly)
    }
}
