/*
 * Data-binding adapters that fill the detail screen from a ContentModel or a DetailMetadataModel.
 * They set the action buttons' text, icon and focus colors, and load background, cover and poster
 * images through Glide, some with fallback chains. They also write the time-left and emission
 * texts, and the recording button and dock states and visibility. Most adapters return without
 * change when the bound value is null, so the view keeps what it showed before. The image adapters
 * treat the literal string "undefined" as a missing URL.
 */
package ar.com.valrorel.androidtv.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.TimeFormat
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.detail.utils.ActionButtonDip
import ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * The bound Boolean acts only as a trigger. A null skips the update, but true and false are
 * treated alike, and the colors follow view.hasFocus(): black text and icon on the focused
 * background, white on the default one.
 */
@BindingAdapter("app:buttonsDipFocus")
fun setDipButtonFocus(view: ActionButtonDip, focus: Boolean?) {
    focus?.let {
        if (view.hasFocus()) {
            view.setBackgroundResource(R.drawable.bg_button_app_focused)
            view.setTextColor(R.color.black)
            view.setImageColor(R.color.black)
        } else {
            view.setBackgroundResource(R.drawable.bg_button_app_default)
            view.setTextColor(R.color.white)
            view.setImageColor(R.color.white)
        }
    }
}

/**
 * The checks run in order, so live content reads as see even when it is also rentable. Otherwise
 * rentable content reads rent, and the rest read play-in-live for future channel content or play.
 */
@BindingAdapter("app:playButtonText")
fun setPlayButtonText(view: ActionButtonDip, item: DetailMetadataModel?) {
    item?.let {
        when {
            it.isLiveContent -> {
                view.setText(view.context.resources.getString(R.string.see))
            }
            it.isRentable -> {
                view.setText(view.context.resources.getString(R.string.rent))
            }
            else -> {
                if (it.isFutureChannelContent) {
                    view.setText(view.context.resources.getString(R.string.playChannelInLive))
                } else {
                    view.setText(view.context.resources.getString(R.string.play))
                }
            }
        }
    }
}

/**
 * Only rentable content that is not live gets the money icon; live content and all other content
 * get the play icon.
 */
@BindingAdapter("app:dipIcon")
fun setDipIcon(view: ActionButtonDip, item: DetailMetadataModel?) {
    item?.let {
        when {
            it.isLiveContent -> {
                view.setIcon(R.drawable.lb_ic_play)
            }
            it.isRentable -> {
                view.setIcon(R.drawable.ic_icon_money)
            }
            else -> {
                view.setIcon(R.drawable.lb_ic_play)
            }
        }
    }
}

/**
 * A present dipImageM11 wins and its background URL is loaded directly. Without it, the thumbnail
 * is tried unless it is the literal "undefined", then the scenic image and then the cover on
 * error, each with a 250 ms cross-fade.
 */
@BindingAdapter("scenicImgUrl")
fun setScenicImg(view: ImageView, contentModel: ContentModel?) {
    contentModel?.dipImageM11?.let {
        Glide.with(view.context)
            .load(contentModel.dipImageM11?.imgUrlBackground)
            .transition(DrawableTransitionOptions.withCrossFade(250))
            .into(view)
    } ?: run {
        if (contentModel?.imgScenicThumbnailUrl != "undefined") {
            Glide.with(view.context)
                .load(contentModel?.imgScenicThumbnailUrl)
                .transition(DrawableTransitionOptions.withCrossFade(250))
                .error(
                    Glide.with(view.context)
                        .load(contentModel?.imgScenicUrl)
                        .transition(DrawableTransitionOptions.withCrossFade(250))
                        .error(
                            Glide.with(view.context)
                                .load(contentModel?.imgCoverUrl)
                                .transition(DrawableTransitionOptions.withCrossFade(250))
                        )
                )
                .into(view)
        }
    }
}

