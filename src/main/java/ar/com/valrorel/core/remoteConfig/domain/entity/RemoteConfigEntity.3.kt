package ar.com.valrorel.core.remoteconfig.domain.entity

import ar.com.valrorel.core.remoteconfig.data.remote.models.DrmConfigEntity
import ar.com.valrorel.core.remoteconfig.data.remote.models.DynamicStripesEntity
import ar.com.valrorel.core.remoteconfig.data.remote.models.EnvironmentEntity
import ar.com.valrorel.core.remoteconfig.data.remote.models.RecordingsConfigEntity
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization requires every key when decoding, including
 * the three nullable ones, unless the Json decoder is configured otherwise. All properties are
 * private, so outside code cannot read them, although the generated equals, hashCode and toString
 * still include them.
 */
@Serializable
data class RemoteConfigEntity(
    private val id: Int,
    private val drmConfig: DrmConfigEntity,
    private val dynamicStripes: DynamicStripesEntity,
    private val environment: EnvironmentEntity?,
    private val ignoredChannelsId: ArrayList<Int>,
    private val expiration: Long,
    private val bannersList: List<Banner>,
    private val stripeItemApps: List<StripeItemApp>,
    private val recordingsConfig: RecordingsConfigEntity,
    private val easyLogin: EasyLogin,
    private val easyLoginDebugMode: EasyLoginDebugMode,
    private val userPasswordLogin: UserPasswordLogin,
    private val drmChannelList: ArrayList<String>,
    private val refreshStripe: RefreshStripe,
    private val logDrmFailFull: LogDrmFailFull,
    private val groupBySeries: GroupBySeries,
    private val otpLogin: OtpLogin,
    private val accountActivate: AccountActivate,
    private val continueWatching: ContinueWatching,
    private val simultaneityError: SimultaneityError?,
    private val packFutbol: PackFutbol?,
    private val loginSdk: LoginSdk,
    private val refreshMyList: RefreshMyList,
    private val subscriptions: Subscriptions,
    private val audioAndSubs: AudioAndSubs,
    private val accionesZapping: AccionesZapping
)
