/*
 * Shows or hides the home shimmer according to the view model's useOldShimmer StateFlow.
 * setViewmodel and flow emissions only set dirty bits and request a rebind. executeBindings then
 * reads the current flag, refreshes the flow registration in slot 0 and sets homeShimmer to
 * VISIBLE for true, or GONE for false or a missing value.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.section.SectionViewModel;

public class NewHomeEmptyStateBindingImpl extends NewHomeEmptyStateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only containerShimmer is found by id, in slot 1; homeShimmer fills slot 0 as a root
        // view.
        sViewsWithIds.put(R.id.containerShimmer, 1);
    }

    /**
     * Takes an array of root views, so the layout may have several top-level views; roots[0]
     * becomes the binding root.
     */
    public NewHomeEmptyStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private NewHomeEmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // One observable slot, used for the useOldShimmer StateFlow.
        super(bindingComponent, roots[0], 1
            , (android.view.View) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            );
        this.homeShimmer.setTag(null);
        // Tags every root so the binding can be found from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks full invalidation, 0x2 a new view model and 0x1 a new flow value, so
                // mask 0x7 covers all three.
                mDirtyFlags = 0x4L;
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
        // Id 9 matches the one setViewmodel passes to notifyPropertyChanged; other ids return
        // false.
        if (9 == variableId) {
            setViewmodel((SectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable SectionViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread useOldShimmer from the new model and observe that
            // model's flow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the useOldShimmer StateFlow registered in executeBindings.
                return onChangeViewmodelUseOldShimmer((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelUseOldShimmer(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewmodelUseOldShimmer, int fieldId) {
        // fieldId 0 signals a new value; returning true asks the base class to rebind.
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
            // Taking and clearing the bits under the lock lets concurrent changes set fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelUseOldShimmerViewVISIBLEViewGONE = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewmodelUseOldShimmer = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelUseOldShimmerValue = false;
        SectionViewModel viewmodel = mViewmodel;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelUseOldShimmer = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.useOldShimmer
                        viewmodelUseOldShimmer = viewmodel.getUseOldShimmer();
                    }
                    // Refreshed on every pass so slot 0 follows the flow of whichever model is
                    // current.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewmodelUseOldShimmer);

                    if (viewmodelUseOldShimmer != null) {
                        // read viewmodel.useOldShimmer.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewmodelUseOldShimmer = viewmodelUseOldShimmer.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.useOldShimmer.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelUseOldShimmerValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewmodelUseOldShimmer);
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelUseOldShimmerValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // Example: true gives VISIBLE; null unboxes to false and gives GONE, which removes
                // the shimmer from layout entirely.
                if (androidxDatabindingViewDataBindingSafeUnboxViewmodelUseOldShimmerValue) {
                        viewmodelUseOldShimmerViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                        viewmodelUseOldShimmerViewVISIBLEViewGONE = android.view.View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Every bit that can trigger a pass lies inside 0x7, so each pass reapplies the
            // visibility.
            this.homeShimmer.setVisibility(viewmodelUseOldShimmerViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
