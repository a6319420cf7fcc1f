/*
 * Drives the delete-profile screen from a DeleteProfileViewModel. setViewmodel and two observed
 * LiveData values, focus state and account, set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, re-reads only the inputs whose bits are set,
 * and re-registers the LiveData observers. It then pushes text, the avatar and focus styling into
 * the views. Three listener wrappers made in the constructor carry source ids 1 to 3, and they
 * route clicks and focus changes back to the view model through the two _internalCallback methods.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

/**
 * Implements both listener interfaces so that each wrapper can forward its event here, tagged with
 * its source id.
 */
public class FragmentDeleteProfileBindingImpl extends FragmentDeleteProfileBinding implements ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener.Listener, ar.com.valrorel.androidtv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only deleteProfileTitle is found by id, at slot 6. The constructor reads the other five
        // views from slots 1 to 5, which mapBindings fills from the views' binding tags.
        sViewsWithIds.put(R.id.deleteProfileTitle, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Focus wrapper with source id 3, attached to acceptDelete.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback139;
    /**
     * Focus wrapper with source id 1, attached to cancelDelete.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback137;
    /**
     * Click wrapper with source id 2, attached to acceptDelete; it is the only click source.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback138;

    public FragmentDeleteProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1 for the focusOnChanged and
        // account LiveData registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags once each view has been mapped to its slot.
        this.acceptDelete.setTag(null);
        this.cancelDelete.setTag(null);
        this.deleteProfileMsg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileDeleteImg.setTag(null);
        this.profileName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback139 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 3);
        mCallback137 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 1);
        mCallback138 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 2);
        // Must come after the listeners are created, because the 0x8 pass it triggers attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because masks 0xd and 0xe both include it. The next pass
                // therefore re-reads every input and also attaches the listeners.
                mDirtyFlags = 0x8L;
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
        // Id 9 is the same property id that setViewmodel notifies. Any other id stores nothing and
        // returns false.
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.profiles.editProfile.delete.DeleteProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.profiles.editProfile.delete.DeleteProfileViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 falls in both 0xd and 0xe, so a new view model refreshes the focus styling
            // and account views but does not re-attach listeners.
            mDirtyFlags |= 0x4L;
        }
        // Tells property-change callbacks on this binding that the view model changed, before the
        // rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 for
        // focusOnChanged, 1 for account.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFocusOnChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelAccount((androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.auth.models.Account>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFocusOnChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnChanged, int fieldId) {
        // Only fieldId 0 marks the focus input dirty; other ids return false and leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAccount(androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.auth.models.Account> ViewmodelAccount, int fieldId) {
        // Same rule for the account LiveData; it sets bit 0x2 so only the views derived from the
        // account are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a change that arrives mid-pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelFocusOnChangedGetValue = null;
        java.lang.String viewmodelAccountUserName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelFocusOnChanged = null;
        int viewmodelAccountSetAvatarIdViewmodelAccountAvatarId = 0;
        ar.com.valrorel.androidtv.core.features.auth.models.Account viewmodelAccountGetValue = null;
        ar.com.valrorel.androidtv.profiles.editProfile.delete.DeleteProfileViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.auth.models.Account> viewmodelAccount = null;
        java.lang.String deleteProfileMsgResourcesGetStringDeleteProfileMsgViewmodelAccountUserName = null;

        // 0xf covers every flag, and the inner checks split the work by input.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is focus (0x1), view model (0x4) and invalidate-all (0x8) combined.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.focusOnChanged
                        viewmodelFocusOnChanged = viewmodel.getFocusOnChanged();
                    }
                    // Registers on the LiveData just read, so later changes arrive through
                    // onFieldChange. With a null view model, null is passed and slot 0 observes
                    // nothing.
                    updateLiveDataRegistration(0, viewmodelFocusOnChanged);

                    if (viewmodelFocusOnChanged != null) {
                        // read viewmodel.focusOnChanged.getValue()
                        viewmodelFocusOnChangedGetValue = viewmodelFocusOnChanged.getValue();
                    }
                }
                // 0xe is account (0x2), view model (0x4) and invalidate-all (0x8) combined.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.account
                        viewmodelAccount = viewmodel.getAccount();
                    }
                    updateLiveDataRegistration(1, viewmodelAccount);

                    if (viewmodelAccount != null) {
                        // read viewmodel.account.getValue()
                        viewmodelAccountGetValue = viewmodelAccount.getValue();
                    }
                    // With no account value, userName stays null and the avatar resource stays 0,
                    // and both are still applied below.
                    if (viewmodelAccountGetValue != null) {
                        // read viewmodel.account.getValue().userName
                        viewmodelAccountUserName = viewmodelAccountGetValue.getUserName();
                        // read viewmodel.account.getValue().setAvatarId(getRoot().getContext())
                        viewmodelAccountSetAvatarIdViewmodelAccountAvatarId = viewmodelAccountGetValue.setAvatarId(getRoot().getContext());
                    }
                    // read deleteProfileMsg.resources.getString(R.string.delete_profile_msg, viewmodel.account.getValue().userName)
                    deleteProfileMsgResourcesGetStringDeleteProfileMsgViewmodelAccountUserName = deleteProfileMsg.getResources().getString(R.string.delete_profile_msg, viewmodelAccountUserName);
                }
        }
        // Listeners are attached only on invalidate-all passes, such as the first one from the
        // constructor. The wrappers are final, so re-attaching them sets the same objects.
        if ((dirtyFlags & 0x8L) != 0) {
            this.acceptDelete.setOnClickListener(mCallback138);
            this.acceptDelete.setOnFocusChangeListener(mCallback139);
            this.cancelDelete.setOnFocusChangeListener(mCallback137);
        }
        // Both buttons get the same focus value through
        // MenuProfileBindingAdapterKt.textViewOnFocus.
        if ((dirtyFlags & 0xdL) != 0) {
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.textViewOnFocus(this.acceptDelete, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.textViewOnFocus(this.cancelDelete, viewmodelFocusOnChangedGetValue);
        }
        // For example, an account update sets only 0x2. Since 0x2 & 0xd is 0, focus styling is
        // skipped, while 0x2 & 0xe is nonzero, so the message, avatar and name are refreshed.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deleteProfileMsg, deleteProfileMsgResourcesGetStringDeleteProfileMsgViewmodelAccountUserName);
            this.profileDeleteImg.setImageResource(viewmodelAccountSetAvatarIdViewmodelAccountAvatarId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, viewmodelAccountUserName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // Ids 1 and 3 are the two focus wrappers. Only the gained-or-lost flag is forwarded, not
        // the view, so the view model receives no indication of which button changed.
        if (sourceId != 1 && sourceId != 3) {
            return;
        }
        // localize variables for thread safety
        // viewmodel
        ar.com.valrorel.androidtv.profiles.editProfile.delete.DeleteProfileViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // mViewmodel was copied into a local first, so the null check and the call use the same
        // reference even if setViewmodel runs in between.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.onFocusChange(callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        ar.com.valrorel.androidtv.profiles.editProfile.delete.DeleteProfileViewModel viewmodel = mViewmodel;



        // sourceId is not checked because the only click wrapper is id 2 on acceptDelete. Any
        // click here therefore means confirm, and it is ignored when no view model is set.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.removeProfile();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.focusOnChanged
        flag 1 (0x2L): viewmodel.account
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
