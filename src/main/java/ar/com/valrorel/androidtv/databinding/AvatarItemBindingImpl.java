/*
 * Keeps an avatar_item image in step with one Avatar and a SelectAvatarViewModel. The value of
 * focusOnAvatar is passed with the avatar to setImagesAvatar, and the value of avatarList is
 * passed with it to setFocusFirstItemAvatar. Setters and LiveData changes set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits, re-registers the two LiveData
 * slots and calls only the adapters whose inputs changed. Clicks and focus changes on avatarImg
 * come back through two callback objects and are forwarded to the view model together with the
 * current avatar.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AvatarItemBindingImpl extends AvatarItemBinding implements ar.com.valrorel.androidtv.generated.callback.OnClickListener.Listener, ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // listeners
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Source id 1 is the click listener and 2 the focus listener. Both are set on avatarImg only
     * under the full-rebind bit 0x10.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback8;

    /**
     * Bits: 0x1 focusOnAvatar changed, 0x2 avatarList changed, 0x4 avatar set, 0x8 view model set,
     * 0x10 full rebind. The starting -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public AvatarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is profileContainer, which is the root, and index 1 is
        // avatarImg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AvatarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 2 is the LiveData slot count: slot 0 is focusOnAvatar and slot 1 is avatarList.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.avatarImg.setTag(null);
        this.profileContainer.setTag(null);
        setRootTag(root);
        mCallback7 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 1);
        mCallback8 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough because every mask tested in executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts id 2 for the avatar and id 9 for the view model, matching the id each setter
        // notifies. Any other id returns false.
        if (2 == variableId) {
            setAvatar((ar.com.valrorel.androidtv.core.features.auth.models.Avatar) variable);
        } else if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.profiles.addProfile.avatar.SelectAvatarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAvatar(@Nullable ar.com.valrorel.androidtv.core.features.auth.models.Avatar Avatar) {
        // Only the reference is stored. Bit 0x4 falls in both adapter masks, so both adapter calls
        // rerun, since each one receives the avatar.
        this.mAvatar = Avatar;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.profiles.addProfile.avatar.SelectAvatarViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown slot returns false, so no rebind is queued.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelFocusOnAvatar((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewmodelAvatarList((androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.features.auth.models.Avatar>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelFocusOnAvatar(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnAvatar, int fieldId) {
        // fieldId 0 is a change of the LiveData's value. Only that sets a bit and returns true so
        // that a rebind follows; the avatarList handler follows the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelAvatarList(androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.features.auth.models.Avatar>> ViewmodelAvatarList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags under one lock lets changes made during binding set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ViewmodelFocusOnAvatarGetValue = null;
        ar.com.valrorel.androidtv.core.features.auth.models.Avatar avatar = mAvatar;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnAvatar = null;
        java.util.List<ar.com.valrorel.androidtv.core.features.auth.models.Avatar> ViewmodelAvatarListGetValue = null;
        ar.com.valrorel.androidtv.profiles.addProfile.avatar.SelectAvatarViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.features.auth.models.Avatar>> ViewmodelAvatarList = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d means focus changed, avatar or view model set, or a full rebind. A change to
            // avatarList alone skips this block.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (viewmodel != null) {
                        // read Viewmodel.focusOnAvatar
                        ViewmodelFocusOnAvatar = viewmodel.getFocusOnAvatar();
                    }
                    // Points slot 0 at the current LiveData, or drops it when the view model is
                    // null.
                    updateLiveDataRegistration(0, ViewmodelFocusOnAvatar);

                    // The value stays a boxed Boolean, so setImagesAvatar can receive null when
                    // there is no LiveData or no value yet.
                    if (ViewmodelFocusOnAvatar != null) {
                        // read Viewmodel.focusOnAvatar.getValue()
                        ViewmodelFocusOnAvatarGetValue = ViewmodelFocusOnAvatar.getValue();
                    }
            }


            // 0x1e mirrors 0x1d for avatarList, leaving out focus changes.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewmodel != null) {
                        // read Viewmodel.avatarList
                        ViewmodelAvatarList = viewmodel.getAvatarList();
                    }
                    updateLiveDataRegistration(1, ViewmodelAvatarList);

                    if (ViewmodelAvatarList != null) {
                        // read Viewmodel.avatarList.getValue()
                        ViewmodelAvatarListGetValue = ViewmodelAvatarList.getValue();
                    }
            }
        }
        // Listeners are set once per full rebind. They read mAvatar and mViewmodel when fired, so
        // later setter calls need no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.avatarImg.setOnClickListener(mCallback7);
            this.avatarImg.setOnFocusChangeListener(mCallback8);
        }
        // When both adapters run in one pass, setFocusFirstItemAvatar is called before
        // setImagesAvatar.
        if ((dirtyFlags & 0x1eL) != 0) {

            ar.com.valrorel.androidtv.profiles.addProfile.avatar.AvatarBindingAdapterKt.setFocusFirstItemAvatar(this.avatarImg, avatar, ViewmodelAvatarListGetValue);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            ar.com.valrorel.androidtv.profiles.addProfile.avatar.AvatarBindingAdapterKt.setImagesAvatar(this.avatarImg, avatar, ViewmodelFocusOnAvatarGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Avatar
        ar.com.valrorel.androidtv.core.features.auth.models.Avatar avatar = mAvatar;
        // Viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // Viewmodel
        ar.com.valrorel.androidtv.profiles.addProfile.avatar.SelectAvatarViewModel viewmodel = mViewmodel;



        // With no view model the click is ignored. Otherwise the current mAvatar, which may be
        // null, is handed to setAvatar.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.setAvatar(avatar);
        }
    }
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId, android.view.View callbackArg_0, boolean callbackArg_1) {
        // Avatar
        ar.com.valrorel.androidtv.core.features.auth.models.Avatar Avatar = mAvatar;
        // Viewmodel != null
        boolean ViewmodelJavaLangObjectNull = false;
        // Viewmodel
        ar.com.valrorel.androidtv.profiles.addProfile.avatar.SelectAvatarViewModel Viewmodel = mViewmodel;



        // callbackArg_1 is the new focus state, passed with the avatar to onFocusAvatar. The event
        // is ignored when no view model is set.
        ViewmodelJavaLangObjectNull = (Viewmodel) != (null);
        if (ViewmodelJavaLangObjectNull) {


            Viewmodel.onFocusAvatar(Avatar, callbackArg_1);
        }
    }
}
