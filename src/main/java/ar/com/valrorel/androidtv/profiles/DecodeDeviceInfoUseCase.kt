/*
 * Pulls the deviceInfo object out of a JWT's payload as a JSON string by slicing text, without
 * parsing the JSON.
 */
package ar.com.valrorel.androidtv.profiles

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class DecodeDeviceInfoUseCase() {
    operator fun invoke(JWTEncoded: String): String {
        var result = ""
        try {
            // Decodes the second dot-separated segment as URL-safe Base64, then keeps the text
            // between "deviceInfo":{ and the next }. For example, {"deviceInfo":{"a":"1"},"x":2}
            // yields "a":"1".
            result = this.getJson(JWTEncoded.split(".")[1]).substringAfter("\"deviceInfo\":{").substringBefore("}")
            result = "{$result}"
        }
        catch ( exception: UnsupportedEncodingException){
            result = ""
        }
        return result
    }

    private fun getJson(strEncoded: String?): String {
        val decodedBytes: ByteArray = Base64.decode(strEncoded, Base64.URL_SAFE)
        return String(decodedBytes, Charset.forName("UTF-8"))
    }

}
