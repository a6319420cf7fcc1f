/*
 * Data-binding adapters for the profile picker, run by generated binding code whenever the bound
 * attributes change. Account lists reach the RecyclerView's adapter, and the first account's view
 * asks for focus. Each account's hasFocus flag drives its avatar drawable, scale and alpha, and
 * the visibility of its edit controls. Text and button adapters switch colours and typefaces
 * between a highlighted and a plain look. A null attribute makes an adapter leave the view
 * untouched, except nameAvatar, which then clears the text.
 */
package ar.com.valrorel.androidtv.profiles

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.auth.models.Account

@BindingAdapter("app:profilesItems")
fun setProfilesItems(
    listView: RecyclerView,
    items: MutableList<Account>?
) {
    // The cast fails unless the RecyclerView's adapter is a ProfilesAdapter; a null list leaves
    // the current contents in place.
    items?.let {
        (listView.adapter as ProfilesAdapter).submitList(it)
    }
}


@BindingAdapter("app:firstItemFocus", "app:profileList")
fun setFocusFirstItem(
    view: TextView,
    profileItem: Account?,
    listAccount: List<Account>?
) {
    listAccount?.let { list ->
        profileItem?.let { profile ->
            if (profile == list.first()) {
                view.requestFocus()
            }
        }
    }
}

@BindingAdapter("app:setImage", "app:hasChangeFocus")
fun setImages(
    view: ImageView,
    profileItem: Account?,
    hasChangeFocus: Boolean?
) {
    // Only the non-null state of hasChangeFocus matters, so binding it triggers a refresh; the
    // avatar follows profileItem.hasFocus.
    hasChangeFocus?.let {
        profileItem?.let { account ->
            val image = account.images.first()
            // With suffix "3", the names are "p3_selected" and "p3"; getIdentifier returns 0 when
            // no drawable has that name.
            val nameImageFocused = "p${image.suffix}_selected"
            val nameImageNormal = "p${image.suffix}"
            val resourceIdFocused =
                view.context.resources.getIdentifier(
                    nameImageFocused,
                    "drawable",
                    view.context.packageName
                )
            val resourceIdNormal =
                view.context.resources.getIdentifier(
                    nameImageNormal,
                    "drawable",
                    view.context.packageName
                )
            try {
                // The view's alpha records which look is already applied (1f focused, 0.5f plain),
                // so repeated bindings don't restart the animation or transition.
                if (profileItem.hasFocus && view.alpha != 1f) {
                    view.animate().scaleY(1f).setDuration(300)
                    view.animate().scaleX(1f).setDuration(300)
                    // Layer order matters: startTransition fades from the first (normal) drawable
                    // to the second (selected) drawable over 200 ms.
                    val transitionDrawable = TransitionDrawable(
                        arrayOf(
                            view.context.resources.getDrawable(resourceIdNormal, null),
                            view.context.resources.getDrawable(resourceIdFocused, null)
                        )
                    )
                    view.setImageDrawable(transitionDrawable)
                    transitionDrawable.startTransition(200)
                    transitionDrawable.isCrossFadeEnabled = false
                    view.alpha = 1f
                }
                if (!profileItem.hasFocus && view.alpha != 0.5f) {
                    view.animate().scaleY(0.8f).setDuration(300)
                    view.animate().scaleX(0.8f).setDuration(300)
                    // Setting alpha before the image swap also marks the plain state, so the next
                    // focused binding sees alpha below 1 and runs the transition again.
                    view.alpha = 0.5f
                    view.setImageResource(
                        view.context.resources.getIdentifier(
                            nameImageNormal,
                            "drawable",
                            view.context.packageName
                        )
                    )
                    view.refreshDrawableState()
                }
            } catch (e: Exception) {
                // A missing drawable (id 0) throws here; the error is only printed, and the view
                // keeps whatever changes were applied before the throw.
                e.printStackTrace()
            }
        }
    }
}

@BindingAdapter(
    "app:profileItem",
    "app:hasChangeFocus",
    "app:showEditionButtons",
    "app:currentAccountId",
    "app:currentAccountType"
)
fun setEditVisibility(
    view: View,
    profileItem: Account?,
    hasChangeFocus: Boolean?,
    shouldShowEditionButtons: Boolean?,
    currentAccountId: String?,
    currentAccountType: String?,
) {
    // All five values must be non-null, otherwise visibility is left unchanged.
    hasChangeFocus?.let {
        profileItem?.let {
            shouldShowEditionButtons?.let {
                currentAccountId?.let {
                    currentAccountType?.let {
                        // Controls show only when editing is enabled, the item is focused and its
                        // id is neither "0" nor blank. Example: logged type not Principal, current
                        // id "5", item id "7" gives INVISIBLE, which keeps the layout space.
                        if (shouldShowEditionButtons && profileItem.hasFocus && profileItem.id != "0" && !profileItem.id.isBlank()) {
                            if (currentAccountType == ProfileType.Principal.value || currentAccountId == profileItem.id) {
                                view.visibility = View.VISIBLE
                            } else {
                                view.visibility = View.INVISIBLE
                            }
                        } else {
                            view.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }
    }
}

@BindingAdapter("app:textColorFocus")
fun setTextFocus(
    view: TextView,
    focusOnText: Boolean?
) {
    focusOnText?.let {
        // The flag alone is not enough; the TextView itself must currently hold focus to get the
        // accent bold style.
        if (focusOnText && view.hasFocus()) {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.accent))
            view.setTypeface(null, Typeface.BOLD)
        } else {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.graySix))
            view.setTypeface(null, Typeface.NORMAL)
        }
    }
}

@BindingAdapter("app:nameAvatar")
fun nameAvatar(
    view: TextView,
    name: String?,
) {
    view.text = name?.let {
        // A name over 15 characters keeps its first 14 plus "...", so 20 characters become 17.
        // Exactly 15 stays whole, and a null name clears the text.
        if (name.length > 15) {
            val newName = StringBuilder()
            newName.append(name.substring(0, 14)).append("...").toString()
        } else name
    }
}

@BindingAdapter("app:onEditButtonFocus", "app:imgConfig", "app:txtConfig")
fun onEditButtonFocus(
    constraintLayout: View,
    focusOnText: Boolean?,
    imgConfig: ImageView?,
    txtConfig: TextView?,
) {
    focusOnText?.let {
        // The flag is inverted: false gives the focused background, black tint and black text,
        // while true gives the default background with graySix.
        if (!focusOnText) {
            constraintLayout.setBackgroundResource(R.drawable.bg_button_app_focused)
        } else {
            constraintLayout.setBackgroundResource(R.drawable.bg_button_app_default)
        }
        imgConfig?.let {
            if (!focusOnText) {
                ImageViewCompat.setImageTintList(
                    imgConfig,
                    ColorStateList.valueOf(
                        imgConfig.context.getColor(
                            R.color.black_to_gradients
                        )
                    )
                )
            } else {
                ImageViewCompat.setImageTintList(
                    imgConfig,
                    ColorStateList.valueOf(
                        imgConfig.context.getColor(
                            R.color.graySix
                        )
                    )
                )
            }
        }
        txtConfig?.let {
            if (!focusOnText) {
                txtConfig.setTextColor(
                    constraintLayout.resources.getColor(
                        R.color.black,
                        constraintLayout.context.theme
                    )
                )
            } else {
                txtConfig.setTextColor(
                    constraintLayout.resources.getColor(
                        R.color.graySix,
                        constraintLayout.context.theme
                    )
                )

            }
        }
    }
}
