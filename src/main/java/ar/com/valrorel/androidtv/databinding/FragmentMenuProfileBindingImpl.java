/*
 * Binds a profile menu layout to a MenuProfileViewModel. The view tree is mapped once into a
 * 33-slot array, views are taken from fixed slots, and click and focus listeners that call back
 * into this object are created. Any change to the view model, or to one of its six LiveData
 * values, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits under a lock, re-reads only the affected values, and pushes them into switches,
 * visibility, text and focus styling. Clicks and focus changes reach the two _internalCallback
 * methods, which dispatch on a numeric source id to view model actions.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import ar.com.valrorel.androidtv.R;

/**
 * Serves as the target of both callback wrapper types, so each wrapper only holds a source id and
 * hands it back to _internalCallbackOnClick or _internalCallbackOnFocusChange.
 */
public class FragmentMenuProfileBindingImpl extends FragmentMenuProfileBinding implements ar.com.valrorel.androidtv.generated.callback.OnClickListener.Listener, ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener.Listener {

    /**
     * Stays null and is passed to mapBindings that way, so no included layouts are resolved while
     * the view tree is walked.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fills slots 18 to 32 of the bindings array by resource id. Slots 0 to 17 are found from
        // the views' own binding tags, which is why the constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clMenu, 18);
        sViewsWithIds.put(R.id.textView, 19);
        sViewsWithIds.put(R.id.textView3, 20);
        sViewsWithIds.put(R.id.parentalTxt, 21);
        sViewsWithIds.put(R.id.back_menu_profile_container, 22);
        sViewsWithIds.put(R.id.tv_back_menu_profile, 23);
        sViewsWithIds.put(R.id.iv_back_menu_profile, 24);
        sViewsWithIds.put(R.id.tv_back_menu_profile_two, 25);
        sViewsWithIds.put(R.id.clSkinny, 26);
        sViewsWithIds.put(R.id.tvTitle, 27);
        sViewsWithIds.put(R.id.parentalText, 28);
        sViewsWithIds.put(R.id.back_menu_profile_container1, 29);
        sViewsWithIds.put(R.id.tv_back_menu_profile1, 30);
        sViewsWithIds.put(R.id.iv_back_menu_profile1, 31);
        sViewsWithIds.put(R.id.tv_back_menu_profile_two1, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Switch from slot 10. Its checked state follows shareRents, and its colors are set with
     * clShareRent passed alongside.
     */
    @NonNull
    private final android.widget.Switch mboundView10;
    /**
     * Container from slot 11. Its visibility follows shouldShowDeleteProfileOption, and a click on
     * it sends id 15, which leads to navigateToDeleteProfile.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    /**
     * Container from slot 14. A click sends id 19, which leads to navigateToPG.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView14;
    /**
     * Container from slot 2. A click sends id 3, which leads to navigateToChangeAvatar.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Container from slot 5. A click sends id 7, which leads to navigateToPinProfile.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    /**
     * Switch from slot 7. Its checked state follows rentalPin, and its colors are set with clPin
     * passed alongside.
     */
    @NonNull
    private final android.widget.Switch mboundView7;
    /**
     * Container from slot 8. A click sends id 11, which leads to navigateToParentalControlProfile.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    // listeners
    private final View.OnClickListener mCallback67;
    /**
     * Each callback field's suffix minus 60 is the source id it is built with; for example,
     * mCallback79 gets 19. That id, not the field, picks the switch case. Click wrappers carry odd
     * ids and focus wrappers carry even ids.
     */
    private final View.OnClickListener mCallback79;
    private final View.OnFocusChangeListener mCallback74;
    private final View.OnFocusChangeListener mCallback62;
    private final View.OnFocusChangeListener mCallback70;
    private final View.OnFocusChangeListener mCallback82;
    private final View.OnFocusChangeListener mCallback68;
    private final View.OnFocusChangeListener mCallback76;
    private final View.OnClickListener mCallback63;
    private final View.OnClickListener mCallback75;
    private final View.OnClickListener mCallback83;
    private final View.OnClickListener mCallback71;
    private final View.OnClickListener mCallback69;
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback77;
    private final View.OnFocusChangeListener mCallback64;
    private final View.OnFocusChangeListener mCallback72;
    private final View.OnFocusChangeListener mCallback84;
    private final View.OnFocusChangeListener mCallback80;
    private final View.OnFocusChangeListener mCallback78;
    private final View.OnFocusChangeListener mCallback66;
    private final View.OnClickListener mCallback61;
    private final View.OnClickListener mCallback73;
    private final View.OnClickListener mCallback81;
    // internal values
    private long mDirtyFlags = -1L;


