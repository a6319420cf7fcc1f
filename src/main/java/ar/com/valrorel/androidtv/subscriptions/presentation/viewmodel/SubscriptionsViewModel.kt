/*
 * Runs the subscriptions screen. It loads a remote configuration, fetches premium and OTT packs
 * through a flow built from separate start, collect and completion blocks, and turns the two
 * per-endpoint results into one ResultStatus for the view. setPackResult writes two private result
 * fields and setResponsesStatus reads them, so both endpoints must report before a status other
 * than Idle appears. A selected pack drives the landing QR, image, URL and explore-dialog values,
 * all read from its remote-config info. initializePacksRemoteConfig must complete before anything
 * calls packsRC, and resetState returns the load state to its start.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase
import ar.com.valrorel.androidtv.base.utils.CodeErrorsFormat
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.features.auth.domain.usecase.GetErrorModelFromResponseUseCase
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.config.domain.IsSectionSdkEnableUseCase
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.detail.domain.usecase.GetCountryUseCase
import ar.com.valrorel.androidtv.login.usecase.GenerateQrCodeUseCase
import ar.com.valrorel.androidtv.login.usecase.IsFfMoraEnabledUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.model.Pack
import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksRemoteConfig
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.AddExtraInfoToPacksUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.FilterBasedOnTVPackageStatusUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.GetOTTPacksUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.GetPremiumPacksUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.IsPacksModeFlexAbonoEnabledUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.LogglySubscriptionsUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.PacksRemoteConfigUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.ShouldUseNewQrSubsUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.SortPacksUseCase
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Holds the screen state as LiveData pairs: a private or internal mutable holder and a read-only
 * public view. Several dependencies are internal rather than private, so code outside this class
 * in the same module can reach them.
 */
