package ar.com.valrorel.prm.domain.entity

/** The PRM service's answer to a concurrency check: the session and the devices now playing on the account. */
data class ConcurrencyCheck(
    val playbackSessionId: String = "",
    val deviceIds: List<String> = emptyList(),
)
