/*
 * Creates the subscriptions binding from an inflated tree. mapBindings collects the root and six
 * identified views into seven slots. The private constructor passes slots 1 to 6 to the super
 * constructor and uses slot 0 only to clear its tag. After that a rebind only clears a dirty flag,
 * as the layout binds no data.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import ar.com.valrorel.androidtv.subscriptions.presentation.view.PacksAlertView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The fragment_subscriptions layout declares no variables, so binding never changes its views.
 */
public class FragmentSubscriptionsBindingImpl extends FragmentSubscriptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 1);
        sViewsWithIds.put(R.id.partialErrorAlertSubscriptions, 2);
        sViewsWithIds.put(R.id.packsRecyclerSubscriptions, 3);
        sViewsWithIds.put(R.id.fullErrorLayoutSubscriptions, 4);
        sViewsWithIds.put(R.id.tvCodError, 5);
        sViewsWithIds.put(R.id.errorAcceptButtonSubscriptions, 6);
    }

    public FragmentSubscriptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are the root at 0 plus ids 1 to 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not passed up because the abstract binding keeps no field for the root. It is
        // cast to ConstraintLayout just below only to clear its tag.
        super(bindingComponent, root, 0
            , (NestedScrollView) bindings[1],
            (PacksAlertView) bindings[2],
            (RecyclerView) bindings[3],
            (LinearLayout) bindings[4],
            (TextView) bindings[5],
            (Button) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The cast of slot 0 above fails at runtime if the layout root is no longer a
        // ConstraintLayout. setRootTag then ties this binding to root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one bit this layout uses. requestRebind schedules a pass rather than
                // running it now.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings take, so a flag set
            // from another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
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
            // Nothing is written to the views; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
