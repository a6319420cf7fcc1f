/*
 * Acts as the Media3 loader's parser: it reads the whole stream as text and decodes it into a
 * HespManifest. It then derives manifestUrl from the request URI and sets parent links from
 * presentations down to tracks and qualities.
 */
package com.valsafen.android.internal.media3.hesp

import android.net.Uri
import androidx.media3.exoplayer.upstream.ParsingLoadable
import java.io.InputStream
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class ManifestParser : ParsingLoadable.Parser<HespManifest> {
  /**
   * Unknown JSON keys are skipped rather than failing the decode.
   */
  private val json = Json { ignoreUnknownKeys = true }

  override fun parse(uri: Uri, inputStream: InputStream): HespManifest {
    val jsonString = inputStream.bufferedReader().readText()
    val manifest = json.decodeFromString<HespManifest>(jsonString)

    // Not part of the serialized form, so it is derived from the request URI here
    manifest.manifestUrl =
      uri.buildUpon().appendEncodedPath("../").build()

    // Parent links are not in the JSON, so they are set after decoding, for audio and video tracks
    // alike.
    manifest.presentations.forEach { presentation ->
        presentation.parent = manifest
        linkTracks(presentation.audio, presentation)
        linkTracks(presentation.video, presentation)
    }

    return manifest
  }

}
