@file:JvmName("SlotViewHolderKt")

package ar.com.valrorel.androidtv.slots

import android.content.Context
import android.widget.LinearLayout
import ar.com.valrorel.androidtv.base.view.extensions.calculateScaleForPercent
import ar.com.valrorel.androidtv.core.extensions.typedValue
import ar.com.valrorel.androidtv.section.SlotsConfiguration.Orientation
import ar.com.valrorel.androidtv.section.SlotsConfiguration.Orientation.LANDSCAPE
import ar.com.valrorel.androidtv.section.SlotsConfiguration.Orientation.SQUARE
import ar.com.valrorel.androidtv.stripes.AspectRatio

/**
 * MaterialCardView.radius takes pixels, so these radii are not density-scaled.
 */
const val CUSTOM_RADIUS = 10f
const val CIRCLE_RADIUS = 200f
const val DEFAULT_RADIUS = 2f

/**
 * Width-to-height ratios for each poster orientation.
 */
const val LANDSCAPE_X_RATIO = 16f
const val LANDSCAPE_Y_RATIO = 9f
const val SQUARE_X_RATIO = 1f
const val SQUARE_Y_RATIO = 1f
const val PORTRAIT_X_RATIO = 2f
const val PORTRAIT_Y_RATIO = 3f
const val POSTER_PORTRAIT_LANDSCAPE_HEIGHT = 180f
const val POSTER_SQUARE_HEIGHT = 90f

const val TOP10_TAG = "TOP10"
const val REVIVED_TAG = "REVIVÍ"

/**
 * Builds the poster size and margins for one orientation. Each scaled value is truncated to whole
 * pixels by toInt.
 */
fun getLayoutParams(
    orientation: Orientation,
    context: Context,
    scalePercent: Int
): LinearLayout.LayoutParams {
    val aspectRatioPortrait = AspectRatio(PORTRAIT_X_RATIO, PORTRAIT_Y_RATIO)
    val aspectRatioSquare = AspectRatio(SQUARE_X_RATIO, SQUARE_Y_RATIO)
    val aspectRatioLandscape = AspectRatio(LANDSCAPE_X_RATIO, LANDSCAPE_Y_RATIO)

    val posterHeight = when (orientation) {
        SQUARE -> POSTER_SQUARE_HEIGHT
        else -> POSTER_PORTRAIT_LANDSCAPE_HEIGHT
    }.typedValue(context)
    val posterWidth = when (orientation) {
        // The width is derived from the unconverted height constant, and the result is then
        // converted by typedValue.
        LANDSCAPE -> aspectRatioLandscape.getWidth(POSTER_PORTRAIT_LANDSCAPE_HEIGHT)
        SQUARE -> aspectRatioSquare.getWidth(POSTER_SQUARE_HEIGHT)
        else -> aspectRatioPortrait.getWidth(POSTER_PORTRAIT_LANDSCAPE_HEIGHT)
    }.typedValue(context)
    // Every orientation other than LANDSCAPE and SQUARE uses 6.
    val totalLeftRightExternalMargin = when (orientation) {
        LANDSCAPE -> 14f
        SQUARE -> 4f
        else -> 6f
    }.typedValue(context)
    val topBottomExternalMargin = SlotAdapter.topAndBottomMargin(orientation, context)

    val leftRightExternalMargin =
        calculateScaleForPercent(scalePercent, totalLeftRightExternalMargin).toInt()
    val topBottomExternalMarginScaled =
        calculateScaleForPercent(scalePercent, topBottomExternalMargin).toInt()
    return LinearLayout.LayoutParams(
        calculateScaleForPercent(scalePercent, posterWidth).toInt(),
        calculateScaleForPercent(scalePercent, posterHeight).toInt()
    ).apply {
        // The left and right margins use the same value, and the bottom margin is always 0.
        setMargins(
            leftRightExternalMargin,
            topBottomExternalMarginScaled,
            leftRightExternalMargin,
            0
        )
    }
}
