/*
 * Binds one profile row by tracking changed inputs as bits in mDirtyFlags and refreshing only the
 * affected views in executeBindings. Setters and LiveData change notices set bits under the
 * object's lock and request a rebind. executeBindings takes a snapshot of the mask and clears it.
 * It then re-reads the view model's LiveData, moves the observers to them, and calls each
 * ProfileBindingAdapterKt function whose mask overlaps. Clicks and focus changes on profileTxt and
 * btnEdit return as numbered callbacks that forward to the view model with the current profile.
 * The constructor ends with invalidateAll, so the first pass sets every view and attaches the
 * listeners.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public class ProfilesItemBindingImpl extends ProfilesItemBinding implements ar.com.valrorel.androidtv.generated.callback.OnClickListener.Listener, ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only editImg and editText are located by id, into binding slots 4 and 5. mapBindings
        // fills slots 0 to 3 from the layout's binding markers, so the casts in the private
        // constructor depend on this slot order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editImg, 4);
        sViewsWithIds.put(R.id.editText, 5);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Each wrapper carries a source id that is passed back to the callback methods. 1 is a click
     * on profileTxt, 2 is its focus change, 3 is a click on btnEdit and 4 is its focus change.
     * Each wrapper is created once and attached only on a full rebind.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnFocusChangeListener mCallback16;
    private final android.view.View.OnFocusChangeListener mCallback18;

    public ProfilesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns an array of 6 view references. The
        // private constructor casts that array slot by slot into the base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfilesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots this binding can observe. It matches the local field
        // ids 0 to 4 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The markers on the bound views are cleared after lookup. setRootTag then records this
        // binding on the root view so it can be found from that view later.
        this.btnEdit.setTag(null);
        this.profileContainer.setTag(null);
        this.profileImg.setTag(null);
        this.profileTxt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 3);
        mCallback15 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 1);
        mCallback16 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 2);
        mCallback18 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // ids: 5 position, 1 args, 6 profileItem, 9 viewmodel
        if (5 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setArgs((ar.com.valrorel.androidtv.profiles.ProfilesFragmentArgs) variable);
        }
        else if (6 == variableId) {
            setProfileItem((ar.com.valrorel.androidtv.core.features.auth.models.Account) variable);
        }
        else if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.profiles.ProfilesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setArgs(@Nullable ar.com.valrorel.androidtv.profiles.ProfilesFragmentArgs Args) {
        this.mArgs = Args;
    }
    @Override
    public void setProfileItem(@Nullable ar.com.valrorel.androidtv.core.features.auth.models.Account ProfileItem) {
        this.mProfileItem = ProfileItem;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.profiles.ProfilesViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCurrentlyLoggedAccountType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelLastSelectedID((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelAccountsList((androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.features.auth.models.Account>>) object, fieldId);
            case 3 :
                return onChangeViewmodelFocusOnText((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelShouldShowEditionButtons((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentlyLoggedAccountType(androidx.lifecycle.LiveData<java.lang.String> ViewmodelCurrentlyLoggedAccountType, int fieldId) {
        // A fieldId of 0 means the whole value changed, which is the only kind of change LiveData
        // reports. Any other id leaves the mask untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLastSelectedID(androidx.lifecycle.LiveData<java.lang.String> ViewmodelLastSelectedID, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * accountsList has its own bit 0x4 because only setFocusFirstItem depends on it, through mask
     * 0x384.
     */
    private boolean onChangeViewmodelAccountsList(androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.features.auth.models.Account>> ViewmodelAccountsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches four adapters: setEditVisibility (0x39b), onEditButtonFocus and setTextFocus
     * (0x308), and setImages (0x388).
     */
    private boolean onChangeViewmodelFocusOnText(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShouldShowEditionButtons(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShouldShowEditionButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change that arrives while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every adapter in this pass sees the same
        // values. Each derived value stays null when its source, or the object that owns it, is
        // null.
        java.lang.Integer position = mPosition;
        ar.com.valrorel.androidtv.core.features.auth.models.Account profileItem = mProfileItem;
        java.lang.String profileItemUserName = null;
        java.lang.String viewmodelCurrentlyLoggedAccountTypeGetValue = null;
        java.lang.Boolean viewmodelFocusOnTextGetValue = null;
        ar.com.valrorel.androidtv.profiles.ProfilesViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelShouldShowEditionButtonsGetValue = null;
        java.lang.String viewmodelLastSelectedIDGetValue = null;
        java.util.List<ar.com.valrorel.androidtv.core.features.auth.models.Account> viewmodelAccountsListGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelCurrentlyLoggedAccountType = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelFocusOnText = null;
        androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.features.auth.models.Account>> viewmodelAccountsList = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShouldShowEditionButtons = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelLastSelectedID = null;

        // 0x39f is the union of all the view update masks below. A pass that carries only the
        // position bit 0x20 reads nothing and updates nothing.
        if ((dirtyFlags & 0x39fL) != 0) {


            // The user name is read only when profileItem changed or on a full rebind. Otherwise
            // it stays null, which is harmless because nameAvatar runs under the same mask 0x280.
            if ((dirtyFlags & 0x280L) != 0) {
                    if (profileItem != null) {
                        // read profileItem.userName
                        profileItemUserName = profileItem.getUserName();
                    }
            }
            // Runs for any change except one that touches only accountsList (bit 0x4), because
            // 0x39b leaves that bit out.
            if ((dirtyFlags & 0x39bL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.currentlyLoggedAccountType
                        viewmodelCurrentlyLoggedAccountType = viewmodel.getCurrentlyLoggedAccountType();
                        // read viewmodel.lastSelectedID
                        viewmodelLastSelectedID = viewmodel.getLastSelectedID();
                        // read viewmodel.focusOnText
                        viewmodelFocusOnText = viewmodel.getFocusOnText();
                        // read viewmodel.shouldShowEditionButtons
                        viewmodelShouldShowEditionButtons = viewmodel.getShouldShowEditionButtons();
                    }
                    // Registering a null LiveData, as happens when viewmodel is null, drops the
                    // observer in that slot. A different object replaces the old observer, so the
                    // binding follows whatever LiveData the current view model exposes.
                    updateLiveDataRegistration(0, viewmodelCurrentlyLoggedAccountType);
                    updateLiveDataRegistration(1, viewmodelLastSelectedID);
                    updateLiveDataRegistration(3, viewmodelFocusOnText);
                    updateLiveDataRegistration(4, viewmodelShouldShowEditionButtons);


                    // getValue can be null before the LiveData is first set, and the adapters then
                    // receive null.
                    if (viewmodelCurrentlyLoggedAccountType != null) {
                        // read viewmodel.currentlyLoggedAccountType.getValue()
                        viewmodelCurrentlyLoggedAccountTypeGetValue = viewmodelCurrentlyLoggedAccountType.getValue();
                    }
                    if (viewmodelLastSelectedID != null) {
                        // read viewmodel.lastSelectedID.getValue()
                        viewmodelLastSelectedIDGetValue = viewmodelLastSelectedID.getValue();
                    }
                    if (viewmodelFocusOnText != null) {
                        // read viewmodel.focusOnText.getValue()
                        viewmodelFocusOnTextGetValue = viewmodelFocusOnText.getValue();
                    }
                    if (viewmodelShouldShowEditionButtons != null) {
                        // read viewmodel.shouldShowEditionButtons.getValue()
                        viewmodelShouldShowEditionButtonsGetValue = viewmodelShouldShowEditionButtons.getValue();
                    }
            }
            // accountsList is read in its own block, so a change to it alone does not re-read the
            // other four LiveData. Example: a mask of 0x4 skips the 0x39b block, because 0x4 &
            // 0x39b is zero.
            if ((dirtyFlags & 0x384L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.accountsList
                        viewmodelAccountsList = viewmodel.getAccountsList();
                    }
                    updateLiveDataRegistration(2, viewmodelAccountsList);


                    if (viewmodelAccountsList != null) {
                        // read viewmodel.accountsList.getValue()
                        viewmodelAccountsListGetValue = viewmodelAccountsList.getValue();
                    }
            }
        }
        // Runs only on the full-rebind bit, so the listeners are attached once and stay in place
        // through later passes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnEdit.setOnClickListener(mCallback17);
            this.btnEdit.setOnFocusChangeListener(mCallback18);
            this.profileTxt.setOnClickListener(mCallback15);
            this.profileTxt.setOnFocusChangeListener(mCallback16);
        }
        // setEditVisibility takes the profile and four view model values, so it reruns when any of
        // them changes. Example: a focusOnText change sets 0x8, and 0x8 & 0x39b is nonzero.
        if ((dirtyFlags & 0x39bL) != 0) {

            ar.com.valrorel.androidtv.profiles.ProfileBindingAdapterKt.setEditVisibility(this.btnEdit, profileItem, viewmodelFocusOnTextGetValue, viewmodelShouldShowEditionButtonsGetValue, viewmodelLastSelectedIDGetValue, viewmodelCurrentlyLoggedAccountTypeGetValue);
        }
        // The focus visuals depend only on focusOnText (0x8), a new view model (0x100) or a full
        // rebind (0x200).
        if ((dirtyFlags & 0x308L) != 0) {

            ar.com.valrorel.androidtv.profiles.ProfileBindingAdapterKt.onEditButtonFocus(this.btnEdit, viewmodelFocusOnTextGetValue, this.editImg, this.editText);
            ar.com.valrorel.androidtv.profiles.ProfileBindingAdapterKt.setTextFocus(this.profileTxt, viewmodelFocusOnTextGetValue);
        }
        if ((dirtyFlags & 0x388L) != 0) {

            // setImages gets the profile and the focusOnText value, so it reruns when either input
            // or the view model changes.
            ar.com.valrorel.androidtv.profiles.ProfileBindingAdapterKt.setImages(this.profileImg, profileItem, viewmodelFocusOnTextGetValue);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            ar.com.valrorel.androidtv.profiles.ProfileBindingAdapterKt.nameAvatar(this.profileTxt, profileItemUserName);
        }
        if ((dirtyFlags & 0x384L) != 0) {

            // Receives the profile and the current accounts list. It reruns on a list change, a
            // profile change, a view model change or a full rebind.
            ar.com.valrorel.androidtv.profiles.ProfileBindingAdapterKt.setFocusFirstItem(this.profileTxt, profileItem, viewmodelAccountsListGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // profileItem
        ar.com.valrorel.androidtv.core.features.auth.models.Account profileItem = mProfileItem;
        // viewmodel
        ar.com.valrorel.androidtv.profiles.ProfilesViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull1 = false;
        // profileItem != null
        boolean profileItemJavaLangObjectNull = false;
        // profileItem != null
        boolean profileItemJavaLangObjectNull1 = false;



        // sourceId is the id stored in the click wrapper: 3 comes from btnEdit and 1 from
        // profileTxt. Both cases need a non-null viewmodel and profileItem, so a click before both
        // are set does nothing.
        switch(sourceId) {
            case 3: {
                // profileItem != null
                profileItemJavaLangObjectNull = (profileItem) != (null);
                // viewmodel != null
                viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
                if ((viewmodelJavaLangObjectNull1) && (profileItemJavaLangObjectNull)) {



                    viewmodel.editProfile(profileItem.getId());
                }
                break;
            }
            case 1: {
                // position
                java.lang.Integer position = mPosition;
                // profileItem != null
                profileItemJavaLangObjectNull1 = (profileItem) != (null);
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if ((viewmodelJavaLangObjectNull) && (profileItemJavaLangObjectNull1)) {



                    // position is passed as it stands, so it can be null if setPosition was never
                    // called.
                    viewmodel.setProfile(profileItem.getId(), position);
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // profileItem
        ar.com.valrorel.androidtv.core.features.auth.models.Account profileItem = mProfileItem;
        // viewmodel
        ar.com.valrorel.androidtv.profiles.ProfilesViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // 2 comes from profileTxt and 4 from btnEdit, and callbackArg_1 carries whether the view
        // now has focus. Only viewmodel is checked, so profileItem can reach onFocusText or
        // onFocusEditMode as null.
        switch(sourceId) {
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onFocusText(profileItem, callbackArg_1);
                }
                break;
            }
            case 4: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onFocusEditMode(profileItem, callbackArg_1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.currentlyLoggedAccountType
        flag 1 (0x2L): viewmodel.lastSelectedID
        flag 2 (0x4L): viewmodel.accountsList
        flag 3 (0x8L): viewmodel.focusOnText
        flag 4 (0x10L): viewmodel.shouldShowEditionButtons
        flag 5 (0x20L): position
        flag 6 (0x40L): args
        flag 7 (0x80L): profileItem
        flag 8 (0x100L): viewmodel
        flag 9 (0x200L): null
    flag mapping end*/
}
