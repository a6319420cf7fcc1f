/*
 * Connects the search keyboard layout's views to the typed fields of KeyboardSearchBinding. The
 * static block assigns each view id a slot number, and mapBindings walks the inflated root to fill
 * an array of 48 slots. The private constructor then casts each slot into the superclass fields.
 * The layout declares no binding variables and no observed fields, so the rebind cycle does
 * little: invalidateAll sets a dirty flag and requests a rebind, executeBindings clears the flag,
 * and hasPendingBindings reports whether it is set.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.com.valrorel.androidtv.R;

public class KeyboardSearchBindingImpl extends KeyboardSearchBinding  {

    /**
     * Null because the layout includes no other binding layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the bindings array. Slot 0 is kept for the root
     * FrameLayout, so numbering here starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.key, 1);
        sViewsWithIds.put(R.id.buttons_container, 2);
        sViewsWithIds.put(R.id.searches_container, 3);
        sViewsWithIds.put(R.id.keyboard_chips, 4);
        sViewsWithIds.put(R.id.aKeyCap, 5);
        sViewsWithIds.put(R.id.keyB, 6);
        sViewsWithIds.put(R.id.keyC, 7);
        sViewsWithIds.put(R.id.keyD, 8);
        sViewsWithIds.put(R.id.keyE, 9);
        sViewsWithIds.put(R.id.keyF, 10);
        sViewsWithIds.put(R.id.keyG, 11);
        sViewsWithIds.put(R.id.keyH, 12);
        sViewsWithIds.put(R.id.keyI, 13);
        sViewsWithIds.put(R.id.keyJ, 14);
        sViewsWithIds.put(R.id.keyK, 15);
        sViewsWithIds.put(R.id.keyL, 16);
        sViewsWithIds.put(R.id.keyM, 17);
        sViewsWithIds.put(R.id.nKeyCap, 18);
        sViewsWithIds.put(R.id.button_delete, 19);
        sViewsWithIds.put(R.id.nTwoKeyCap, 20);
        sViewsWithIds.put(R.id.keyO, 21);
        sViewsWithIds.put(R.id.keyP, 22);
        sViewsWithIds.put(R.id.keyQ, 23);
        sViewsWithIds.put(R.id.keyR, 24);
        sViewsWithIds.put(R.id.keyS, 25);
        sViewsWithIds.put(R.id.keyT, 26);
        sViewsWithIds.put(R.id.keyU, 27);
        sViewsWithIds.put(R.id.keyV, 28);
        sViewsWithIds.put(R.id.keyW, 29);
        sViewsWithIds.put(R.id.keyX, 30);
        sViewsWithIds.put(R.id.keyY, 31);
        sViewsWithIds.put(R.id.keyZ, 32);
        sViewsWithIds.put(R.id.button_clear, 33);
        sViewsWithIds.put(R.id.key1, 34);
        sViewsWithIds.put(R.id.key2, 35);
        sViewsWithIds.put(R.id.key3, 36);
        sViewsWithIds.put(R.id.key4, 37);
        sViewsWithIds.put(R.id.key5, 38);
        sViewsWithIds.put(R.id.key6, 39);
        sViewsWithIds.put(R.id.key7, 40);
        sViewsWithIds.put(R.id.key8, 41);
        sViewsWithIds.put(R.id.key9, 42);
        sViewsWithIds.put(R.id.key0, 43);
        sViewsWithIds.put(R.id.keyIn, 44);
        sViewsWithIds.put(R.id.keyEx, 45);
        sViewsWithIds.put(R.id.button_space, 46);
        // The highest slot is 47, which is why the constructor asks mapBindings for 48 slots; a
        // new view needs the next free slot and a larger count.
        sViewsWithIds.put(R.id.button_confirm, 47);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Builds the slot array from the inflated root, using the id map above, and hands it to the
     * private constructor. For example, the view with id keyB lands in slot 6.
     */
    public KeyboardSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count is 0 because nothing is observed. The views follow the superclass
     * parameter order, not slot order: slot 5 (aKeyCap) comes first and slot 33 (button_clear)
     * second. A slot paired with the wrong type fails its cast at runtime.
     */
    private KeyboardSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[5]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[47]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[46]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[43]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[34]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[35]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[36]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[37]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[38]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[39]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[40]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[41]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[42]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[6]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[7]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[8]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[9]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[45]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[10]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[11]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[12]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[13]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[44]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[14]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[15]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[16]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[17]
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
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[32]
            , (android.widget.LinearLayout) bindings[4]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[18]
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[20]
            , (ar.com.valrorel.androidtv.base.utils.PersistentFocusHorizontalWrapper) bindings[3]
            );
        // Slot 0 holds the root FrameLayout; its tag is reset to null before the root is tagged
        // with this binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so the library can find the binding again from
        // that view.
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this, as hasPendingBindings and executeBindings do, so a flag read never
        // overlaps a write.
        synchronized(this) {
                // A single bit stands for everything, since there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings rather than running bindings right
        // away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every variableId is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a change never triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; clearing the flag is all the work, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
