/*
 * Renders one row of the section menu: a title, an icon or profile avatar, and focus or selection
 * styling. binding() fills the title and icon by matching the item's name, ignoring case, against
 * localized strings. The focus and selection methods recolor the row through one shared helper, so
 * whichever styling call runs last decides the colors. The product type fixed at construction
 * changes the profile row's title, icon and tint.
 */
package ar.com.valrorel.androidtv.sectionMenu

import android.content.res.ColorStateList
import android.view.View

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.features.auth.models.Account
import ar.com.valrorel.androidtv.databinding.SectionMenuItemBinding
import ar.com.valrorel.core.accounts.domain.models.ProductType
import ar.com.valrorel.core.navpanel.domain.models.NavPanelItem

/**
 * productType stays fixed for the holder's lifetime. Only ProductType.FLOW_SKINNY changes
 * behaviour, and null acts like any other type.
 */
class SectionMenuViewHolder(
    val binding: SectionMenuItemBinding,
    private val productType: ProductType?
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(item: NavPanelItem, currentAccount: Account?) {
        // Both sides are lowercased before comparing. For example, an item named "PROFILE" hits
        // the profile branch when that resource reads "Profile". A name that matches no branch is
        // shown unchanged.
        with(binding) {
            /**Manage name texts*/
            binding.menuTitle.text = when(item.name.lowercase()) {
                // The profile row shows the account's user name. It falls back to the my_account
                // text for FLOW_SKINNY, or when the account or its name is null.
                this.root.resources.getString(R.string.profile).lowercase() ->
                    currentAccount?.userName?.takeUnless { productType == ProductType.FLOW_SKINNY } ?: binding.root.context.getText(
                        R.string.my_account)

                // The apps and subscription row takes the shorter apps text; its icon is chosen
                // separately in getImgResource.
                this.root.resources.getString(R.string.apps_and_subscription).lowercase() ->
                    binding.root.context.getText(R.string.apps)

                else -> item.name
            }

            /**Manage icons*/
            getImgResource(currentAccount, item)
        }
    }

    /**
     * Swaps the avatar between its selected and normal form as focus changes. With no account the
     * id is 0, which clears the image.
     */
    fun setImgProfile(
        hasFocus: Boolean,
        currentAccount: Account?,
    ) {
        if (hasFocus) {
            binding.profileImg.setImageResource(currentAccount?.setAvatarSelectedId(binding.root.context) ?: 0)
        } else {
            binding.profileImg.setImageResource(currentAccount?.setAvatarId(binding.root.context) ?: 0)
        }
    }

    /**
     * Sets the icon views directly rather than returning an id. It runs on every rebind, so it
     * replaces whatever the previous item left.
     */
    private fun getImgResource(
        currentAccount: Account?,
        item: NavPanelItem
    ) {
        // A reused row starts bare: menuImg shown with no icon and no avatar, so names with no
        // matching branch show no icon.
        binding.menuImg.setVisible(true)
        binding.menuImg.setImageResource(0)
        binding.profileImg.setImageResource(0)
        // A when takes the first match, so if two resource strings lowercase to the same text, the
        // earlier branch wins.
        when (item.name.lowercase()) {
            /**Manage profile image*/
            binding.root.resources.getString(R.string.profile).lowercase() -> {
                // The profile row uses the avatar view and hides the generic icon. A null account
                // leaves the avatar cleared.
                binding.profileImg.setImageResource(currentAccount?.setAvatarId(binding.root.context) ?: 0)
                // FLOW_SKINNY replaces the avatar with a fixed account icon, which setupItemColors
                // tints like the other icons. For any other product type, this holder never tints
                // the avatar.
                if (productType == ProductType.FLOW_SKINNY) binding.profileImg.setImageResource(R.drawable.ic_icon_my_account)
                binding.menuImg.setVisible(false)
            }

            /** Manage Apps and Subscription icon */
            binding.root.resources.getString(R.string.apps_and_subscription).lowercase() -> {
                binding.menuImg.setImageResource(R.drawable.ic_apps)
            }

            /** Manage Search icon */
            binding.root.resources.getString(R.string.search).lowercase() -> {
                binding.menuImg.setImageResource(R.drawable.ic_icon_search)
            }

            /** Manage Home icon */
            binding.root.resources.getString(R.string.home).lowercase() -> {
                binding.menuImg.setImageResource(R.drawable.ic_icon_home)
            }

            /**Manage Home icon */
            binding.root.resources.getString(R.string.home_skinny).lowercase() -> {
                // Home and its skinny variant share one icon.
                binding.menuImg.setImageResource(R.drawable.ic_icon_home)
            }

            /**Manage TV Guide icon*/
            binding.root.resources.getString(R.string.tv_guide).lowercase() -> {
                binding.menuImg.setImageResource(R.drawable.ic_icon_guide)
            }

            /**Manage Sports icon*/
            binding.root.resources.getString(R.string.sports).lowercase() -> {
                binding.menuImg.setImageResource(R.drawable.ic_icon_deportes)
            }

            /**Manage Movies icon*/
            binding.root.resources.getString(R.string.movies).lowercase() -> {
                binding.menuImg.setImageResource(R.drawable.ic_icon_movies)
            }

            /**Manage Series icon*/
            binding.root.resources.getString(R.string.series).lowercase() -> {
                binding.menuImg.setImageResource(R.drawable.ic_icon_series)
            }

            /**Manage Kids icon*/
            binding.root.resources.getString(R.string.kids).lowercase() -> {
                binding.menuImg.setImageResource(R.drawable.ic_icon_kids)
            }

            /**Manage Rentals icon*/
            binding.root.resources.getString(R.string.rentals).lowercase() -> {
                binding.menuImg.setImageResource(R.drawable.ic_icon_rentals)
            }

            /**Manage Recordings icon*/
            binding.root.resources.getString(R.string.recordings).lowercase() -> {
                binding.menuImg.setImageResource(R.drawable.ic_icon_recordings)
            }

            /**Manage Subscription icon*/
            binding.root.resources.getString(R.string.subscription).lowercase() -> {
                binding.menuImg.setImageResource(R.drawable.ic_icon_subscriptions)
            }

            /**Manage My Plan icon*/
            binding.root.resources.getString(R.string.my_plan).lowercase() -> {
                binding.menuImg.setImageResource(R.drawable.ic_icon_my_plan)
            }
        }
    }

    /**
     * A selected row shows the selector bar with white content. An unselected row hides the bar
     * with GONE, so it takes no space, and uses the unfocused color. Both keep the transparent
     * background.
     */
    fun setupSectionItemSelected(isItemSelected:Boolean){
        if(isItemSelected){
            binding.selectorMenu.visibility = View.VISIBLE
            setupItemColors(R.color.white,R.drawable.bg_button_transparent)
        }else{
            binding.selectorMenu.visibility = View.GONE
            setupItemColors(R.color.menuUnFocus,R.drawable.bg_button_transparent)
        }
    }
    fun setupOnFocusItem(){
        // Focus leaves the selector's visibility as it is and only switches to black content on
        // the focused background. setupUnFocusItem must run when focus leaves, or the row stays
        // black.
        setupItemColors(R.color.black,R.drawable.bg_button_app_focused)
    }
    /**
     * On losing focus, a selected row gets its full selected styling back. Otherwise only the
     * colors reset, and the selector keeps its current visibility.
     */
    fun setupUnFocusItem(isSectionItemSelected:Boolean){
        if(isSectionItemSelected){
            setupSectionItemSelected(true)
        }else {
            setupItemColors(R.color.menuUnFocus, R.drawable.bg_button_transparent)
        }
    }

    /**
     * Applies one color to the title and the menu icon tint, and to the profile image only for
     * FLOW_SKINNY. It also sets the animation container's background. Both arguments are resource
     * ids, not resolved values.
     */
    private fun setupItemColors(colorId:Int, drawableId:Int ){
        binding.animationContainer.setBackgroundResource(drawableId)
        binding.menuTitle.setTextColor(binding.root.context.getColor(colorId))
        ImageViewCompat.setImageTintList(binding.menuImg, ColorStateList.valueOf(binding.root.context.getColor(colorId)))
        if(productType == ProductType.FLOW_SKINNY) ImageViewCompat.setImageTintList(binding.profileImg, ColorStateList.valueOf(binding.root.context.getColor(colorId)))
    }
}
