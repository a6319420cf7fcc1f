/*
 * Builds the landing binding from an inflated tree. mapBindings gathers the root and seven
 * identified views into an eight-slot array, the private constructor hands them to the super
 * constructor by position, and the root's mapping tag is replaced by this binding. After that the
 * binding only tracks a dirty flag, since with no variables a rebind has nothing to write.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;


/**
 * The fragment_subscription_landing layout declares no variables, so binding never changes its views.
 */
public class FragmentSubscriptionLandingBindingImpl extends FragmentSubscriptionLandingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImage, 1);
        sViewsWithIds.put(R.id.backgroundImageShade, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.qrImage, 5);
        sViewsWithIds.put(R.id.btnBack, 6);
        sViewsWithIds.put(R.id.footer, 7);
    }

    public FragmentSubscriptionLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are the root at 0 plus the seven ids mapped to 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order match here, so bindings[i] is the i-th view argument. The
        // root is cast to ConstraintLayout, which fails at runtime if the layout's root element
        // changes type.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0],
            (ImageView) bindings[1],
            (View) bindings[2],
            (TextView) bindings[3],
            (TextView) bindings[4],
            (ImageView) bindings[5],
            (Button) bindings[6],
            (TextView) bindings[7]
            );
        // Removes the tag that marked the root for mapping. setRootTag then lets the binding be
        // found from root.
        this.backgroundContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty with the single bit in use and asks for a rebind pass on
                // the next frame.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value that exists
            // before the constructor calls invalidateAll.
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
            // Clearing the flag is the whole pass. Afterwards hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
