/*
 * Binds one navigation-menu row to a MenuViewModel.MenuItemViewModel, driving its icon, label,
 * selector bar, background, font and colors from that item and its parent view model. Setters and
 * LiveData change handlers only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes those bits, rereads every value they cover and pushes the results to the views. Four
 * LiveData sources are observed through registration slots 0 to 3, which onFieldChange maps back
 * to dirty bits. Clicks and focus changes on the row root are passed to the currently bound item
 * through two callback listeners.
 */
package ar.com.valrorel.androidtv.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt;
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Item;
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Name;
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.NavDrawer;
import ar.com.valrorel.androidtv.navPanel.MenuBindingAdapterKt;
import ar.com.valrorel.androidtv.navPanel.MenuViewModel;

import java.util.List;

/**
 * Implements both callback listener interfaces so the row's click and focus listeners can call
 * back into this binding with a source id.
 */
public class MenuItemBindingImpl extends MenuItemBinding implements ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener.Listener, ar.com.valrorel.androidtv.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the menu container is located by id, into binding slot 5; the other bound views are
        // found through the tags placed on them in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_container, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Second bound view; it receives the focus background drawable and the menu-state animation.
     */
    @NonNull
    private final android.view.View mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback4;
    /**
     * Both listeners are created once in the constructor and attached to the row root only on a
     * full invalidation (bit 0x20).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public MenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the row root, 1 the background view, 2 selectorMenu, 3 menuImg, 4
        // textView5 and 5 the id-mapped menu container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, one for each LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.menuImg.setTag(null);
        this.selectorMenu.setTag(null);
        this.textView5.setTag(null);
        // Associates this binding with the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 2);
        mCallback3 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; without it no view would be filled until the item or a
        // LiveData changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x20 replaces any pending bits; 0x20 lies inside every mask tested in
        // executeBindings, so every value is reread and the listeners are attached.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit waits for executeBindings, which clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the same id setNavItem passes to notifyPropertyChanged; any other id leaves the
        // binding unchanged and returns false.
        if (4 == variableId) {
            setNavItem((ar.com.valrorel.androidtv.navPanel.MenuViewModel.MenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavItem(@Nullable ar.com.valrorel.androidtv.navPanel.MenuViewModel.MenuItemViewModel NavItem) {
        this.mNavItem = NavItem;
        synchronized(this) {
            // Bit 0x10 is in every mask except the listener one, so a new item refreshes every
            // view value and moves the LiveData observers to the new item's sources during that
            // pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 reloadItemFocusPosition,
        // 1 menuState, 2 focusOnRecyclerMenuItem, 3 currentPage, mapped to dirty bits 0x1, 0x2,
        // 0x4 and 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeNavItemViewModelReloadItemFocusPosition((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeNavItemMenuState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeNavItemFocusOnRecyclerMenuItem((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeNavItemViewModelCurrentPage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavItemViewModelReloadItemFocusPosition(androidx.lifecycle.LiveData<java.lang.Boolean> NavItemViewModelReloadItemFocusPosition, int fieldId) {
        // fieldId 0 means the observed value itself changed; returning true makes the base class
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavItemMenuState(androidx.lifecycle.LiveData<java.lang.Boolean> NavItemMenuState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavItemFocusOnRecyclerMenuItem(androidx.lifecycle.LiveData<java.lang.Boolean> NavItemFocusOnRecyclerMenuItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavItemViewModelCurrentPage(androidx.lifecycle.LiveData<java.lang.Integer> NavItemViewModelCurrentPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ar.com.valrorel.androidtv.navPanel.MenuViewModel.MenuItemViewModel NavItem = mNavItem;
        LiveData<Boolean> navItemMenuStateBoolean1 = null;
        boolean navItemMenuStateBoolean = false;
        LiveData<Boolean> navItemFocusOnRecyclerMenuItemBoolean = null;
        boolean navItemFocusOnRecyclerMenuItemBooleanValue = false;
        MenuViewModel navItemViewModel = null;
        LiveData<Boolean> viewModelReloadItemFocusPosition = null;
        boolean viewModelReloadItemFocusPositionBoolean = false;
        LiveData<Integer> viewModelCurrentPage = null;
        Integer viewModelCurrentPageValue = null;
        int viewModelPage = 0;
        NavDrawer navItemItem = null;
        Item itemItem = null;
        List<Name> itemItemNameList = null;
        int menuImgViewIconResId = 0;
        int navItemOrder = 0;
        boolean isCurrentPage = false;
        int selectorMenuVisibility = 0;
        Drawable mboundView1Drawable = null;
        String setFontString = null;
        int menuImgColor = 0;
        int textView5Color = 0;
        boolean checkMenuInitialPositionViewModelReloadItemFocusPositionBoolean = false;

        // Low bits are 0x1 to 0x8 for the four LiveData, 0x10 for a new item and 0x20 for full
        // invalidation, so 0x3f means anything changed; each mask below pairs one source bit with
        // 0x30, e.g. 0x32 for menuState.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {

                    if (NavItem != null) {
                        // read NavItem.menuState
                        navItemMenuStateBoolean1 = NavItem.getMenuState();
                    }
                    // Registration is refreshed on every pass so slot 1 always observes the
                    // current item's menuState.
                    updateLiveDataRegistration(1, navItemMenuStateBoolean1);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(NavItem.menuState.getValue())
                    navItemMenuStateBoolean = androidx.databinding.ViewDataBinding.safeUnbox((navItemMenuStateBoolean1 != null) ? navItemMenuStateBoolean1.getValue() : null);
            }
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (NavItem != null) {
                        // read NavItem.focusOnRecyclerMenuItem
                        navItemFocusOnRecyclerMenuItemBoolean = NavItem.getFocusOnRecyclerMenuItem();
                    }
                    updateLiveDataRegistration(2, navItemFocusOnRecyclerMenuItemBoolean);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(NavItem.focusOnRecyclerMenuItem.getValue())
                    navItemFocusOnRecyclerMenuItemBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox((navItemFocusOnRecyclerMenuItemBoolean != null) ? navItemFocusOnRecyclerMenuItemBoolean.getValue() : null);
                // Higher bits record which branch applies for later steps: an unfocused row sets
                // 0x1000 and 0x100000, which select the page-based label and icon colors further
                // down; a focused row sets 0x2000 and 0x200000 instead.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (navItemFocusOnRecyclerMenuItemBooleanValue) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x3cL) != 0) {
                    if (navItemFocusOnRecyclerMenuItemBooleanValue) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                // Focused rows get the button_menu background and the medium font; unfocused rows
                // get no background and the regular font.
                if ((dirtyFlags & 0x34L) != 0) {
                        // read focusOnRecyclerMenuItem ? @drawable/button_menu : null
                        mboundView1Drawable = navItemFocusOnRecyclerMenuItemBooleanValue ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.button_menu) : null;
                        // read focusOnRecyclerMenuItem ? @string/san_serif_medium : @string/san_serif
                        setFontString = navItemFocusOnRecyclerMenuItemBooleanValue ? this.textView5.getResources().getString(R.string.san_serif_medium) : this.textView5.getResources().getString(R.string.san_serif);
                }
            }
            // 0x39 covers reloadItemFocusPosition, currentPage, a new item and full invalidation;
            // the viewModel read here also feeds closeMenu below.
            if ((dirtyFlags & 0x39L) != 0) {

                    if (NavItem != null) {
                        // read NavItem.viewModel
                        navItemViewModel = NavItem.getViewModel();
                    }
                    if (navItemViewModel != null) {
                        // read NavItem.viewModel.reloadItemFocusPosition
                        viewModelReloadItemFocusPosition = navItemViewModel.getReloadItemFocusPosition();
                    }
                    updateLiveDataRegistration(0, viewModelReloadItemFocusPosition);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(NavItem.viewModel.reloadItemFocusPosition.getValue())
                    viewModelReloadItemFocusPositionBoolean = androidx.databinding.ViewDataBinding.safeUnbox((viewModelReloadItemFocusPosition != null) ? viewModelReloadItemFocusPosition.getValue() : null);
                // Sets 0x80000 when a focus reload is requested, which makes the later block
                // recompute isCurrentPage even when currentPage itself is not dirty.
                if ((dirtyFlags & 0x39L) != 0) {
                    if (viewModelReloadItemFocusPositionBoolean) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (navItemViewModel != null) {
                            // read NavItem.viewModel.currentPage
                            viewModelCurrentPage = navItemViewModel.getCurrentPage();
                        }
                        updateLiveDataRegistration(3, viewModelCurrentPage);


                        if (viewModelCurrentPage != null) {
                            // read NavItem.viewModel.currentPage.getValue()
                            viewModelCurrentPageValue = viewModelCurrentPage.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(NavItem.viewModel.currentPage.getValue())
                        viewModelPage = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentPageValue);
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (NavItem != null) {
                        // read NavItem.item
                        navItemItem = NavItem.getItem();
                    }
                // Icon and name list are read only for a new item or full invalidation, since no
                // observed LiveData affects them; they keep 0 and null when the item or its inner
                // item is missing.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (navItemItem != null) {
                            // read NavItem.item.item
                            itemItem = navItemItem.getItem();
                            // read NavItem.item.getIconResId(getRoot().getContext())
                            menuImgViewIconResId = navItemItem.getIconResId(getRoot().getContext());
                        }
                        if (itemItem != null) {
                            // read NavItem.item.item.name
                            itemItemNameList = itemItem.getName();
                        }
                }

                    if (navItemItem != null) {
                        // read NavItem.item.getOrder()
                        navItemOrder = navItemItem.getOrder();
                    }
                    // read (NavItem.item.getOrder()) == (NavItem.viewModel.currentPage.getValue())
                    isCurrentPage = navItemOrder == viewModelPage;
                if ((dirtyFlags & 0x100000L) != 0) {
                    if (isCurrentPage) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                    if (isCurrentPage) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (isCurrentPage) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // INVISIBLE hides the selector bar but keeps its space, so rows keep the same
                // layout whether current or not.
                if (isCurrentPage) {
                        selectorMenuVisibility = android.view.View.VISIBLE;
                }
                else {
                        selectorMenuVisibility = android.view.View.INVISIBLE;
                }
            }
        }
        // Runs for an unfocused row (0x1000 or 0x100000) or a requested focus reload (0x80000); it
        // rereads order and page because the block above computes isCurrentPage only under 0x38,
        // which is not set when only reloadItemFocusPosition changed (dirty 0x1).
        if ((dirtyFlags & 0x181000L) != 0) {

                if (NavItem != null) {
                    // read NavItem.viewModel
                    navItemViewModel = NavItem.getViewModel();
                    // read NavItem.item
                    navItemItem = NavItem.getItem();
                }
                if (navItemViewModel != null) {
                    // read NavItem.viewModel.currentPage
                    viewModelCurrentPage = navItemViewModel.getCurrentPage();
                }
                // Registering slot 3 again keeps currentPage observed on paths that skipped the
                // earlier registration.
                updateLiveDataRegistration(3, viewModelCurrentPage);


                // read (NavItem.item.getOrder()) == (NavItem.viewModel.currentPage.getValue())
                isCurrentPage = ((navItemItem != null) ? navItemItem.getOrder() : navItemOrder) == androidx.databinding.ViewDataBinding.safeUnbox((viewModelCurrentPage != null) ? viewModelCurrentPage.getValue() : viewModelCurrentPageValue);
            if ((dirtyFlags & 0x100000L) != 0) {
                if (isCurrentPage) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (isCurrentPage) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (isCurrentPage) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Unfocused rows color the icon and label by page: white for the current page,
            // menuUnFocus for the rest.
            if ((dirtyFlags & 0x100000L) != 0) {
                    // read isCurrentPage ? @color/white : @color/menuUnFocus
                    menuImgColor = isCurrentPage ? getColorFromResource(this.menuImg, R.color.white) : getColorFromResource(this.menuImg, R.color.menuUnFocus);
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                    // read isCurrentPage ? @color/white : @color/menuUnFocus
                    textView5Color = isCurrentPage ? getColorFromResource(this.textView5, R.color.white) : getColorFromResource(this.textView5, R.color.menuUnFocus);
            }
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            // a focused item overrides the page-based colors
            if (navItemFocusOnRecyclerMenuItemBooleanValue) {
                    // Focused rows always use black text and the background color for the icon,
                    // whatever the page.
                    textView5Color = getColorFromResource(this.textView5, R.color.black);
                    menuImgColor = getColorFromResource(this.menuImg, R.color.background);
            }
        }
        else {
            menuImgColor = 0;
            textView5Color = 0;
        }
        if ((dirtyFlags & 0x39L) != 0) {
                // read reloadItemFocusPosition && isCurrentPage
                checkMenuInitialPositionViewModelReloadItemFocusPositionBoolean = viewModelReloadItemFocusPositionBoolean ? isCurrentPage : false;
        }
        // set values
        if ((dirtyFlags & 0x20L) != 0) {
                // The listeners read mNavItem when they fire, so they need no reattaching when the
                // item changes.
                this.mboundView0.setOnClickListener(mCallback3);
                this.mboundView0.setOnFocusChangeListener(mCallback4);
        }
        if ((dirtyFlags & 0x39L) != 0) {
                MenuBindingAdapterKt.checkMenuInitialPosition(mboundView0, checkMenuInitialPositionViewModelReloadItemFocusPositionBoolean);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // closeMenu receives the parent view model, which is null when the item or its
                // viewModel is missing.
                MenuBindingAdapterKt.closeMenu(mboundView0, navItemViewModel);
                this.menuImg.setImageResource(menuImgViewIconResId);
                MenuBindingAdapterKt.setLanguageText(this.textView5, itemItemNameList);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                // The menuState value drives the same animation adapter on both the background
                // view and the label.
                MenuBindingAdapterKt.setMenuAnimation(this.mboundView1, navItemMenuStateBoolean);
                MenuBindingAdapterKt.setMenuAnimation(this.textView5, navItemMenuStateBoolean);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Drawable);
                BaseBindingAdaptersKt.setFont(this.textView5, setFontString);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            // setImageTintList exists only from API 21, so older builds skip the icon tint while
            // the label color is still set.
            if (getBuildSdkInt() >= 21) {
                    this.menuImg.setImageTintList(Converters.convertColorToColorStateList(menuImgColor));
            }
                this.textView5.setTextColor(textView5Color);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                // 0x38 is the same mask under which selectorMenuVisibility was computed, so the
                // value applied here is never the unset default.
                this.selectorMenu.setVisibility(selectorMenuVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        ar.com.valrorel.androidtv.navPanel.MenuViewModel.MenuItemViewModel NavItem = mNavItem;
        if ((NavItem) != (null)) {
            // Forwards the new focus state; events arriving while no item is bound are dropped.
            NavItem.onFocusRecyclerMenuItem(callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ar.com.valrorel.androidtv.navPanel.MenuViewModel.MenuItemViewModel NavItem = mNavItem;
        if ((NavItem) != (null)) {
            // A click asks the bound item to navigate to its page; with no item it does nothing.
            NavItem.goToPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
