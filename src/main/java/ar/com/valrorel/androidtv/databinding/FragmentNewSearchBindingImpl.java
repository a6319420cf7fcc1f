/*
 * Wires the search layout to NewSearchViewModel. The only bound value is the shimmer view's
 * visibility, which follows the model's useShimmer StateFlow. mapBindings locates the views once
 * using the id-to-index table, and the superclass fields then hold them. A new model from
 * setViewmodel, or a new flow value reported through onFieldChange, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears those bits under the lock and applies
 * the visibility. Bit 0x4 means everything is stale, and it is the bit invalidateAll sets.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.com.valrorel.androidtv.BR;
import ar.com.valrorel.androidtv.R;

public class FragmentNewSearchBindingImpl extends FragmentNewSearchBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns. Slots 0 and 1 stay free
        // for the root container and the shimmer view, which are located without this table and
        // have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_field_view, 2);
        sViewsWithIds.put(R.id.keyboard_view, 3);
        sViewsWithIds.put(R.id.searchDummyFocus, 4);
        sViewsWithIds.put(R.id.newSearchVerticalRecyclerView, 5);
        sViewsWithIds.put(R.id.cleanSearchState, 6);
        sViewsWithIds.put(R.id.cleanSearchText, 7);
        sViewsWithIds.put(R.id.emptySearch, 8);
    }

    public FragmentNewSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, covering slots 0 through 8: the seven ids below plus the two tagged
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNewSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, and slot 0 is the useShimmer flow registration.
        // Array indices follow sViewsWithIds, with index 0 the root ConstraintLayout and 1 the
        // shimmer ComposeView.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.leanback.widget.VerticalGridView) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            );
        // Clears the tags mapBindings used to locate these two views, so none are left on them.
        this.newSearchContainer.setTag(null);
        this.shimmerNewSearch.setTag(null);
        setRootTag(root);
        // Marks everything stale so the first pass reads the model; it is null here, so the
        // shimmer starts GONE until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes the 0x7 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unapplied bit counts as pending; this binding has no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id that setViewmodel also reports through notifyPropertyChanged. Any
        // other id returns false to show the variable was not taken, and a value of the wrong type
        // for id 9 throws ClassCastException.
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.search.NewSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.search.NewSearchViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 passes the 0x7 mask, so the next pass re-reads useShimmer from the new model
            // and moves the flow registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, and executeBindings registers it.
                return onChangeViewmodelUseShimmer((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelUseShimmer(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewmodelUseShimmer, int fieldId) {
        // Only whole-object change reports set bit 0x1; returning true tells the base class to
        // request a rebind.
        if (fieldId == BR._all) {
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
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelUseShimmerGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewmodelUseShimmer = null;
        ar.com.valrorel.androidtv.search.NewSearchViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelUseShimmerGetValueJavaLangObjectNull = null;
        boolean viewmodelUseShimmerGetValueBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.useShimmer
                    viewmodelUseShimmer = viewmodel.getUseShimmer();
                }
                // Runs even when the flow is null, which drops any registration left on a previous
                // model's flow; later emissions arrive at onFieldChange as slot 0.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewmodelUseShimmer);


                if (viewmodelUseShimmer != null) {
                    // read viewmodel.useShimmer.getValue()
                    viewmodelUseShimmerGetValue = viewmodelUseShimmer.getValue();
                }
            // The safeUnbox call that follows turns a null Boolean into false, whether the model,
            // the flow or the value was missing. For example, a set model whose flow holds true
            // gives VISIBLE, and a null model gives GONE.
            viewmodelUseShimmerGetValueJavaLangObjectNull = (java.lang.Boolean) viewmodelUseShimmerGetValue;

                // read safeUnbox(viewmodel.useShimmer.getValue())
                viewmodelUseShimmerGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelUseShimmerGetValueJavaLangObjectNull);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewmodelUseShimmerGetValueBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Uses GONE rather than INVISIBLE, so the shimmer gives up its layout space when the
            // value is false.
            this.shimmerNewSearch.setVisibility(viewmodelUseShimmerGetValueBoolean ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.useShimmer
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewmodel.useShimmer.getValue() is false
        flag 4 (0x10L): viewmodel.useShimmer.getValue() is true
    flag mapping end*/
}
