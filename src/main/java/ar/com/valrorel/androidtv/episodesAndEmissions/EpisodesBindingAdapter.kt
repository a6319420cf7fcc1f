/*
 * Data-binding adapters for episode-list TextViews. One picks the text color from focus and the
 * selected season, and one zooms the view on focus. Two others send up or down focus from the
 * first or last item to the seasonTxt view.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

@BindingAdapter("app:itemEpisode", "app:seasonSelected", "app:itemFocus")
fun TextView?.setSeasonTextColor(item: ContentModel?, seasonSelected: Int?, hasFocus: Boolean) {
    // Focus outranks selection. With season 2 selected, a season-2 item is accent when focused and
    // white otherwise. A null season leaves the color untouched.
    if (seasonSelected != null) {
        if (this != null) {
            if (hasFocus) this.setTextColor(ContextCompat.getColor(context, R.color.accent))
            else if (seasonSelected == item?.seasonNumber) this.setTextColor(
                ContextCompat.getColor(
                    context, R.color.white
                )
            )
            else this.setTextColor(ContextCompat.getColor(context, R.color.unFocusText))
        }
    }
}

@BindingAdapter("app:zoomAnimation")
fun TextView.setSeasonTextColor(hasFocus: Boolean?) {
    if (hasFocus != null) {
        // The bound value only gates the call. The scale follows the view's own focus: 1.1x when
        // focused and 1x otherwise, over 250 ms.
        when (this.hasFocus()) {
            true -> this.animate().scaleXBy(1f).scaleX(1.1f).scaleYBy(1f).scaleY(1.1f)
                .setDuration(250)
            false -> this.animate().scaleXBy(1.1f).scaleX(1f).scaleYBy(1.1f).scaleY(1f)
                .setDuration(250)
        }
    }
}

@BindingAdapter("app:disableNextUpFocus")
fun TextView.disableNextUpFocus(isFirstItem: Boolean) {
    if (isFirstItem) this.nextFocusUpId = R.id.seasonTxt
}

@BindingAdapter("app:disableNextDownFocus")
fun TextView.disableNextDownFocus(isLastItem: Boolean) {
    if (isLastItem) this.nextFocusDownId = R.id.seasonTxt
}
