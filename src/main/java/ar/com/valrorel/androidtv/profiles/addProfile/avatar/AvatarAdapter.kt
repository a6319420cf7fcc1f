/*
 * Feeds avatars into a RecyclerView, inflating each row from avatar_item and binding both the
 * avatar and the shared SelectAvatarViewModel into it. The diff callback matches rows by equality
 * and redraws a matched row only when its hasFocus flag differs, so focus changes drive the
 * visible updates.
 */
package ar.com.valrorel.androidtv.profiles.addProfile.avatar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.baseAdapters.BaseListAdapter
import ar.com.valrorel.androidtv.core.features.auth.models.Avatar
import ar.com.valrorel.androidtv.databinding.AvatarItemBinding

class AvatarAdapter(private val viewModel: SelectAvatarViewModel, lifecycleOwner: LifecycleOwner): BaseListAdapter<Avatar>(
    object :
        DiffUtil.ItemCallback<Avatar>() {
        /**
         * Identity relies on Avatar's equals, so how Avatar defines equality decides which rows
         * are matched across submitted lists.
         */
        override fun areItemsTheSame(oldItem: Avatar, newItem: Avatar): Boolean {
            return oldItem == newItem
        }

        // Items are redrawn only when their focus state changes
        override fun areContentsTheSame(oldItem: Avatar, newItem: Avatar): Boolean {
            return oldItem.hasFocus == newItem.hasFocus
        }
    },
    lifecycleOwner = lifecycleOwner
) {
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // attachToParent is false because the list attaches the row itself.
        return DataBindingUtil.inflate<AvatarItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.avatar_item,
            parent,
            false
        )
    }

    override fun bind(binding: ViewDataBinding, item: Avatar) {
        // Bindings of any other type are left untouched.
        when (binding) {
            is AvatarItemBinding -> {
                binding.avatar = item
                binding.viewmodel = viewModel
            }
        }
    }
}
