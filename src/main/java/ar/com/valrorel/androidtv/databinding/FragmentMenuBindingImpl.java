/*
 * Binds a menu layout of 29 views to a MenuViewModel and keeps it in step with twenty LiveData
 * values the view model exposes. It restyles entries as their focus flags change, shows or hides
 * entries as the menu expands, and passes clicks and focus changes back to the view model. A value
 * change, a new view model or invalidateAll sets bits in two long dirty masks and asks for a
 * rebind. executeBindings then takes a snapshot of the masks, reads only the LiveData those bits
 * call for, and writes only the view groups whose bits are set. Listener objects carry small
 * source ids that route each event through two dispatch switches.
 */
package ar.com.valrorel.androidtv.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt;
import ar.com.valrorel.androidtv.core.features.auth.models.Account;
import ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem;
import ar.com.valrorel.androidtv.navPanel.MenuBindingAdapterKt;
import ar.com.valrorel.androidtv.navPanel.MenuViewModel;
import ar.com.valrorel.androidtv.profiles.ProfileBindingAdapterKt;

import java.util.List;

/**
 * Implements both callback listener interfaces so that each per-view listener built in the
 * constructor calls back into this object with its own source id: odd ids are clicks and even ids
 * are focus changes, and the two switches at the end of the class turn each id into one view model
 * call.
 */
