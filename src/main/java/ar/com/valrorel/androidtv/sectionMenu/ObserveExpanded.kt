/*
 * Reacts to each change in the menu's expanded state. On expand it moves focus into the list, and
 * on collapse it tells the adapter the menu is closed. Both cases run the background, option and
 * logo animations.
 */
package ar.com.valrorel.androidtv.sectionMenu

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SectionMenuFragment.observeExpanded() {
    viewModel.isExpanded().collectLatest { isExpanded ->

        if (isExpanded) {
            viewModel.menuExpandedEvent()
        }

        // The holder is null when the focused row is not laid out, so the focus request is then
        // skipped.
        val viewHolder = binding?.menuList?.findViewHolderForAdapterPosition(findItemOnFocus())
        if (isExpanded) {
            (viewHolder as? SectionMenuViewHolder)?.itemView?.requestFocus()
        } else {
            (binding?.menuList?.adapter as? SectionMenuAdapter)?.isExpanded = isExpanded
        }

        // dumbFocus can take focus only while the menu is collapsed.
        binding?.dumbFocus?.isFocusable = !isExpanded

        binding?.logoMenu?.isFocusable = false
        backgroundAnimation(isExpanded)
        setConfigOptionsAnimation(isExpanded)
        binding?.let {
            expandedLogoAnimation(it.logoMenu, isExpanded)
            expandedLogoAnimation(it.logoMenuF, isExpanded)
            expandedLogoAnimation(it.logoMenuL, isExpanded)
            expandedLogoAnimation(it.logoMenuW, isExpanded)
        }
    }
}
