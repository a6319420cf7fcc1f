package ar.com.valrorel.core.content.domain.repository

import ar.com.valrorel.core.content.domain.models.customBuffer.ExtraBufferConfig
import ar.com.valrorel.core.content.domain.models.customBuffer.LowLatencyPlayerConfig

/** The extra-buffer settings kept for the player; cleared with the app's cache. */
interface IExtraBufferRepository {
    fun clearCache()
}

/** The low-latency settings kept for the player; cleared with the app's cache. */
interface ILowLatencyRepository {
    fun clearCache()
}

internal class ExtraBufferRepository : IExtraBufferRepository {
    var config: ExtraBufferConfig? = null

    override fun clearCache() {
        config = null
    }
}

internal class LowLatencyRepository : ILowLatencyRepository {
    var config: LowLatencyPlayerConfig? = null

    override fun clearCache() {
        config = null
    }
}
