/*
 * Connects the flow id selection layout to a FlowSelectViewModel and routes taps on its two
 * address buttons to that model. The constructor fills the view fields from the mapped bindings
 * array, creates two click callbacks with ids 1 and 2, and calls invalidateAll. That makes the
 * first executeBindings pass attach the callbacks and tag the buttons "0" and "1". A tap arrives
 * in _internalCallbackOnClick, which reads the current model and passes the clicked view, with its
 * tag, to onClickButton. mDirtyFlags, guarded by synchronized(this), records what needs rebinding.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.com.valrorel.androidtv.R;

public class FragmentFlowIdSelectBindingImpl extends FragmentFlowIdSelectBinding implements ar.com.valrorel.androidtv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are reached by id; indices 0 through 2, the root and the two address
        // buttons, are found by layout tag and cleared in the constructor.
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.llFirstAddress, 6);
        sViewsWithIds.put(R.id.llSecondAddress, 7);
        sViewsWithIds.put(R.id.bgInfo, 8);
        sViewsWithIds.put(R.id.spinner, 9);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback120;
    private final android.view.View.OnClickListener mCallback121;

    public FragmentFlowIdSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFlowIdSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ar.com.valrorel.androidtv.base.view.CustomSpinnerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.btnFirstAddress.setTag(null);
        this.btnSecondAddress.setTag(null);
        this.profileLayoutContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback120 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 1);
        mCallback121 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x2, which is the flag that makes executeBindings install the listeners and
        // tags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 9 is the only accepted variable; any other id returns false.
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.login.FlowSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.login.FlowSelectViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 0x1 marks the model as changed; executeBindings does not test it, so this does
            // not re-run the listener setup.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 9 changed before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so any flag raised while this pass runs
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ar.com.valrorel.androidtv.login.FlowSelectViewModel viewmodel = mViewmodel;
        // Only the first pass after construction or invalidateAll has 0x2 set; a later
        // setViewmodel sets 0x1 alone, so listeners are attached once and the model is read on
        // each click instead.
        if ((dirtyFlags & 0x2L) != 0) {
            // tags identify which address button was clicked
            this.btnFirstAddress.setOnClickListener(mCallback120);
            this.btnFirstAddress.setTag("0");
            this.btnSecondAddress.setOnClickListener(mCallback121);
            this.btnSecondAddress.setTag("1");
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ar.com.valrorel.androidtv.login.FlowSelectViewModel viewModel = mViewmodel;

        // Both ids reach the same onClickButton call; only the view passed in, and its tag,
        // differ.
        switch(sourceId) {
            case 1: {
                // A tap before any model is set is dropped without effect.
                if (viewModel != null) {
                    viewModel.onClickButton(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onClickButton(callbackArg_0);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
