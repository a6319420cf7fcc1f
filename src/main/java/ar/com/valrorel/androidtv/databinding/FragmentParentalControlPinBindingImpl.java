/*
 * Wires the PIN layout's views and its included keyboard binding to the typed fields of
 * FragmentParentalControlPinBinding. mapBindings fills an 11-slot array: the root at 0, the
 * keyboard include at 1 and the id-only views at 2 to 10. The constructor casts each slot to its
 * field. The view model is only stored and read no view, so executeBindings just clears the flags
 * and then runs the keyboard binding's pending work. Invalidation, lifecycle changes and
 * pending-binding checks are all forwarded to that nested binding.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.com.valrorel.androidtv.R;

public class FragmentParentalControlPinBindingImpl extends FragmentParentalControlPinBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, matching the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The root at index 0 holds a single include, keyboard_slide_pin, which lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"keyboard_slide_pin"},
            new int[] {1},
            new int[] { R.layout.keyboard_slide_pin});
        // Slots 2 to 10 are views found by id. Their order here must match the casts in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pinTitle, 2);
        sViewsWithIds.put(R.id.pinHint, 3);
        sViewsWithIds.put(R.id.pin_view, 4);
        sViewsWithIds.put(R.id.first_et, 5);
        sViewsWithIds.put(R.id.second_et, 6);
        sViewsWithIds.put(R.id.third_et, 7);
        sViewsWithIds.put(R.id.fourth_et, 8);
        sViewsWithIds.put(R.id.error_message, 9);
        sViewsWithIds.put(R.id.pin_edit_info, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentParentalControlPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array once and hands it to the private constructor for casting.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentParentalControlPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used only by the keyboard include through onFieldChange case 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (ar.com.valrorel.androidtv.databinding.KeyboardSlidePinBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            );
        // Registering the nested binding lets its changes set bit 0x1 here.
        setContainedBinding(this.keyboardSlidePin);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared once it is mapped into slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidate. executeBindings reads no bits, so any nonzero value
                // only means work is pending.
                mDirtyFlags = 0x4L;
        }
        keyboardSlidePin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags, or while the keyboard binding
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (keyboardSlidePin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than 9, which are not variables of this layout.
        boolean variableSet = true;
        // 9: id of the "viewmodel" binding variable
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.profiles.editProfile.pin.PinProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.profiles.editProfile.pin.PinProfileViewModel Viewmodel) {
        // Only stores the reference for getViewmodel. No flag is set and no rebind is requested
        // here.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The keyboard binding gets the same lifecycle owner for any LiveData it observes.
        super.setLifecycleOwner(lifecycleOwner);
        keyboardSlidePin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKeyboardSlidePin((ar.com.valrorel.androidtv.databinding.KeyboardSlidePinBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKeyboardSlidePin(ar.com.valrorel.androidtv.databinding.KeyboardSlidePinBinding KeyboardSlidePin, int fieldId) {
        // fieldId 0 means the whole nested binding changed, which sets bit 0x1 and reports the
        // change as handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every bit without inspecting it, since this layout has no expressions of its own
        // to refresh.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included keyboard layout's bindings.
        executeBindingsOn(keyboardSlidePin);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyboardSlidePin
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