class SubscriptionsViewModel(
    internal val getPremiumPacksUseCase: GetPremiumPacksUseCase,
    internal val getOTTPacksUseCase: GetOTTPacksUseCase,
    internal val addExtraInfoToPacksUseCase: AddExtraInfoToPacksUseCase,
    internal val sortPacksUseCase: SortPacksUseCase,
    private val generateQrCodeUseCase: GenerateQrCodeUseCase,
    private val getCountryUseCase: GetCountryUseCase,
    private val sendAnalyticsPageViewUseCase: SendAnalyticsPageViewUseCase,
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase,
    internal val sharedPreferencesRepository: SharedPreferencesRepository,
    internal val logglySubscriptionsUseCase: LogglySubscriptionsUseCase,
    internal val getErrorModelFromResponseUseCase: GetErrorModelFromResponseUseCase,
    private val packsRemoteConfigUseCase: PacksRemoteConfigUseCase,
    internal val isModeFlexAbonoEnabledUseCase: IsPacksModeFlexAbonoEnabledUseCase,
    internal val filterBasedOnTVPackageStatusUseCase: FilterBasedOnTVPackageStatusUseCase,
    private val isFfMoraEnabledUseCase: IsFfMoraEnabledUseCase,
    private val isSectionSdkEnableUseCase: IsSectionSdkEnableUseCase,
    private val shouldUseNewQrSubsUseCase: ShouldUseNewQrSubsUseCase
) : BaseViewModel() {


    /**
     * Set only by initializePacksRemoteConfig when the use case returns a non-null value. Reading
     * it earlier, through packsRC, enabledEmptyState or setResponsesStatus, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var packsRemoteConfig: PacksRemoteConfig

    /**
     * Published pack list. isFlexBaseAndModeFlexAbonoEnabled reads its current value, so the
     * flex-base checks in setResponsesStatus only see packs that are already posted here.
     */
    internal val _packs = MutableLiveData<List<Pack>>()
    val packs: LiveData<List<Pack>> = _packs

    /**
     * Starts at false, so observers see "not loading" before fetchPacks runs; resetState sets it
     * back to false.
     */
    internal val _requestInProgress = MutableLiveData(false)
    val requestInProgress: LiveData<Boolean> = _requestInProgress

    private val _selectedPack = MutableLiveData<Pack>()
    val selectedPack: LiveData<Pack> = _selectedPack

    private val _landingQr = MutableLiveData<Bitmap>()
    val landingQr: LiveData<Bitmap> = _landingQr

    /**
     * The single screen outcome that setResponsesStatus derives from the two endpoint results.
     */
    private val _resultPacks = MutableLiveData<ResultStatus>()
    val resultPacks: LiveData<ResultStatus> = _resultPacks

    private val _showNewQrPg = MutableLiveData<Boolean>()
    val showNewQrPg: LiveData<Boolean> = _showNewQrPg

    /**
     * Collects packs before sorting. It is internal and mutable, so code outside this class can
     * add to it, and resetState does not clear it.
     */
    internal var unsortedPacks = mutableListOf<Pack>()
    private val landingDeepLinkBaseUrl = "https://links.tvstream.example"
    private val landingImagesBaseUrl = "https://static.tvstream.example/mobile/stream/img/web/"
    private val defaultLandingPath = "/suscripciones"
    private val disneyLandingPath = "/disneyplussuscripciones"
    private val disneyKeyword = "disney"
    private val universalKeyword = "universal"

    /**
     * Each endpoint result stays Idle until setPackResult records Success or Error for its index.
     * While either one is Idle, setResponsesStatus yields ResultStatus.Idle.
     */
    private var packsPremiumResult: SubscriptionPackResult = SubscriptionPackResult.Idle
    private var packsOttResult: SubscriptionPackResult = SubscriptionPackResult.Idle

    /**
     * Outcome of one pack endpoint. Error may carry no ErrorModelV2, and the status logic treats
     * that null case separately.
     */
    sealed class SubscriptionPackResult {
        object Success : SubscriptionPackResult()
        data class Error(val error: ErrorModelV2? = null) : SubscriptionPackResult()
        object Idle : SubscriptionPackResult()
    }

    /**
     * The only status code checked by name. Its meaning is split further by the error's
     * statusMessage text.
     */
    enum class ErrorCode(val code: Int) {
        ERROR_461(461)
    }

    /**
     * Each case maps to one screen reaction. The message-bearing cases carry remote-config alert
     * data or the error's own message, typed as Any.
     */
    sealed class ResultStatus {
        object AllSuccess : ResultStatus()
        data class AllError(val error: String? = null) : ResultStatus()
        object PacksPremiumError : ResultStatus()
        object PacksOttError : ResultStatus()
        data class ErrorWithMessage(val messageError: Any) : ResultStatus()
        data class FlexBaseMessage(val message: Any) : ResultStatus()
        data class ErrorOpenFullAr(val message: Any) : ResultStatus()
        object Idle : ResultStatus()
        object MoratoriumError : ResultStatus()
    }

    /**
     * Action run from the explore dialog, matched against the remote-config action text.
     */
    enum class ExecuteActionRc(val value: String) {
        GOTO_EPG("epg"),
        GOTO_PAGE("page");

        companion object {
            /**
             * Compares ignoring case and falls back to GOTO_EPG for any text that matches nothing.
             * For example, "PAGE" gives GOTO_PAGE, and "foo" gives GOTO_EPG.
             */
            fun fromTypeValue(typeString: String): ExecuteActionRc {
                values().forEach {
                    if (it.value.lowercase() == typeString.lowercase()) {
                        return it
                    }
                }
                return GOTO_EPG
            }
        }
    }

    private val _isFinishLoadRC = MutableLiveData(false)
    val isFinishLoadRC: LiveData<Boolean> = _isFinishLoadRC

    /**
     * Loads the packs remote config once. If the use case returns null, the field stays unset and
     * isFinishLoadRC stays false, so observers should wait for true before using packsRC.
     */
    fun initializePacksRemoteConfig() {
        viewModelScope.launch {
            packsRemoteConfigUseCase()?.let {
                packsRemoteConfig = it
                _isFinishLoadRC.postValue(true)
            }
        }
    }

    fun fetchPacks() {
        viewModelScope.launch {
            // Both endpoints are asked in turn (premium first, then OTT), each recording its own
            // result; their packs are gathered unsorted and published, sorted, with the screen
            // state when the flow ends, also after a failure.
            flow { GetPacksCollectBlock(this@SubscriptionsViewModel).invoke(this) }
                .onStart { GetPacksStartBlock(this@SubscriptionsViewModel).invoke(this) }
                .onCompletion { GetPacksCompletionBlock(this@SubscriptionsViewModel).invoke(this, it) }
                .collect(GetPacksCollector(this@SubscriptionsViewModel))
        }
    }

    /**
     * Description: verifica la validación de las condiciones para ejecutar distintas consultas al backend.
     */
    internal fun validateQueryCondition(index: Int): QueryCondition {
        // Maps an endpoint index to the query to run: 0 gives the premium query, 1 the OTT query,
        // and anything else Idle. The DoNotExecute cases are never returned here.
        return when (index) {
            ENDPOINT_PACKS_OTT -> QueryCondition.ExecutePacksOttQuery
            ENDPOINT_PACKS_PREMIUM -> QueryCondition.ExecutePacksPremiumQuery
            else -> QueryCondition.Idle
        }
    }

    /**
     * Records an endpoint's outcome by index. Indexes other than the two companion constants are
     * ignored, so their results never reach setResponsesStatus.
     */
    internal fun setPackResult(index: Int, result: SubscriptionPackResult) {
        when (index) {
            ENDPOINT_PACKS_PREMIUM -> packsPremiumResult = result
            ENDPOINT_PACKS_OTT -> packsOttResult = result
        }
    }

    /**
     * Description: verifica las respuestas de la invocación a todos los servicios.
     */
    internal fun setResponsesStatus() {

        // Read once, before the coroutine starts, so the CRM value used by the branches below is
        // the one stored at call time.
        val clientCRM = sharedPreferencesRepository.clientCRM

        viewModelScope.launch {

            // The branches are checked in order. When neither field is Idle, the pair of
            // Success/Error values picks the case, and any Idle falls through to
            // ResultStatus.Idle.
            val result = when {
                packsPremiumResult is SubscriptionPackResult.Success && packsOttResult is SubscriptionPackResult.Success -> {
                    /**
                     * En este punto, se obtuvo una respuesta exitosa de todos los servicios.
                     */
                    if (isFlexBaseAndModeFlexAbonoEnabled()) {
                        // Both endpoints succeeded, but a Flow Flex client with an inactive grid
                        // pack gets the flex-base alert from remote config instead of AllSuccess.
                        ResultStatus.FlexBaseMessage(
                            packsRC().subscriptionsAlerts.alertData.flexBaseAlert
                        )
                    } else {
                        ResultStatus.AllSuccess
                    }
                }

                // When both endpoints failed, the OTT error decides the shape of the message, and
                // the premium error code is preferred whenever it exists.
                packsPremiumResult is SubscriptionPackResult.Error && packsOttResult is SubscriptionPackResult.Error -> {
                    /**
                     * En este punto, se obtuvo una respuesta de error de todos los servicios.
                     * Hay errores que se indican con un mensaje en específico.
                     */
                    val premiumError = (packsPremiumResult as SubscriptionPackResult.Error).error
                    val ottError = (packsOttResult as SubscriptionPackResult.Error).error

                    // With no OTT error model, a generic formatted code for the premium service is
                    // shown, with no status code and no throwable.
                    if (ottError == null) {
                        ResultStatus.AllError(
                            error = CodeErrorsFormat.errorFormatter(
                                familyCollectionError = CodeErrorsFormat.FamilyCollectionError.NOT_SDK,
                                serviceCollectionError = CodeErrorsFormat.ServiceCollectionError.GET_V2_PACKAGES,
                                subCodeCollectionError = CodeErrorsFormat.SubCodeCollectionError.DEFAULT
                            )
                        )
                    } else if (ottError.statusCode == ErrorCode.ERROR_461.code && ottError.statusMessage == "ERROR_CUENTA_SUSPENDIDA") {
                        // A suspended-account 461 from OTT shows the moratorium screen only when
                        // the mora feature flag is on. Otherwise it falls back to a formatted
                        // error code.
                        if (isFfMoraEnabledUseCase()) {
                            ResultStatus.MoratoriumError
                        } else {
                            // Uses the premium status code with the premium service tag. Only when
                            // the premium error model is null does it use the OTT code with the
                            // OTT service tag.
                            premiumError?.let {
                                ResultStatus.AllError(
                                    error = CodeErrorsFormat.errorFormatter(
                                        familyCollectionError = CodeErrorsFormat.FamilyCollectionError.NOT_SDK,
                                        serviceCollectionError = CodeErrorsFormat.ServiceCollectionError.GET_V2_PACKAGES,
                                        subCodeCollectionError = CodeErrorsFormat.SubCodeCollectionError.DEFAULT,
                                        codeError = it.statusCode.toString()
                                    )
                                )
                            } ?: run {
                                ResultStatus.AllError(
                                    error = CodeErrorsFormat.errorFormatter(
                                        familyCollectionError = CodeErrorsFormat.FamilyCollectionError.NOT_SDK,
                                        serviceCollectionError = CodeErrorsFormat.ServiceCollectionError.GET_OTT_V3_PACKAGES,
                                        subCodeCollectionError = CodeErrorsFormat.SubCodeCollectionError.DEFAULT,
                                        codeError = ottError.statusCode.toString()
                                    )
                                )
                            }
                        }

                    } else {
                        // Any other OTT error follows the same order, premium first and then OTT,
                        // but also passes the chosen error's throwable to the formatter.
                        premiumError?.let {
                            ResultStatus.AllError(
                                error = CodeErrorsFormat.errorFormatter(
                                    familyCollectionError = CodeErrorsFormat.FamilyCollectionError.NOT_SDK,
                                    serviceCollectionError = CodeErrorsFormat.ServiceCollectionError.GET_V2_PACKAGES,
                                    subCodeCollectionError = CodeErrorsFormat.SubCodeCollectionError.DEFAULT,
                                    error = it.throwable,
                                    codeError = it.statusCode.toString()
                                )
                            )
                        } ?: run {
                            ResultStatus.AllError(
                                error = CodeErrorsFormat.errorFormatter(
                                    familyCollectionError = CodeErrorsFormat.FamilyCollectionError.NOT_SDK,
                                    serviceCollectionError = CodeErrorsFormat.ServiceCollectionError.GET_OTT_V3_PACKAGES,
                                    subCodeCollectionError = CodeErrorsFormat.SubCodeCollectionError.DEFAULT,
                                    error = ottError.throwable,
                                    codeError = ottError.statusCode.toString()
                                )
                            )
                        }
                    }
                }

                // Only the premium endpoint failed. The OTT packs are still usable, so no error
                // detail is needed.
                packsPremiumResult is SubscriptionPackResult.Error && packsOttResult is SubscriptionPackResult.Success -> {
                    // Error en v2 packages. Success en v3 packages
                    ResultStatus.PacksPremiumError
                }

                // Only OTT failed. The result depends on flex-base mode first, then on the client
                // CRM, and finally on the OTT status code and message.
                packsPremiumResult is SubscriptionPackResult.Success && packsOttResult is SubscriptionPackResult.Error -> {
                    // Success en v2 packages. Error en v3 packages

                    var resultStatus: ResultStatus = ResultStatus.Idle

                    // In flex-base mode every OTT failure shows the flex-base alert, except a
                    // suspended-account 461 with the mora flag on, which shows the moratorium
                    // screen.
                    if (isFlexBaseAndModeFlexAbonoEnabled()) {

                        val ottError =
                            (packsOttResult as SubscriptionPackResult.Error).error
                        resultStatus =
                            if (ottError != null && ottError.statusCode == ErrorCode.ERROR_461.code && ottError.statusMessage == "ERROR_CUENTA_SUSPENDIDA") {
                                if (isFfMoraEnabledUseCase()) {
                                    ResultStatus.MoratoriumError
                                } else {
                                    ResultStatus.FlexBaseMessage(
                                        packsRC().subscriptionsAlerts.alertData.flexBaseAlert
                                    )
                                }
                            } else {
                                ResultStatus.FlexBaseMessage(
                                    packsRC().subscriptionsAlerts.alertData.flexBaseAlert
                                )
                            }

                    } else {
                        // Outside flex-base mode, "OPEN" clients get the open-full alert for most
                        // OTT errors, while other clients get PacksOttError or a custom message.
                        when (clientCRM) {
                            "OPEN" -> {
                                val ottError =
                                    (packsOttResult as SubscriptionPackResult.Error).error
                                // Safe calls are used because the OTT error model may be null. A
                                // null model matches neither 461 check and ends in the open-full
                                // alert.
                                resultStatus = if (ottError?.statusCode == ErrorCode.ERROR_461.code && ottError.statusMessage == "ERROR_CUENTA_SUSPENDIDA") {
                                    if (isFfMoraEnabledUseCase()) {
                                        ResultStatus.MoratoriumError
                                    } else {
                                        getErrorOpenFullAr()
                                    }
                                } else if (ottError?.statusCode == ErrorCode.ERROR_461.code && ottError.statusMessage == "CLIENTE_SIEBEL") {
                                    // A 461 with this message is treated as a full success for
                                    // OPEN clients, even though the OTT endpoint failed.
                                    ResultStatus.AllSuccess
                                } else {
                                    getErrorOpenFullAr()
                                }
                            }

                            else -> {
                                val ottError =
                                    (packsOttResult as SubscriptionPackResult.Error).error
                                // A 461 with CUSTOM_ALERT shows the error's own message. A null
                                // model or any other code shows PacksOttError.
                                resultStatus = ottError?.let {
                                    if (it.statusCode == ErrorCode.ERROR_461.code && it.statusMessage == "ERROR_CUENTA_SUSPENDIDA") {
                                        if (isFfMoraEnabledUseCase()) {
                                            ResultStatus.MoratoriumError
                                        } else {
                                            ResultStatus.PacksOttError
                                        }
                                    } else if (it.statusCode == ErrorCode.ERROR_461.code && it.statusMessage == "CUSTOM_ALERT") {
                                        ResultStatus.ErrorWithMessage(it.message)
                                    } else {
                                        ResultStatus.PacksOttError
                                    }
                                } ?: ResultStatus.PacksOttError
                            }
                        }
                    }
                    resultStatus
                }
                else -> ResultStatus.Idle
            }

            // Assigned with value rather than postValue. This works because viewModelScope
            // dispatches on the main thread.
            _resultPacks.value = result
        }
    }

    /**
     * Needs packsRemoteConfig to be set, as does every other packsRC read.
     */
    private fun getErrorOpenFullAr(): ResultStatus {
        return ResultStatus.ErrorOpenFullAr(packsRC().subscriptionsAlerts.alertData.openFullArAlert)
    }

    /**
     * Query choices for the fetch flow. validateQueryCondition returns only the two Execute cases
     * and Idle.
     */
    sealed class QueryCondition {
        object ExecutePacksPremiumQuery : QueryCondition()
        object DoNotExecutePacksPremiumQuery : QueryCondition()
        object ExecutePacksOttQuery : QueryCondition()
        object DoNotExecutePacksOttQuery : QueryCondition()
        object Idle : QueryCondition()
    }

    /**
     * Builds the QR for the moratorium payment page from a fixed URL, synchronously.
     */
    fun getMoraQr(): Bitmap = generateQrCodeUseCase(url = "https://pagos.telco.example")

    suspend fun isLoginSdkAndSectionEnable(): Boolean {
        return isSectionSdkEnableUseCase()
    }

    /**
     * Clears the load state so a later fetchPacks starts fresh. The selected pack, landing QR and
     * showNewQrPg keep their values.
     */
    fun resetState() {
        _packs.value = null
        _requestInProgress.value = false
        _resultPacks.value = ResultStatus.Idle
        packsPremiumResult = SubscriptionPackResult.Idle
        packsOttResult = SubscriptionPackResult.Idle
        _isFinishLoadRC.value = false
    }

    /**
     * True only when the flex-abono mode use case is on, the stored client type is "Flow Flex",
     * and the published packs include one whose id is "pack grilla" in any case with Inactive
     * status. If no packs are published yet, it returns false.
     */
    private suspend fun isFlexBaseAndModeFlexAbonoEnabled(): Boolean {
        return isModeFlexAbonoEnabledUseCase() &&
                sharedPreferencesRepository.clientType == "Flow Flex" &&
                packs.value?.firstOrNull { pack ->
                    pack.id.lowercase() == "pack grilla" && pack.status == Pack.Status.Inactive.value
                } != null
    }

    /**
     * PREPARO EL LANDING
     */
    fun setSelectedPackAndGenerateQr(pack: Pack) {
        // The selected pack is set before the QR is built, so getLandingImageUrl and the other
        // getters already see it while the QR is pending.
        viewModelScope.launch {

            _selectedPack.value = pack

            /**
             * Se utiliza la nueva página si el caso de uso lo habilita y el pack
             * está disponible para compra (estado Inactive).
             */
            val shouldUseNewQr = shouldUseNewQrSubsUseCase()

            // The new QR page is used only for packs available to buy. Any other status falls
            // through to the current landing logic, even when the flag is on.
            if (shouldUseNewQr && pack.status == Pack.Status.Inactive.value) {
                _landingQr.value = generateQrCodeUseCase(
                    url = "https://gestion.tvstream.example/suscripciones?biorigintag=ATV_OTT"
                )
            } else { // Aquí tendremos la página actual

                // Falls back to defaultLandingPath when the pack has no remote-config info or no
                // urlName.
                val defaultPath = defaultLandingPath
                // The disney check ignores case. For example, "/DisneyPlusEstreno" becomes
                // "/disneyplussuscripciones".
                val urlPackPath =
                    pack.remoteConfigInfo?.urlName ?: defaultPath

                /**
                 * Hay casos particulares como Disney y Universal que tienen un formato particular,
                 * por lo que se separan en bloques específicos.
                 */
                val landingPagePath = when {
                    /**
                     * Permitimos que “disney” contenga cualquier cosa antes y después del substring.
                     * Si “urlPackPath” tiene el campo :
                     * “/disneyplus”, “/disneyplusestreno”, “/disney-plus-blablabla-estreno-default” o cualquiera
                     * que contenga “disney” en su estructura, será reemplazado por “/disneyplussuscripciones”
                     */
                    urlPackPath.contains(disneyKeyword, ignoreCase = true) -> disneyLandingPath

                    /**
                     * Si “urlPackPath” contiene “universal”, la ruta completa se pasa a mayúscula.
                     */
                    urlPackPath.contains(universalKeyword, ignoreCase = true) -> urlPackPath.uppercase()

                    else -> urlPackPath
                }

                /**
                 * Armamos la URL del landing con la ruta obtenida a partir del campo "urlName" del RC.
                 */
                val uri = landingDeepLinkBaseUrl + landingPagePath

                // An OTT pack that is Active but not linked gets a QR for its own activationUrl
                // instead of the landing. Every other pack gets the landing URL built above.
                _landingQr.value = generateQrCodeUseCase(
                    url = if (pack.type == Pack.Type.Ott.value && pack.status == Pack.Status.Active.value && !pack.linked) {
                        pack.activationUrl
                    } else {
                        uri
                    },
                )
            }
        }
    }

    /**
     * Returns an empty string when no pack is selected or the pack has no hero image URL.
     */
    fun getLandingImageUrl(): String {

        val pack = _selectedPack.value ?: return ""

        /*
            Si el pack es OTT la imagen viene completa. Sino viene la imagen sin el dominio.
         */
        val imageUrl = pack.remoteConfigInfo?.landings?.offer?.imageHeroPack?.imageUrl
        // An OTT image URL is used as is. Any other pack gets the static base prefixed, so a
        // relative "a.png" becomes the base URL followed by "a.png".
        return if (pack.type == Pack.Type.Ott.value) {
            imageUrl ?: ""
        } else {
            imageUrl?.let { landingImagesBaseUrl + it } ?: ""
        }
    }

    /**
     * Unlike the QR path, this uses the raw urlName without the keyword rewriting. The country
     * extension has trailing slashes trimmed before the path is appended.
     */
    fun getLandingUrlToShow(): String {
        val webHostName =
            "web.tvstream.example" + getCountryUseCase().extension.trimEnd('/')
        // The country is read before this check, so getCountryUseCase runs even when no pack is
        // selected.
        val pack = _selectedPack.value ?: return ""
        return webHostName + (pack.remoteConfigInfo?.urlName ?: defaultLandingPath)
    }

    /**
     * Page id for the explore action. Any missing link in the remote-config chain gives "0".
     */
    fun getPackPageId() = _selectedPack.value?.remoteConfigInfo?.landings?.active?.exploreInfo?.atvConfig?.id
        ?: "0"

    /**
     * Call-to-action label for the explore dialog, with a default when the chain is missing.
     */
    fun getPackCtaString() = _selectedPack.value?.remoteConfigInfo?.landings?.active?.exploreInfo?.atvConfig?.ctaValue
        ?: "Explorar"

    /**
     * Both a missing action and an unknown action text give GOTO_EPG.
     */
    fun getActionRc() =
        _selectedPack.value?.remoteConfigInfo?.landings?.active?.exploreInfo?.atvConfig?.action?.let {
            ExecuteActionRc.fromTypeValue(it)
        } ?: ExecuteActionRc.GOTO_EPG

    /**
     * True only for Argentina OPEN clients of type "Flow Flex" when remote config enables the
     * empty state. The && chain stops early, so the country is not read if the flag is false.
     */
    fun enabledEmptyState(): Boolean {
        val clientCRM = sharedPreferencesRepository.clientCRM
        val clientType = sharedPreferencesRepository.clientType
        return packsRemoteConfig.disabledSubscriptionOpenFlexAR.emptyStateMessage.emptyStateEnabled &&
                getCountryUseCase().code == Country.Argentina.code &&
                clientCRM == "OPEN" &&
                clientType == "Flow Flex"
    }

    fun packsRC() = packsRemoteConfig

    /**
     * Publishes the new-QR flag for the view, separately from the per-pack decision made in
     * setSelectedPackAndGenerateQr.
     */
    fun validateLandingType() {
        viewModelScope.launch {
            _showNewQrPg.value = shouldUseNewQrSubsUseCase()
        }
    }

    fun generateQrBitmapWithUrl(url: String) = generateQrCodeUseCase(url = url)
    fun trackSubscriptionsScreenView() {
        sendAnalyticsPageViewUseCase(screenName = "Suscripciones")
    }

    /**
     * Only Inactive and PendingRegistration statuses send a page view. Every other real status
     * sends nothing.
     */
    fun trackScreenViewLandingPack(pack: Pack) {
        when (pack.realStatusOfPack) {
            Pack.Status.Inactive.asInt() -> trackLandingScreenView(
                eventName = "Disponible_compra_%s_%s",
                pack = pack
            )

            Pack.Status.PendingRegistration.asInt() -> trackLandingScreenView(
                eventName = "Registracion_pendiente_%s_%s",
                pack = pack
            )
        }
    }

    /**
     * Fills the pack label and client type into the template, then replaces spaces. For example,
     * title "Fútbol" with type "Flow Flex" gives "Disponible_compra_Pack Futbol_Flow Flex", which
     * becomes "Disponible_compra_Pack_Futbol_Flow_Flex".
     */
    private fun trackLandingScreenView(eventName: String, pack: Pack) {
        val analyticsPackName = packNameForAnalytics(pack.title)
        val formattedEventName =
            eventName.format(analyticsPackName, sharedPreferencesRepository.clientType)
                .replace(" ", "_")
        sendAnalyticsPageViewUseCase(screenName = formattedEventName)
    }

    /**
     * Sends the select event with the client type and analytics-mapped pack name and status. A
     * status outside 0 to 3 sends an empty Item.
     */
    fun trackCardSelected(packName: String, packStatus: Int) {
        sendAnalyticsEventUseCase(
            "My_Account",
            Pair("Action", "Select pack"),
            Pair("Type", sharedPreferencesRepository.clientType),
            Pair("Pack", packNameForAnalytics(packName)),
            Pair("Item", packStatusForAnalytics(packStatus)),
        )
    }

    /**
     * The back event category follows the real status: Inactive goes to My_Account,
     * PendingRegistration to Subscription, and other statuses send nothing.
     */
    fun trackButtonAction(pack: Pack) {
        when (pack.realStatusOfPack) {
            Pack.Status.Inactive.asInt() -> trackBackButtonAction(
                eventName = "My_Account",
                packName = pack.title
            )

            Pack.Status.PendingRegistration.asInt() -> trackBackButtonAction(
                eventName = "Subscription",
                packName = pack.title
            )
        }
    }

    private fun trackBackButtonAction(eventName: String, packName: String) {
        sendAnalyticsEventUseCase(
            eventName,
            Pair("Action", "Back"),
            Pair("Pack", packNameForAnalytics(packName)),
        )
    }

    /**
     * The Modal label is "Suscripcion activa" only when the status equals the Active value. Any
     * other status is reported as cancelled with access.
     */
    fun trackExploreDialogButtonAction(pack: Pack, clickAction: String) {
        sendAnalyticsEventUseCase(
            "Subscription",
            Pair("Action", clickAction),
            Pair(
                "Modal", if (pack.status == Pack.Status.Active.value) {
                    "Suscripcion activa"
                } else {
                    "Cancelado_aun_con_acceso"
                }
            ),
            Pair("Pack", packNameForAnalytics(pack.title)),
            Pair("Type", sharedPreferencesRepository.clientType),
        )
    }

    /**
     * Renames a few display titles to their analytics labels and passes every other title through
     * unchanged.
     */
    private fun packNameForAnalytics(packName: String): String = when (packName) {
        "Fútbol" -> "Pack Futbol"
        "TV en vivo" -> "Grilla TV en vivo"
        "HBO" -> "HBO Pack"
        "Disney+ y Star+" -> "Combo+"
        else -> packName
    }

    /**
     * Uses raw integers 0 to 3 and returns an empty string for any other value.
     */
    private fun packStatusForAnalytics(packStatus: Int): String = when (packStatus) {
        0 -> "Disponible para comprar"
        1 -> "Activo"
        2 -> "Cancelado aun tenes acceso"
        3 -> "Pendiente de Activación"
        else -> ""
    }

    /**
     * Endpoint indexes shared by validateQueryCondition and setPackResult. A new endpoint needs a
     * branch in both, and in setResponsesStatus, to be counted.
     */
    companion object {
        const val ENDPOINT_PACKS_PREMIUM = 0
        const val ENDPOINT_PACKS_OTT = 1
    }
}
