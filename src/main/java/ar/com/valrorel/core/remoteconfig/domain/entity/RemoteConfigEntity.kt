/*
 * Models the remote configuration as a tree of kotlinx.serialization data classes. The root holds
 * ids, an expiration, DRM, stripe, environment and recording settings, channel and banner lists,
 * and one nested object per feature. Every property has a default, so a payload that omits a key
 * still decodes, and that part falls back to an empty or disabled value. The nested classes are
 * decoded as part of the root and have no logic of their own.
 */
package ar.com.valrorel.core.remoteconfig.domain.entity

import ar.com.valrorel.core.remoteconfig.data.remote.models.DrmConfigEntity
import ar.com.valrorel.core.remoteconfig.data.remote.models.DynamicStripesEntity
import ar.com.valrorel.core.remoteconfig.data.remote.models.EnvironmentEntity
import ar.com.valrorel.core.remoteconfig.data.remote.models.RecordingsConfigEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties are var, so a decoded instance can be changed in place, and as a data class its
 * equals and copy cover all of them. A missing key yields the default object. An explicit JSON
 * null is accepted only for environment, simultaneityError and packFutbol, the nullable ones,
 * unless the Json instance coerces input values.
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
    @Serializable
    data class AccionesZapping(
        val isEnable: Boolean = false,
    )
    /**
     * The empty companion gives a receiver for companion extension functions on this type.
     */
    companion object {}

    @Serializable
    data class Banner(
        @SerialName("description")
        val description: String = "",
        @SerialName("id")
        val id: Int = 0,
        @SerialName("img")
        val img: String = "",
        @SerialName("isEnabled")
        val isEnabled: Boolean = false,
        @SerialName("navigationAction")
        val navigationAction: String = "",
        @SerialName("type")
        val type: String = ""
    ) {
        companion object {}
    }

    /**
     * The JSON key isEnable is mapped onto a property named enable here, while AudioAndSubs keeps
     * the name isEnable for the same key.
     */
    @Serializable
    data class AccountActivate(@SerialName("isEnable") val enable: Boolean = false) {
        companion object {}
    }

    @Serializable
    data class AudioAndSubs(@SerialName("isEnable") val isEnable: Boolean = false) {
        companion object {}
    }
    // Each nested entity wraps a single feature toggle read from the "isEnable" key.
    @Serializable
    data class EasyLogin(@SerialName("isEnable") val enable: Boolean = false)

    @Serializable
    data class EasyLoginDebugMode(@SerialName("isEnable") val enable: Boolean = false)

    @Serializable
    data class ContinueWatching(val isEnable: Boolean = false)

    @Serializable
    data class GroupBySeries(val isEnable: Boolean = false)
    // region OtpLogin
    @Serializable
    data class OtpLogin(
        @SerialName("isEnable")
        val enable: Boolean = false
    )
    // endregion

    @Serializable
    data class LoginSdk(
        val isEnable: Boolean = false,
    )

    // region LogDrmFailFull
    @Serializable
    data class LogDrmFailFull(
        val enable: Boolean = false,
    )
    // endregion

    // region PackFutbol
    @Serializable
    data class PackFutbol(
        val channels: ArrayList<Int>? = arrayListOf()
    )
    // endregion
    @Serializable
    data class RefreshMyList(
        val isEnable: Boolean = false
    )

    @Serializable
    data class RefreshStripe(
        val isEnable: Boolean = false
    )

    /**
     * All three texts default to empty strings, so a payload without this object still gives a
     * non-null value with a blank title, subtitle and cta.
     */
    @Serializable
    data class SimultaneityError(
        val title: String = "",
        val subtitle: String = "",
        val cta: String = ""
    )
    /**
     * Every field defaults to an empty string, so an item that lacks a deeplink or packageName
     * still decodes instead of failing.
     */
    @Serializable
    data class StripeItemApp(
        val id: String = "",
        val deeplink: String = "",
        val packageName: String = "",
    )

    @Serializable
    data class Subscriptions(
        val isEnable: Boolean = false,
    )

    /**
     * The key isEnable maps to enable, as in EasyLogin and OtpLogin.
     */
    @Serializable
    data class UserPasswordLogin(
        @SerialName("isEnable")
        val enable: Boolean = false,
    )
}
