package ar.com.valrorel.androidtv.gop

/** The grid to page through the filter service: the selected filter values and the stripe shown. */
data class FiltersEvent(
    val filters: List<Int>,
    val stripeId: Int,
)
