package ar.com.valrorel.analytics.domain

/** Reports an error of the content source (its code and answer body) to the playback tracker. */
interface ISendYouboraErrorUseCaseMediator {
    fun sendContentSourceError(code: String, body: String)
}
