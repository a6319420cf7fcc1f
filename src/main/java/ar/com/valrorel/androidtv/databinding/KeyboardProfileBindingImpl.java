/*
 * Binds a keyboard layout's views to its superclass and runs a binding cycle that applies no data.
 * A static table gives each view id a slot in an Object array. mapBindings fills that array from
 * the inflated roots, and the private constructor casts every slot and passes it to the superclass
 * in a fixed order. A single long of dirty flags, read and written under the instance lock,
 * records whether a rebind is pending. invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public class KeyboardProfileBindingImpl extends KeyboardProfileBinding {

    /**
     * No included layouts are described, so mapBindings resolves only the ids listed in
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
     * start at 1, and the highest slot, 45, is why 46 is passed to mapBindings. A new view needs
     * an entry here, a larger size in the public constructor and a cast in the right argument
     * position of the private one.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttons_container, 1);
        sViewsWithIds.put(R.id.chips_container, 2);
        sViewsWithIds.put(R.id.keyboard_chips, 3);
        sViewsWithIds.put(R.id.aKeyCap, 4);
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
        // button_delete takes slot 18, between the two n key entries, and the constructor casts
        // that slot to ImageButton rather than KeyboardButton.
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
        sViewsWithIds.put(R.id.button_space, 44);
        sViewsWithIds.put(R.id.button_confirm, 45);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks the given roots and returns a 46-slot array, placing each view by the slot
     * its id has in sViewsWithIds. The private constructor then unpacks that array.
     */
    public KeyboardProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Views reach the superclass by position, not by name, so each index must equal the slot its
     * id received above. For example, R.id.keyB maps to 5, so bindings[5] is cast to
     * KeyboardButton and passed as the 19th view argument. An index that points at a view of
     * another type fails here with a ClassCastException.
     */
    private KeyboardProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ar.com.valrorel.androidtv.keyboard.KeyboardButton) bindings[4]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[45]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[44]
            , (android.widget.ImageButton) bindings[33]
            , (android.widget.LinearLayout) bindings[1]
            , (ar.com.valrorel.androidtv.base.utils.PersistentFocusHorizontalWrapper) bindings[2]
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
        // Slot 0 holds the root, which has no entry in sViewsWithIds; it is kept as a FrameLayout
        // and its tag is set to null once mapping is done.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The roots are tagged with this binding, and only then does invalidateAll mark it dirty
        // and schedule the first rebind, so the binding starts with hasPendingBindings true.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with executeBindings clearing the flags on another
        // thread. Only bit 0 is set, because no variables need bits of their own.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind was requested and executeBindings has not cleared it
            // yet; once the lock is released there are no child bindings left to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is looked up or stored, so every variableId and value, null included, is
        // reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every flag without touching any view, so the views keep what the layout gave them
        // and hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
