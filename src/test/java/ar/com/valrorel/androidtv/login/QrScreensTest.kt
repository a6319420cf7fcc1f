/*
 * Checks that the activation and device-limit screens follow the country stored in the
 * preferences. One ActivateAccountViewModel is read again after each setRegion call, so its
 * properties must reflect the region when read, not when built. Generated QR bitmaps are decoded
 * back to text with ZXing, so the test compares the encoded URL rather than pixels.
 */
package ar.com.valrorel.androidtv.login

import android.graphics.Bitmap
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.detail.domain.usecase.GetCountryUseCase
import ar.com.valrorel.androidtv.login.usecase.GenerateQrCodeUseCase
import ar.com.valrorel.androidtv.sharedPreferences.SharedPreferencesRepositoryImpl
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class QrScreensTest {

    /**
     * Copies the bitmap's ARGB pixels row by row (stride equals width) into a luminance source
     * that ZXing binarizes and decodes. Decode throws if no code is found, which fails the test
     * rather than giving empty text.
     */
    private fun qrText(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun theActivationQrAndTheDeviceLimitSiteFollowTheCountry() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's application context backs real shared preferences, so the setRegion calls
        // below are what GetCountryUseCase reads.
        val preferences = SharedPreferencesRepositoryImpl(app)
        // What the activation and device-limit screens (GenericErrorMessageWithQrFragment) show.
        val viewModel = ActivateAccountViewModel(GetCountryUseCase(preferences), GenerateQrCodeUseCase())

        // For Uruguay the QR holds the production activation URL, and the device-limit site is a
        // fixed drawable rather than a generated bitmap.
        preferences.setRegion(Country.Uruguay.regionId)
        assertEquals(ActivateAccountViewModel.URL_ACTIVATE_ACCOUNT_UY_PROD, qrText(viewModel.activateAccountQrCode))
        assertEquals(R.drawable.qr_limit_device_uy, viewModel.managementSiteQrCodeDrawable)

        preferences.setRegion(Country.Argentina.regionId)
        assertEquals(ActivateAccountViewModel.URL_ACTIVATE_ACCOUNT_AR, qrText(viewModel.activateAccountQrCode))
        assertEquals(app.getString(R.string.device_limit_reached_message_ar), viewModel.getDevicesLimitDescription(app).toString())

        // For Paraguay the description is checked only by substring, and the register site's QR
        // comes from a separate property.
        preferences.setRegion(Country.Paraguay.regionId)
        assertTrue(viewModel.getDevicesLimitDescription(app).toString().contains("manage-py.example"))
        assertEquals("https://signup-portal.example", qrText(viewModel.qrRegisterAccountSiteBitmap))
    }
}