public class FragmentMenuBindingImpl extends FragmentMenuBinding implements ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener.Listener, ar.com.valrorel.androidtv.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included in this one, so mapBindings has no include tags to resolve and gets
     * null here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, each mapped to a fixed slot in the bindings
     * array (25 to 28), so mapBindings can place them where the private constructor expects them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spaceMenu, 25);
        sViewsWithIds.put(R.id.clMainMenu, 26);
        sViewsWithIds.put(R.id.dynamicMenuItems, 27);
        sViewsWithIds.put(R.id.configsTxt, 28);
    }
    // views
    private final android.view.View mboundView10;
    /**
     * Kept as a field because only the private constructor can fill it from the bindings array,
     * and executeBindings writes its background and animation.
     */
    private final android.view.View mboundView14;
    private final android.view.View mboundView6;
    /**
     * Each listener wraps this binding plus a source id. The field number is always 98 above its
     * id (mCallback108 carries 10, mCallback99 carries 1). They are held as fields so that the
     * same instances are attached once, on the first full pass of executeBindings.
     */
    private final android.view.View.OnFocusChangeListener mCallback108;
    private final android.view.View.OnClickListener mCallback109;
    private final android.view.View.OnFocusChangeListener mCallback106;
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnFocusChangeListener mCallback100;
    private final android.view.View.OnFocusChangeListener mCallback112;
    private final android.view.View.OnClickListener mCallback113;
    private final android.view.View.OnClickListener mCallback101;
    private final android.view.View.OnFocusChangeListener mCallback110;
    private final android.view.View.OnClickListener mCallback111;
    private final android.view.View.OnFocusChangeListener mCallback104;
    private final android.view.View.OnFocusChangeListener mCallback116;
    private final android.view.View.OnClickListener mCallback99;
    private final android.view.View.OnClickListener mCallback105;
    private final android.view.View.OnFocusChangeListener mCallback102;
    private final android.view.View.OnFocusChangeListener mCallback114;
    private final android.view.View.OnClickListener mCallback115;
    private final android.view.View.OnClickListener mCallback103;

    /**
     * mapBindings walks the root once and fills a 29-slot array with every bound view, using
     * sViewsWithIds for the four id-only views. The private constructor then casts each slot to
     * its view type.
     */
    public FragmentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the casts must match the parameter order of the superclass constructor, because
     * the superclass assigns its view fields by position.
     */
    private FragmentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 is the number of observable field slots. It matches local field ids 0 to 19 used
        // by onFieldChange and updateLiveDataRegistration, so a new observed LiveData needs a
        // larger count here as well as a new case there.
        super(bindingComponent, root, 20
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (ar.com.valrorel.androidtv.base.utils.PersistentFocusVerticalWrapper) bindings[27]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            );
        // The layout tags that mapBindings used to find each view are cleared once the references
        // are held, so that later code reading view tags sees null instead of binding markers.
        this.appsDrawer.setTag(null);
        this.appsDrawerImg.setTag(null);
        this.appsDrawerTxt.setTag(null);
        this.closeAppTxt.setTag(null);
        this.closeSessionTxt.setTag(null);
        this.constraintLayoutAvatar.setTag(null);
        this.llContainerMenu.setTag(null);
        this.logoMenu.setTag(null);
        this.logoMenuF.setTag(null);
        this.logoMenuL.setTag(null);
        this.logoMenuW.setTag(null);
        // These three views have no typed field in the superclass, so this class keeps them
        // itself; their tags are cleared like the others.
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.menuRecyclerView.setTag(null);
        this.nameTxt.setTag(null);
        this.profileImg.setTag(null);
        this.searchContent.setTag(null);
        this.searchImg.setTag(null);
        this.searchTxt.setTag(null);
        this.selectorMenuSearch.setTag(null);
        this.settingsTxt.setTag(null);
        this.subscriptionsTxt.setTag(null);
        this.unlinkTxt.setTag(null);
        this.userSurveyTxt.setTag(null);
        // Links this binding to the root view, so that the binding can be looked up from the root
        // view later.
        setRootTag(root);
        // listeners
        mCallback108 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 10);
        mCallback109 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 11);
        mCallback106 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 8);
        mCallback107 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 9);
        mCallback100 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 2);
        mCallback112 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 14);
        mCallback113 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 15);
        mCallback101 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 3);
        mCallback110 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 12);
        mCallback111 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 13);
        mCallback104 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 6);
        mCallback116 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 18);
        mCallback99 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 1);
        mCallback105 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 7);
        mCallback102 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 4);
        mCallback114 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 16);
        mCallback115 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 17);
        mCallback103 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 5);
        // Called last, after every view and listener exists, so that the first executeBindings
        // pass sees the full invalidation bit and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.navPanel.MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(ar.com.valrorel.androidtv.navPanel.MenuViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFocusOnCloseSession((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelFocusOnCloseApp((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelFocusOnUserSurvey((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelShowSubscriptionsConfigOption((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelFocusOnAppDrawer((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelIsMenuExpanded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelIsOtt((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewmodelReloadItemFocusPosition((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewmodelShowUnlink((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewmodelCurrentPage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewmodelFocusOnSubscriptions((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewmodelCurrentAccount((androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.auth.models.Account>) object, fieldId);
            case 12 :
                return onChangeViewmodelShowSettingsOption((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewmodelIsStb((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewmodelMenuItems((androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem>>) object, fieldId);
            case 15 :
                return onChangeViewmodelFocusOnUnlink((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewmodelFocusOnSettings((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewmodelCanSubscribe((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewmodelFocusOnSearch((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewmodelFocusOnProfile((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks a change of the whole LiveData value; any other field id is ignored and
     * returns false. Returning true tells the base class to schedule a rebind. Bit 0x1 drives the
     * close-session group through mask 0x300001.
     */
    private boolean onChangeViewmodelFocusOnCloseSession(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnCloseSession, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the closeAppTxt background, text color and font through mask 0x300002.
     */
    private boolean onChangeViewmodelFocusOnCloseApp(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnCloseApp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the userSurveyTxt styling through mask 0x300004.
     */
    private boolean onChangeViewmodelFocusOnUserSurvey(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnUserSurvey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is part of mask 0x320028, the subscriptions visibility chain, together with the
     * expanded flag (0x20) and canSubscribe (0x20000).
     */
    private boolean onChangeViewmodelShowSubscriptionsConfigOption(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowSubscriptionsConfigOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the apps drawer row: its container background, icon tint, text color and
     * font.
     */
    private boolean onChangeViewmodelFocusOnAppDrawer(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnAppDrawer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches the most groups. It drives the text visibility and animations of the
     * expanded group, the focusability of the avatar, and it gates the close-session, unlink,
     * settings and subscriptions visibility chains.
     */
    private boolean onChangeViewmodelIsMenuExpanded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsMenuExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is part of mask 0x300060, which recomputes closeSessionTxt visibility from the
     * expanded flag and this value.
     */
    private boolean onChangeViewmodelIsOtt(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsOtt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 joins the current-page bit 0x200 in mask 0x300280, which recomputes the flag given
     * to checkMenuInitialPosition.
     */
    private boolean onChangeViewmodelReloadItemFocusPosition(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelReloadItemFocusPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives two groups: the next-focus ids around the unlink entry (mask 0x300100) and
     * the visibility of unlinkTxt (mask 0x300120).
     */
    private boolean onChangeViewmodelShowUnlink(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowUnlink, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the visibility of the search selector, the page-based search colors (mask
     * 0x340200) and the initial-position check (mask 0x300280).
     */
    private boolean onChangeViewmodelCurrentPage(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelCurrentPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the subscriptionsTxt background, text color and font.
     */
    private boolean onChangeViewmodelFocusOnSubscriptions(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnSubscriptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives the name text (mask 0x300800) and the avatar image (mask 0x380800).
     */
    private boolean onChangeViewmodelCurrentAccount(androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.auth.models.Account> ViewmodelCurrentAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives the up-focus target of userSurveyTxt (mask 0x301000) and, through mask
     * 0x303020, the visibility of settingsTxt.
     */
    private boolean onChangeViewmodelShowSettingsOption(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowSettingsOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is part of mask 0x303020, because settingsTxt is shown only when this flag and
     * the expanded flag are both true.
     */
    private boolean onChangeViewmodelIsStb(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsStb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 makes the menu item list be read again and handed to the RecyclerView.
     */
    private boolean onChangeViewmodelMenuItems(androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem>> ViewmodelMenuItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 drives only the text color of unlinkTxt; its background and font follow the
     * close-session focus group.
     */
    private boolean onChangeViewmodelFocusOnUnlink(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnUnlink, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 drives the settingsTxt background, text color and font.
     */
    private boolean onChangeViewmodelFocusOnSettings(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 is part of the subscriptions visibility chain (mask 0x320028).
     */
    private boolean onChangeViewmodelCanSubscribe(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelCanSubscribe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 drives the search background and font, and, with the page bit, the search text
     * color and icon tint.
     */
    private boolean onChangeViewmodelFocusOnSearch(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 drives the profile row styling (mask 0x380000) and chooses between the normal
     * and the selected avatar (mask 0x380800).
     */
    private boolean onChangeViewmodelFocusOnProfile(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_1;
        // Taking a copy of both words and clearing them in one locked step means a LiveData change
        // that arrives during this pass sets fresh bits and schedules another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0L;
        }
        // Read once so that every block in this pass sees the same view model, even if
        // setViewmodel runs on another thread meanwhile.
        MenuViewModel viewmodel = mViewmodel;
        // Locals left at null, 0 or false are the defaults for groups whose bits are clear; the
        // write steps near the end check their masks before touching a view.
        int appsDrawerImgTint;
        LiveData<Boolean> menuExpanded;
        boolean reloadItemFocus;
        LiveData<Boolean> showUnlink;
        boolean isFirstPage;
        Integer currentPageBoxed;
        LiveData<Integer> currentPage;
        Account account;
        LiveData<Account> currentAccount;
        boolean settingsVisible;
        Boolean showSettingsOptionBoxed;
        LiveData<Boolean> showSettingsOption;
        boolean isStbValue;
        Boolean showUnlinkBoxed;
        boolean focusOnSearchValue;
        String settingsTxtFont;
        Drawable closeAppTxtBackground;
        int closeAppTxtTextColor;
        String userSurveyTxtFont;
        Drawable appsDrawerBackground;
        int subscriptionsTxtTextColor;
        Drawable subscriptionsTxtBackground;
        boolean avatarFocusable;
        Drawable userSurveyTxtBackground;
        int selectorVisibility;
        String subscriptionsTxtFont;
        String userName;
        int userSurveyNextFocusUpId;
        int unlinkTxtTextColor;
        String nameTxtFont;
        int nameTxtTextColor;
        String closeAppTxtFont;
        String unlinkTxtFont;
        int appsDrawerTxtTextColor;
        String closeSessionTxtFont;
        boolean unlinkVisible;
        Drawable settingsTxtBackground;
        Drawable unlinkTxtBackground;
        Drawable profileBackground;
        int userSurveyTxtTextColor;
        List<RecyclerItem> menuItemsValue;
        int settingsTxtTextColor;
        boolean focusOnProfileValue;
        String appsDrawerTxtFont;
        String searchTxtFont;
        Drawable searchBackground;
        int closeSessionTxtTextColor;
        Drawable closeSessionTxtBackground;
        Boolean menuExpandedBoxed;
        boolean expanded;
        int closeAppNextFocusUpId;
        int closeSessionNextFocusDownId;

        // Bits above the observed fields record which branch of each conditional expression was taken.
        if ((dirtyFlags & 0x3fffffL) != 0L) {
            // 0x300001 combines the full-invalidation bit 0x200000, the view model bit 0x100000
            // and slot 0's bit, so this group runs on any of the three. Every later group mask is
            // built the same way.
            long closeSessionDirty = dirtyFlags & 0x300001L;
            if (closeSessionDirty != 0L) {
                LiveData<Boolean> focusOnCloseSession;
                if (viewmodel != null) {
                    focusOnCloseSession = viewmodel.getFocusOnCloseSession();
                } else {
                    focusOnCloseSession = null;
                }
                // Moves slot 0's observer to this LiveData, or drops it when the value is null, so
                // that later changes come back through onFieldChange with slot 0.
                updateLiveDataRegistration(0, focusOnCloseSession);
                // safeUnbox turns a null LiveData or a null value into false, so with no view
                // model every entry is drawn unfocused.
                boolean focused = ViewDataBinding.safeUnbox(focusOnCloseSession != null ? focusOnCloseSession.getValue() : null);
                if (closeSessionDirty != 0L) {
                    dirtyFlags |= focused ? 180144131660578816L : 90072065830289408L;
                }
                // Focused and unfocused styling follow one pattern for every entry. Focused gets
                // the button_menu drawable, black text and the san_serif_medium font name.
                // Unfocused gets no background, menuUnFocus text and san_serif. The font is looked
                // up as a string resource and passed to setFont.
                if (focused) {
                    unlinkTxtBackground = AppCompatResources.getDrawable(unlinkTxt.getContext(), R.drawable.button_menu);
                } else {
                    unlinkTxtBackground = null;
                }
                if (focused) {
                    closeSessionTxtBackground = AppCompatResources.getDrawable(closeSessionTxt.getContext(), R.drawable.button_menu);
                } else {
                    closeSessionTxtBackground = null;
                }
                // The unlink font and background are computed in this block from the close-session
                // focus value, and both are written by the close-session group below.
                Resources unlinkResources = unlinkTxt.getResources();
                if (focused) {
                    unlinkTxtFont = unlinkResources.getString(R.string.san_serif_medium);
                } else {
                    unlinkTxtFont = unlinkResources.getString(R.string.san_serif);
                }
                if (focused) {
                    closeSessionTxtTextColor = getColorFromResource(closeSessionTxt, R.color.black);
                } else {
                    closeSessionTxtTextColor = getColorFromResource(closeSessionTxt, R.color.menuUnFocus);
                }
                Resources closeSessionResources = closeSessionTxt.getResources();
                if (focused) {
                    closeSessionTxtFont = closeSessionResources.getString(R.string.san_serif_medium);
                } else {
                    closeSessionTxtFont = closeSessionResources.getString(R.string.san_serif);
                }
            } else {
                // Nothing in this group changed, so these defaults are never written: the write
                // step for it uses the same 0x300001 mask.
                closeSessionTxtFont = null;
                unlinkTxtBackground = null;
                closeSessionTxtBackground = null;
                unlinkTxtFont = null;
                closeSessionTxtTextColor = 0;
            }
            // Slot 1, the close-app focus flag, is handled the same way and writes only to
            // closeAppTxt.
            long closeAppDirty = dirtyFlags & 0x300002L;
            if (closeAppDirty != 0L) {
                LiveData<Boolean> focusOnCloseApp;
                if (viewmodel != null) {
                    focusOnCloseApp = viewmodel.getFocusOnCloseApp();
                } else {
                    focusOnCloseApp = null;
                }
                updateLiveDataRegistration(1, focusOnCloseApp);
                boolean focused = ViewDataBinding.safeUnbox(focusOnCloseApp != null ? focusOnCloseApp.getValue() : null);
                if (closeAppDirty != 0L) {
                    dirtyFlags_1 |= focused ? 688128L : 344064L;
                }
                Resources closeAppResources = closeAppTxt.getResources();
                if (focused) {
                    closeAppTxtFont = closeAppResources.getString(R.string.san_serif_medium);
                } else {
                    closeAppTxtFont = closeAppResources.getString(R.string.san_serif);
                }
                if (focused) {
                    closeAppTxtBackground = AppCompatResources.getDrawable(closeAppTxt.getContext(), R.drawable.button_menu);
                } else {
                    closeAppTxtBackground = null;
                }
                // The color resource is chosen inline before it is resolved; getColorFromResource
                // reads the color through the given view's resources.
                closeAppTxtTextColor = getColorFromResource(closeAppTxt, focused ? R.color.black : R.color.menuUnFocus);
            } else {
                closeAppTxtFont = null;
                closeAppTxtBackground = null;
                closeAppTxtTextColor = 0;
            }
            // Slot 2, the user-survey focus flag, follows the same focused/unfocused pattern for
            // userSurveyTxt.
            long userSurveyDirty = dirtyFlags & 0x300004L;
            if (userSurveyDirty != 0L) {
                LiveData<Boolean> focusOnUserSurvey;
                if (viewmodel != null) {
                    focusOnUserSurvey = viewmodel.getFocusOnUserSurvey();
                } else {
                    focusOnUserSurvey = null;
                }
                updateLiveDataRegistration(2, focusOnUserSurvey);
                boolean focused = ViewDataBinding.safeUnbox(focusOnUserSurvey != null ? focusOnUserSurvey.getValue() : null);
                if (userSurveyDirty != 0L) {
                    long branchFlags;
                    if (focused) {
                        dirtyFlags |= 0x2800000L;
                        branchFlags = 2048L;
                    } else {
                        dirtyFlags |= 0x1400000L;
                        branchFlags = 1024L;
                    }
                    dirtyFlags_1 |= branchFlags;
                }
                // The font name comes from userSurveyTxt's own resources, like the other entries,
                // so each view resolves its strings through its own context.
                userSurveyTxtFont = userSurveyTxt.getResources()
                        .getString(focused ? R.string.san_serif_medium : R.string.san_serif);
                if (focused) {
                    userSurveyTxtBackground = AppCompatResources.getDrawable(userSurveyTxt.getContext(), R.drawable.button_menu);
                } else {
                    userSurveyTxtBackground = null;
                }
                userSurveyTxtTextColor = getColorFromResource(userSurveyTxt, focused ? R.color.black : R.color.menuUnFocus);
            } else {
                userSurveyTxtBackground = null;
                userSurveyTxtFont = null;
                userSurveyTxtTextColor = 0;
            }
            // In the apps drawer row, the background goes on the container mboundView10 and not on
            // the text. The icon is tinted with R.color.background when focused and with
            // menuUnFocus otherwise.
            long appDrawerDirty = dirtyFlags & 0x300010L;
            if (appDrawerDirty != 0L) {
                LiveData<Boolean> focusOnAppDrawer;
                if (viewmodel != null) {
                    focusOnAppDrawer = viewmodel.getFocusOnAppDrawer();
                } else {
                    focusOnAppDrawer = null;
                }
                updateLiveDataRegistration(4, focusOnAppDrawer);
                boolean focused = ViewDataBinding.safeUnbox(focusOnAppDrawer != null ? focusOnAppDrawer.getValue() : null);
                if (appDrawerDirty != 0L) {
                    long branchFlags;
                    if (focused) {
                        dirtyFlags |= 0x20008000000000L;
                        branchFlags = 536870914L;
                    } else {
                        dirtyFlags |= 0x10004000000000L;
                        branchFlags = 268435457L;
                    }
                    dirtyFlags_1 |= branchFlags;
                }
                appsDrawerBackground = focused
                        ? AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.button_menu) : null;
                if (focused) {
                    appsDrawerImgTint = getColorFromResource(appsDrawerImg, R.color.background);
                } else {
                    appsDrawerImgTint = getColorFromResource(appsDrawerImg, R.color.menuUnFocus);
                }
                // The text color follows the same black/menuUnFocus rule as the other entries,
                // picked here with a conditional expression.
                appsDrawerTxtTextColor = focused ? getColorFromResource(appsDrawerTxt, R.color.black)
                        : getColorFromResource(appsDrawerTxt, R.color.menuUnFocus);
                appsDrawerTxtFont = appsDrawerTxt.getResources()
                        .getString(focused ? R.string.san_serif_medium : R.string.san_serif);
            } else {
                appsDrawerTxtFont = null;
                appsDrawerBackground = null;
                appsDrawerImgTint = 0;
                appsDrawerTxtTextColor = 0;
            }
            // The expanded flag is read for more than its own bit: 0x8, 0x40, 0x100 and 0x20000
            // are all in this mask because the subscriptions, close-session and unlink visibility
            // below combine their own value with it.
            if ((dirtyFlags & 0x320168L) != 0L) {
                if (viewmodel != null) {
                    menuExpanded = viewmodel.isMenuExpanded();
                } else {
                    menuExpanded = null;
                }
                updateLiveDataRegistration(5, menuExpanded);
                if (menuExpanded != null) {
                    menuExpandedBoxed = menuExpanded.getValue();
                } else {
                    menuExpandedBoxed = null;
                }
                expanded = ViewDataBinding.safeUnbox(menuExpandedBoxed);
                // When expanded is true, this sets the first-word bit that later makes isOtt be
                // read and observed. When it is false, isOtt is neither read nor observed in this
                // pass.
                if ((dirtyFlags & 0x300060L) != 0L) {
                    if (expanded) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // The true branch sets the high bit that later makes showUnlink be read again, so
                // unlink visibility can combine both values.
                if ((dirtyFlags & 0x300120L) != 0L) {
                    dirtyFlags |= expanded ? 2305843009213693952L : 1152921504606846976L;
                }
                // The true branch sets the second-word bit that later makes canSubscribe be read;
                // a collapsed menu skips canSubscribe and showSubscriptionsConfigOption entirely.
                if ((dirtyFlags & 0x320028L) != 0L) {
                    if (expanded) {
                        dirtyFlags_1 |= 0x8000000L;
                    } else {
                        dirtyFlags_1 |= 0x4000000L;
                    }
                }
                long menuExpandedDirty = dirtyFlags & 0x300020L;
                if (menuExpandedDirty != 0L) {
                    dirtyFlags_1 |= expanded ? 2199023255552L : 1099511627776L;
                }
                // The avatar container can take focus only while the menu is expanded. For
                // example, once the menu collapses, both setFocusable and setFocusableInTouchMode
                // receive false, so that row cannot take focus.
                if (menuExpandedDirty != 0L) {
                    avatarFocusable = expanded;
                } else {
                    avatarFocusable = false;
                }
            } else {
                menuExpanded = null;
                menuExpandedBoxed = null;
                expanded = false;
                avatarFocusable = false;
            }
            // Runs when the reload flag (0x80) or the current page (0x200) changes, since the
            // initial-position check depends on both.
            long reloadDirty = dirtyFlags & 0x300280L;
            if (reloadDirty != 0L) {
                LiveData<Boolean> reloadItemFocusPosition;
                if (viewmodel != null) {
                    reloadItemFocusPosition = viewmodel.getReloadItemFocusPosition();
                } else {
                    reloadItemFocusPosition = null;
                }
                updateLiveDataRegistration(7, reloadItemFocusPosition);
                reloadItemFocus = ViewDataBinding.safeUnbox(reloadItemFocusPosition != null
                        ? reloadItemFocusPosition.getValue() : null);
                if (reloadDirty != 0L) {
                    // The true branch sets the second-word bit that forces the current page to be
                    // read again further down. When only the reload flag changed, the page block
                    // here is skipped and isFirstPage is left false, so without that later read
                    // the check would never fire.
                    dirtyFlags_1 |= reloadItemFocus ? 137438953472L : 68719476736L;
                }
            } else {
                reloadItemFocus = false;
            }
            // The raw showUnlink value sets the focus order here. Visibility is worked out later,
            // combined with the expanded flag.
            long showUnlinkDirty = dirtyFlags & 0x300100L;
            if (showUnlinkDirty != 0L) {
                if (viewmodel != null) {
                    showUnlink = viewmodel.getShowUnlink();
                } else {
                    showUnlink = null;
                }
                updateLiveDataRegistration(8, showUnlink);
                if (showUnlink != null) {
                    showUnlinkBoxed = showUnlink.getValue();
                } else {
                    showUnlinkBoxed = null;
                }
                unlinkVisible = ViewDataBinding.safeUnbox(showUnlinkBoxed);
                if (showUnlinkDirty != 0L) {
                    long branchFlags;
                    if (unlinkVisible) {
                        dirtyFlags |= 0x8000000L;
                        branchFlags = 35184372088832L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                        branchFlags = 17592186044416L;
                    }
                    dirtyFlags_1 |= branchFlags;
                }
                // Keeps D-pad focus from landing on a hidden entry. With unlink shown, down from
                // closeSessionTxt and up from closeAppTxt both go to unlinkTxt. With it hidden,
                // the two point at each other.
                if (unlinkVisible) {
                    closeSessionNextFocusDownId = R.id.unlinkTxt;
                } else {
                    closeSessionNextFocusDownId = R.id.closeAppTxt;
                }
                if (unlinkVisible) {
                    closeAppNextFocusUpId = R.id.unlinkTxt;
                } else {
                    closeAppNextFocusUpId = R.id.closeSessionTxt;
                }
            } else {
                showUnlink = null;
                showUnlinkBoxed = null;
                closeSessionNextFocusDownId = 0;
                unlinkVisible = false;
                closeAppNextFocusUpId = 0;
            }
            long currentPageDirty = dirtyFlags & 0x300200L;
            if (currentPageDirty != 0L) {
                if (viewmodel != null) {
                    currentPage = viewmodel.getCurrentPage();
                } else {
                    currentPage = null;
                }
                updateLiveDataRegistration(9, currentPage);
                if (currentPage != null) {
                    currentPageBoxed = currentPage.getValue();
                } else {
                    currentPageBoxed = null;
                }
                // Page 0 counts as the first page. A null page unboxes to 0, so a missing view
                // model or unset page is also treated as the first page.
                isFirstPage = ViewDataBinding.safeUnbox(currentPageBoxed) == 0;
                if (currentPageDirty != 0L) {
                    dirtyFlags_1 |= isFirstPage ? 8796093022208L : 4398046511104L;
                }
                // INVISIBLE keeps the selector's layout space while it is hidden, so the search
                // row does not shift as pages change. For example, page 0 shows the selector and
                // page 2 hides it.
                if (isFirstPage) {
                    selectorVisibility = View.VISIBLE;
                } else {
                    selectorVisibility = View.INVISIBLE;
                }
            } else {
                currentPage = null;
                currentPageBoxed = null;
                selectorVisibility = 0;
                isFirstPage = false;
            }
            // Slot 10, the subscriptions focus flag, styles subscriptionsTxt with the same three
            // values as the other entries.
            long subscriptionsDirty = dirtyFlags & 0x300400L;
            if (subscriptionsDirty != 0L) {
                LiveData<Boolean> focusOnSubscriptions;
                if (viewmodel != null) {
                    focusOnSubscriptions = viewmodel.getFocusOnSubscriptions();
                } else {
                    focusOnSubscriptions = null;
                }
                updateLiveDataRegistration(10, focusOnSubscriptions);
                boolean focused = ViewDataBinding.safeUnbox(focusOnSubscriptions != null
                        ? focusOnSubscriptions.getValue() : null);
                if (subscriptionsDirty != 0L) {
                    long branchFlags;
                    if (focused) {
                        dirtyFlags |= 0x80000000L;
                        branchFlags = 2155872256L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                        branchFlags = 1077936128L;
                    }
                    dirtyFlags_1 |= branchFlags;
                }
                if (focused) {
                    subscriptionsTxtFont = subscriptionsTxt.getResources().getString(R.string.san_serif_medium);
                } else {
                    subscriptionsTxtFont = subscriptionsTxt.getResources().getString(R.string.san_serif);
                }
                subscriptionsTxtBackground = focused
                        ? AppCompatResources.getDrawable(subscriptionsTxt.getContext(), R.drawable.button_menu)
                        : null;
                subscriptionsTxtTextColor = getColorFromResource(subscriptionsTxt, focused ? R.color.black : R.color.menuUnFocus);
            } else {
                subscriptionsTxtBackground = null;
                subscriptionsTxtFont = null;
                subscriptionsTxtTextColor = 0;
            }
            // The user name is taken from the current account. With no account, null is passed on
            // to nameAvatar.
            if ((dirtyFlags & 0x300800L) != 0L) {
                if (viewmodel != null) {
                    currentAccount = viewmodel.getCurrentAccount();
                } else {
                    currentAccount = null;
                }
                updateLiveDataRegistration(11, currentAccount);
                if (currentAccount != null) {
                    account = currentAccount.getValue();
                } else {
                    account = null;
                }
                if (account != null) {
                    userName = account.getUserName();
                } else {
                    userName = null;
                }
            } else {
                currentAccount = null;
                account = null;
                userName = null;
            }
            // The raw settings flag picks the up-focus target of userSurveyTxt: settingsTxt when
            // the option is on, otherwise subscriptionsTxt. It is not combined with the
            // set-top-box or expanded flags at this point.
            long showSettingsDirty = dirtyFlags & 0x301000L;
            if (showSettingsDirty != 0L) {
                if (viewmodel != null) {
                    showSettingsOption = viewmodel.getShowSettingsOption();
                } else {
                    showSettingsOption = null;
                }
                updateLiveDataRegistration(12, showSettingsOption);
                if (showSettingsOption != null) {
                    showSettingsOptionBoxed = showSettingsOption.getValue();
                } else {
                    showSettingsOptionBoxed = null;
                }
                settingsVisible = ViewDataBinding.safeUnbox(showSettingsOptionBoxed);
                if (showSettingsDirty != 0L) {
                    dirtyFlags_1 |= settingsVisible ? 512L : 256L;
                }
                if (settingsVisible) {
                    userSurveyNextFocusUpId = R.id.settingsTxt;
                } else {
                    userSurveyNextFocusUpId = R.id.subscriptionsTxt;
                }
            } else {
                showSettingsOption = null;
                showSettingsOptionBoxed = null;
                userSurveyNextFocusUpId = 0;
                settingsVisible = false;
            }
            // Mask 0x303020 covers the set-top-box flag, the settings option and the expanded
            // flag, because settings visibility needs all three.
            long stbDirty = dirtyFlags & 0x303020L;
            if (stbDirty != 0L) {
                LiveData<Boolean> stb;
                if (viewmodel != null) {
                    stb = viewmodel.isStb();
                } else {
                    stb = null;
                }
                updateLiveDataRegistration(13, stb);
                isStbValue = ViewDataBinding.safeUnbox(stb != null ? stb.getValue() : null);
                if (stbDirty != 0L) {
                    // The true branch sets the second-word bit that makes the expanded flag be
                    // read again below. Without it, a change to only this flag or the settings
                    // flag would combine with expanded left false.
                    if (isStbValue) {
                        dirtyFlags_1 |= 0x800000000L;
                    } else {
                        dirtyFlags_1 |= 0x400000000L;
                    }
                }
            } else {
                isStbValue = false;
            }
            // The list is passed as it is, null included, to setRecyclerViewItems whenever slot 14
            // or the view model changes.
            if ((dirtyFlags & 0x304000L) != 0L) {
                LiveData<List<RecyclerItem>> menuItems;
                if (viewmodel != null) {
                    menuItems = viewmodel.getMenuItems();
                } else {
                    menuItems = null;
                }
                updateLiveDataRegistration(14, menuItems);
                if (menuItems != null) {
                    menuItemsValue = menuItems.getValue();
                } else {
                    menuItemsValue = null;
                }
            } else {
                menuItemsValue = null;
            }
            // Only the text color of the unlink entry depends on this focus flag.
            long unlinkDirty = dirtyFlags & 0x308000L;
            if (unlinkDirty != 0L) {
                LiveData<Boolean> focusOnUnlink;
                if (viewmodel != null) {
                    focusOnUnlink = viewmodel.getFocusOnUnlink();
                } else {
                    focusOnUnlink = null;
                }
                updateLiveDataRegistration(15, focusOnUnlink);
                boolean focused = ViewDataBinding.safeUnbox(focusOnUnlink != null ? focusOnUnlink.getValue() : null);
                if (unlinkDirty != 0L) {
                    dirtyFlags_1 |= focused ? 8589934592L : 4294967296L;
                }
                unlinkTxtTextColor = getColorFromResource(unlinkTxt, focused ? R.color.black : R.color.menuUnFocus);
            } else {
                unlinkTxtTextColor = 0;
            }
            // Slot 16, the settings focus flag, styles settingsTxt with the same focused/unfocused
            // pattern.
            long settingsDirty = 0x310000L & dirtyFlags;
            if (settingsDirty != 0L) {
                LiveData<Boolean> focusOnSettings;
                if (viewmodel != null) {
                    focusOnSettings = viewmodel.getFocusOnSettings();
                } else {
                    focusOnSettings = null;
                }
                updateLiveDataRegistration(16, focusOnSettings);
                boolean focused = ViewDataBinding.safeUnbox(focusOnSettings != null ? focusOnSettings.getValue() : null);
                if (settingsDirty != 0L) {
                    long branchFlags;
                    if (focused) {
                        dirtyFlags |= 0x200000000000L;
                        branchFlags = 549755814016L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                        branchFlags = 274877907008L;
                    }
                    dirtyFlags_1 |= branchFlags;
                }
                settingsTxtFont = settingsTxt.getResources()
                        .getString(focused ? R.string.san_serif_medium : R.string.san_serif);
                if (focused) {
                    settingsTxtTextColor = getColorFromResource(settingsTxt, R.color.black);
                } else {
                    settingsTxtTextColor = getColorFromResource(settingsTxt, R.color.menuUnFocus);
                }
                settingsTxtBackground = focused
                        ? AppCompatResources.getDrawable(settingsTxt.getContext(), R.drawable.button_menu) : null;
            } else {
                settingsTxtBackground = null;
                settingsTxtFont = null;
                settingsTxtTextColor = 0;
            }
            // Runs when search focus or the current page changes, because the search text color
            // and icon tint depend on both.
            if ((dirtyFlags & 0x340200L) != 0L) {
                LiveData<Boolean> focusOnSearch;
                if (viewmodel != null) {
                    focusOnSearch = viewmodel.getFocusOnSearch();
                } else {
                    focusOnSearch = null;
                }
                updateLiveDataRegistration(18, focusOnSearch);
                focusOnSearchValue = ViewDataBinding.safeUnbox(focusOnSearch != null ? focusOnSearch.getValue() : null);
                // The branch bits for search focus are recorded only when the focus flag itself or
                // the view model changed.
                if ((dirtyFlags & 0x340000L) != 0L) {
                    long branchFlags;
                    if (focusOnSearchValue) {
                        dirtyFlags |= 0x20000000000L;
                        branchFlags = 2097152L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                        branchFlags = 1048576L;
                    }
                    dirtyFlags_1 |= branchFlags;
                }
                // When search is not focused, this sets first-word bit 0x400000000000000 and
                // second-word bit 0x10, which send the text color and icon tint to the page-based
                // step further down.
                if ((dirtyFlags & 0x340200L) != 0L) {
                    if (focusOnSearchValue) {
                        dirtyFlags |= 0x800000000000000L;
                        dirtyFlags_1 |= 0x20L;
                    } else {
                        dirtyFlags |= 0x400000000000000L;
                        dirtyFlags_1 |= 0x10L;
                    }
                }
                // The background and font depend only on focus, so a page change alone leaves them
                // unchanged.
                if ((dirtyFlags & 0x340000L) != 0L) {
                    if (focusOnSearchValue) {
                        searchBackground = AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.button_menu);
                    } else {
                        searchBackground = null;
                    }
                    searchTxtFont = searchTxt.getResources()
                            .getString(focusOnSearchValue ? R.string.san_serif_medium : R.string.san_serif);
                } else {
                    searchBackground = null;
                    searchTxtFont = null;
                }
            } else {
                searchTxtFont = null;
                searchBackground = null;
                focusOnSearchValue = false;
            }
            // Runs when profile focus or the account changes, because the avatar shown depends on
            // both.
            if ((dirtyFlags & 0x380800L) != 0L) {
                LiveData<Boolean> focusOnProfile;
                if (viewmodel != null) {
                    focusOnProfile = viewmodel.getFocusOnProfile();
                } else {
                    focusOnProfile = null;
                }
                updateLiveDataRegistration(19, focusOnProfile);
                focusOnProfileValue = ViewDataBinding.safeUnbox(focusOnProfile != null ? focusOnProfile.getValue() : null);
                if ((dirtyFlags & 0x380000L) != 0L) {
                    long branchFlags;
                    if (focusOnProfileValue) {
                        dirtyFlags |= 0x2800000000000L;
                        branchFlags = 33554432L;
                    } else {
                        dirtyFlags |= 0x1400000000000L;
                        branchFlags = 16777216L;
                    }
                    dirtyFlags_1 |= branchFlags;
                }
                // Second-word bit 0x2000 (focused) or 0x1000 (not focused) chooses which avatar id
                // the account step below resolves.
                if ((dirtyFlags & 0x380800L) != 0L) {
                    dirtyFlags_1 |= focusOnProfileValue ? 8192L : 4096L;
                }
                // The name text and the row container mboundView6 follow the usual
                // focused/unfocused styling.
                if ((dirtyFlags & 0x380000L) != 0L) {
                    if (focusOnProfileValue) {
                        nameTxtTextColor = getColorFromResource(nameTxt, R.color.black);
                    } else {
                        nameTxtTextColor = getColorFromResource(nameTxt, R.color.menuUnFocus);
                    }
                    if (focusOnProfileValue) {
                        profileBackground = AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.button_menu);
                    } else {
                        profileBackground = null;
                    }
                    if (focusOnProfileValue) {
                        nameTxtFont = nameTxt.getResources().getString(R.string.san_serif_medium);
                    } else {
                        nameTxtFont = nameTxt.getResources().getString(R.string.san_serif);
                    }
                } else {
                    nameTxtTextColor = 0;
                    nameTxtFont = null;
                    profileBackground = null;
                }
            } else {
                nameTxtTextColor = 0;
                nameTxtFont = null;
                focusOnProfileValue = false;
                profileBackground = null;
            }
        } else {
            // No observed value, view model or full invalidation is pending, so every computed
            // value keeps its default and the write steps below find their masks clear.
            closeSessionTxtBackground = null;
            closeAppTxtBackground = null;
            closeAppTxtFont = null;
            appsDrawerTxtFont = null;
            appsDrawerBackground = null;
            subscriptionsTxtBackground = null;
            settingsTxtBackground = null;
            menuItemsValue = null;
            nameTxtFont = null;
            profileBackground = null;
            searchTxtFont = null;
            searchBackground = null;
            menuExpanded = null;
            menuExpandedBoxed = null;
            unlinkTxtFont = null;
            unlinkTxtBackground = null;
            showUnlink = null;
            closeSessionTxtFont = null;
            currentPage = null;
            currentPageBoxed = null;
            currentAccount = null;
            account = null;
            showSettingsOption = null;
            showSettingsOptionBoxed = null;
            showUnlinkBoxed = null;
            subscriptionsTxtFont = null;
            settingsTxtFont = null;
            userSurveyTxtBackground = null;
            userSurveyTxtFont = null;
            userName = null;
            closeAppTxtTextColor = 0;
            focusOnProfileValue = false;
            closeSessionTxtTextColor = 0;
            appsDrawerTxtTextColor = 0;
            avatarFocusable = false;
            closeAppNextFocusUpId = 0;
            closeSessionNextFocusDownId = 0;
            userSurveyTxtTextColor = 0;
            unlinkTxtTextColor = 0;
            settingsTxtTextColor = 0;
            appsDrawerImgTint = 0;
            nameTxtTextColor = 0;
            reloadItemFocus = false;
            expanded = false;
            unlinkVisible = false;
            isFirstPage = false;
            focusOnSearchValue = false;
            settingsVisible = false;
            isStbValue = false;
            subscriptionsTxtTextColor = 0;
            selectorVisibility = 0;
            userSurveyNextFocusUpId = 0;
        }
        // Reads the expanded flag again when the set-top-box flag is true. The earlier expanded
        // block uses a mask without the set-top-box and settings bits. For example, if only isStb
        // turned true while the menu is open, expanded would otherwise stay false and settings
        // would stay hidden.
        if ((dirtyFlags_1 & 0x800000000L) != 0L) {
            LiveData<Boolean> menuExpandedData = viewmodel != null ? viewmodel.isMenuExpanded() : menuExpanded;
            updateLiveDataRegistration(5, menuExpandedData);
            if (menuExpandedData != null) {
                menuExpandedBoxed = menuExpandedData.getValue();
            }
            expanded = ViewDataBinding.safeUnbox(menuExpandedBoxed);
            if ((dirtyFlags & 0x300060L) != 0L) {
                if (expanded) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x300120L) != 0L) {
                dirtyFlags |= expanded ? 2305843009213693952L : 1152921504606846976L;
            }
            if ((dirtyFlags & 0x320028L) != 0L) {
                if (expanded) {
                    dirtyFlags_1 |= 0x8000000L;
                } else {
                    dirtyFlags_1 |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x300020L) != 0L) {
                dirtyFlags_1 |= expanded ? 2199023255552L : 1099511627776L;
            }
        }
        // Works out the page-based search colors when search is unfocused (first-word bit) or when
        // the reload check needs a fresh page (second-word bits).
        long searchTxtColorDirty = dirtyFlags & 0x400000000000000L;
        int searchImgTint;
        int searchTxtTextColor;
        if (searchTxtColorDirty == 0L && (dirtyFlags_1 & 0x2000000010L) == 0L) {
            searchTxtTextColor = 0;
            searchImgTint = 0;
        } else {
            LiveData<Integer> currentPageData = viewmodel != null ? viewmodel.getCurrentPage() : currentPage;
            updateLiveDataRegistration(9, currentPageData);
            // Falls back to the page value read earlier when no LiveData is at hand; safeUnbox
            // turns null into 0.
            int currentPageValue = ViewDataBinding.safeUnbox(currentPageData != null ? currentPageData.getValue() : currentPageBoxed);
            if (searchTxtColorDirty == 0L && (dirtyFlags_1 & 0x10L) == 0L) {
                searchTxtTextColor = 0;
                searchImgTint = 0;
            } else {
                // Worked case: unfocused search on page 0 gives white text and a white icon tint,
                // while on page 3 both become menuUnFocus.
                boolean onFirstPage = currentPageValue == 0;
                if (searchTxtColorDirty != 0L) {
                    dirtyFlags |= onFirstPage ? 8796093022208L : 4398046511104L;
                }
                long searchImgTintDirty = dirtyFlags_1 & 0x10L;
                if (searchImgTintDirty != 0L) {
                    dirtyFlags |= onFirstPage ? 2251799813685248L : 1125899906842624L;
                }
                if ((dirtyFlags & 0x400000000000000L) != 0L) {
                    if (onFirstPage) {
                        searchTxtTextColor = getColorFromResource(searchTxt, R.color.white);
                    } else {
                        searchTxtTextColor = getColorFromResource(searchTxt, R.color.menuUnFocus);
                    }
                } else {
                    searchTxtTextColor = 0;
                }
                if (searchImgTintDirty != 0L) {
                    searchImgTint = onFirstPage ? getColorFromResource(searchImg, R.color.white)
                            : getColorFromResource(searchImg, R.color.menuUnFocus);
                } else {
                    searchImgTint = 0;
                }
            }
            // Recomputes isFirstPage for the reload check, using the page value just read.
            if ((dirtyFlags_1 & 0x2000000000L) != 0L) {
                isFirstPage = currentPageValue == 0;
                if ((dirtyFlags & 0x300200L) != 0L) {
                    dirtyFlags_1 |= isFirstPage ? 8796093022208L : 4398046511104L;
                }
            }
        }
        int avatarId;
        int avatarResId;
        // Resolves at most one avatar: bit 0x1000 asks the account for the normal avatar id and
        // bit 0x2000 for the selected one, both through the root view's context. With no account
        // the id stays 0.
        if ((dirtyFlags_1 & 0x3000L) != 0L) {
            LiveData<Account> currentAccountData = viewmodel != null ? viewmodel.getCurrentAccount() : currentAccount;
            updateLiveDataRegistration(11, currentAccountData);
            Account currentAccountValue = currentAccountData != null ? currentAccountData.getValue() : account;
            if ((dirtyFlags_1 & 0x1000L) != 0L && currentAccountValue != null) {
                avatarId = currentAccountValue.setAvatarId(getRoot().getContext());
            } else {
                avatarId = 0;
            }
            if ((dirtyFlags_1 & 0x2000L) != 0L && currentAccountValue != null) {
                avatarResId = currentAccountValue.setAvatarSelectedId(getRoot().getContext());
            } else {
                avatarResId = 0;
            }
        } else {
            avatarResId = 0;
            avatarId = 0;
        }
        // Focus wins over the page rule: a focused search entry gets black text and an icon tinted
        // with R.color.background, whatever the page.
        if ((dirtyFlags & 0x340200L) != 0L) {
            if (focusOnSearchValue) {
                searchTxtTextColor = getColorFromResource(searchTxt, R.color.black);
            }
            if (focusOnSearchValue) {
                searchImgTint = getColorFromResource(searchImg, R.color.background);
            }
        } else {
            searchTxtTextColor = 0;
            searchImgTint = 0;
        }
        // When the profile row is not focused, the normal avatar id replaces the selected one;
        // when focused, the selected id found above is kept.
        if ((dirtyFlags & 0x380800L) != 0L) {
            if (!focusOnProfileValue) {
                avatarResId = avatarId;
            }
        } else {
            avatarResId = 0;
        }
        long stbExpandedDirty = dirtyFlags & 0x303020L;
        boolean stbAndExpanded;
        // stbAndExpanded is true only for a set-top box with the menu open. Its true value sets
        // the sign bit (Long.MIN_VALUE), which is tested further down to read the settings option
        // again.
        if (stbExpandedDirty != 0L) {
            if (isStbValue) {
                stbAndExpanded = expanded;
            } else {
                stbAndExpanded = false;
            }
            if (stbExpandedDirty != 0L) {
                dirtyFlags |= stbAndExpanded ? Long.MIN_VALUE : 4611686018427387904L;
            }
        } else {
            stbAndExpanded = false;
        }
        boolean checkInitialPosition;
        // The initial-position check is true only when the reload flag is set and the current page
        // is 0; any other combination gives false.
        if ((dirtyFlags & 0x300280L) != 0L) {
            checkInitialPosition = !reloadItemFocus ? false : isFirstPage;
        } else {
            checkInitialPosition = false;
        }
        boolean ottValue;
        // isOtt is read and observed only when the expanded block set its bit, that is, when the
        // menu was expanded.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            LiveData<Boolean> ott;
            if (viewmodel != null) {
                ott = viewmodel.isOtt();
            } else {
                ott = null;
            }
            updateLiveDataRegistration(6, ott);
            ottValue = ViewDataBinding.safeUnbox(ott != null ? ott.getValue() : null);
        } else {
            ottValue = false;
        }
        // Reads showUnlink again when expanded was true, so that unlink visibility uses the
        // current value even if only the expanded flag changed.
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            LiveData<Boolean> showUnlinkData = viewmodel != null ? viewmodel.getShowUnlink() : showUnlink;
            updateLiveDataRegistration(8, showUnlinkData);
            unlinkVisible = ViewDataBinding.safeUnbox(showUnlinkData != null ? showUnlinkData.getValue() : showUnlinkBoxed);
            if ((dirtyFlags & 0x300100L) != 0L) {
                long branchFlags;
                if (unlinkVisible) {
                    dirtyFlags |= 0x8000000L;
                    branchFlags = 35184372088832L;
                } else {
                    dirtyFlags |= 0x4000000L;
                    branchFlags = 17592186044416L;
                }
                dirtyFlags_1 |= branchFlags;
            }
        }
        // Reads the settings option again when the set-top-box and expanded flags are both true.
        if ((dirtyFlags & 0x8000000000000000L) != 0L) {
            LiveData<Boolean> showSettingsData = viewmodel != null ? viewmodel.getShowSettingsOption() : showSettingsOption;
            updateLiveDataRegistration(12, showSettingsData);
            settingsVisible = ViewDataBinding.safeUnbox(showSettingsData != null ? showSettingsData.getValue() : showSettingsOptionBoxed);
            if ((dirtyFlags & 0x301000L) != 0L) {
                dirtyFlags_1 |= settingsVisible ? 512L : 256L;
            }
        }
        boolean canSubscribeValue;
        // canSubscribe is read only when the menu was expanded; otherwise it stays false.
        if ((dirtyFlags_1 & 0x8000000L) != 0L) {
            LiveData<Boolean> canSubscribe;
            if (viewmodel != null) {
                canSubscribe = viewmodel.getCanSubscribe();
            } else {
                canSubscribe = null;
            }
            updateLiveDataRegistration(17, canSubscribe);
            canSubscribeValue = ViewDataBinding.safeUnbox(canSubscribe != null ? canSubscribe.getValue() : null);
        } else {
            canSubscribeValue = false;
        }
        // closeSessionTxt is shown only when the menu is expanded and the isOtt flag is true. For
        // example, expanded with isOtt false hides it.
        boolean closeSessionVisibilityDirty = (dirtyFlags & 0x300060L) != 0L;
        if (!closeSessionVisibilityDirty || !expanded) {
            ottValue = false;
        }
        // unlinkTxt is shown only when the menu is expanded and showUnlink is true.
        long unlinkVisibilityDirty = dirtyFlags & 0x300120L;
        if (unlinkVisibilityDirty != 0L) {
            if (!expanded) {
                unlinkVisible = false;
            }
        } else {
            unlinkVisible = false;
        }
        // settingsTxt is shown only on a set-top box with the menu expanded and the settings
        // option on.
        long settingsVisibilityDirty = dirtyFlags & 0x303020L;
        if (settingsVisibilityDirty != 0L) {
            if (!stbAndExpanded) {
                settingsVisible = false;
            }
        } else {
            settingsVisible = false;
        }
        // A collapsed menu forces canSubscribe to false. When it stays true, second-word bit 8
        // makes the subscriptions option be read next.
        long subscriptionsVisibilityDirty = dirtyFlags & 0x320028L;
        if (subscriptionsVisibilityDirty != 0L) {
            if (!expanded) {
                canSubscribeValue = false;
            }
            if (subscriptionsVisibilityDirty != 0L) {
                dirtyFlags_1 |= canSubscribeValue ? 8L : 4L;
            }
        } else {
            canSubscribeValue = false;
        }
        boolean showSubscriptionsConfig;
        if ((dirtyFlags_1 & 8L) != 0L) {
            LiveData<Boolean> showSubscriptionsConfigOption;
            if (viewmodel != null) {
                showSubscriptionsConfigOption = viewmodel.getShowSubscriptionsConfigOption();
            } else {
                showSubscriptionsConfigOption = null;
            }
            updateLiveDataRegistration(3, showSubscriptionsConfigOption);
            showSubscriptionsConfig = ViewDataBinding.safeUnbox(showSubscriptionsConfigOption != null
                    ? showSubscriptionsConfigOption.getValue() : null);
        } else {
            showSubscriptionsConfig = false;
        }
        // Subscriptions visibility needs three values: expanded, canSubscribe and
        // showSubscriptionsConfigOption. For example, an expanded menu where the user can
        // subscribe but the option is off still hides the entry.
        boolean subscriptionsVisible = subscriptionsVisibilityDirty != 0L && canSubscribeValue ? showSubscriptionsConfig : false;
        // Listeners are attached only on a full invalidation pass. A later setViewmodel does not
        // attach them again, because each listener reads mViewmodel only when the event happens.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.appsDrawer.setOnClickListener(mCallback101);
            this.appsDrawer.setOnFocusChangeListener(mCallback102);
            this.closeAppTxt.setOnClickListener(mCallback115);
            this.closeAppTxt.setOnFocusChangeListener(mCallback116);
            this.closeSessionTxt.setOnClickListener(mCallback111);
            this.closeSessionTxt.setOnFocusChangeListener(mCallback112);
            this.constraintLayoutAvatar.setOnClickListener(mCallback99);
            this.constraintLayoutAvatar.setOnFocusChangeListener(mCallback100);
            this.searchContent.setOnClickListener(mCallback103);
            this.searchContent.setOnFocusChangeListener(mCallback104);
            this.settingsTxt.setOnClickListener(mCallback107);
            this.settingsTxt.setOnFocusChangeListener(mCallback108);
            this.subscriptionsTxt.setOnClickListener(mCallback105);
            this.subscriptionsTxt.setOnFocusChangeListener(mCallback106);
            this.unlinkTxt.setOnClickListener(mCallback113);
            this.unlinkTxt.setOnFocusChangeListener(mCallback114);
            this.userSurveyTxt.setOnClickListener(mCallback109);
            this.userSurveyTxt.setOnFocusChangeListener(mCallback110);
        }
        // closeMenu receives each focusable entry together with the current view model whenever
        // the view model is replaced or a full pass runs.
        if ((dirtyFlags & 0x300000L) != 0) {
            MenuBindingAdapterKt.closeMenu(this.appsDrawer, viewmodel);
            MenuBindingAdapterKt.closeMenu(this.closeAppTxt, viewmodel);
            MenuBindingAdapterKt.closeMenu(this.closeSessionTxt, viewmodel);
            MenuBindingAdapterKt.closeMenu(this.constraintLayoutAvatar, viewmodel);
            MenuBindingAdapterKt.closeMenu(this.searchContent, viewmodel);
            MenuBindingAdapterKt.closeMenu(this.settingsTxt, viewmodel);
            MenuBindingAdapterKt.closeMenu(this.subscriptionsTxt, viewmodel);
            MenuBindingAdapterKt.closeMenu(this.unlinkTxt, viewmodel);
            MenuBindingAdapterKt.closeMenu(this.userSurveyTxt, viewmodel);
        }
        if ((dirtyFlags & 0x300010L) != 0) {
            // setImageTintList exists only from API 21, so older devices skip the icon tint but
            // still get the text color, font and background.
            if (getBuildSdkInt() >= 21) {
                this.appsDrawerImg.setImageTintList(Converters.convertColorToColorStateList(appsDrawerImgTint));
            }
            this.appsDrawerTxt.setTextColor(appsDrawerTxtTextColor);
            BaseBindingAdaptersKt.setFont(this.appsDrawerTxt, appsDrawerTxtFont);
            ViewBindingAdapter.setBackground(this.mboundView10, appsDrawerBackground);
        }
        // Visibility here takes the boxed Boolean straight from the LiveData, while the animations
        // take the unboxed flag, where null counts as collapsed.
        if ((dirtyFlags & 0x300020L) != 0) {
            BaseBindingAdaptersKt.setVisibility(this.appsDrawerTxt, menuExpandedBoxed);
            MenuBindingAdapterKt.setMenuAnimation(this.appsDrawerTxt, expanded);
            BaseBindingAdaptersKt.setVisibility(this.closeAppTxt, menuExpandedBoxed);
            MenuBindingAdapterKt.setMenuAnimation(this.closeAppTxt, expanded);
            MenuBindingAdapterKt.setMenuAnimation(this.closeSessionTxt, expanded);
            this.constraintLayoutAvatar.setFocusable(avatarFocusable);
            this.constraintLayoutAvatar.setFocusableInTouchMode(avatarFocusable);
            // Each logo image gets its own letter key with the expanded flag, so
            // expandedLogoAnimation can treat the four images differently.
            MenuBindingAdapterKt.expandedLogoAnimation(this.logoMenu, "O", expanded);
            MenuBindingAdapterKt.expandedLogoAnimation(this.logoMenuF, "F", expanded);
            MenuBindingAdapterKt.expandedLogoAnimation(this.logoMenuL, "L", expanded);
            MenuBindingAdapterKt.expandedLogoAnimation(this.logoMenuW, "W", expanded);
            MenuBindingAdapterKt.setMenuAnimation(this.mboundView10, expanded);
            MenuBindingAdapterKt.setMenuAnimation(this.mboundView14, expanded);
            MenuBindingAdapterKt.setMenuAnimation(this.mboundView6, expanded);
            BaseBindingAdaptersKt.setVisibility(this.nameTxt, menuExpandedBoxed);
            MenuBindingAdapterKt.setMenuAnimation(this.nameTxt, expanded);
            BaseBindingAdaptersKt.setVisibility(this.searchTxt, menuExpandedBoxed);
            MenuBindingAdapterKt.setMenuAnimation(this.searchTxt, expanded);
            MenuBindingAdapterKt.setMenuAnimation(this.settingsTxt, expanded);
            MenuBindingAdapterKt.setMenuAnimation(this.subscriptionsTxt, expanded);
            MenuBindingAdapterKt.setMenuAnimation(this.unlinkTxt, expanded);
            BaseBindingAdaptersKt.setVisibility(this.userSurveyTxt, menuExpandedBoxed);
            MenuBindingAdapterKt.setMenuAnimation(this.userSurveyTxt, expanded);
        }
        // Writes the close-app styling computed in the close-app block.
        if ((dirtyFlags & 0x300002L) != 0) {
            ViewBindingAdapter.setBackground(this.closeAppTxt, closeAppTxtBackground);
            this.closeAppTxt.setTextColor(closeAppTxtTextColor);
            BaseBindingAdaptersKt.setFont(this.closeAppTxt, closeAppTxtFont);
        }
        // Both next-focus ids change together whenever the unlink option changes, so the focus
        // chain stays symmetric.
        if ((dirtyFlags & 0x300100L) != 0) {
            this.closeAppTxt.setNextFocusUpId(closeAppNextFocusUpId);
            this.closeSessionTxt.setNextFocusDownId(closeSessionNextFocusDownId);
        }
        // Written only when the expanded or isOtt bits were part of this pass; other passes leave
        // the visibility unchanged.
        if (closeSessionVisibilityDirty) {
            BaseBindingAdaptersKt.setVisibility(this.closeSessionTxt, ottValue);
        }
        // The close-session group writes values for two views: closeSessionTxt styling and the
        // unlinkTxt background and font from the same block.
        if ((dirtyFlags & 0x300001L) != 0) {
            ViewBindingAdapter.setBackground(this.closeSessionTxt, closeSessionTxtBackground);
            this.closeSessionTxt.setTextColor(closeSessionTxtTextColor);
            BaseBindingAdaptersKt.setFont(this.closeSessionTxt, closeSessionTxtFont);
            ViewBindingAdapter.setBackground(this.unlinkTxt, unlinkTxtBackground);
            BaseBindingAdaptersKt.setFont(this.unlinkTxt, unlinkTxtFont);
        }
        // The search background goes on the container mboundView14, and the font goes on the
        // search text.
        if ((dirtyFlags & 0x340000L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView14, searchBackground);
            BaseBindingAdaptersKt.setFont(this.searchTxt, searchTxtFont);
        }
        // Writes the profile styling: the row container gets the background, and the name text
        // gets the color and font.
        if ((dirtyFlags & 0x380000L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView6, profileBackground);
            this.nameTxt.setTextColor(nameTxtTextColor);
            BaseBindingAdaptersKt.setFont(this.nameTxt, nameTxtFont);
        }
        // Hands the current menu item list to the RecyclerView adapter helper.
        if ((dirtyFlags & 0x304000L) != 0) {
            BaseBindingAdaptersKt.setRecyclerViewItems(this.menuRecyclerView, menuItemsValue);
        }
        // nameAvatar receives the user name, or null when no account is present.
        if ((dirtyFlags & 0x300800L) != 0) {
            ProfileBindingAdapterKt.nameAvatar(this.nameTxt, userName);
        }
        // Sets the chosen avatar resource whenever the profile focus or the account changes.
        if ((dirtyFlags & 0x380800L) != 0) {
            this.profileImg.setImageResource(avatarResId);
        }
        // The search container receives the result of the reload-and-first-page check.
        if ((dirtyFlags & 0x300280L) != 0) {
            MenuBindingAdapterKt.checkMenuInitialPosition(this.searchContent, checkInitialPosition);
        }
        // The tint and text color come from the page rule or the focus override worked out above.
        if ((dirtyFlags & 0x340200L) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.searchImg.setImageTintList(Converters.convertColorToColorStateList(searchImgTint));
            }
            this.searchTxt.setTextColor(searchTxtTextColor);
        }
        // Applies VISIBLE or INVISIBLE depending on whether page 0 is shown.
        if ((dirtyFlags & 0x300200L) != 0) {
            this.selectorMenuSearch.setVisibility(selectorVisibility);
        }
        // Uses the settings visibility from the set-top-box, expanded and option chain.
        if (settingsVisibilityDirty != 0L) {
            BaseBindingAdaptersKt.setVisibility(this.settingsTxt, settingsVisible);
        }
        // Writes the settings styling from the settings focus group.
        if ((dirtyFlags & 0x310000L) != 0) {
            ViewBindingAdapter.setBackground(this.settingsTxt, settingsTxtBackground);
            this.settingsTxt.setTextColor(settingsTxtTextColor);
            BaseBindingAdaptersKt.setFont(this.settingsTxt, settingsTxtFont);
        }
        // Uses the subscriptions visibility from the three-value chain.
        if (subscriptionsVisibilityDirty != 0L) {
            BaseBindingAdaptersKt.setVisibility(this.subscriptionsTxt, subscriptionsVisible);
        }
        // Writes the subscriptions styling from the subscriptions focus group.
        if ((dirtyFlags & 0x300400L) != 0) {
            ViewBindingAdapter.setBackground(this.subscriptionsTxt, subscriptionsTxtBackground);
            this.subscriptionsTxt.setTextColor(subscriptionsTxtTextColor);
            BaseBindingAdaptersKt.setFont(this.subscriptionsTxt, subscriptionsTxtFont);
        }
        // Uses the combined expanded and showUnlink value.
        if (unlinkVisibilityDirty != 0L) {
            BaseBindingAdaptersKt.setVisibility(this.unlinkTxt, unlinkVisible);
        }
        // Only the text color is written here, from the unlink focus flag.
        if ((dirtyFlags & 0x308000L) != 0) {
            this.unlinkTxt.setTextColor(unlinkTxtTextColor);
        }
        // Writes the user-survey styling from its focus group.
        if ((dirtyFlags & 0x300004L) != 0) {
            ViewBindingAdapter.setBackground(this.userSurveyTxt, userSurveyTxtBackground);
            this.userSurveyTxt.setTextColor(userSurveyTxtTextColor);
            BaseBindingAdaptersKt.setFont(this.userSurveyTxt, userSurveyTxtFont);
        }
        // Written whenever the settings option changes, so the up-focus target moves as
        // settingsTxt appears or goes away.
        if ((dirtyFlags & 0x301000L) != 0) {
            this.userSurveyTxt.setNextFocusUpId(userSurveyNextFocusUpId);
        }
    }
    /**
     * Turns each even source id into one view model focus handler, passing the new focus state: 2
     * is the avatar container, 4 the apps drawer, 6 search, 8 subscriptions, 10 settings, 12 user
     * survey, 14 close session, 16 unlink and 18 close app. With no view model the event is
     * dropped.
     */
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        ar.com.valrorel.androidtv.navPanel.MenuViewModel viewmodel = mViewmodel;
        // Example: when closeAppTxt gains focus, its listener arrives with id 18 and true, and
        // onFocusCloseAppChange(true) runs. Any restyling that follows comes only through the
        // LiveData the view model exposes.
        switch(sourceId) {
            case 2: {
                if (viewmodel != null) {
                    viewmodel.onFocusProfileChange(callbackArg_1);
                }
                break;
            }
            case 4: {
                if (viewmodel != null) {
                    viewmodel.onFocusAppDrawerChange(callbackArg_1);
                }
                break;
            }
            case 6: {
                if (viewmodel != null) {
                    viewmodel.onFocusSearchChange(callbackArg_1);
                }
                break;
            }
            case 8: {
                if (viewmodel != null) {
                    viewmodel.onFocusSubscriptionsChange(callbackArg_1);
                }
                break;
            }
            case 10: {
                if (viewmodel != null) {
                    viewmodel.onFocusSettingChange(callbackArg_1);
                }
                break;
            }
            case 12: {
                if (viewmodel != null) {
                    viewmodel.onFocusUserSurveyChange(callbackArg_1);
                }
                break;
            }
            case 14: {
                if (viewmodel != null) {
                    viewmodel.onFocusCloseSessionChange(callbackArg_1);
                }
                break;
            }
            case 16: {
                if (viewmodel != null) {
                    viewmodel.onFocusUnlinkChange(callbackArg_1);
                }
                break;
            }
            case 18: {
                if (viewmodel != null) {
                    viewmodel.onFocusCloseAppChange(callbackArg_1);
                }
                break;
            }
        }
    }
    /**
     * Turns each odd source id into one view model action: 1 opens the profile, 3 the apps drawer,
     * 5 search, 7 the subscriptions drawer, 9 settings, 11 runs the user survey action, 13 logs
     * out, 15 unlinks and 17 closes the app.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ar.com.valrorel.androidtv.navPanel.MenuViewModel viewmodel = mViewmodel;
        // Example: a click on closeSessionTxt arrives with id 13 and calls logOutOnClick. With no
        // view model set, nothing happens.
        switch(sourceId) {
            case 1: {
                if (viewmodel != null) {
                    viewmodel.goToProfile();
                }
                break;
            }
            case 3: {
                if (viewmodel != null) {
                    viewmodel.openAppsDrawer();
                }
                break;
            }
            case 5: {
                if (viewmodel != null) {
                    viewmodel.goToSearch();
                }
                break;
            }
            case 7: {
                if (viewmodel != null) {
                    viewmodel.openSubsDrawer();
                }
                break;
            }
            case 9: {
                if (viewmodel != null) {
                    viewmodel.navigateToSettings();
                }
                break;
            }
            case 11: {
                if (viewmodel != null) {
                    viewmodel.userSurveyOnClick();
                }
                break;
            }
            case 13: {
                if (viewmodel != null) {
                    viewmodel.logOutOnClick();
                }
                break;
            }
            case 15: {
                if (viewmodel != null) {
                    viewmodel.unlinkOnClick();
                }
                break;
            }
            case 17: {
                if (viewmodel != null) {
                    viewmodel.closeApp();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Two words are needed because the observed slots, the view model and full-invalidation bits,
     * and the branch bits together need more than 64 bits. Both start at -1, and the constructor's
     * invalidateAll replaces that with the single full-invalidation bit.
     */
    private  long mDirtyFlags_1 = -1L;
}
