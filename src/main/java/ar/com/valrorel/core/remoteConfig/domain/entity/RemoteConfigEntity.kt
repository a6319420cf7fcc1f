package ar.com.valrorel.core.remoteconfig.domain.entity

import ar.com.valrorel.core.remoteconfig.data.remote.models.DrmConfigEntity
import ar.com.valrorel.core.remoteconfig.data.remote.models.DynamicStripesEntity
import ar.com.valrorel.core.remoteconfig.data.remote.models.EnvironmentEntity
import ar.com.valrorel.core.remoteconfig.data.remote.models.RecordingsConfigEntity
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional and a missing
 * key keeps that default; an empty object decodes to a fully populated instance. Only environment,
 * simultaneityError and packFutbol are nullable, so they are the only properties that can hold
 * null. Adding a property without a default makes its key required.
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
    var drmChannelList: ArrayList<String> = ArrayList(),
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
    var accionesZapping: AccionesZapping = AccionesZapping(),
) {

}
