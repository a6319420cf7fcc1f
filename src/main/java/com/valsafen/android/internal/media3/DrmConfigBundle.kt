/*
 * Carries an optional DRM configuration through a Bundle as a JSON string under one key: toBundle
 * serializes it, and fromBundle reads that key back with the same serializer, so a bundle must
 * come from toBundle to be read.
 */
package com.valsafen.android.internal.media3

import android.os.Bundle
import com.valsafen.android.api.source.TypedSource
import com.valsafen.android.api.source.drm.DRMConfiguration
import com.valsafen.android.internal.util.gson.ValsaFenSerializer

private const val MEDIA_SOURCE_DRM_CONFIGURATION = "drmConfiguration"

/*
 * Holds a DRM configuration and converts it to and from a Bundle.
 */
class DrmConfigBundle(
   val drmConfiguration: DRMConfiguration? = null,
) {
   fun toBundle(): Bundle {
      return Bundle().apply {
         putString(MEDIA_SOURCE_DRM_CONFIGURATION, ValsaFenSerializer.toJson(drmConfiguration))
      }
   }

   companion object DrmConfigFactory {
      fun fromTypedSource(sourceConfig: TypedSource) =
         DrmConfigBundle(
            drmConfiguration = sourceConfig.drm,
         )

      fun fromBundle(bundle: Bundle): DrmConfigBundle {
         // A bundle lacking the key fails here with a NullPointerException rather than yielding a
         // null configuration.
         val drmConfiguration = bundle.getString(MEDIA_SOURCE_DRM_CONFIGURATION)!!.let {
            ValsaFenSerializer.fromJson(it, DRMConfiguration::class.java)
         }

         return DrmConfigBundle(
            drmConfiguration = drmConfiguration,
         )
      }
   }
}
