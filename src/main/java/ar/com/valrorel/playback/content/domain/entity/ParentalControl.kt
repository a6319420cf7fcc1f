package ar.com.valrorel.playback.content.domain.entity

/**
 * The profile's parental control: when enabled (and no temporary access was granted), contents
 * rated above the profile's limits are restricted; ratings are the service's rating ids.
 */
data class ParentalControl(
    val parentalControlEnable: Boolean = false,
    val parentalControlPurchase: Boolean = false,
    val movieRating: Int = 0,
    val tvRating: Int = 0,
    val temporalAccess: Boolean = false,
) {
    /** A rating above the lower of the two limits is restricted; the limits apply only while enabled. */
    fun isRestrictedByParentalControl(ratingId: Int): Boolean =
        parentalControlEnable && !temporalAccess && ratingId > minOf(movieRating, tvRating)
}
