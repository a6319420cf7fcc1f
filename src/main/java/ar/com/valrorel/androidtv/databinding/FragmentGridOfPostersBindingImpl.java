/*
 * Binds a GridOfPostersViewModel to the grid-of-posters layout, where the one live binding is the
 * clock container's visibility, driven by the view model's showClock LiveData. The constructor
 * maps the inflated view tree into fields. setViewmodel, invalidateAll and the LiveData change
 * callback each set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, re-registers the observer on the current showClock
 * LiveData and writes the visibility. Dirty bits: 0x1 showClock value changed, 0x2 view model
 * replaced, 0x4 full invalidate.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public class FragmentGridOfPostersBindingImpl extends FragmentGridOfPostersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views looked up by id fill binding slots 2 to 4. Slots 0 (the root LinearLayout) and 1
        // (clActionBarGop) are found through their binding tags, which is why both tags are
        // cleared in the constructor.
        sViewsWithIds.put(R.id.clockContainer, 2);
        sViewsWithIds.put(R.id.titleGop, 3);
        sViewsWithIds.put(R.id.gopSectionsList, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGridOfPostersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a five-element array indexed as above, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGridOfPostersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, slot 0, which holds the showClock
        // LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.leanback.widget.VerticalGridView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.clActionBarGop.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. Bit 0x4 alone falls inside the
                // 0x7 mask, so the next pass recomputes the visibility even if no view model was
                // ever set.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Variable id 9 is the only one accepted. Any other id leaves the binding unchanged and
        // returns false, so callers can tell it was not applied.
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.gop.GridOfPostersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.gop.GridOfPostersViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowClock((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowClock(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowClock, int fieldId) {
        // Only fieldId 0, the whole-value change, marks bit 0x1. Any other id returns false and
        // requests no rebind.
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
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock. A change that lands while views are being updated
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelShowClockGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowClock = null;
        ar.com.valrorel.androidtv.gop.GridOfPostersViewModel viewmodel = mViewmodel;
        boolean viewmodelshowClockIs = false;
        int javaLangBooleanFalseViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.showClock
                    viewmodelShowClock = viewmodel.getShowClock();
                }
                // Moves observer slot 0 to whatever LiveData the current view model returns and
                // drops the previous one. A null view model or null LiveData leaves the slot
                // unobserved.
                updateLiveDataRegistration(0, viewmodelShowClock);


                if (viewmodelShowClock != null) {
                    // read viewmodel.showClock.getValue()
                    viewmodelShowClockGetValue = viewmodelShowClock.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showClock.getValue())
                viewmodelshowClockIs = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowClockGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelshowClockIs) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showClock.getValue())
                javaLangBooleanFalseViewVISIBLEViewGONE = ((!viewmodelshowClockIs) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: with no view model, or with showClock holding null or false, safeUnbox gives
        // false and the container is VISIBLE. If showClock holds true, it becomes GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.clockContainer.setVisibility(javaLangBooleanFalseViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
