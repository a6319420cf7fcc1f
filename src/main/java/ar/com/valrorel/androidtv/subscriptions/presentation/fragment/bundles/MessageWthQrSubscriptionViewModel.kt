/*
 * A thin view model that turns a URL into a QR Bitmap through GenerateQrCodeUseCase for the
 * screen. It also reports a Boolean from IsSectionSdkEnableUseCase through a suspend call.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.bundles

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import ar.com.valrorel.androidtv.core.features.config.domain.IsSectionSdkEnableUseCase
import ar.com.valrorel.androidtv.login.usecase.GenerateQrCodeUseCase

class MessageWthQrSubscriptionViewModel(
    private val generateQrCodeUseCase: GenerateQrCodeUseCase,
    private val isSectionSdkEnableUseCase: IsSectionSdkEnableUseCase
) : ViewModel() {
    fun generateQRInBitmap(url: String): Bitmap = generateQrCodeUseCase(url = url)

    suspend fun isLoginSdkAndSectionEnable(): Boolean = isSectionSdkEnableUseCase()
}
