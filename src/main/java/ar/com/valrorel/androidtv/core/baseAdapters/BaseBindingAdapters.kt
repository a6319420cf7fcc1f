/*
 * Data binding adapters that turn bound values into direct view changes such as colours, images,
 * visibility, fonts, list contents and short animations. Each adapter stands alone with no shared
 * state, and most do nothing on a null value, leaving the view as it was.
 */
package ar.com.valrorel.androidtv.core.baseAdapters

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Scene
import androidx.transition.TransitionManager

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.utils.adapter.DataBindingRecyclerAdapter
import ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem

import com.bumptech.glide.Glide

@BindingAdapter("app:setTheme")
fun View.setKidsColor(isKids: Boolean?) {
    isKids?.let {
        if (it){
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        } else {
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.primary))
        }
    }
}

@BindingAdapter("app:imgFromUrl")
fun ImageView.setImgFromUrl(imgUrl: String?) {
    // The literal text "undefined", null and empty URLs load nothing, so the view keeps whatever
    // drawable it already showed.
    if (imgUrl != "undefined") {
        if (!imgUrl.isNullOrEmpty()) {
            Glide.with(context)
                .load(imgUrl)
                .into(this)
        }
    }
}

@BindingAdapter("visibility")
fun View.setVisibility(enable: Boolean?) {
    enable?.let {
        // GONE rather than INVISIBLE, so a hidden view gives up its layout space.
        visibility = if (it) View.VISIBLE else View.GONE
    }
}

@BindingAdapter("app:font")
fun setFont(textView: TextView, fontName: String?) {
    fontName?.let {
        textView.typeface = Typeface.create(it, Typeface.NORMAL)
    }
}

@BindingAdapter("items")
fun RecyclerView.setRecyclerViewItems(items: List<RecyclerItem>?) {
    // Reuses an existing DataBindingRecyclerAdapter so new lists diff against the current one;
    // otherwise it creates one, and the view's context must then be a LifecycleOwner or the cast
    // throws.
    val viewAdapter =
        adapter as? DataBindingRecyclerAdapter ?: DataBindingRecyclerAdapter(context as LifecycleOwner).also { adapter = it }

    // A null list is submitted as empty, clearing the rows.
    viewAdapter.submitList(items ?: emptyList())
}

@BindingAdapter("intToText")
fun TextView.setIntToText(number: Int?) {
    number?.let { text = number.toString() }
}

@BindingAdapter("app:pointerAnimation", "hasFocus")
fun View.setPointerAnimation(pointerView: View, hasFocus: Boolean?) {
    hasFocus?.let {
        if (it) {
            pointerView.visibility = View.VISIBLE
            // Only on focus gain: the pointer, which must be a direct child of a ConstraintLayout,
            // becomes visible and its start and end are tied to this view's start and end,
            // centering it horizontally on this view.
            val constraintSet: ConstraintSet
            val duration: Long = 125

            (pointerView.parent as ConstraintLayout).also { layout ->
                constraintSet = ConstraintSet().also {
                    it.clone(layout)

                    it.clear(pointerView.id, ConstraintSet.START)
                    it.clear(pointerView.id, ConstraintSet.END)
                    it.connect(pointerView.id, ConstraintSet.START, this.id, ConstraintSet.START)
                    it.connect(pointerView.id, ConstraintSet.END, this.id, ConstraintSet.END)
                }

                val changeBounds = ChangeBounds().also {
                    it.duration = duration
                }
                // Starting the transition before applying the constraints lets ChangeBounds record
                // the old bounds and animate the pointer's move over 125 ms.
                TransitionManager.go(Scene(layout), changeBounds)
                constraintSet.applyTo(layout)
            }
        }
    }
}

@BindingAdapter("app:slideAnim")
fun View.slideInAnimation(toShow: Boolean?) {
    toShow?.let {
        if (it){
            visibility = View.VISIBLE
            // Slides back to translationY 0 over 400 ms.
            animate()
                .translationYBy(500f)
                .translationY(0f)
                .setDuration(400)
        } else {
            // Moves 500 px down and sets GONE only after the animation ends, so the slide-out
            // stays visible.
            animate()
                .translationYBy(0f)
                .translationY(500f)
                .setDuration(400)
                .withEndAction { visibility = View.GONE }
        }
    }
}
