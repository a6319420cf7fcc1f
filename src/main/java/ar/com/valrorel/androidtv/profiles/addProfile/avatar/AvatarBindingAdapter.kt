/*
 * Data-binding attributes for the avatar picker: one pushes the avatar list into the
 * RecyclerView's AvatarAdapter, one gives focus to the first avatar's image, and one styles each
 * image from its avatar's hasFocus flag.
 */
package ar.com.valrorel.androidtv.profiles.addProfile.avatar

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.core.features.auth.models.Avatar

@BindingAdapter("app:avatarsItems")
fun setAvatarsItems(listView: RecyclerView, items: List<Avatar>?) {
    items?.let {
        (listView.adapter as AvatarAdapter).submitList(items)
    }
}

@BindingAdapter("app:setFocusFirstItemAvatar", "app:avatarList")
fun setFocusFirstItemAvatar(view: ImageView, avatarItem: Avatar?, listAvatar: List<Avatar>?){
    listAvatar?.let {
        avatarItem?.let {
            // The list must be non-empty here, since first() throws otherwise.
            if (avatarItem == listAvatar.first()) {
                view.requestFocus()
            }
        }
    }
}

@BindingAdapter("app:setAvatarImage", "app:hasChangeFocus")
fun setImagesAvatar(view: ImageView, avatarItem: Avatar?, hasFocusAvatar: Boolean?){
    // hasFocusAvatar only gates the update; the styling itself reads avatarItem.hasFocus.
    hasFocusAvatar?.let{
        avatarItem?.let {
            if (avatarItem.hasFocus) {
                view.alpha = 1f
                view.scaleX = 1f
                view.scaleY = 1f
                view.setImageResource(avatarItem.drawableSelected)
            } else {
                // Unfocused avatars are dimmed to half opacity and shrunk to 80% size.
                view.alpha = 0.5f
                view.scaleX = 0.8f
                view.scaleY = 0.8f
                view.setImageResource(avatarItem.drawable)
                view.refreshDrawableState()
            }
        }
    }
}
