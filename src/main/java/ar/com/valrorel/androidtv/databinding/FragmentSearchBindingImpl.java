/*
 * Implements FragmentSearchBinding with one live expression: clockContainer is hidden while the
 * view model's showClock LiveData holds true and shown otherwise. A long of dirty bits records
 * what changed: 0x1 for a new showClock value, 0x2 for a new view model and 0x4 for a full
 * invalidation. Setters and change handlers set their bit and request a rebind. executeBindings
 * then takes and clears the bits under the object lock, re-observes the current showClock LiveData
 * in slot 0 and applies the visibility.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to indices in the bindings array that mapBindings fills; indices 0 and 1 are
     * not listed and are found through tags, which the constructor clears afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clockContainer, 2);
        sViewsWithIds.put(R.id.titleEpg, 3);
        sViewsWithIds.put(R.id.btn_edit, 4);
        sViewsWithIds.put(R.id.editImg, 5);
        sViewsWithIds.put(R.id.editText, 6);
        sViewsWithIds.put(R.id.toolbar_search, 7);
        sViewsWithIds.put(R.id.txtToolbarSearch, 8);
        sViewsWithIds.put(R.id.btn_filter, 9);
        sViewsWithIds.put(R.id.filterImg, 10);
        sViewsWithIds.put(R.id.filterText, 11);
        sViewsWithIds.put(R.id.verticalRecyclerView, 12);
        sViewsWithIds.put(R.id.infoText, 13);
        sViewsWithIds.put(R.id.newSearchBtn, 14);
        sViewsWithIds.put(R.id.keyboardViewSearch, 15);
    }
    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is the bindings entry at the index assigned above, for example bindings[4] for
     * btn_edit; the 1 gives a single observed slot, used for showClock.
     */
    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (ar.com.valrorel.androidtv.keyboard.MyKeyboardSearch) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.leanback.widget.SearchEditText) bindings[8]
            , (androidx.leanback.widget.VerticalGridView) bindings[12]
            );
        // These two tags only served to locate the views during mapBindings; clearing them leaves
        // the tag free.
        this.clActionBarEpg.setTag(null);
        this.searchContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed because 0x4 alone falls inside the 0x7 mask that
                // executeBindings tests, so the next pass recomputes everything.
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
        // 9 is this binding's id for the viewmodel variable, the same id passed to
        // notifyPropertyChanged; any other id returns false.
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.search.SearchViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear about the new model first; requestRebind then schedules
        // executeBindings instead of touching views inside the setter.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the showClock LiveData registered in executeBindings; returning true tells
            // the base class that the change needs a rebind.
            case 0 :
                return onChangeViewmodelShowClock((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowClock(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowClock, int fieldId) {
        // Field id 0 is the value change reported for a LiveData; any other id is ignored and
        // returns false.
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
        // Copying and clearing under the lock means a change that arrives while views update sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ar.com.valrorel.androidtv.search.SearchViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowClock = null;
        boolean viewmodelShowClockGetValue = false;
        java.lang.Boolean viewmodelShowClockGetValueGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.showClock
                    viewmodelShowClock = viewmodel.getShowClock();
                }
                // Runs even with a null LiveData, which stops observing one from a previous view
                // model; a non-null value is observed in slot 0.
                updateLiveDataRegistration(0, viewmodelShowClock);


                // A null view model, LiveData or value leaves the Boolean null, and safeUnbox
                // turns that into false, so clockContainer stays VISIBLE.
                if (viewmodelShowClock != null) {
                    // read viewmodel.showClock.getValue()
                    viewmodelShowClockGetValueGetValue = viewmodelShowClock.getValue();
                }


                // read safeUnbox(viewmodel.showClock.getValue())
                viewmodelShowClockGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowClockGetValueGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // true gives GONE and false gives VISIBLE; for example, showClock holding true hides
            // the clock.
            this.clockContainer.setVisibility((viewmodelShowClockGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    }
}
