/*
 * Renders a string as a QR code bitmap using ZXing. MultiFormatWriter encodes the text into a bit
 * matrix of the requested size and margin, and BarcodeEncoder turns that matrix into the returned
 * Bitmap.
 */
package ar.com.valrorel.androidtv.login.usecase

import android.graphics.Bitmap
import android.util.Log
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.util.EnumMap

class GenerateQrCodeUseCase {
    private val TAG = javaClass.simpleName

    operator fun invoke(width: Int = 500, height: Int = 500, margin: Int = 1, url: String): Bitmap {
        // This blank bitmap of the requested size is what the caller gets if encoding throws
        // WriterException, so that exception never reaches the caller.
        var qrCode = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val mWriter = MultiFormatWriter()
        try {
            val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            // MARGIN is the quiet-zone width around the code; the default of 1 keeps the border
            // thin.
            hints[EncodeHintType.MARGIN] = margin
            val mMatrix = mWriter.encode(url, BarcodeFormat.QR_CODE, width, height, hints)
            val mEncoder = BarcodeEncoder()
            qrCode = mEncoder.createBitmap(mMatrix)
        } catch (e: WriterException) {
            Log.e(TAG, "Error trying to generate QR: ${e.message}")
        }
        return qrCode
    }
}
