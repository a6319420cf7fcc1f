/*
 * Concrete binding for the language-type profile screen: it attaches click and focus listeners to
 * three ConstraintLayout rows, forwards those events to the LanguageProfileViewModel, and passes
 * the model's focusOnChanged value to a focus adapter for each row. Pending work lives in
 * mDirtyFlags, where 0x1 means the focusOnChanged LiveData changed, 0x2 means a new view model was
 * set and 0x4 means a full invalidate. Setters and change callbacks OR in bits and request a
 * rebind; executeBindings takes and clears the bits under a lock and applies only what they
 * require. Each callback copies mViewmodel to a local and does nothing when it is null.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.generated.callback.OnClickListener;
import ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener;

public class FragmentProfileLangTypeBindingImpl extends FragmentProfileLangTypeBinding implements OnFocusChangeListener.Listener, OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to fixed slots in the bindings array: containerProfileLangContent to 4 and
        // lang_tv to 5, while slots 0 to 3 hold the root and the three rows the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerProfileLangContent, 4);
        sViewsWithIds.put(R.id.lang_tv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * mboundView1, mboundView2 and mboundView3 are the three rows: clicks call
     * setLanguageInterface, goToLiveTVLang and goToVODLang respectively, and focus on any of them
     * calls onFocusChange.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * Each listener is built with this binding and a source id, and that id is what
     * _internalCallbackOnClick and _internalCallbackOnFocusChange switch on.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback60;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before the
     * first binding pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileLangTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, matching slots 0 through 5 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentProfileLangTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the focusOnChanged LiveData, registered as local field 0, is
        // observed.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Tags left on the bound views are cleared, then setRootTag stores this binding on the
        // root so a later bind on the same view can find it.
        this.containerProfileLang.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new OnFocusChangeListener(this, 4);
        mCallback59 = new OnClickListener(this, 5);
        mCallback56 = new OnFocusChangeListener(this, 2);
        mCallback57 = new OnClickListener(this, 3);
        mCallback55 = new OnClickListener(this, 1);
        mCallback60 = new OnFocusChangeListener(this, 6);
        // Sets only bit 0x4 and schedules the first executeBindings, which wires the listeners and
        // reads the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits; 0x4 alone still passes both 0x7 checks, so
                // the whole binding is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a new model, a LiveData change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id for viewmodel; any other id returns false and leaves the binding
        // unchanged.
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.profiles.editProfile.language.LanguageProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.profiles.editProfile.language.LanguageProfileViewModel Viewmodel) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // model; a null model makes the next pass register null in slot 0, which stops observing
        // the old LiveData.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property observers of id 9 are notified before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the focusOnChanged LiveData registered in executeBindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFocusOnChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFocusOnChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnChanged, int fieldId) {
        // fieldId 0 signals a change in the LiveData value itself; only then is 0x1 set and true
        // returned, which leads the base class to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while bindings run sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelFocusOnChanged = null;
        ar.com.valrorel.androidtv.profiles.editProfile.language.LanguageProfileViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelFocusOnChangedGetValue = null;

        // 0x7 covers all three bits, so a LiveData change, a new model or an invalidate each
        // re-read the LiveData and its value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.focusOnChanged
                    viewmodelFocusOnChanged = viewmodel.getFocusOnChanged();
                }
                // Registering slot 0 with whatever LiveData the model now returns, or null, moves
                // observation to that object so onFieldChange fires for it.
                updateLiveDataRegistration(0, viewmodelFocusOnChanged);


                // With a null model or LiveData the value stays null and is handed to the adapter
                // as is.
                if (viewmodelFocusOnChanged != null) {
                    // read viewmodel.focusOnChanged.getValue()
                    viewmodelFocusOnChangedGetValue = viewmodelFocusOnChanged.getValue();
                }
        }
        // Only a full invalidate attaches listeners; a new model does not need them reattached
        // because the callbacks read mViewmodel when the event fires.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback55);
            this.mboundView1.setOnFocusChangeListener(mCallback56);
            this.mboundView2.setOnClickListener(mCallback57);
            this.mboundView2.setOnFocusChangeListener(mCallback58);
            this.mboundView3.setOnClickListener(mCallback59);
            this.mboundView3.setOnFocusChangeListener(mCallback60);
        }
        // All three rows receive the same focusOnChanged value through buttonOnFocusMenuProfile.
        if ((dirtyFlags & 0x7L) != 0) {

            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.mboundView1, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.mboundView2, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileBindingAdapterKt.buttonOnFocusMenuProfile(this.mboundView3, viewmodelFocusOnChangedGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // viewmodel
                ar.com.valrorel.androidtv.profiles.editProfile.language.LanguageProfileViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.onFocusChange(hasFocus)



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onFocusChange(callbackArg_1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel
                ar.com.valrorel.androidtv.profiles.editProfile.language.LanguageProfileViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.onFocusChange(hasFocus)



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onFocusChange(callbackArg_1);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewmodel
                ar.com.valrorel.androidtv.profiles.editProfile.language.LanguageProfileViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.onFocusChange(hasFocus)



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onFocusChange(callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        ar.com.valrorel.androidtv.profiles.editProfile.language.LanguageProfileViewModel viewmodel = mViewmodel;


        switch(sourceId) {
            case 1: {

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.setLanguageInterface();
                }
                break;
            }
            case 3: {

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.goToLiveTVLang();
                }
                break;
            }
            case 5: {

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.goToVODLang();
                }
                break;
            }
        }
    }
}
