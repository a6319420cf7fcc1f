/*
 * Supplies the two QR bitmaps for the error screen by passing one of two fixed addresses to the
 * injected QR generation use case. The class holds no state of its own, so each getter calls the
 * use case again.
 */
package ar.com.valrorel.androidtv.login

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import ar.com.valrorel.androidtv.login.usecase.GenerateQrCodeUseCase

class GenericErrorWithTwoQrViewModel(
  private val generateQrCodeUseCase: GenerateQrCodeUseCase
) : ViewModel() {

  fun getManagementSiteQrCode(): Bitmap {
    return generateQrCodeUseCase(url = URL_MANAGMENT_SITE)
  }

  fun getBillPaymentQrCode(): Bitmap {
    return generateQrCodeUseCase(url = URL_BILL_PAYMENT)
  }

  companion object {
    const val URL_BILL_PAYMENT = "https://payments.example/pages/payment/cable"
    const val URL_MANAGMENT_SITE = "management.example"
  }
}
