/*
 * Keeps a shimmer placeholder's visibility in step with the view model's emptyState LiveData.
 * setViewmodel, invalidateAll and a change in the observed LiveData each set a bit in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits, reads
 * viewmodel.emptyState again, registers it as observed field 0, and shows the shimmer only when
 * the value unboxes to true. Every flag read and write holds the object lock, so a change that
 * arrives during a pass is kept for the next one.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeEmptyStateBindingImpl extends HomeEmptyStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id in the layout to its slot in the bindings array. Slot 0 is the root
        // and these ids fill slots 1 to 10, so the array size given to mapBindings must stay 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.containerShimmer, 1);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.containerShimmer2, 2);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.llShimmerStripe, 3);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.containerShimmerStripe, 4);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.containerShimmerStripe2, 5);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.containerShimmerStripe3, 6);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.containerShimmerStripe4, 7);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.containerShimmerStripe5, 8);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.containerShimmerStripe6, 9);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.containerShimmerStripe7, 10);
    }

    public HomeEmptyStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }
    private HomeEmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 1 is the local field count, one observable slot used for emptyState. Slot 0 is cast
        // to ShimmerFrameLayout and slot 3 to LinearLayout; slot 3 is passed last, not in id
        // order.
        super(bindingComponent, roots[0]
            , 1
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears homeShimmer's tag before setRootTag tags the roots with this binding;
        // invalidateAll then forces the first full bind.
        this.homeShimmer.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits rather than adding to them; 0x4 alone
                // still passes the 0x7 check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind is still owed. This includes the all-ones starting
            // value, until the constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Any other id stores nothing and returns false.
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.home.HomeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 records a view model change, and listeners hear of property 9 before the
            // rebind is queued. A null view model makes the next pass unregister slot 0 and hide
            // the shimmer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEmptyState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEmptyState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelEmptyState, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes the base class request a
        // rebind; other field ids are ignored.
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
        // The flags are copied and then zeroed under the lock, so a change made during this pass
        // sets fresh bits and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelEmptyState = null;
        ar.com.valrorel.androidtv.home.HomeViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelEmptyStateGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelEmptyStateGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.emptyState
                    viewmodelEmptyState = viewmodel.getEmptyState();
                }
                // Registers the current LiveData in slot 0. If the view model or its LiveData is
                // null, it unregisters the old one instead, so later value changes reach
                // onFieldChange only while a LiveData is present.
                updateLiveDataRegistration(0, viewmodelEmptyState);


                // A missing LiveData or an unset value leaves the Boolean null, and safeUnbox
                // below turns that null into false.
                if (viewmodelEmptyState != null) {
                    // read viewmodel.emptyState.getValue()
                    viewmodelEmptyStateGetValue = viewmodelEmptyState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.emptyState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelEmptyStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelEmptyStateGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelEmptyStateGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: if emptyState holds true, the shimmer is VISIBLE. If it holds false or
            // null, the shimmer is GONE and takes no layout space.
            this.homeShimmer.setVisibility((androidxDatabindingViewDataBindingSafeUnboxViewmodelEmptyStateGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
