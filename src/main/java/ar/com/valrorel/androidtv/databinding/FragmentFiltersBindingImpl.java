/*
 * Binds the filters screen layout to its views. The static table maps view ids to slots 2 through
 * 9 of the array that mapBindings fills, the root container takes slot 0 and the action bar slot
 * 1, and the private constructor casts those slots into the typed fields of
 * FragmentFiltersBinding. A FiltersViewModel can be attached through setVariable or setViewmodel,
 * but executeBindings only clears the dirty flags and pushes nothing into the views, so the
 * binding acts as a typed holder of view references.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.com.valrorel.androidtv.R;

public class FragmentFiltersBindingImpl extends FragmentFiltersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a layout view id with its index in the bindings array; views not in
        // this table, at indices 0 and 1, are located through layout tags, which the constructor
        // then clears with setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleFilters, 2);
        sViewsWithIds.put(R.id.appliedFiltersList, 3);
        sViewsWithIds.put(R.id.noFiltersAppliedTxt, 4);
        sViewsWithIds.put(R.id.applyFilters_container, 5);
        sViewsWithIds.put(R.id.btn_applyFilters, 6);
        sViewsWithIds.put(R.id.filterImg, 7);
        sViewsWithIds.put(R.id.applyFilters, 8);
        sViewsWithIds.put(R.id.filtersSectionsList, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 covers indices 0 through 9, one more than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.leanback.widget.VerticalGridView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tag that located this view frees its tag slot for other use.
        this.clActionBarFilters.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with flag 0x2 and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings resets during the rebind pass.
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
        // Id 9 is the only variable this binding accepts; any other id returns false so the caller
        // can tell it was not applied.
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.filters.FiltersViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.filters.FiltersViewModel Viewmodel) {
        // Only stores the reference: no dirty flag is raised and no rebind is requested, so this
        // call leaves the views untouched.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so there is never a change
        // to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; the pass only marks the binding clean, so
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
