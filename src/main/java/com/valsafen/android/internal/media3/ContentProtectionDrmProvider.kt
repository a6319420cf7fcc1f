/*
 * Supplies Media3 with a DRM session manager for each media item, built from DRM settings carried
 * in the item's metadata extras, with license traffic handled by a DrmLicenseCallback given the
 * network client and the integration provider.
 */
package com.valsafen.android.internal.media3

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider

import com.valsafen.android.internal.contentprotection.ContentProtectionIntegrationProvider
import com.valsafen.android.internal.network.NetworkClient

class ContentProtectionDrmProvider constructor(
    private val network: NetworkClient,
    private val contentProtectionIntegrationInitProvider: ContentProtectionIntegrationProvider
) : DrmSessionManagerProvider {

    override fun get(mediaItem: MediaItem): DrmSessionManager {
        // Throws NullPointerException when the item's metadata has no extras.
        val bundle =
            DrmConfigBundle.DrmConfigFactory.fromBundle(mediaItem.mediaMetadata.extras!!)
        val drmCallback = DrmLicenseCallback(network, bundle.drmConfiguration, contentProtectionIntegrationInitProvider)
        return DefaultDrmSessionManager.Builder().build(drmCallback)
    }
}
