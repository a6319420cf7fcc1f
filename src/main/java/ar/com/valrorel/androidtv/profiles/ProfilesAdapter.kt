/*
 * Shows Account items as profile cards by plugging a diff callback and two binding hooks into
 * BaseListAdapter. createBinding inflates profiles_item, then bind fills that binding with the
 * item, its index in the current list and the shared ProfilesViewModel. The diff callback treats
 * equal accounts as the same item, and treats only a change in hasFocus as changed content.
 */
package ar.com.valrorel.androidtv.profiles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.baseAdapters.BaseListAdapter
import ar.com.valrorel.androidtv.core.features.auth.models.Account
import ar.com.valrorel.androidtv.databinding.ProfilesItemBinding

class ProfilesAdapter(private val viewModel: ProfilesViewModel, lifecycleOwner: LifecycleOwner) :
    BaseListAdapter<Account>(object : DiffUtil.ItemCallback<Account>() {
        override fun areItemsTheSame(
            oldItem: Account,
            newItem: Account
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: Account,
            newItem: Account
        ): Boolean = oldItem.hasFocus == newItem.hasFocus
    }, lifecycleOwner) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.profiles_item,
            parent,
            false
        )

    // Scans by equality, so it returns the first matching index (duplicates share one position)
    // and -1 when the item is not in currentList.
    private fun getPositionItem(item : Account) : Int {
        currentList.forEachIndexed { index, account ->
            if (account == item) return index
        }
        return -1
    }

    override fun bind(binding: ViewDataBinding, item: Account) {
        when (binding) {
            is ProfilesItemBinding -> {
                binding.apply {
                    profileItem = item
                    // The index is looked up at bind time, so each bind costs a full scan of the
                    // list.
                    position = getPositionItem(item)
                    viewmodel = viewModel
                }
            }
        }
    }
}
