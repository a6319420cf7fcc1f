/*
 * Serves as the ExoPlayer DRM callback, fetching licenses and provisioning responses through the
 * app's NetworkClient. executeKeyRequest maps the DRM UUID to a key system and blocks on
 * fetchLicense. That method builds a POST from the DRM configuration, lets an optional content
 * protection integration rewrite or answer it, sends it through performHttpRequest, and lets the
 * integration rework the response body. Integrations are built on first use for each key system
 * and reused from integrationCache for the life of this instance. Network failures and non-2xx
 * statuses reach the player as a MediaDrmCallbackException.
 */
package com.valsafen.android.internal.media3

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.MediaDrmCallback
import androidx.media3.exoplayer.drm.MediaDrmCallbackException
import com.valsafen.android.api.contentprotection.ContentProtectionIntegration
import com.valsafen.android.api.contentprotection.KeySystemId
import com.valsafen.android.api.contentprotection.Request
import com.valsafen.android.api.contentprotection.RequestMethod
import com.valsafen.android.api.contentprotection.Response
import com.valsafen.android.api.network.http.RequestSubType
import com.valsafen.android.api.network.http.RequestType
import com.valsafen.android.api.source.drm.DRMConfiguration
import com.valsafen.android.api.source.drm.DRMIntegrationId
import com.valsafen.android.internal.contentprotection.ContentProtectionIntegrationProvider
import com.valsafen.android.internal.media3.DrmHelpers.awaitLicense
import com.valsafen.android.internal.media3.DrmHelpers.awaitLicenseRequest
import com.valsafen.android.internal.media3.DrmHelpers.keySystemConfigFor
import com.valsafen.android.internal.media3.DrmHelpers.keySystemIdForUuid
import com.valsafen.android.internal.media3.DrmHelpers.licenseSubType
import com.valsafen.android.internal.media3.DrmHelpers.toDrmException
import com.valsafen.android.internal.http.HttpResponse
import com.valsafen.android.internal.network.NetworkClient
import kotlinx.coroutines.runBlocking
import java.io.IOException
import java.net.URL
import java.util.UUID

