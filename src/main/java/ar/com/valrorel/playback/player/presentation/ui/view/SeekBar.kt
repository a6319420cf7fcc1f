/*
 * Renders a player seek bar: a slider over the seekable window, a shaded band for the reachable
 * part ahead of the playhead, the current position label and the duration label. All player state
 * comes in through callbacks that are read again on each recomposition. The only local state is
 * the drag position, whether playback was running when a drag began, and the colors that depend on
 * focus. While dragging, the drag position replaces the player time everywhere, every move seeks
 * through setCurrentTime, and on release the drag ends and playback resumes if the drag paused it.
 */
package ar.com.valrorel.playback.player.presentation.ui.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import ar.com.valrorel.playback.common.presentation.TvDevicePreview
import ar.com.valrorel.playback.common.presentation.ui.theme.brand
import ar.com.valrorel.playback.common.presentation.ui.theme.stone
import ar.com.valrorel.playback.common.presentation.ui.theme.stone400
import ar.com.valrorel.playback.player.R
import ar.com.valrorel.playback.player.presentation.ui.view.utils.TimeRanges

/**
 * Preview with stub callbacks: seekable 0..100, playhead at 10, live edge at 30, paused.
 */
@TvDevicePreview
@Composable
fun SeekBarPreview() {
	SeekBar(
		getSeekable = {
									TimeRanges(listOf(0.0..100.0))
			},
		getCurrentTime = {
			10.0
		},
		play = {


		},
		pause = {


		},
		setCurrentTime = {


		},
		isPlaying = {
			false
		},
		getDuration = {
			10000.0
		},
		liveNowTime = {
			30.0
		}
	)
}

