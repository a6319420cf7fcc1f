/*
 * Builds the keyboard_slide binding from a two-slot array: the root ConstraintLayout and
 * keyboardView, which is cast to MyKeyboard. The views are fixed once the constructor returns. The
 * dirty flag set by invalidateAll is cleared by the next executeBindings without any change to a
 * view, since nothing is bound.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

/**
 * Exposes the keyboard_slide views, with no variables or observers. Slot 0 is the root; the views with
 * ids take the next slots in layout order.
 */
public class KeyboardSlideBindingImpl extends KeyboardSlideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This is slot 1. Slot 0 is the root, so mapBindings needs 2 slots.
        sViewsWithIds.put(R.id.keyboardView, 1);
    }

    public KeyboardSlideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private KeyboardSlideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fail at runtime if the layout's root is not a ConstraintLayout or keyboardView
        // is not a MyKeyboard.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ar.com.valrorel.androidtv.keyboard.MyKeyboard) bindings[1]
            );
        // Removes the root's mapping tag from bottomSheetKeyboard, then setRootTag stores this
        // binding on root.
        this.bottomSheetKeyboard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty and requests a pass on the next frame.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that guards every write to mDirtyFlags.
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
            // The pass has no work beyond clearing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
