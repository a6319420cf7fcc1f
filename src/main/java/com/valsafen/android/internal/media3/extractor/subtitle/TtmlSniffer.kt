/*
 * Pull-parses buffered bytes as XML and returns true at the first start tag whose local name is
 * tt, at any depth; a parse or read error, or the end of input without one, gives false.
 */
package com.valsafen.android.internal.media3.extractor.subtitle

import androidx.media3.common.util.ParsableByteArray
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import java.io.ByteArrayInputStream
import java.io.IOException

internal object TtmlSniffer {

   fun isTtmlDocument(data: ParsableByteArray): Boolean {
      return try {
         val parser: XmlPullParser = XmlPullParserFactory.newInstance().apply {
            // Namespace awareness makes name the local part, so a prefixed tt:tt tag also matches.
            isNamespaceAware = true
         }.newPullParser().apply {
            setInput(ByteArrayInputStream(data.data, data.position, data.limit()), null)
         }

         var type = parser.eventType
         while (type != XmlPullParser.END_DOCUMENT) {
            if (type == XmlPullParser.START_TAG && "tt" == parser.name) {
               return true
            }
            parser.next()
            type = parser.eventType
         }

         false
      } catch (e: XmlPullParserException) {
         false
      } catch (e: IOException) {
         false
      }
   }

}
