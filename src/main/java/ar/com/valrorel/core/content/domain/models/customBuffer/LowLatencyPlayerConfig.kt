package ar.com.valrorel.core.content.domain.models.customBuffer

/** Buffer settings (ms) for low-latency live channels. */
data class LowLatencyPlayerConfig(
    val enabled: Boolean = false,
    val minBufferMs: Int = 0,
    val maxBufferMs: Int = 0,
    val bufferForPlayback: Int = 0,
    val rebufferForPlayback: Int = 0,
)
