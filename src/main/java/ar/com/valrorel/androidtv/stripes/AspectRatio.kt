package ar.com.valrorel.androidtv.stripes

/** A poster's shape, width to height (2:3 portrait, 16:9 landscape, 1:1 square). */
data class AspectRatio(val x: Float, val y: Float) {
    /** The width of a poster of this shape for the given height (in the same unit). */
    fun getWidth(height: Float): Float = height * x / y
}
