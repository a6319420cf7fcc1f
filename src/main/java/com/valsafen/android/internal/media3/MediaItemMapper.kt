package com.valsafen.android.internal.media3

import android.net.Uri

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException

import com.valsafen.android.api.error.ErrorCode
import com.valsafen.android.api.player.track.texttrack.TextTrackKind
import com.valsafen.android.api.source.TextTrackDescription
import com.valsafen.android.api.source.TypedSource

import java.util.UUID

/**
 * Helper methods to convert Media3 error codes to `ErrorCode` and sources to Media3 configurations.
 */
object MediaItemMapper {

    /**
     * `when` takes the first matching branch, so each specific code must come before the range of
     * its thousand, or the range would swallow it.
     */
    fun toErrorCode(errorCode: Int) = when (errorCode) {
        PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> ErrorCode.NETWORK_TIMEOUT

        // Handle the manifest parsing error and Media3 2xxx IO errors.
        PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED -> ErrorCode.MANIFEST_PARSE_ERROR
        in 2000 until 3000 -> ErrorCode.NETWORK_ERROR

        // Handle Media3 3xxx parsing errors.
        PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED -> ErrorCode.SOURCE_NOT_SUPPORTED
        PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED -> ErrorCode.MEDIA_NOT_SUPPORTED
        in 3000 until 4000 -> ErrorCode.MEDIA_DECODE_ERROR

        // Handle Media3 4xxx codec errors.
        in 4000 until 5000 -> ErrorCode.MEDIA_DECODE_ERROR // Media3 4xxx range contains several codec errors.

        // Handle Media3 5xxx audiotrack errors.
        in 5000 until 6000 -> ErrorCode.MEDIA_DECODE_ERROR // Media3 5xxx range contains several audiotrack errors.

        // Handle Media3 6xxx drm errors.
        PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED -> ErrorCode.CONTENT_PROTECTION_NOT_SUPPORTED
        PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR -> ErrorCode.CONTENT_PROTECTION_CONFIGURATION_MISSING
        PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED -> ErrorCode.CONTENT_PROTECTION_LICENSE_ERROR
        PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION -> ErrorCode.CONTENT_PROTECTION_OUTPUT_RESTRICTED
        PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR -> ErrorCode.CONTENT_PROTECTION_INTERNAL_ERROR
        PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED -> ErrorCode.CONTENT_PROTECTION_KEY_EXPIRED
        in 6000 until 7000 -> ErrorCode.CONTENT_PROTECTION_ERROR

        else -> ErrorCode.MEDIA_DECODE_ERROR // Default to media data issue for unknown (Media3 1xxx) error codes.
    }

    /**
     * Returns null when the source has no drm or no key system set. Widevine, PlayReady, then
     * ClearKey is the order for both the key system and the scheme, so the two always match.
     */
    fun toDrmConfiguration(source: TypedSource): MediaItem.DrmConfiguration? {
        source.drm?.run {
            // Select the first configured key system: Widevine, PlayReady, then ClearKey.
            val keySystem: com.valsafen.android.api.source.drm.KeySystemConfiguration? =
                widevine ?: playready ?: clearkey;
            // The order matches the keySystem elvis chain, so reaching the builder means keySystem
            // is non-null and the `!!` below holds.
            val drmScheme: UUID = when {
                widevine != null -> C.WIDEVINE_UUID
                playready != null -> C.PLAYREADY_UUID
                clearkey != null -> C.CLEARKEY_UUID
                else -> null
            } ?: return null

            // Pass the key system's license request headers.
            val builder = MediaItem.DrmConfiguration.Builder(drmScheme)
                .setLicenseUri(keySystem!!.licenseAcquisitionURL)
            // Headers are set only when the key system defines them. Otherwise the builder keeps
            // its defaults.
            keySystem.headers?.run {
                builder.setLicenseRequestHeaders(this)
            }
            return builder.build()
        }

        return null
    }

    /**
     * Language and label are set only when present. Missing kinds fall through to supplementary.
     */
    fun toSubtitleConfiguration(description: TextTrackDescription): MediaItem.SubtitleConfiguration {
        val builder =
            MediaItem.SubtitleConfiguration.Builder(Uri.parse(description.src))
        description.srclang?.let { builder.setLanguage(it) }
        description.label?.let { builder.setLabel(it) }

        when (description.kind) {
            TextTrackKind.SUBTITLES -> builder.setRoleFlags(C.ROLE_FLAG_SUBTITLE)
            TextTrackKind.CAPTIONS -> builder.setRoleFlags(C.ROLE_FLAG_CAPTION)
            TextTrackKind.DESCRIPTIONS -> builder.setRoleFlags(C.ROLE_FLAG_DESCRIBES_VIDEO)
            // Only metadata labelled exactly "thumbnails" (case-sensitive) is flagged as trick
            // play. Other metadata is supplementary.
            TextTrackKind.METADATA -> builder.setRoleFlags(
                if (description.label == "thumbnails") {
                    C.ROLE_FLAG_TRICK_PLAY
                } else C.ROLE_FLAG_SUPPLEMENTARY
            )
            // Other or missing kinds.
            else -> builder.setRoleFlags(C.ROLE_FLAG_SUPPLEMENTARY)
        }

        // 0 means no selection flags for non-default tracks.
        builder.setSelectionFlags(if (description.isDefault) C.SELECTION_FLAG_DEFAULT else 0)

        return builder.build()
    }
}
