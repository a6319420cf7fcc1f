/*
 * Builds what a pack subscription landing screen shows: a QR code bitmap published through
 * LiveData, the hero image URL, the readable landing address and analytics page views. Each method
 * takes the pack's PackAdditional, and the QR method also takes a RefreshResponse. The only state
 * held is the latest QR bitmap. Setting LiveData's value directly means generateQr must run on the
 * main thread.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.features.packs.models.PackAdditional
import ar.com.valrorel.androidtv.core.features.packs.models.PackagesResponse
import ar.com.valrorel.androidtv.core.features.packs.models.RefreshResponse
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.detail.domain.usecase.GetCountryUseCase
import ar.com.valrorel.androidtv.login.usecase.GenerateQrCodeUseCase

class SubscriptionLandingViewModel(
    private val getCountryUseCase: GetCountryUseCase,
    private val generateQrCodeUseCase: GenerateQrCodeUseCase,
    private val sendAnalyticsPageViewUseCase: SendAnalyticsPageViewUseCase,
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : BaseViewModel() {

    private val landingDeepLinkBaseUrl = "https://landing.example"
    private val landingImagesBaseUrl = "https://static.example/mobile/stream/img/web/"
    private val defaultLandingPath = "/suscripciones"
    private val disneyLandingPath = "/disneyplussuscripciones"
    private val disneyKeyword = "disneyplus"
    private val disneyBrand = "DISNEY"

    private val _landingQr: MutableLiveData<Bitmap> = MutableLiveData()
    val landingQr: LiveData<Bitmap> = _landingQr

    /**
     * The path is picked from the activation URL, ignoring case. For example,
     * ".../DisneyPlus/activate" gives "/disneyplussuscripciones" and any other URL gives
     * "/suscripciones". The path is always appended to the fixed landing base.
     */
    fun generateQr(bundleData: PackAdditional, refreshData: RefreshResponse) {
        val deepLinkPath = if (refreshData.activationUrl.lowercase().contains(disneyKeyword, true)) {
            disneyLandingPath
        } else {
            defaultLandingPath
        }
        val deepLink = landingDeepLinkBaseUrl + deepLinkPath
        // A linked and created Disney pack points the QR straight at its activation URL
        val urlAddress = if (bundleData.brand.contains(disneyBrand, true) && isLinkedAndCreated(bundleData))
            refreshData.activationUrl else deepLink
        // Each call replaces the bitmap, so observers get only the newest QR.
        _landingQr.value = generateQrCodeUseCase(url = urlAddress)
    }

    /**
     * If any link in the remote config chain is null, this returns an empty string, not null.
     */
    fun getLandingImageUrl(bundleData: PackAdditional) =
        bundleData.remoteConfigInfo?.landings?.offer?.imageHeroPack?.imageUrl?.toString().orEmpty()

    /**
     * Trailing slashes are trimmed from the country extension so the path joins with exactly one
     * slash. For example, "/ar/" with no urlName gives "web.app.example/ar/suscripciones".
     */
    fun getLandingUrlToShow(bundleData: PackAdditional) = "web.app.example" +
            "${getCountryUseCase().extension.trimEnd('/')}${bundleData.remoteConfigInfo?.urlName ?: defaultLandingPath}"

    /**
     * Only the first inventory is checked. An empty list gives false, so the QR falls back to the
     * deep link.
     */
    private fun isLinkedAndCreated(additionalRemote: PackAdditional): Boolean =
        additionalRemote.inventories.isNotEmpty() &&
                ((additionalRemote.inventories[0].linked
                        && additionalRemote.inventories[0].status == PackagesResponse.Status.Created.value))

    fun trackScreenViewLandingPack(bundleData: PackAdditional) {
        // Only the first inventory counts; an empty list sends no page view. Statuses other than Inactive
        // and Created send no page view.
        val status = bundleData.inventories.firstOrNull()?.status ?: return
        if (status == PackagesResponse.Status.Inactive.toString())
            trackLandingScreenView("Disponible_compra_%s_%s", bundleData)
        else if (status == PackagesResponse.Status.Created.toString())
            trackLandingScreenView("Registracion_pendiente_%s_%s", bundleData)
    }

    /**
     * The pattern expects two %s slots: the mapped pack name, then the client type. Spaces become
     * underscores afterwards, so "TV en vivo" ends as "Disponible_compra_Grilla_TV_en_vivo_<client
     * type>".
     */
    private fun trackLandingScreenView(eventName: String, pack: PackAdditional) {
        val eventToSend = String.format(
            eventName,
            packNameForAnalytics(pack.getTitle()),
            sharedPreferencesRepository.getClientType()
        )
        sendAnalyticsPageViewUseCase(eventToSend.replace(" ", "_"))
    }

    /**
     * Only exact, case-sensitive titles are renamed. Any other title passes through unchanged.
     */
    private fun packNameForAnalytics(packName: String): String {
        return when (packName) {
            "Fútbol" -> "Pack Futbol"
            "TV en vivo" -> "Grilla TV en vivo"
            "HBO" -> "HBO Pack"
            "Disney+ y Star+" -> "Combo+"
            else -> packName
        }
    }
}