/**
 * Picks a single URL with no error fallback. It takes dipImageM11's portrait image if present, or
 * the live cover for TV_SCHEDULE content, or else the plain cover. It uses an empty string when
 * the cover is "undefined" or the portrait is null, and rounds the corners by 15 px.
 */
@BindingAdapter("coverImgUrl")
fun setCoverImg(view: ImageView, contentModel: ContentModel?) {
    contentModel?.let {
        val coverImg = if (it.dipImageM11 != null) {
            it.dipImageM11?.imgUrlPortrait ?: ""
        } else if (it.imgCoverUrl != "undefined") {
            if (it.contentType == "TV_SCHEDULE") {
                contentModel.coverImgUrlLive
            } else {
                contentModel.imgCoverUrl
            }
        } else {
            ""
        }
        Glide.with(view.context)
            .load(coverImg)
            .transform(RoundedCorners(15))
            .transition(DrawableTransitionOptions.withCrossFade(250))
            .into(view)
    }
}

/**
 * Loads the scenic image with the cover as its error fallback, and starts no load when the scenic
 * URL is the literal "undefined".
 */
@BindingAdapter("posterImgUrl")
fun setPosterImg(view: AppCompatImageView, contentModel: ContentModel?) {
    if (contentModel?.imgScenicUrl != "undefined") {
        Glide.with(view.context)
            .load(contentModel?.imgScenicUrl)
            .transition(DrawableTransitionOptions.withCrossFade(250))
            .error(
                Glide.with(view.context)
                    .load(contentModel?.imgCoverUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(250))
            )
            .into(view)
    }
}


/**
 * A plain factory rather than a binding adapter; it wraps the input type and the timestamp in a
 * new TimeFormat.
 */
fun getTimeFormat(inputType: TimeFormat.InputType, timestamp: Long): TimeFormat {
    return TimeFormat(inputType, timestamp)
}

/**
 * The comparison uses the trimmed text, so " 1 min " takes the singular string. Any other value,
 * for example "25 min", is passed as the argument of the general rest string.
 */
@BindingAdapter("bookmarkTimeLeft")
fun setBookmarkTimeLeft(view: TextView, metadata: DetailMetadataModel?) {
    metadata?.let {
        view.text =
            if (metadata.timeLeft.trim() == "1 min") view.context.getString(R.string.rest_one_min) else view.context.getString(
                R.string.rest, metadata.timeLeft
            )
    }
}

/**
 * An emission today gets a fixed start text with no date; any other day inserts metadata.date into
 * the start-to string.
 */
@BindingAdapter("futureEmissionText")
fun setFutureEmissionText(view: TextView, metadata: DetailMetadataModel?) {
    metadata?.let {
        view.text =
            if (metadata.isToday) {
                view.context.getString(R.string.start_in)
            } else {
                view.context.getString(R.string.start_to_arg, metadata.date)
            }

    }
}


/**
 * An empty date hides the view and leaves its text as it was. Otherwise the issued text follows
 * the same today-or-date rule as the future emission text.
 */
@BindingAdapter("catchupEmittedText")
fun setCatchupEmittedText(view: TextView, metadata: DetailMetadataModel?) {
    metadata?.let {
        if (it.date.isEmpty())
            view.setVisible(false)
        else
            view.text =
                if (metadata.isToday) {
                    view.context.getString(R.string.issued_in)
                } else {
                    view.context.getString(R.string.issued_to, metadata.date)
                }
    }
}

/**
 * In each handled state, a focused button gets the focus record icon and black text, and an
 * unfocused one gets white text and a state icon. Ongoing and Schedule both offer cancel,
 * Operational offers delete with a trash icon, and Empty and Cancelled offer rec. Any other state
 * leaves the button unchanged.
 */
