/*
 * Binds a credit item: the CreditsItemViewModel supplies the text from buildName, focusability
 * from the isFocusable LiveData, and the background from the focusOnCredits LiveData. Bits in
 * mDirtyFlags record what changed: 0x1 isFocusable, 0x2 focusOnCredits, 0x4 a new viewmodel, 0x8 a
 * full refresh. executeBindings re-runs only the view updates whose masks overlap those bits, and
 * the two LiveData values are re-observed through slots 0 and 1. Focus and click events on
 * txtCredit are forwarded back to the viewmodel.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.detail.DetailViewModel;

public class CreditDetailItemBindingImpl extends CreditDetailItemBinding implements ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener.Listener, ar.com.valrorel.androidtv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnFocusChangeListener mCallback1;
    /**
     * Created with source id 2 (the focus listener uses id 1), once in the constructor, and
     * attached to txtCredit when bit 0x8 is set.
     */
    private final android.view.View.OnClickListener mCallback2;

    public CreditDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CreditDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed LiveData slots (0 isFocusable, 1 focusOnCredits);
        // bindings[0] is the root FrameLayout and bindings[1] is txtCredit.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCredit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 1);
        mCallback2 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 2);
        // Must follow the listener creation, because the first executeBindings runs with bit 0x8
        // and attaches mCallback1 and mCallback2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0xd, 0xc, 0xe, 0x8) contains 0x8, so this
                // one bit makes all views update.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of viewmodel
        if (9 == variableId) {
            // Id 9 is the only accepted id; other ids return false, and a value of the wrong type
            // throws ClassCastException from the cast.
            setViewmodel((DetailViewModel.CreditsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable DetailViewModel.CreditsItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 falls under masks 0xd, 0xc and 0xe, so text, background and focusability are
            // recomputed, but the listeners (0x8) are not reattached.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding know that bindable property 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true makes
        // ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsFocusable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelFocusOnCredits((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsFocusable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsFocusable, int fieldId) {
        // fieldId 0 signals a change of the whole value; other ids are ignored and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFocusOnCredits(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnCredits, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 alone matches only mask 0xe, so just the background is rebuilt.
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
            // Copying and clearing under the lock means a change arriving during this pass sets
            // new bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsFocusable = null;
        java.lang.String viewmodelBuildName = null;
        java.lang.Boolean viewmodelFocusOnCreditsGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelFocusOnCreditsGetValue = false;
        ar.com.valrorel.androidtv.detail.DetailViewModel.CreditsItemViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelFocusOnCredits = null;
        boolean viewmodelIsFocusableGetValue = false;
        android.graphics.drawable.Drawable viewmodelFocusOnCreditsBgCreditsFocusViewmodelFocusOnCreditsBgCreditsDefault = null;
        java.lang.Boolean viewmodelIsFocusableGetValue1 = null;

        // 0xf covers the four input bits; 0x10 and 0x20 are only set locally further down.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd = 0x1 | 0x4 | 0x8: focusability is re-read when its LiveData fired, the
                // viewmodel changed, or everything is refreshed.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewmodel.isFocusable
                        viewmodelIsFocusable = null;
                    if (viewmodel != null) {
                        // read viewmodel.isFocusable()
                        viewmodelIsFocusable = viewmodel.isFocusable();
                    }
                    // Re-registering slot 0 moves observation to the current LiveData, and passing
                    // null drops the previous observer when there is no viewmodel or no LiveData.
                    updateLiveDataRegistration(0, viewmodelIsFocusable);


                    // A null LiveData or a null value unboxes to false through safeUnbox, which
                    // leaves the view non-focusable.
                    if (viewmodelIsFocusable != null) {
                        // read viewmodel.isFocusable().getValue()
                        viewmodelIsFocusableGetValue1 = viewmodelIsFocusable.getValue();
                    }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isFocusable().getValue())
                        viewmodelIsFocusableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsFocusableGetValue1);
                }
                // 0xc = 0x4 | 0x8: the name depends on the viewmodel and not on either LiveData.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.buildName()
                        viewmodelBuildName = viewmodel.buildName();
                    }
                }
                // 0xe = 0x2 | 0x4 | 0x8: the background follows focusOnCredits.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewmodel.focusOnCredits
                        viewmodelFocusOnCredits = null;
                    if (viewmodel != null) {
                        // read viewmodel.getFocusOnCredits()
                        viewmodelFocusOnCredits = viewmodel.getFocusOnCredits();
                    }
                    // Same slot handling as slot 0 above, for focusOnCredits.
                    updateLiveDataRegistration(1, viewmodelFocusOnCredits);


                    if (viewmodelFocusOnCredits != null) {
                        // read viewmodel.getFocusOnCredits().getValue()
                        viewmodelFocusOnCreditsGetValue = viewmodelFocusOnCredits.getValue();
                    }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getFocusOnCredits().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewmodelFocusOnCreditsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelFocusOnCreditsGetValue);
                    // Records the branch taken: 0x20 for the focused drawable, 0x10 for the
                    // default one.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewmodelFocusOnCreditsGetValue) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getFocusOnCredits().getValue()) ? @drawable/bg_credits_focus : @drawable/bg_credits_default
                        viewmodelFocusOnCreditsBgCreditsFocusViewmodelFocusOnCreditsBgCreditsDefault = androidxDatabindingViewDataBindingSafeUnboxViewmodelFocusOnCreditsGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(txtCredit.getContext(), R.drawable.bg_credits_focus) : androidx.appcompat.content.res.AppCompatResources.getDrawable(txtCredit.getContext(), R.drawable.bg_credits_default);
                }
        }
        // Example: a focusOnCredits change leaves dirtyFlags at 0x2, which passes 0xe but not 0xc
        // or 0xd, so only setBackground runs.
        if ((dirtyFlags & 0xeL) != 0) {

            // bg_credits_focus when focusOnCredits is true, and bg_credits_default when it is
            // false or null, loaded with txtCredit's context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.txtCredit, viewmodelFocusOnCreditsBgCreditsFocusViewmodelFocusOnCreditsBgCreditsDefault);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCredit, viewmodelBuildName);
        }
        // The listener objects never change, so they are attached on a full refresh (0x8) and not
        // on each data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.txtCredit.setOnFocusChangeListener(mCallback1);
            this.txtCredit.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // One value drives both focusable and focusable-in-touch-mode, so the two stay equal.
            this.txtCredit.setFocusable(viewmodelIsFocusableGetValue);
            this.txtCredit.setFocusableInTouchMode(viewmodelIsFocusableGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewmodel
        ar.com.valrorel.androidtv.detail.DetailViewModel.CreditsItemViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // mViewmodel is read once into a local so the check and the call use the same instance;
        // with no viewmodel the focus event is dropped.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            // Passes the hasFocus flag from the focus change through unchanged.
            viewmodel.onFocusCredits(callbackArg_1);
        }
    }
    /**
     * sourceId is not consulted; clicks on txtCredit go to onItemClicked, and without a viewmodel
     * nothing happens.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        ar.com.valrorel.androidtv.detail.DetailViewModel.CreditsItemViewModel viewmodel = mViewmodel;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.onItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
