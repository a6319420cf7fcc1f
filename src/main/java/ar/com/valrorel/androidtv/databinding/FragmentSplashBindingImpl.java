/*
 * Connects the splash layout's animation view to its typed field and accepts the viewmodel
 * variable without binding it to any view. mapBindings fills two slots: slot 1 goes to the
 * superclass and slot 0, the root ConstraintLayout, is kept. setVariable routes the viewmodel id
 * to setViewmodel. mDirtyFlags is set by invalidateAll and cleared by executeBindings.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

/**
 * Exposes the fragment_splash views, with no variables or observers. Slot 0 is the root; the views with
 * ids take the next slots in layout order.
 */
public class FragmentSplashBindingImpl extends FragmentSplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoSplash, 1);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Only the BR.viewmodel id is accepted; any other id leaves the binding unchanged and
        // returns false, so the caller knows it was not set.
        if (ar.com.valrorel.androidtv.BR.viewmodel == variableId) {
            // The cast throws ClassCastException if the value is not a SplashViewModel; null
            // passes through.
            setViewmodel((ar.com.valrorel.androidtv.splash.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.splash.SplashViewModel Viewmodel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag only; neither the viewmodel nor the Lottie view is read or changed
            // here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
