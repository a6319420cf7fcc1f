// Stands in for: the device's media decoders (MediaCodec), which Robolectric does not have. Under
// Robolectric this registers one decoder for each format of the backend stand-in's stream (H.264
// video, AAC audio): video samples pass through, and each AAC frame decodes to 1024 samples of
// silence (mono, 16-bit, as the stand-in's audio is), so that a stream loads, plays and its position
// moves. As a Robolectric plugin it registers them before each test's Application, as a device has
// them from the start.
package device

import android.media.MediaCodecInfo
import android.media.MediaFormat
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

class DeviceDecoders : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = install()

    companion object {
        fun install() {
            val avc = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible))
                .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply {
                    profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
                    level = MediaCodecInfo.CodecProfileLevel.AVCLevel41
                }))
                .build()
            val aac = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2))
                .build()
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device.avc.decoder").setCapabilities(avc).build())
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device.aac.decoder").setCapabilities(aac).build())
            ShadowMediaCodec.addDecoder("device.avc.decoder", ShadowMediaCodec.CodecConfig(BUFFER, BUFFER) { input, output ->
                output.put(input)
            })
            ShadowMediaCodec.addDecoder("device.aac.decoder", ShadowMediaCodec.CodecConfig(BUFFER, BUFFER) { input, output ->
                input.position(input.limit())
                output.put(ByteArray(AAC_FRAME_SAMPLES * 2))
            })
        }

        private const val BUFFER = 200_000
        private const val AAC_FRAME_SAMPLES = 1024
    }
}

