/*
 * Finds nine views of a keypad layout and hands them to KeyboardRentalsPinBinding, with a binding
 * cycle that has no data to apply. sViewsWithIds gives each id a slot, mapBindings fills a 10-slot
 * array from the roots, and the private constructor casts the slots in its superclass's parameter
 * order. A dirty flag guarded by the instance lock marks a pending rebind: invalidateAll sets it
 * and executeBindings clears it.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public class KeyboardRentalsPinBindingImpl extends KeyboardRentalsPinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 9 with 0 kept for the root, which is why mapBindings is asked for 10
        // slots.
        sViewsWithIds.put(R.id.buttons_container, 1);
        sViewsWithIds.put(R.id.oneKeyCap, 2);
        sViewsWithIds.put(R.id.threeKeyCap, 3);
        sViewsWithIds.put(R.id.fourKeyCap, 4);
        sViewsWithIds.put(R.id.sixKeyCap, 5);
        sViewsWithIds.put(R.id.sevenKeyCap, 6);
        sViewsWithIds.put(R.id.nineKeyCap, 7);
        sViewsWithIds.put(R.id.zeroKeyCap, 8);
        sViewsWithIds.put(R.id.button_delete, 9);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public KeyboardRentalsPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private KeyboardRentalsPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not the slot numbers. buttonDelete
        // comes first and so receives bindings[9], while oneKeyCap, the fifth, receives
        // bindings[2]. The leading 0 is the observed-field count.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[4]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[7]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[2]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[6]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[5]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[3]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[8]
            );
        // Slot 0 is the root FrameLayout, absent from sViewsWithIds; its tag is set to null after
        // mapping.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(roots);
        // Ends construction with a pending rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, so any variableId is reported as set.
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
            // Only resets the flags; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