@Composable
fun SeekBar(
	modifier: Modifier = Modifier,
	colors: SliderColors = SliderDefaults.colors(
		thumbColor = brand,
		activeTrackColor = brand,
		inactiveTrackColor = stone,
		disabledInactiveTrackColor = stone
	),
	requester: FocusRequester = FocusRequester(),
	isFocused: (Boolean) -> Unit = {  },
	getSeekable: () -> TimeRanges,
	getCurrentTime: () -> Double,
	play: () -> Unit,
	pause: () -> Unit,
	setCurrentTime: (Double) -> Unit,
	isPlaying: () -> Boolean,
	getDuration: () -> Double,
	liveNowTime: () -> Double,
) {
	val currentTime = getCurrentTime()
	val seekable = getSeekable()
	// With no seekable bounds the slider range collapses to 0..0.
	val origin = seekable.bounds ?: 0.0..0.0
	val duration = getDuration()
	// Holds the thumb value only during a drag and is null otherwise, so the label, band and
	// slider follow the player time when not dragging.
	var sliderPosition by remember { mutableStateOf<Float?>(null) }
	var wasPlayingBeforeSeek by remember { mutableStateOf(false) }
	// Starts with the focused palette until the first focus event swaps it.
	var localColors by remember { mutableStateOf(colors) }
	val notFocusedColors = SliderDefaults.colors(
		thumbColor = Color.White,
		activeTrackColor = Color.White,
		inactiveTrackColor = stone,
		disabledInactiveTrackColor = stone
	)

	// The margin scales with the window end, so an end of 100 gives about 0.98.
	val endMargin = origin.endInclusive * 0.0098f
	val absolutePosition = (sliderPosition?.toDouble() ?: currentTime).toLong()

	// The band stops at the live time, capped at the window end minus the margin. For a window of
	// 0..100 and a live time of 30 it is 0..30, and for a live time of 100 it is 0..99.02.
	val seekablePosition = if (liveNowTime() >= origin.endInclusive - endMargin) {
		TimeRanges(listOf(0.0..(origin.endInclusive - endMargin)))
	} else {
		TimeRanges(listOf(0.0..liveNowTime()))
	}

	ConstraintLayout(modifier = modifier) {
		val (currentTimeText, durationText, slider, extraRef) = createRefs()
		Text(
			text = formatTime(absolutePosition),
			modifier = Modifier
				.padding(
					start = 8.dp,
				)
				.constrainAs(currentTimeText) {
					top.linkTo(slider.bottom)
					start.linkTo(slider.start)
				},
			style = TextStyle(
				color = Color.White,
				fontSize = 16.sp,
				fontWeight = FontWeight.Normal,
				fontFamily = FontFamily(Font(R.font.roboto_normal)),
				lineHeight = 23.sp,
			),
		)

		Box(
			modifier = Modifier
				.height(20.dp)
				.constrainAs(slider) {
					start.linkTo(parent.start)
					end.linkTo(parent.end)
				},
		) {
			// A live time of exactly zero hides the band.
			if (liveNowTime() != 0.0) {
				Canvas(
					modifier = Modifier
						.matchParentSize()
						.padding(top = 8.dp)
						.align(Alignment.Center),
					onDraw = {
						// Draw the rectangle behind the slider
						// we use the buffered data
						seekablePosition.forEach { range ->
							val startFraction =
								((maxOf(
									range.start,
									sliderPosition?.toDouble() ?: currentTime
								) - origin.start) / (origin.endInclusive - origin.start)).toFloat()
							// Fractions are relative to the slider range. For origin 0..100,
							// playhead 10 and band 0..30, the band is drawn from 10% to 30% of the
							// width.
							val endFraction =
								((range.endInclusive - origin.start) / (origin.endInclusive - origin.start)).toFloat()
							val startX = size.width * startFraction
							val endX = size.width * endFraction

							drawRoundRect(
								color = stone400,
								topLeft = Offset(startX, 0f),
								size = Size(endX - startX, 7.5f),
								cornerRadius = CornerRadius(4f, 4f),
							)
						}
					}
				)
			}

			Slider(
				value = sliderPosition ?: currentTime.toFloat(),
				onValueChange = { newPosition: Float ->
					sliderPosition = newPosition
					if (isPlaying()) {
						// Later moves in the same drag see isPlaying false, so pause runs only on
						// the first move while the flag stays set.
						wasPlayingBeforeSeek = true
						pause()
					}
					setCurrentTime(newPosition.toDouble())
				},
				modifier = Modifier
					.fillMaxWidth()
					.focusRequester(requester)
					.onFocusChanged {
						// The focus state is reported to the caller and also picks the palette.
						isFocused(it.isFocused)
						localColors = if(it.isFocused) {
							colors
						} else {
							notFocusedColors
						}
					},
				enabled = seekable.isNotEmpty(),
				valueRange = origin.start.toFloat()..origin.endInclusive.toFloat(),
				steps = 0,
				onValueChangeFinished = {
					sliderPosition = null
					if (wasPlayingBeforeSeek) {
						// Playback resumes only if this drag paused it, and the flag is reset for
						// the next drag.
						play()
						wasPlayingBeforeSeek = false
					}
				},
				colors = localColors
			)
		}

		// The duration label is omitted when the duration is zero or negative.
		if (duration > 0.0) {
			Text(
				text = formatTime(duration.toLong()),
				modifier = Modifier
					.padding(
						end = 8.dp,
					)
					.constrainAs(durationText) {
						top.linkTo(slider.bottom)
						end.linkTo(slider.end)
					},
				style = TextStyle(
					color = Color.White,
					fontSize = 16.sp,
					fontWeight = FontWeight.Normal,
					fontFamily = FontFamily(Font(R.font.roboto_normal)),
					lineHeight = 23.sp,
				)
			)
		}
	}
}

/**
 * Splits whole seconds into hours, minutes and seconds, for example 3725 becomes 01:02:05.
 */
private fun formatTime(seconds: Long): String {
	val h = seconds / 3600
	val m = (seconds % 3600) / 60
	val s = seconds % 60
	return String.format("%02d:%02d:%02d", h, m, s)
}
