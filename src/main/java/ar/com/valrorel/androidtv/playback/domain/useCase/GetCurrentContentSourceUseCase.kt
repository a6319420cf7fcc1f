/*
 * Resolves a playable stream for a content item and publishes it to observers through the
 * contentSource LiveData. invoke resets failPRM and calls getContentSource, which starts a
 * background coroutine and, under a mutex, either registers PRM first or picks a content id and
 * sends it down the legacy repository path or the SDK path. Each path hands its flow results and
 * offline cases to collector and handler objects built with this instance. contentSourceSuccess
 * and contentSourceFail save or clear the PRM ids in shared preferences, emit player events and
 * set the player state. previousContentID, updateDeepLink, uriDeepLink and legacyDrmLicense live
 * on the instance and carry over from one call to the next.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ar.com.valrorel.androidtv.analytics.youbora.domain.usecase.OldYouboraTracker
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.base.utils.getBuildType
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.auth.models.PRMState
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.prm.models.BuildType
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.features.prm.repository.PRMRepository
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.player.PlayerEvents
import ar.com.valrorel.androidtv.player.STOP
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.domain.useCases.SetCurrentContentDrm
import ar.com.valrorel.prm.domain.PrmTokenCacheRepository
import ar.com.valrorel.prm.domain.entity.ContentSource
import ar.com.valrorel.prm.domain.useCase.concurrency.ConcurrencyCheckStartUseCase
import ar.com.valrorel.prm.domain.useCase.concurrency.ConcurrencyCheckStopUseCase

import kotlin.reflect.KSuspendFunction1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

class GetCurrentContentSourceUseCase(
    val sessionManagement: SessionManagement,
    val sharedPreferencesRepository: SharedPreferencesRepository,
    private val prmRepository: PRMRepository,
    private val youboraTracker: OldYouboraTracker,
    private val connectivityManager: ConnectivityManager,
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    private val getCurrentContentUseCase: ar.com.valrorel.prm.domain.useCase.GetCurrentContentUseCase,
    val sendAnalyticsFatalErrorUseCase: SendAnalyticsFatalErrorUseCase,
    private val concurrencyCheckStopUseCase: ConcurrencyCheckStopUseCase,
    private val concurrencyCheckStartUseCase: ConcurrencyCheckStartUseCase,
    val prmTokenCacheRepository: PrmTokenCacheRepository,
    private val getPlayerErrorCodeUseCase: GetPlayerErrorCodeUseCase,
    val setCurrentContentDrm: SetCurrentContentDrm
) {
    companion object {
        private const val ERROR_CODE_GENERIC = "GENERIC"
        private const val ERROR_CODE_WEAK_SIGNAL = "ATV2007"
    }

    /**
     * Reset to false at the start of every invoke and set to true when PRM registration fails
     * while the device is connected.
     */
    var failPRM = false

    /**
     * When true, a success only stores the stream URL in uriDeepLink and stops the player instead
     * of publishing a source. A failure clears uriDeepLink.
     */
    var updateDeepLink = false

    /**
     * Records which mode the last concurrency start used, so that the stop check on a content
     * switch runs in the same mode.
     */
    var useSdkInConcurrencyStart = false
        private set

    var uriDeepLink = ""
        private set

    /**
     * Stays empty until the first content is resolved, so the first resolution never triggers a
     * concurrency stop.
     */
    private var previousContentID = ""

    /**
     * Serializes resolutions so that overlapping launches cannot interleave their updates to
     * previousContentID and the saved preferences.
     */
    private val contentSourceMutex = Mutex()

    /**
     * Written with postValue because the writes come from IO and callback threads. Only
     * contentSourceSuccess posts to it.
     */
    private val _contentSource = MutableLiveData<ContentSource>()
    val contentSource: LiveData<ContentSource> = _contentSource

    /**
     * Built on success for non-trailer content and emptied for trailers.
     */
    var legacyDrmLicense = ""
        private set

    /**
     * Returns as soon as getContentSource has launched its coroutine, so callers cannot await the
     * result. They observe contentSource instead.
     */
    suspend operator fun invoke(
        contentModel: ContentModel,
        playState: ((state: Int) -> Unit),
        eventsChannel: KSuspendFunction1<PlayerEvents, Unit>
    ) {
        failPRM = false
        getContentSource(contentModel, playState, eventsChannel)
    }



    suspend fun getContentSource(
        contentModel: ContentModel,
        setPlayerState: (Int) -> Unit,
        eventsChannel: KSuspendFunction1<PlayerEvents, Unit>,
    ) {
        // The work runs in a new scope that is not tied to the caller, so cancelling the caller
        // does not cancel the resolution.
        CoroutineScope(Dispatchers.IO).launch {
            contentSourceMutex.withLock {

            val remoteConfig = remoteConfigRepositoryDb.getRemoteConfig()

            // A missing remote config counts as SDK disabled, so resolution falls back to the
            // legacy path.
            val useSDK = remoteConfig != null && remoteConfig.playbackSdk.enable

            // Registration happens only on the legacy path, when the PRM state is Expired or no
            // JWT is stored. With the SDK enabled, this step is skipped entirely.
            if (((sessionManagement.getPRMState() == PRMState.Expired) ||
                (sharedPreferencesRepository.getPRMJwt().isEmpty())) &&
                !useSDK
            ) {
                registerPRM(contentModel, setPlayerState, eventsChannel)
            } else {

                val contentTID = contentModel.typeContentSource

                // Example: a blank typeContentSource with contentType "TRAILER" gives tID
                // "TRAILER", so trailerId becomes the content id.
                val tID = if (contentTID.isBlank()) contentModel.contentType else contentTID

                // Any type not listed here, including a blank one, falls back to resourceId.
                val currentContentID = when (tID) {
                    "TV_CHANNEL" -> contentModel.channelId
                    "TV_SCHEDULE" -> contentModel.id
                    "TRAILER" -> contentModel.trailerId
                    else -> contentModel.resourceId
                }

                // Example: previous "A" and current "B" runs the stop check. Previous "" does not.
                // A restarted TV item forces the stop even when the id is unchanged.
                if ((previousContentID != currentContentID && previousContentID.isNotEmpty()) || contentModel.isRestartedTv) {
                    concurrencyCheckStopUseCase.invoke(useSdkInConcurrencyStart).catchError(
                        connectivityManager,
                        notConnectionAction = { getContentSourceNoInternet(eventsChannel, contentModel, setPlayerState) }
                    ).collect()
                }

                // Updated before either path runs, so a later failure still leaves this id as the
                // previous one.
                previousContentID = currentContentID

                /*Save current DetailView Values*/

                sharedPreferencesRepository.setPRMContentSourceId(currentContentID)
                // Stores the raw typeContentSource, which may be blank, not the resolved tID.
                sharedPreferencesRepository.setPRMContentSourceType(contentModel.typeContentSource)


                /* SECTION DISTRIBUTOR*/
                if (!useSDK) {
                    legacyPath(currentContentID, tID, contentModel, eventsChannel, setPlayerState)
                } else {
                    sdkPath(currentContentID, tID, contentModel, useSDK, eventsChannel, setPlayerState)
                }

            }
            }
        }
    }

    /**
     * Requests the source with the stored JWT. The multi-right vuid is sent only when the custom
     * DRM proxy flag is on, otherwise null. A connected error clears the PRM ids, stops the player
     * and sets STOP. An offline error goes to a handler that is given everything it needs to
     * retry.
     */
    suspend fun legacyPath(
        currentContentID: String,
        typeContentSource: String,
        contentModel: ContentModel,
        eventsChannel: KSuspendFunction1<PlayerEvents, Unit>,
        setPlayerState: ((Int) -> Unit)
    ) {

        //SET MULTIRIGHT VUID TO SEND TO CUSTOM DRMPROXY
        val vuid = sharedPreferencesRepository.getMultiRightVuid()

        val isNotStbDevice = getDeviceType() != DeviceType.STB
        val customDrmProxy = sharedPreferencesRepository.getDrmProxyState()

        prmRepository.getContentSource(
            sharedPreferencesRepository.getPRMJwt(), currentContentID, typeContentSource,
            if (customDrmProxy) {
                vuid
            } else {
                null
            }, isNotStbDevice
        )
            .catchError(
                connectivityManager,
                hasConnectionAction = {
                    clearPreviousPRMIDS()
                    eventsChannel.invoke(PlayerEvents.StopPlayer)
                    withContext(Dispatchers.Main) {
                        // Player state is always set on the main dispatcher, here and in
                        // contentSourceFail.
                        setPlayerState(STOP)
                    }
                },
                notConnectionAction = LegacyPathNoInternetHandler(
                    eventsChannel, this, currentContentID, typeContentSource, contentModel, setPlayerState
                )::invoke
            )
            .collect(LegacyPathCollector(this, eventsChannel, contentModel, setPlayerState))
    }

    /**
     * Delegates straight to getCurrentContent.
     */
    suspend fun sdkPath(
        currentContentID: String,
        typeContentSource: String,
        contentModel: ContentModel,
        useSDK: Boolean,
        eventsChannel: KSuspendFunction1<PlayerEvents, Unit>,
        setPlayerState: (Int) -> Unit
    ) {
        getCurrentContent(
            currentContentID,
            typeContentSource,
            contentModel,
            useSDK,
            eventsChannel,
            setPlayerState
        )
    }

    private suspend fun getCurrentContent(
        currentContentID: String,
        contentTID: String,
        contentModel: ContentModel,
        useSDK: Boolean,
        eventsChannel: KSuspendFunction1<PlayerEvents, Unit>,
        setPlayerState: (Int) -> Unit
    ) {

        val remoteConfig = remoteConfigRepositoryDb.getRemoteConfig()

        // DRM needs both the DRM flag and the SDK flag. Prewarm needs only the SDK flag.
        val enableDrm = remoteConfig?.drmConfig?.enable == true &&
                remoteConfigRepositoryDb.getRemoteConfig()?.playbackSdk?.enable == true

        val enablePrewarm = remoteConfigRepositoryDb.getRemoteConfig()?.playbackSdk?.enable == true

        getCurrentContentUseCase.invoke(
            currentContentID,
            contentTID,
            enableDrm = enableDrm,
            enablePrewarm = enablePrewarm
        ).catchError(
            connectivityManager,
            notConnectionAction = {
                getCurrentContentNoInternet(eventsChannel, currentContentID, contentTID, contentModel, useSDK, setPlayerState)
            }
        ).collect(GetCurrentContentCollector(this, eventsChannel, contentModel, useSDK, setPlayerState))
    }

    suspend fun contentSourceSuccess(
        contentSource: ContentSource,
        eventsChannel: KSuspendFunction1<PlayerEvents, Unit>,
        contentModel: ContentModel,
        useSDK: Boolean
    ) {

        var eventSet = false

        val nContentSource =
            contentSource.copy(contentUrl = contentSource.contentUrl.replace("http://", "https://"))

        if (updateDeepLink) {
            uriDeepLink = nContentSource.contentUrl
            eventsChannel.invoke(PlayerEvents.StopPlayer)
        } else {

            // The PRM ids are saved only when the deep link flag is off.
            savePRMIDS(nContentSource.playbackSessionId, nContentSource.playbackResourceId)

            if (contentModel.contentType != "TRAILER") {
                val env = if (getBuildType() == BuildType.PROD) {
                    "https://wv-client.streaming.example"
                } else {
                    "https://wv-client.prepro.streaming.example:8080"
                }

                // Appends the multi-right vuid as a query parameter to the build-type base URL.
                val vuid = "?deviceId=${sharedPreferencesRepository.getMultiRightVuid()}="
                legacyDrmLicense = "$env$vuid"
            } else {
                legacyDrmLicense = ""
            }

            // Checks typeContentSource rather than the resolved tID, so a blank type never sends a
            // live channel update.
            if (contentModel.typeContentSource == "TV_CHANNEL" || contentModel.typeContentSource == "TV_SCHEDULE") {
                eventsChannel.invoke(PlayerEvents.UpdateLiveChannel(contentModel.channelId))
            }

            // Tracking is launched on the main dispatcher and not awaited.
            loadYouboraData(contentModel, nContentSource)

            // With the SDK the source is posted once the concurrency check reports success
            if (!useSDK) {
                _contentSource.postValue(nContentSource)
            } else {
                eventSet = true
            }

            // Remembered so that the next content switch stops the concurrency check in the
            // matching mode.
            useSdkInConcurrencyStart = useSDK

            // The callback posts only when the check reports true and eventSet is still set, then
            // clears eventSet so it posts at most once. On the legacy path eventSet stays false,
            // so the callback posts nothing.
            concurrencyCheckStartUseCase.invoke(true, false, useSDK) {
                if (it && eventSet) {
                    _contentSource.postValue(nContentSource)
                    eventSet = false
                }
            }

        }

    }


    suspend fun contentSourceFail(
        eventsChannel: KSuspendFunction1<PlayerEvents, Unit>,
        contentModel: ContentModel,
        statusCode: Int,
        responseBody: ResponseBody?,
        errorNetwork: ErrorNetwork?,
        setPlayerState: (Int) -> Unit
    ) {

        // Clears the ids before branching, so they are emptied in both the deep link case and the
        // error case.
        clearPreviousPRMIDS()

        if (updateDeepLink) {
            uriDeepLink = ""
            eventsChannel.invoke(PlayerEvents.StopPlayer)
        } else {
            // Maps the status code and the channel number to the player event to emit.
            val events =
                getPlayerErrorCodeUseCase.invoke(statusCode, contentModel.tvChannel.number)

            eventsChannel.invoke(events)

            // Reports the failure to analytics with the raw response and network error, either of
            // which may be null.
            sendAnalyticsFatalErrorUseCase.invoke(
                "contentSource",
                statusCode,
                responseBody,
                errorNetwork
            )

            withContext(Dispatchers.Main) {
                setPlayerState(STOP)
            }
        }
    }

    /**
     * Null emissions are filtered out before the collector sees them. A connected failure sets
     * failPRM and stops the player without setting STOP.
     */
    suspend fun registerPRM(
        contentModel: ContentModel,
        setPlayerState: (Int) -> Unit,
        eventsChannel: KSuspendFunction1<PlayerEvents, Unit>,
    ) {
        prmRepository.register()
            .catchError(
                connectivityManager,
                hasConnectionAction = {
                    failPRM = true
                    eventsChannel.invoke(PlayerEvents.StopPlayer)
                },
                notConnectionAction = RegisterPrmNoInternetHandler(eventsChannel, this, contentModel, setPlayerState)
            ).filterNotNull().collect(RegisterPrmCollector(this, contentModel, setPlayerState, eventsChannel))
    }

    fun clearPreviousPRMIDS() {
        sharedPreferencesRepository.savePRMResourceID("")
        sharedPreferencesRepository.savePRMSessionID("")
    }

    /**
     * Takes the session id first and the resource id second, but writes the resource id first.
     */
    private fun savePRMIDS(playbackSessionID: String, playbackResourceID: String) {
        sharedPreferencesRepository.savePRMResourceID(playbackResourceID)
        sharedPreferencesRepository.savePRMSessionID(playbackSessionID)
    }

    private fun loadYouboraData(
        contentModel: ContentModel,
        contentSource: ContentSource,
    ) {
        // Fire-and-forget: the launched job is not kept, so it cannot be cancelled from here.
        CoroutineScope(Dispatchers.Main).launch {
            youboraTracker.track(contentModel, url = contentSource.drmLegacy.url)
        }
    }
}
