/*
 * Supplies the country-dependent URLs, QR images, drawable ids and messages shown when a device
 * must be activated or has reached its device limit. Each property is a getter that calls
 * getCountryUseCase again on every read, so values follow the current country and are never
 * cached. The QR bitmaps are rebuilt through generateQrCodeUseCase on each access.
 */
package ar.com.valrorel.androidtv.login

import android.content.Context
import android.graphics.Bitmap
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModel
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.detail.domain.usecase.GetCountryUseCase
import ar.com.valrorel.androidtv.login.usecase.GenerateQrCodeUseCase

class ActivateAccountViewModel(
    private val getCountryUseCase: GetCountryUseCase,
    private val generateQrCodeUseCase: GenerateQrCodeUseCase
) : ViewModel() {
    companion object {
        const val URL_ACTIVATE_ACCOUNT_UY_PROD = "https://tv-portal-uy.example/services/login"
        const val URL_ACTIVATE_ACCOUNT_UY_UAT = "https://uat.tv-portal-uy.example/services/login"
        const val URL_ACTIVATE_ACCOUNT_AR = "https://mobile-link.example/SSO"
    }

    val countryCode: String
        get() = getCountryUseCase().code
    val isCountryAr: Boolean
        get() = getCountryUseCase().code == Country.Argentina.code
    /**
     * Only Uruguay uses the Uruguayan production URL; every other code, Paraguay included, falls
     * through to the Argentine URL.
     */
    val activateAccountQrCode: Bitmap
        get() = generateQrCodeUseCase(url = if (getCountryUseCase().code == Country.Uruguay.code) URL_ACTIVATE_ACCOUNT_UY_PROD else URL_ACTIVATE_ACCOUNT_AR)
    /**
     * Resource id of a prebuilt QR image; any code other than Paraguay or Uruguay gets the
     * Argentine one.
     */
    val managementSiteQrCodeDrawable: Int
        get() = when (getCountryUseCase().code) {
            Country.Paraguay.code -> R.drawable.qr_limit_device_py
            Country.Uruguay.code -> R.drawable.qr_limit_device_uy
            else -> R.drawable.qr_limit_device_ar
        }
    private val managementSiteUrl: String
        get() = when (this.countryCode) {
            Country.Uruguay.code -> "manage-uy.example"
            Country.Paraguay.code -> "manage-py.example"
            else -> "manage-ar.example"
        }
    /**
     * Strips the scheme for on-screen text, giving tv-portal-uy.example/services/login.
     */
    val uyUrlToDisplay: String
        get() = URL_ACTIVATE_ACCOUNT_UY_PROD.replace("https://", "")

    /**
     * Argentina gets its own plain string, while other countries fill the shared format with
     * managementSiteUrl and parse it as legacy HTML, so markup in the resource renders as styled
     * text.
     */
    fun getDevicesLimitDescription(context: Context): CharSequence =
        if (getCountryUseCase().code == Country.Argentina.code)
            context.getString(R.string.device_limit_reached_message_ar)
        else
            HtmlCompat.fromHtml(
                context.getString(R.string.device_limit_reached_message, this.managementSiteUrl),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

    val qrRegisterAccountSiteBitmap: Bitmap
        get() = generateQrCodeUseCase(url = "https://signup-portal.example")
}
