/*
 * Glide target that shows a loaded bitmap as the channel logo, writing it into both the large logo
 * view and the metadata panel's logo view.
 */
package ar.com.valrorel.androidtv.detail

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import ar.com.valrorel.androidtv.core.extensions.setVisible
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ChannelLogoTarget(private val fragment: DetailFragment) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Every binding step is null-safe, so a fragment whose binding is already gone skips the
        // update instead of crashing.
        fragment.viewDataBinding?.detailSlideMetadata?.dipMetadata?.channelLogo?.also {
            it.setVisible(true)
        }
        fragment.viewDataBinding?.channelLogoBig?.setImageBitmap(resource)
        fragment.viewDataBinding?.detailSlideMetadata?.dipMetadata?.channelLogo?.setImageBitmap(
            resource
        )
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
