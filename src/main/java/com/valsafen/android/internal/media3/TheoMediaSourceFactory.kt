/*
 * Builds media sources by inferring a content type from each item's URI and MIME type and passing
 * the item to a DASH, HLS, HESP or progressive factory, each made lazily on first use. Stored DRM
 * and load-error settings are copied onto the chosen factory just before it builds. Side-loaded
 * subtitles each become a progressive source with subtitle-only extractors, merged with the main
 * one.
 */
package com.valsafen.android.internal.media3

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaItem.SubtitleConfiguration
import androidx.media3.common.Metadata
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.DefaultSubtitleParserFactory
import androidx.media3.extractor.text.SubtitleExtractor
import com.google.common.collect.ImmutableList
import com.valsafen.android.api.error.ErrorCode
import com.valsafen.android.api.error.ValsaFenException
import com.valsafen.android.internal.media3.extractor.subtitle.AdaptiveSubtitleExtractor
import com.valsafen.android.internal.media3.extractor.subtitle.PlainTextExtractor
import com.valsafen.android.internal.media3.hesp.source.HespMediaSourceFactory
import com.valsafen.android.internal.media3.track.TextTrackMetadata
import com.valsafen.android.internal.network.NetworkClient

/**
 * Picks a DASH, HLS, HESP or progressive factory by content type and merges side-loaded subtitles.
 */
internal class TheoMediaSourceFactory(
   internal val dataSourceFactory: DataSource.Factory,
   internal val network: NetworkClient,
) : MediaSource.Factory {

   internal val extractorsFactory = DefaultExtractorsFactory()
   private val subtitleParserFactory = DefaultSubtitleParserFactory()

   /**
    * Each streaming factory is built once, on the first item of its type, and gets the shared
    * subtitle parsing setup at that moment; the HESP factory does not get it.
    */
   private val progressiveFactory by lazy {
      ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).also { configureSubtitleFactory(it) }
   }

   private val hlsFactory by lazy {
      HlsMediaSource.Factory(dataSourceFactory).also { configureSubtitleFactory(it) }
   }

   private val dashFactory by lazy {
      DashMediaSource.Factory(dataSourceFactory).also { configureSubtitleFactory(it) }
   }

   private val hespFactory by lazy {
      HespMediaSourceFactory(dataSourceFactory, network)
   }

   private var drmSessionManagerProvider: DrmSessionManagerProvider? = null

   private var loadErrorHandlingPolicy: LoadErrorHandlingPolicy? = null

   override fun createMediaSource(mediaItem: MediaItem): MediaSource {
      val localConfiguration = checkNotNull(mediaItem.localConfiguration)
      // Media3 infers the type from the MIME type or the URI extension: "live.m3u8" gives HLS,
      // "a.mpd" gives DASH, and "clip.mp4" gives OTHER, which goes progressive. Other types, such
      // as SmoothStreaming, are rejected.
      val streamingFormatItemFactory: MediaSource.Factory = when (val contentType = Util.inferContentTypeForUriAndMimeType(
         localConfiguration.uri,
         localConfiguration.mimeType,
      )) {
         C.CONTENT_TYPE_DASH -> dashFactory
         C.CONTENT_TYPE_HLS -> hlsFactory
         // HESP is picked only by this exact MIME type; a HESP URL without it is sent to the
         // progressive factory.
         C.CONTENT_TYPE_OTHER -> when (localConfiguration.mimeType) {
            "application/vnd.theo.hesp+json" -> hespFactory
            else -> progressiveFactory
         }
         else -> {
            throw ValsaFenException(
               ErrorCode.SOURCE_NOT_SUPPORTED,
               "Unrecognized contentType: $contentType",
            )
         }
      }

      // Set on the cached factory itself, so the values remain on it for later items of the same
      // type.
      drmSessionManagerProvider?.let { streamingFormatItemFactory.setDrmSessionManagerProvider(it) }
      loadErrorHandlingPolicy?.let { streamingFormatItemFactory.setLoadErrorHandlingPolicy(it) }

      val mediaSource = streamingFormatItemFactory.createMediaSource(mediaItem)

      return if (localConfiguration.subtitleConfigurations.isNotEmpty()) {
         mergeSubtitles(mediaSource, localConfiguration.subtitleConfigurations)
      } else {
         mediaSource
      }
   }

   override fun getSupportedTypes() = intArrayOf(
      C.CONTENT_TYPE_HLS,
      C.CONTENT_TYPE_DASH,
      C.CONTENT_TYPE_OTHER,
   )

   /**
    * Shares one parser factory and has subtitles parsed into cues during extraction; the factory
    * is returned for chaining.
    */
   internal fun configureSubtitleFactory(mediaSourceFactory: MediaSource.Factory): MediaSource.Factory {
      mediaSourceFactory.setSubtitleParserFactory(subtitleParserFactory)
      mediaSourceFactory.experimentalParseSubtitlesDuringExtraction(true)
      return mediaSourceFactory
   }

   override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): TheoMediaSourceFactory {
      this.drmSessionManagerProvider = drmSessionManagerProvider
      return this
   }

   override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): TheoMediaSourceFactory {
      this.loadErrorHandlingPolicy = loadErrorHandlingPolicy
      return this
   }

   /**
    * Slot 0 holds the main source and slot i + 1 the source for subtitle i, so two subtitles fill
    * an array of three; every slot is written before requireNoNulls, so it does not throw.
    */
   private fun mergeSubtitles(mediaSource: MediaSource, subtitleConfigurations: ImmutableList<SubtitleConfiguration>): MergingMediaSource {
      val subtitleSources = arrayOfNulls<MediaSource>(subtitleConfigurations.size + 1)
      subtitleSources[0] = mediaSource

      // The format copies the subtitle's declared fields and attaches its URI as TextTrackMetadata
      // on the track format.
      subtitleConfigurations.forEachIndexed { index, subtitleConfiguration ->
         val format = Format.Builder()
            .setSampleMimeType(subtitleConfiguration.mimeType)
            .setLanguage(subtitleConfiguration.language)
            .setSelectionFlags(subtitleConfiguration.selectionFlags)
            .setRoleFlags(subtitleConfiguration.roleFlags)
            .setLabel(subtitleConfiguration.label)
            .setId(subtitleConfiguration.id)
            .setMetadata(Metadata(TextTrackMetadata(subtitleConfiguration.uri)))
            .build()

         // A fresh factory per subtitle captures that subtitle's format, so every extractor it
         // creates parses for that format.
         val extractorsFactory = ExtractorsFactory {
            createSubtitleExtractors(format)
         }

         val factory = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
         // Only the load error policy is passed to subtitle sources; the DRM provider is not set
         // on them.
         loadErrorHandlingPolicy?.let { factory.setLoadErrorHandlingPolicy(it) }
         subtitleSources[index + 1] = factory.createMediaSource(MediaItem.fromUri(subtitleConfiguration.uri))
      }

      return MergingMediaSource(*subtitleSources.requireNoNulls())
   }

   /**
    * A MIME type the parser factory supports gets one fixed extractor; otherwise the content is
    * sniffed, adaptive extractor first so WebVTT, TTML or SubRip is not taken as plain text.
    */
   private fun createSubtitleExtractors(format: Format): Array<Extractor> {
      return if (subtitleParserFactory.supportsFormat(format)) {
         arrayOf(
            SubtitleExtractor(
               subtitleParserFactory.create(format),
               format,
            ),
         )
      } else {
         arrayOf(
            AdaptiveSubtitleExtractor(format, subtitleParserFactory),
            PlainTextExtractor(format),
         )
      }
   }

}
