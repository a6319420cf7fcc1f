/*
 * Groups the seven player analytics use cases behind one injected object, so a caller needs a
 * single dependency to log any binge or post-play action. Each method forwards straight to one use
 * case's invoke and adds no logic of its own. Only the binge show, post-play more-info and
 * post-play show methods take the isDisneyGroup flag, which chooses the Metadata parameter value.
 */
package ar.com.valrorel.androidtv.analytics.firebase.domain

class GetFirebasePlayerAnalyticUseCase(
    private val logBingeAutoplayUseCase: LogBingeAutoplayUseCase,
    private val logBingePlayUseCase: LogBingePlayUseCase,
    private val logBingeSeeCreditsUseCase: LogBingeSeeCreditsUseCase,
    private val logBingeShowUseCase: LogBingeShowUseCase,
    private val logPostPlayMoreInfoUseCase: LogPostPlayMoreInfoUseCase,
    private val logPostPlaySeeCreditsUseCase: LogPostPlaySeeCreditsUseCase,
    private val logPostPlayShowUseCase: LogPostPlayShowUseCase
) {
    fun logBingeAutoplayUseCase() = logBingeAutoplayUseCase.invoke()
    fun logBingePlayUseCase() = logBingePlayUseCase.invoke()
    fun logBingeSeeCreditsUseCase() = logBingeSeeCreditsUseCase.invoke()
    fun logBingeShowUseCase(isDisneyGroup: Boolean) = logBingeShowUseCase.invoke(isDisneyGroup)
    fun logPostPlayMoreInfoUseCase(isDisneyGroup: Boolean) = logPostPlayMoreInfoUseCase.invoke(isDisneyGroup)
    fun logPostPlaySeeCreditsUseCase() = logPostPlaySeeCreditsUseCase.invoke()
    fun logPostPlayShowUseCase(isDisneyGroup: Boolean) = logPostPlayShowUseCase.invoke(isDisneyGroup)
}
