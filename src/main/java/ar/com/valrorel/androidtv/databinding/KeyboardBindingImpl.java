/*
 * Binds the keyboard layout's views to typed references held by the KeyboardBinding base class. A
 * static table maps each view id to a slot in the array that mapBindings fills from the inflated
 * view tree. The constructor casts those slots into the base constructor's parameter order, then
 * tags the root and marks the binding dirty. The binding has no variables or observed fields, so a
 * rebind only clears the dirty flag. invalidateAll, hasPendingBindings and executeBindings share
 * that flag under the instance lock.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public class KeyboardBindingImpl extends KeyboardBinding {

    /**
     * The layout has no included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * take slots 1 through 45, and mapBindings is given an array size of 46.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttons_container, 1);
        sViewsWithIds.put(R.id.chips_container, 2);
        sViewsWithIds.put(R.id.keyboard_chips, 3);
        sViewsWithIds.put(R.id.aKeyCap, 4);
        // The slot numbers are what the private constructor reads back: R.id.keyB is stored at
        // slot 5 and returns as bindings[5], cast to KeyboardButton.
        sViewsWithIds.put(R.id.keyB, 5);
        sViewsWithIds.put(R.id.keyC, 6);
        sViewsWithIds.put(R.id.keyD, 7);
        sViewsWithIds.put(R.id.keyE, 8);
        sViewsWithIds.put(R.id.keyF, 9);
        sViewsWithIds.put(R.id.keyG, 10);
        sViewsWithIds.put(R.id.keyH, 11);
        sViewsWithIds.put(R.id.keyI, 12);
        sViewsWithIds.put(R.id.keyJ, 13);
        sViewsWithIds.put(R.id.keyK, 14);
        sViewsWithIds.put(R.id.keyL, 15);
        sViewsWithIds.put(R.id.keyM, 16);
        sViewsWithIds.put(R.id.nKeyCap, 17);
        sViewsWithIds.put(R.id.button_delete, 18);
        sViewsWithIds.put(R.id.nTwoKeyCap, 19);
        sViewsWithIds.put(R.id.keyO, 20);
        sViewsWithIds.put(R.id.keyP, 21);
        sViewsWithIds.put(R.id.keyQ, 22);
        sViewsWithIds.put(R.id.keyR, 23);
        sViewsWithIds.put(R.id.keyS, 24);
        sViewsWithIds.put(R.id.keyT, 25);
        sViewsWithIds.put(R.id.keyU, 26);
        sViewsWithIds.put(R.id.keyV, 27);
        sViewsWithIds.put(R.id.keyW, 28);
        sViewsWithIds.put(R.id.keyX, 29);
        sViewsWithIds.put(R.id.keyY, 30);
        sViewsWithIds.put(R.id.keyZ, 31);
        sViewsWithIds.put(R.id.button_clear, 32);
        sViewsWithIds.put(R.id.button_upper_case, 33);
        sViewsWithIds.put(R.id.fn_button, 34);
        sViewsWithIds.put(R.id.key1, 35);
        sViewsWithIds.put(R.id.key2, 36);
        sViewsWithIds.put(R.id.key3, 37);
        sViewsWithIds.put(R.id.key4, 38);
        sViewsWithIds.put(R.id.key5, 39);
        sViewsWithIds.put(R.id.key6, 40);
        sViewsWithIds.put(R.id.key7, 41);
        sViewsWithIds.put(R.id.key8, 42);
        sViewsWithIds.put(R.id.key9, 43);
        sViewsWithIds.put(R.id.key0, 44);
        sViewsWithIds.put(R.id.button_confirm, 45);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Walks the inflated roots once with mapBindings, collecting every view listed in
     * sViewsWithIds into a 46-slot array, and hands that array to the private constructor.
     */
    public KeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its view type, and a view of another type fails here with a
     * ClassCastException. Arguments follow the base constructor's parameter order, not slot order:
     * bindings[4] (aKeyCap) comes first and bindings[32] (button_clear) second. The 0 is the
     * number of observed local fields.
     */
    private KeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[4]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[45]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[33]
            , (android.widget.LinearLayout) bindings[1]
            , (ar.com.valrorel.androidtv.base.utils.PersistentFocusHorizontalWrapper) bindings[2]
            , (android.widget.Button) bindings[34]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[44]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[35]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[36]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[37]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[38]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[39]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[40]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[41]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[42]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[43]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[5]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[6]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[7]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[8]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[9]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[10]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[11]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[12]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[13]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[14]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[15]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[16]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[20]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[21]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[22]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[23]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[24]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[25]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[26]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[27]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[28]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[29]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[30]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[31]
            , (android.widget.LinearLayout) bindings[3]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[17]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[19]
            );
        // Slot 0 is the root FrameLayout. Its tag is cleared and setRootTag then records this
        // binding on the roots. Once super returns, the field initializer has set mDirtyFlags to
        // all ones, and invalidateAll narrows it to 0x1.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(roots);
        // Marks the binding dirty and asks for a rebind, so a first executeBindings pass follows
        // construction.
        invalidateAll();
    }

    /**
     * Writes the single dirty bit 0x1 under the lock before requestRebind schedules
     * executeBindings, so hasPendingBindings already reports true while the rebind is pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flags. It reads the flags
     * under the same lock that the writers use.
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
     * The layout declares no variables, so the value is not stored and every variableId is
     * answered with true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered (the local field count is 0), so no field change ever
     * requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no binding expressions to evaluate, a rebind only resets the dirty flags to 0.
     * hasPendingBindings then returns false until the next invalidateAll.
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
