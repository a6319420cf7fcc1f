package ar.com.valrorel.core.remoteconfig.domain.entity

import ar.com.valrorel.core.remoteconfig.data.remote.models.DrmConfigEntity
import ar.com.valrorel.core.remoteconfig.data.remote.models.DynamicStripesEntity
import ar.com.valrorel.core.remoteconfig.data.remote.models.EnvironmentEntity
import ar.com.valrorel.core.remoteconfig.data.remote.models.RecordingsConfigEntity
import java.util.ArrayList
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so the class can be built with no arguments and a payload missing
 * any key still decodes, with that key taking its default. Only environment, simultaneityError and
 * packFutbol are nullable, so readers must handle null there even though their defaults are
 * non-null instances.
 */
@Serializable
data class RemoteConfigEntity(
    var id: Int = 0,
    var drmConfig: DrmConfigEntity = DrmConfigEntity(),
    var dynamicStripes: DynamicStripesEntity = DynamicStripesEntity(),
    var environment: EnvironmentEntity? = EnvironmentEntity(),
    var ignoredChannelsId: ArrayList<Int> = ArrayList(),
    var expiration: Long = 0,
    var bannersList: List<Banner> = emptyList(),
    var stripeItemApps: List<StripeItemApp> = emptyList(),
    var recordingsConfig: RecordingsConfigEntity = RecordingsConfigEntity(),
    var easyLogin: EasyLogin = EasyLogin(),
    var easyLoginDebugMode: EasyLoginDebugMode = EasyLoginDebugMode(),
    var userPasswordLogin: UserPasswordLogin = UserPasswordLogin(),
    var drmChannelList: ArrayList<String> = arrayListOf(),
    var refreshStripe: RefreshStripe = RefreshStripe(),
    var logDrmFailFull: LogDrmFailFull = LogDrmFailFull(),
    var groupBySeries: GroupBySeries = GroupBySeries(),
    var otpLogin: OtpLogin = OtpLogin(),
    var accountActivate: AccountActivate = AccountActivate(),
    var continueWatching: ContinueWatching = ContinueWatching(),
    var simultaneityError: SimultaneityError? = SimultaneityError(),
    var packFutbol: PackFutbol? = PackFutbol(),
    var loginSdk: LoginSdk = LoginSdk(),
    var refreshMyList: RefreshMyList = RefreshMyList(),
    var subscriptions: Subscriptions = Subscriptions(),
    var audioAndSubs: AudioAndSubs = AudioAndSubs(),
    var accionesZapping: AccionesZapping = AccionesZapping()
)