@OptIn(UnstableApi::class) class DrmLicenseCallback(
    @JvmField val network: NetworkClient,
    @JvmField val drmConfiguration: DRMConfiguration?,
    @JvmField val contentProtectionIntegrationInitProvider: ContentProtectionIntegrationProvider,
) : MediaDrmCallback {
    /**
     * Stores null results too, so containsKey tells "built, no integration" apart from "not built
     * yet" and the provider is asked at most once per key system.
     */
    @JvmField val integrationCache = LinkedHashMap<KeySystemId, ContentProtectionIntegration?>()

    /**
     * runBlocking holds the calling thread until the license is fetched. A UUID with no known key
     * system fails before any network work.
     */
    override fun executeKeyRequest(uuid: UUID, keyRequest: ExoMediaDrm.KeyRequest): ByteArray {
        val keySystemId = keySystemIdForUuid(uuid) ?: throw toDrmException(IllegalStateException("Unsupported key system with UUID=$uuid"))
        return runBlocking {
            fetchLicense(keySystemId, keyRequest)
        }
    }

    private suspend fun fetchLicense(keySystemId: KeySystemId, request: ExoMediaDrm.KeyRequest): ByteArray {
        val keySystemConfig = drmConfiguration?.keySystemConfigFor(keySystemId)
        // The configured URL wins if it is non-empty; otherwise the URL carried in the key request
        // is used if it is non-empty. If neither is set, the request fails.
        val url = keySystemConfig?.licenseAcquisitionURL
            ?.takeIf { it.isNotEmpty() }
            ?: request.licenseServerUrl.takeIf { it.isNotEmpty() }
            ?: throw toDrmException(IllegalStateException("No license URL"))

        // PlayReady servers expect a SOAP request, so they get XML and SOAPAction headers. Every
        // other key system gets a plain binary content type.
        val headers = when (keySystemId) {
            KeySystemId.PLAYREADY -> mutableMapOf<String, String>(
                "Content-Type" to "text/xml",
                "SOAPAction" to "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense"
            )
            else -> mutableMapOf("Content-Type" to "application/octet-stream")
        }
        // putAll replaces entries with the same key, so a configured Content-Type overrides the
        // default above.
        keySystemConfig?.headers?.let { headers.putAll(it) }

        // Each pair is appended after any existing query. For example, a URL already ending in
        // "?b=2" plus the pair "a" to "1" ends in "?b=2&a=1". With no queryParameters the URL is
        // used unchanged.
        val fullUrl = keySystemConfig?.queryParameters?.let {
            Uri.parse(url).run {
                buildUpon().apply {
                    it.forEach { (k, v) -> appendQueryParameter(k, v) }
                }.toString()
            }
        } ?: url

        var licenseRequest = Request(fullUrl).apply {
            method = RequestMethod.POST
            this.headers = headers
            body = request.data
        }

        val integration = drmConfiguration?.let { drm ->
            val drmIntegrationId = when(drm.integration) {
                // A CUSTOM integration with no customIntegrationId yields no integration, and the
                // request goes out unmodified.
                DRMIntegrationId.CUSTOM -> drm.customIntegrationId ?: return@let null
                else -> drm.integration.integrationId
            }
            if (integrationCache.containsKey(keySystemId)) {
                integrationCache[keySystemId]
            } else {
                contentProtectionIntegrationInitProvider.buildContentProtectionIntegration(drmIntegrationId, keySystemId, drm)
                    .also { integrationCache[keySystemId] = it }
            }
        }

        // The integration may either replace the license request or answer it directly.
        if (integration != null) {
            // A RequestResult replaces the outgoing request. A ResponseResult is returned as the
            // license at once, skipping the HTTP call and onLicenseResponse.
            when (val result = awaitLicenseRequest { callback ->
                integration.onLicenseRequest(licenseRequest, callback)
            }) {
                is RequestResult -> licenseRequest = result.request
                is ResponseResult -> return result.response
            }
        }

        val type = licenseSubType(keySystemId)
        val response = performHttpRequest(licenseRequest, type)
        var responseBody = response.body
        // The integration may transform the server's body, for example by unwrapping it, before it
        // is handed to the DRM.
        if (integration != null) {
            responseBody = awaitLicense { callback ->
                integration.onLicenseResponse(response, callback)
            }
        }
        // The order of fallbacks is the integration's body, then the raw HTTP body, then an empty
        // array.
        return responseBody ?: response.body ?: ByteArray(0)
    }

    override fun executeProvisionRequest(
        uuid: UUID,
        provisionRequest: ExoMediaDrm.ProvisionRequest
    ): ByteArray {
        val keySystemId = keySystemIdForUuid(uuid) ?: throw toDrmException(IllegalStateException("Unsupported key system with UUID=$uuid"))
        // The provisioning data is sent as the UTF-8 text of the signedRequest query parameter,
        // not as a POST body.
        val provisionUrl = Uri.parse(provisionRequest.defaultUrl).buildUpon()
            .appendQueryParameter("signedRequest", Util.fromUtf8Bytes(provisionRequest.data))
            .toString()

        return runBlocking {
            val request = Request(provisionUrl).apply {
                method = RequestMethod.POST
            }
            // If the response has no body, the !! throws a NullPointerException to the caller.
            performHttpRequest(request, licenseSubType(keySystemId)).body
        }!!
    }

    private suspend fun performHttpRequest(request: Request, type: RequestSubType): Response {
        val requestUri = Uri.parse(request.url)

        // Tagging the request as CONTENT_PROTECTION with the key system's sub-type lets network
        // interceptors recognise DRM traffic.
        val interceptableRequest = network.createInterceptableRequest(
            request.method.name,
            URL(requestUri.toString()),
            request.headers,
            request.body,
            RequestType.CONTENT_PROTECTION,
            type,
        )

        // use closes the interceptable request on both the success path and the failure path.
        return interceptableRequest.use {
            // Starts as the request URI so the exception below still has a URI when open() fails
            // before any response exists.
            var responseUri = requestUri
            var responseHeaders: Map<String, String> = emptyMap()
            @Suppress("TooGenericExceptionCaught") try {
                val response = it.open()
                responseUri = Uri.parse(response.url.toString())
                responseHeaders = response.headers
                val responseCode = response.status
                val responseMessage = response.statusText

                // A non-2xx status throws here and is caught below, so HTTP errors and transport
                // errors surface the same way.
                if (responseCode < 200 || responseCode >= 300) {
                    throw IOException(
                        "Error during HTTP request - status: $responseCode, statusText: $responseMessage"
                    )
                }
                HttpResponse(
                    request,
                    responseUri.toString(),
                    responseCode,
                    responseMessage ?: "",
                    responseHeaders,
                    response.getBody(),
                )
            } catch (e: Exception) {
                // Rebuilds the request as a DataSpec because MediaDrmCallbackException describes
                // the failed load that way. Each single header value is wrapped in a list, and
                // bytesLoaded is 0.
                val mediaDataSourceRequest = DataSpec.Builder().apply {
                    setUri(requestUri)
                    setHttpRequestHeaders(request.headers)
                    setHttpMethod(request.method.httpMethodCode)
                    setHttpBody(request.body)
                }.build()
                throw MediaDrmCallbackException(
                    mediaDataSourceRequest,
                    responseUri,
                    responseHeaders.mapValues { entry -> listOf(entry.value) },
                    0,
                    e
                )
            }
        }
    }
}
