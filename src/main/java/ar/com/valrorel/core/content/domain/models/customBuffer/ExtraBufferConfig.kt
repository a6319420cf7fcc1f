package ar.com.valrorel.core.content.domain.models.customBuffer

/** Player buffer bounds in ms; both must be positive for the extra buffer to apply. */
data class ExtraBufferConfig(
    val min: Int = 0,
    val max: Int = 0,
)
