/*
 * Binds the home page layout to a HomeViewModel. It shows the page title from namePage, hides the
 * vertical grid when emptyState is true, and passes the same view model to the nested empty-state
 * binding. Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose bits are set. Each lifecycle, invalidation and binding pass is also forwarded to the
 * nested binding.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public class FragmentPageBindingImpl extends FragmentPageBinding {

    /**
     * Layout index 0 contains one included layout, which fills slot 4 of the bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their fixed slots in the bindings
     * array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 6 to match the bindings array built in the public constructor, so slots run from 0
        // to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"home_empty_state"},
            new int[] {4},
            new int[] { R.layout.home_empty_state});
        // gradientTop has no expression, so it is found by id and placed in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gradientTop, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree once and fills a six-slot array that the private constructor
     * casts into the typed fields.
     */
    public FragmentPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the local field count, one slot for each case in onFieldChange: 0
     * for the nested binding, 1 for namePage and 2 for emptyState.
     */
    private FragmentPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (ar.com.valrorel.androidtv.databinding.HomeEmptyStateBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.leanback.widget.VerticalGridView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags once the slots are mapped keeps later lookups on these views from
        // mistaking them for bound views.
        this.clActionBarPage.setTag(null);
        // Registers the included binding so its changes arrive through onFieldChange case 0.
        setContainedBinding(this.containerEmptyState);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stripePageRecyclerView.setTag(null);
        this.titlePage.setTag(null);
        setRootTag(root);
        // Starts with flag 0x10 set. That bit is in every mask in executeBindings, so the first
        // pass writes all three outputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside masks 0x1a, 0x1c and 0x18, so one value forces the title, the
                // visibility and the nested view model to refresh.
                mDirtyFlags = 0x10L;
        }
        containerEmptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while either this binding or the nested binding still has
        // unprocessed flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (containerEmptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, which tells the caller the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 9: id of the "viewmodel" binding variable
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
            // Bit 0x8 is in all three masks. A new view model therefore re-reads both LiveData
            // fields and is handed on to the nested binding.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of variable id 9, the same id checked in setVariable.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The nested binding gets the same owner, so its LiveData fields follow this fragment's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        containerEmptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the slot, and a fieldId of 0 means the whole object changed, so each
        // handler sets its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerEmptyState((ar.com.valrorel.androidtv.databinding.HomeEmptyStateBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelNamePage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelEmptyState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerEmptyState(ar.com.valrorel.androidtv.databinding.HomeEmptyStateBinding ContainerEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNamePage(androidx.lifecycle.LiveData<java.lang.String> ViewmodelNamePage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmptyState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together means a change that arrives during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelNamePageGetValue = null;
        boolean viewmodelEmptyStateGetValue = false;
        ar.com.valrorel.androidtv.home.HomeViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelEmptyState = null;
        int viewmodelEmptyStateGoneViewVisible = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelNamePage = null;

        // 0x1e covers the namePage, emptyState, view model and full-invalidate bits. A change
        // coming only from the nested binding (0x1) skips both reads.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.namePage
                    viewmodelNamePage = viewmodel.getNamePage();
                }
                // Ties slot 1 to this LiveData, so a later namePage change calls
                // onChangeViewmodelNamePage and sets bit 0x2.
                updateLiveDataRegistration(1, viewmodelNamePage);

                if (viewmodelNamePage != null) {
                    // read viewmodel.namePage.getValue()
                    viewmodelNamePageGetValue = viewmodelNamePage.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.emptyState
                    viewmodelEmptyState = viewmodel.getEmptyState();
                }
                // Ties slot 2 to the current emptyState LiveData for callbacks on bit 0x4.
                updateLiveDataRegistration(2, viewmodelEmptyState);

                if (viewmodelEmptyState != null) {
                    // read viewmodel.emptyState.getValue()
                    viewmodelEmptyStateGetValue = ViewDataBinding.safeUnbox(viewmodelEmptyState.getValue());
                }
                // safeUnbox turns a null value into false. With no view model or no value the grid
                // stays VISIBLE, and it turns GONE only for true.
                if(viewmodelEmptyStateGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read viewmodel.emptyState.getValue() ? GONE : VISIBLE
                viewmodelEmptyStateGoneViewVisible = ((viewmodelEmptyStateGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs for a new view model (0x8) or a full invalidate (0x10), not for LiveData-only
            // changes.
            this.containerEmptyState.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.stripePageRecyclerView.setVisibility(viewmodelEmptyStateGoneViewVisible);
        }
        // Example: a namePage update sets 0x2, and 0x2 & 0x1a is not zero, so only the title is
        // rewritten while visibility (0x1c) is left alone.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titlePage, viewmodelNamePageGetValue);
        }
        // Runs any pending bindings in the included layout after this layout's own views are set.
        executeBindingsOn(containerEmptyState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): containerEmptyState
        flag 1 (0x2L): viewmodel.namePage
        flag 2 (0x4L): viewmodel.emptyState
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewmodel.emptyState.getValue() ? GONE : VISIBLE
        flag 6 (0x40L): viewmodel.emptyState.getValue() ? GONE : VISIBLE
    flag mapping end*/
}
