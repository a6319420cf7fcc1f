/*
 * Backs the activation layout's binding, which has no variables or expressions. It locates the
 * views, hands them to the parent constructor and keeps only minimal dirty-flag bookkeeping.
 * Construction maps the root's view tree into a 17-slot array: the root goes in slot 0 and slots 1
 * to 16 come from sViewsWithIds. invalidateAll then requests a rebind, and executeBindings only
 * clears the flag. setVariable and onFieldChange have nothing to act on.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public class FragmentAccountNewActivationBindingImpl extends FragmentAccountNewActivationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, and mapBindings puts the view with that
     * id in that slot. For example, R.id.btn_back lands in slot 11 and becomes btnBack.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_flow_logo, 1);
        sViewsWithIds.put(R.id.cl_standard_container, 2);
        sViewsWithIds.put(R.id.tv_title_activation, 3);
        sViewsWithIds.put(R.id.tv_description_activation, 4);
        sViewsWithIds.put(R.id.tv_contact_us_activation, 5);
        sViewsWithIds.put(R.id.iv_qr_activation, 6);
        sViewsWithIds.put(R.id.cl_uy_container, 7);
        sViewsWithIds.put(R.id.tv_title_activation_uy, 8);
        sViewsWithIds.put(R.id.tv_description_activation_uy, 9);
        sViewsWithIds.put(R.id.tv_contact_us_activation_uy, 10);
        sViewsWithIds.put(R.id.btn_back, 11);
        sViewsWithIds.put(R.id.cl_text_press_back, 12);
        sViewsWithIds.put(R.id.tv_back_first, 13);
        sViewsWithIds.put(R.id.iv_back_second, 14);
        sViewsWithIds.put(R.id.tv_back_third, 15);
        sViewsWithIds.put(R.id.iv_banner, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAccountNewActivationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root at slot 0 plus the 16 id-mapped slots; a smaller count would overflow the
        // array for ids mapped as high as 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAccountNewActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing is observed. The casts follow the parent's parameter
        // order, not slot order, so bindings[11] comes first as btnBack.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping, and setRootTag then tags the root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once the fields are set; it sets the single dirty bit and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings resets the flags.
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
        // No fields are registered (local field count 0), so there is never a change to
        // invalidate.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, because no view here takes a value from this binding.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
