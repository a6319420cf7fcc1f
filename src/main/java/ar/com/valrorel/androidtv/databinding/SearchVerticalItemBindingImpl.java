/*
 * Holds one dirty-flag word that decides whether a rebind is pending. Construction maps the root
 * and the two id'd views into slots, passes the typed views up to the superclass, sets the root
 * tag, and invalidateAll marks the flag and requests a rebind. executeBindings only clears that
 * flag, so hasPendingBindings reports true from construction until the first pass. The flag is
 * always read and written under the instance's lock.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.com.valrorel.androidtv.R;

/**
 * Binds search_vertical_item: its root and the two views with ids; the layout has no variables, so there is
 * nothing to bind.
 */
public class SearchVerticalItemBindingImpl extends SearchVerticalItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers index the bindings array: stripeTitle goes to bindings[1] and
        // horizontalSearchRv to bindings[2], matching the private constructor's casts.
        sViewsWithIds.put(R.id.stripeTitle, 1);
        sViewsWithIds.put(R.id.horizontalSearchRv, 2);
    }

    public SearchVerticalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root (0) and the views with ids (1, 2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchVerticalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.leanback.widget.HorizontalGridView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the marker tag that mapBindings used to find the root.
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        // Swaps the all-ones initial flag for bit 0x1, recording a single pending pass.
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

    /**
     * Returns true for every id and keeps nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag leaves hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
