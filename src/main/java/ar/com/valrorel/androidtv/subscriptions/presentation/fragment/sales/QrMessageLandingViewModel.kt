/*
 * Passes a URL to GenerateQrCodeUseCase and returns the resulting QR code Bitmap to the landing
 * dialog.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import ar.com.valrorel.androidtv.login.usecase.GenerateQrCodeUseCase

class QrMessageLandingViewModel(
    private val generateQrCodeUseCase: GenerateQrCodeUseCase
) : ViewModel() {


    fun generateQRInBitmap(url: String): Bitmap {
        return generateQrCodeUseCase(url = url)
    }

}