@BindingAdapter("setRecordingButtonState")
fun setRecordingButtonState(view: ActionButtonDip, rec: RecState?) {
    rec?.let {
        if (it == RecState.Ongoing) {

            if (view.hasFocus()) {
                view.setIconRec(R.drawable.ic_icon_rec_focus)
            } else {
                view.setIconRec(R.drawable.ic_icon_rec_ongoing)
            }
            if (view.hasFocus()) {
                view.setTextColor(R.color.black)
            } else {
                view.setTextColor(R.color.white)
            }
            view.setText(view.context.getString(R.string.cancel))
        } else if (it == RecState.Schedule) {
            if (view.hasFocus()) {
                view.setIconRec(R.drawable.ic_icon_rec_focus)
            } else {
                view.setIconRec(R.drawable.ic_icon_rec_ongoing)
            }
            if (view.hasFocus()) {
                view.setTextColor(R.color.black)
            } else {
                view.setTextColor(R.color.white)
            }
            view.setText(view.context.getString(R.string.cancel))
        } else if (it == RecState.Operational) {
            if (view.hasFocus()) {
                view.setIconRec(R.drawable.ic_icon_rec_focus)
            } else {
                view.setIconRec(R.drawable.ic_trash_recording)
            }
            if (view.hasFocus()) {
                view.setTextColor(R.color.black)
            } else {
                view.setTextColor(R.color.white)
            }
            view.setText(view.context.getString(R.string.delete))

        } else if (it == RecState.Empty || it == RecState.Cancelled) {
            if (view.hasFocus()) {
                view.setIconRec(R.drawable.ic_icon_rec_focus)
            } else {
                view.setIconRec(R.drawable.ic_icon_recordings_filled)
            }
            if (view.hasFocus()) {
                view.setTextColor(R.color.black)
            } else {
                view.setTextColor(R.color.white)
            }
            view.setText(view.context.getString(R.string.rec))
        }
    }
}

/**
 * A TextView receives the status text, and any other view the matching background drawable, so one
 * state can drive both the dock label and its icon. States other than Schedule, Ongoing and
 * Operational change nothing.
 */
@BindingAdapter("setRecordingDockState")
fun setRecordingDockState(view: View, rec: RecState?) {

    rec?.let {
        if (it == RecState.Schedule) {
            if (view is TextView) {
                view.setText(view.context.getString(R.string.schedule_recording))
            } else {
                view.setBackgroundResource(R.drawable.ic_recording_schedule)

            }

        } else if (it == RecState.Ongoing) {
            if (view is TextView) {
                view.setText(view.context.getString(R.string.emission_ongoing))
            } else {
                view.setBackgroundResource(R.drawable.ic_recording_simple)
            }
        } else if (it == RecState.Operational) {
            if (view is TextView) {
                view.setText(view.context.getString(R.string.emission_recorded))

            } else {
                view.setBackgroundResource(R.drawable.ic_emission_recorded)
            }
        }
    }

}

/**
 * With && evaluated before ||, Cancelled is always visible. Schedule, Ongoing and Operational need
 * only isNdvrAllowed, and Empty needs isNdvrAllowed plus a false isRecordingContent, so Empty with
 * recording content is gone. All other states are gone.
 */
@BindingAdapter("checkRecButtonVisibility", "isRecordingContent", "isNdvrAllowed")
fun setRecordingButtonVisibility(
    view: View,
    recState: RecState?,
    isRecordingContent: Boolean,
    isNdvrAllowed: Boolean
) {
    recState?.let {
        view.visibility = if ((it == RecState.Schedule && isNdvrAllowed) || (it == RecState.Ongoing && isNdvrAllowed) ||
            (it == RecState.Operational && isNdvrAllowed) || ((it == RecState.Empty) && isNdvrAllowed) && !isRecordingContent
            || (it == RecState.Cancelled)
        ) View.VISIBLE else View.GONE
    }
}

/**
 * Visibility depends only on RecState.shouldHideRecordingDock(); a null state leaves the view
 * untouched.
 */
@BindingAdapter("checkRecDockVisibility")
fun setRecordingDockVisibility(view: View, recState: RecState?) {
    recState?.let {
        view.visibility = if (recState.shouldHideRecordingDock()) View.GONE else View.VISIBLE
    }
}
