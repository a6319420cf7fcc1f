/*
 * Connects the keyboard_pin layout's views to the fields of KeyboardPinBinding. A static id table
 * assigns each view a slot, and mapBindings fills a ten-slot array from the inflated roots. The
 * constructor casts the slots into the base constructor's order, then tags the root and marks
 * itself dirty. There are no variables or observable fields, so the dirty flag is the only state,
 * and it is guarded by the instance lock.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public class KeyboardPinBindingImpl extends KeyboardPinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the nine ids use slots 1 to 9, which is why mapBindings
        // is given a size of 10.
        sViewsWithIds = new android.util.SparseIntArray();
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
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public KeyboardPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private KeyboardPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. bindings[9]
        // (button_delete) goes first, then slot 1 for the container, then bindings[4] for
        // fourKeyCap, because R.id.fourKeyCap was stored at slot 4.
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
        // Slot 0 is the root FrameLayout. Its tag is cleared before setRootTag records this
        // binding on the roots.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * Sets the dirty bit 0x1 under the lock, then requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work until executeBindings has reset the flags. The initial all-ones value
     * and the 0x1 from invalidateAll both count as pending.
     */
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
     * The layout has no variables, so the value is not stored and any variableId returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is evaluated. Clearing the flags under the lock is the whole rebind, and
     * hasPendingBindings returns false afterward.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