    /**
     * The 33 passed to mapBindings is the array length, covering slots 0 to 32. Slots 0 to 17 come
     * from tags and slots 18 to 32 come from sViewsWithIds.
     */
    public FragmentMenuProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 given to the superclass is the number of locally observed fields, matching the
     * LiveData slots 0 to 5 used in onFieldChange. The slot indices cast below must match the
     * layout, or the casts fail at runtime.
     */
    private FragmentMenuProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            );
        // Clearing the tags on bound views removes the binding tags that mapBindings read, so they
        // are not mistaken for app tags later.
        this.clCloseSession.setTag(null);
        this.clCloseSessionNotSkinny.setTag(null);
        this.clEditProfileName.setTag(null);
        this.clPin.setTag(null);
        this.clShareRent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.Switch) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.Switch) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.parentalContainer.setTag(null);
        this.parentalControl.setTag(null);
        this.parentalControlSwtch.setTag(null);
        this.parentalSwitch.setTag(null);
        this.tvEmail.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback67 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 7);
        mCallback79 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 19);
        mCallback74 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 14);
        mCallback62 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 2);
        mCallback70 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 10);
        mCallback82 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 22);
        mCallback68 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 8);
        mCallback76 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 16);
        mCallback63 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 3);
        mCallback75 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 15);
        mCallback83 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 23);
        mCallback71 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 11);
        mCallback69 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 9);
        mCallback65 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 5);
        mCallback77 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 17);
        mCallback64 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 4);
        mCallback72 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 12);
        mCallback84 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 24);
        mCallback80 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 20);
        mCallback78 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 18);
        mCallback66 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 6);
        mCallback61 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 1);
        mCallback73 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 13);
        mCallback81 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 21);
        // Runs after every listener field is assigned, so the first pass sees flag 0x80 and
        // attaches all listeners while it reads every LiveData.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80 instead of adding to them. This is enough because every block
     * mask in executeBindings includes 0x80; for example, 0x80 & 0xc1 is 0x80, which is not zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is set, including the branch bits 0x100 and 0x200.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 9 and casts it to the view model type, so an object of another type
     * throws there. Any other id returns false and leaves state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 9 changed before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, and slot n sets dirty bit 1 <<
     * n. For example, slot 3 sets 0x8. Returning true makes the base class request a rebind;
     * unknown slots return false and trigger nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEmailAccount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelShareRents((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelParentalControlSwitch((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelShouldShowDeleteProfileOption((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelRentalPin((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelFocusOnChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the six handlers has the same shape. Only fieldId 0 marks the bit dirty, and any
     * other field id is ignored and returns false.
     */
    private boolean onChangeViewmodelEmailAccount(androidx.lifecycle.LiveData<java.lang.String> ViewmodelEmailAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShareRents(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShareRents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelParentalControlSwitch(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelParentalControlSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShouldShowDeleteProfileOption(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShouldShowDeleteProfileOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRentalPin(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelRentalPin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFocusOnChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Does the work for one rebind pass. Only blocks whose mask meets the snapshot of dirty bits
     * run, so a lone shareRents change (0x2) touches only the share-rents switch.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. A change that arrives during the pass
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or a LiveData is null.
        // Strings and focusOnChanged stay null, and booleans stay false.
        java.lang.String viewmodelEmailAccountGetValue = null;
        boolean viewmodelShareRentsGetValue = false;
        // Kept as a nullable Boolean, unlike the other values, because it goes to the focus
        // adapters without unboxing.
        java.lang.Boolean viewmodelFocusOnChangedGetValue = null;
        boolean viewmodelParentalControlSwitchGetValue = false;
        boolean viewmodelShouldShowDeleteProfileOptionGetValue = false;
        int viewmodelShouldShowDeleteProfileOptionViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelEmailAccount = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShareRents = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelFocusOnChanged = null;
        boolean viewmodelRentalPinGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelParentalControlSwitch = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShouldShowDeleteProfileOption = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelRentalPin = null;
        ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileViewModel viewmodel = mViewmodel;


        // 0xff covers bits 0 to 7, so at least one of the value or listener bits must be set for
        // any LiveData to be read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the value's own bit 0x1 plus 0x40 for a new view model and 0x80 for a full
            // rebind. The other blocks use the same pattern with their own bit.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.emailAccount
                        viewmodelEmailAccount = viewmodel.getEmailAccount();
                    }
                    // Called even when the LiveData is null. This drops the observer on any
                    // earlier LiveData held in slot 0 and starts observing the new one.
                    updateLiveDataRegistration(0, viewmodelEmailAccount);


                    if (viewmodelEmailAccount != null) {
                        // read viewmodel.emailAccount.getValue()
                        viewmodelEmailAccountGetValue = viewmodelEmailAccount.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.shareRents
                        viewmodelShareRents = viewmodel.getShareRents();
                    }
                    updateLiveDataRegistration(1, viewmodelShareRents);


                    if (viewmodelShareRents != null) {
                        // read viewmodel.shareRents.getValue()
                        viewmodelShareRentsGetValue = ViewDataBinding.safeUnbox(viewmodelShareRents.getValue());
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.parentalControlSwitch
                        viewmodelParentalControlSwitch = viewmodel.getParentalControlSwitch();
                    }
                    updateLiveDataRegistration(2, viewmodelParentalControlSwitch);


                    if (viewmodelParentalControlSwitch != null) {
                        // read viewmodel.parentalControlSwitch.getValue()
                        viewmodelParentalControlSwitchGetValue = ViewDataBinding.safeUnbox(viewmodelParentalControlSwitch.getValue());
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.shouldShowDeleteProfileOption
                        viewmodelShouldShowDeleteProfileOption = viewmodel.getShouldShowDeleteProfileOption();
                    }
                    updateLiveDataRegistration(3, viewmodelShouldShowDeleteProfileOption);


                    if (viewmodelShouldShowDeleteProfileOption != null) {
                        // read viewmodel.shouldShowDeleteProfileOption.getValue()
                        viewmodelShouldShowDeleteProfileOptionGetValue = ViewDataBinding.safeUnbox(viewmodelShouldShowDeleteProfileOption.getValue());
                    }
                // Records which branch was taken as bit 0x200 for true or 0x100 for false. These
                // bits are added to the local snapshot only.
                if((dirtyFlags & 0xc8L) != 0) {
                    // With no view model, or with a null value, this stays false, so the
                    // delete-profile container becomes GONE rather than VISIBLE.
                    if(viewmodelShouldShowDeleteProfileOptionGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.shouldShowDeleteProfileOption.value)
                    viewmodelShouldShowDeleteProfileOptionViewGONEViewVISIBLE = ((viewmodelShouldShowDeleteProfileOptionGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.rentalPin
                        viewmodelRentalPin = viewmodel.getRentalPin();
                    }
                    updateLiveDataRegistration(4, viewmodelRentalPin);


                    if (viewmodelRentalPin != null) {
                        // read viewmodel.rentalPin.getValue()
                        viewmodelRentalPinGetValue = ViewDataBinding.safeUnbox(viewmodelRentalPin.getValue());
                    }
            }
            // 0xe0 is focusOnChanged's bit 0x20 plus 0x40 and 0x80. The same mask gates the
            // focus-styling calls below.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.focusOnChanged
                        viewmodelFocusOnChanged = viewmodel.getFocusOnChanged();
                    }
                    updateLiveDataRegistration(5, viewmodelFocusOnChanged);


                    // Unlike the other values this one is not unboxed, so null reaches the
                    // adapters unchanged.
                    if (viewmodelFocusOnChanged != null) {
                        // read viewmodel.focusOnChanged.getValue()
                        viewmodelFocusOnChangedGetValue = viewmodelFocusOnChanged.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.clCloseSession.setOnClickListener(mCallback83);
            // The listener fields are final, so they are attached only when 0x80 is set. In the
            // code shown, only invalidateAll sets 0x80.
            this.clCloseSession.setOnFocusChangeListener(mCallback84);
            this.clCloseSessionNotSkinny.setOnClickListener(mCallback77);
            this.clCloseSessionNotSkinny.setOnFocusChangeListener(mCallback78);
            this.clEditProfileName.setOnClickListener(mCallback61);
            this.clEditProfileName.setOnFocusChangeListener(mCallback62);
            this.clPin.setOnClickListener(mCallback69);
            this.clPin.setOnFocusChangeListener(mCallback70);
            this.clShareRent.setOnClickListener(mCallback73);
            this.clShareRent.setOnFocusChangeListener(mCallback74);
            this.mboundView11.setOnClickListener(mCallback75);
            this.mboundView11.setOnFocusChangeListener(mCallback76);
            this.mboundView14.setOnClickListener(mCallback79);
            this.mboundView14.setOnFocusChangeListener(mCallback80);
            this.mboundView2.setOnClickListener(mCallback63);
            this.mboundView2.setOnFocusChangeListener(mCallback64);
            this.mboundView5.setOnClickListener(mCallback67);
            this.mboundView5.setOnFocusChangeListener(mCallback68);
            this.mboundView8.setOnClickListener(mCallback71);
            this.mboundView8.setOnFocusChangeListener(mCallback72);
            this.parentalContainer.setOnClickListener(mCallback65);
            this.parentalContainer.setOnFocusChangeListener(mCallback66);
            this.parentalControl.setOnClickListener(mCallback81);
            this.parentalControl.setOnFocusChangeListener(mCallback82);
        }
        // One focusOnChanged value feeds 14 calls: 12 containers get buttonOnFocusMenuProfile, and
        // the 2 switches get setSwitchColors with a container passed in as well.
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.clCloseSession, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.clCloseSessionNotSkinny, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.clEditProfileName, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.clPin, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.clShareRent, viewmodelFocusOnChangedGetValue);
            // The switch is paired with clShareRent here, and mboundView7 is paired with clPin
            // further down.
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.setSwitchColors(this.mboundView10, viewmodelFocusOnChangedGetValue, this.clShareRent);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.mboundView11, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.mboundView14, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.mboundView2, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.mboundView5, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.setSwitchColors(this.mboundView7, viewmodelFocusOnChangedGetValue, this.clPin);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.mboundView8, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.parentalContainer, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.parentalControl, viewmodelFocusOnChangedGetValue);
        }
        // Runs when shareRents, the view model or everything is dirty, and sets mboundView10 from
        // the unboxed value.
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.mboundView10, viewmodelShareRentsGetValue);
        }
        // Applies the VISIBLE or GONE value worked out in the 0xc8 block above.
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            this.mboundView11.setVisibility(viewmodelShouldShowDeleteProfileOptionViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewmodelRentalPinGetValue);
        }
        // One parentalControlSwitch value drives both parental switches, so the two always show
        // the same checked state after a pass.
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.parentalControlSwtch, viewmodelParentalControlSwitchGetValue);
            CompoundButtonBindingAdapter.setChecked(this.parentalSwitch, viewmodelParentalControlSwitchGetValue);
        }
        // A missing view model or email value passes null to the text adapter.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, viewmodelEmailAccountGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // The view model was copied to a local first, so a concurrent setViewmodel cannot swap it
        // between this check and the call. With no view model, clicks do nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            // Only odd ids arrive here. Any id without a case is ignored, and two pairs of ids
            // share the same action.
            switch(sourceId) {
                case 7: {
                    // viewmodel.navigateToPinProfile()
                    viewmodel.navigateToPinProfile();
                    break;
                }
                // Id 1 comes from mCallback61 on clEditProfileName.
                case 1: {
                    // viewmodel.navigateToChangeName()
                    viewmodel.navigateToChangeName();
                    break;
                }
                // Id 19 comes from mCallback79 on mboundView14.
                case 19: {
                    // viewmodel.navigateToPG()
                    viewmodel.navigateToPG();
                    break;
                }
                case 3: {
                    // viewmodel.navigateToChangeAvatar()
                    viewmodel.navigateToChangeAvatar();
                    break;
                }
                case 15: {
                    // viewmodel.navigateToDeleteProfile()
                    viewmodel.navigateToDeleteProfile();
                    break;
                }
                // Id 17 comes from clCloseSessionNotSkinny and id 23 from clCloseSession. Both end
                // in the same navigateToCloseSession call.
                case 17: {
                    // viewmodel.navigateToCloseSession()
                    viewmodel.navigateToCloseSession();
                    break;
                }
                // Id 9 comes from the clPin click; this toggles the option rather than navigating.
                case 9: {
                    // viewmodel.changePinOption()
                    viewmodel.changePinOption();
                    break;
                }
                // Id 13 comes from the clShareRent click.
                case 13: {
                    // viewmodel.changeShareRentsOption()
                    viewmodel.changeShareRentsOption();
                    break;
                }
                // Id 5 comes from parentalContainer and id 21 from parentalControl. Both call
                // changeParentalControlState.
                case 5: {
                    // viewmodel.changeParentalControlState()
                    viewmodel.changeParentalControlState();
                    break;
                }
                case 11: {
                    // viewmodel.navigateToParentalControlProfile()
                    viewmodel.navigateToParentalControlProfile();
                    break;
                }
                case 23: {
                    // viewmodel.navigateToCloseSession()
                    viewmodel.navigateToCloseSession();
                    break;
                }
                case 21: {
                    // viewmodel.changeParentalControlState()
                    viewmodel.changeParentalControlState();
                    break;
                }
            }
        }
    }
    /**
     * callbackArg_1 is the hasFocus flag from the view, and it is passed straight through. With no
     * view model the event is dropped.
     */
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewmodel
        ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            // The 12 even ids from 2 to 24 each have a case. Ids 6 (parentalContainer) and 22
            // (parentalControl) go to onFocusParentalChange, and all the others go to
            // onFocusChange.
            switch(sourceId) {
                case 14: {
                    // viewmodel.onFocusChange(hasFocus)
                    viewmodel.onFocusChange(callbackArg_1);
                    break;
                }
                case 2: {
                    // viewmodel.onFocusChange(hasFocus)
                    viewmodel.onFocusChange(callbackArg_1);
                    break;
                }
                case 10: {
                    // viewmodel.onFocusChange(hasFocus)
                    viewmodel.onFocusChange(callbackArg_1);
                    break;
                }
                // Id 22 is mCallback82 on parentalControl, which is also the view whose click
                // sends id 21.
                case 22: {
                    // viewmodel.onFocusParentalChange(hasFocus)
                    viewmodel.onFocusParentalChange(callbackArg_1);
                    break;
                }
                case 8: {
                    // viewmodel.onFocusChange(hasFocus)
                    viewmodel.onFocusChange(callbackArg_1);
                    break;
                }
                case 16: {
                    // viewmodel.onFocusChange(hasFocus)
                    viewmodel.onFocusChange(callbackArg_1);
                    break;
                }
                case 4: {
                    // viewmodel.onFocusChange(hasFocus)
                    viewmodel.onFocusChange(callbackArg_1);
                    break;
                }
                case 12: {
                    // viewmodel.onFocusChange(hasFocus)
                    viewmodel.onFocusChange(callbackArg_1);
                    break;
                }
                case 24: {
                    // viewmodel.onFocusChange(hasFocus)
                    viewmodel.onFocusChange(callbackArg_1);
                    break;
                }
                case 20: {
                    // viewmodel.onFocusChange(hasFocus)
                    viewmodel.onFocusChange(callbackArg_1);
                    break;
                }
                // Id 6 is mCallback66 on parentalContainer, which is also the view whose click
                // sends id 5.
                case 6: {
                    // viewmodel.onFocusParentalChange(hasFocus)
                    viewmodel.onFocusParentalChange(callbackArg_1);
                    break;
                }
                case 18: {
                    // viewmodel.onFocusChange(hasFocus)
                    viewmodel.onFocusChange(callbackArg_1);
                    break;
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.emailAccount
        flag 1 (0x2L): viewmodel.shareRents
        flag 2 (0x4L): viewmodel.parentalControlSwitch
        flag 3 (0x8L): viewmodel.shouldShowDeleteProfileOption
        flag 4 (0x10L): viewmodel.rentalPin
        flag 5 (0x20L): viewmodel.focusOnChanged
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewmodel.shouldShowDeleteProfileOption false
        flag 9 (0x200L): viewmodel.shouldShowDeleteProfileOption true
    flag mapping end*/
}
