/*
 * Keeps the credits part of a detail screen in step with a DetailViewModel. Three item lists
 * decide whether the director, cast and genre containers show, the director and cast lists go to
 * their RecyclerViews, and a string becomes the credit text. Each change source sets one bit in
 * mDirtyFlags: 0x1 to 0x8 for the four observed LiveData values, 0x10 for a new model and 0x20 for
 * a full refresh. executeBindings takes and clears those bits, recomputes only the sections whose
 * mask they hit, re-registers each section's LiveData observer and then applies the results to the
 * views.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.com.valrorel.androidtv.R;

public class DetailCreditsListBindingImpl extends DetailCreditsListBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the three plain text views to slots 7, 8 and 9 of the array mapBindings
     * fills; slots 0 to 6 are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.genreText, 7);
        sViewsWithIds.put(R.id.castText, 8);
        sViewsWithIds.put(R.id.directorText, 9);
    }
    /**
     * Root LinearLayout from slot 0, which has no public field in the base class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Director container from slot 5; its visibility follows whether the director list is empty.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;

    /**
     * Fills a 10-slot view array from the inflated root, indexed as set up in sViewsWithIds, and
     * hands it to the private constructor.
     */
    public DetailCreditsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type for the base class; the 4 is the number of LiveData slots,
     * 0 to 3, used by updateLiveDataRegistration and reported back through onFieldChange.
     */
    private DetailCreditsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Each binding tag has served its lookup in mapBindings, so it is cleared.
        this.clCast.setTag(null);
        this.clGender.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerCastDetail.setTag(null);
        this.recyclerDirectorsDetail.setTag(null);
        this.txtCredit.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find it from the root view.
        setRootTag(root);
        // Schedules the first pass; no view shows model data until executeBindings runs.
        invalidateAll();
    }

    /**
     * Replaces, rather than adds to, the pending bits with 0x20, which every section mask
     * contains, so the next pass recomputes all four sections.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, for example 0x10 after setViewmodel and before the rebind
     * has run.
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
     * Only id 9 is routed to setViewmodel; any other id returns false and changes nothing. A
     * non-null object of another type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the "viewmodel" variable
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.detail.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only flags 0x10 and schedules a rebind; observers on the old model's LiveData stay
     * registered until executeBindings reads the new model and re-registers each slot.
     */
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.detail.DetailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; the slot picks the handler: 0 directors, 1 cast, 2
     * genre items, 3 genre text. Returning true makes the base class request a rebind; false
     * leaves the views as they are.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelRecyclerDirectorItems((androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem>>) object, fieldId);
            case 1 :
                return onChangeViewmodelRecyclerCastItems((androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem>>) object, fieldId);
            case 2 :
                return onChangeViewmodelRecyclerGenreItems((androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem>>) object, fieldId);
            case 3 :
                return onChangeViewmodelGenreList((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0, the whole-value change a LiveData reports, so the next pass
     * redoes just the director section (mask 0x31). The three handlers below follow the same
     * pattern with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewmodelRecyclerDirectorItems(androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem>> ViewmodelRecyclerDirectorItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRecyclerCastItems(androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem>> ViewmodelRecyclerCastItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRecyclerGenreItems(androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem>> ViewmodelRecyclerGenreItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelGenreList(androidx.lifecycle.LiveData<java.lang.String> ViewmodelGenreList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads each affected value from the model and computes visibilities. A second block, guarded
     * by the same masks, then applies them, so a view is touched only when its section was
     * recomputed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during this pass sets fresh
        // bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelRecyclerDirectorItemsIsEmpty = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelRecyclerDirectorItemsIsEmptyViewVISIBLEViewGONE = 0;
        // Read once so every section of this pass uses the same model, even if setViewmodel runs
        // meanwhile.
        ar.com.valrorel.androidtv.detail.DetailViewModel viewmodel = mViewmodel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelRecyclerCastItemsIsEmpty = false;
        java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem> viewmodelRecyclerDirectorItemsGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelRecyclerGenreItemsIsEmpty = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelRecyclerCastItemsIsEmptyViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelRecyclerGenreItemsIsEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem>> viewmodelRecyclerCastItems = null;
        java.lang.String viewmodelGenreListString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelGenreList = null;
        androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem>> viewmodelRecyclerGenreItems = null;
        java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem> viewmodelRecyclerCastItemsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem>> viewmodelRecyclerDirectorItems = null;
        java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem> viewmodelRecyclerGenreItemsGetValue = null;

        // 0x3f covers all six source bits; a pass with none of them set skips every read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs on 0x1 (list changed), 0x10 (new model) or 0x20 (full refresh). With a null
            // model the LiveData stays null and slot 0's registration is dropped. The list then
            // counts as not empty, so the container stays visible. Example: an empty list makes
            // isEmpty true and the container GONE; a two-item list makes it VISIBLE.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.recyclerDirectorItems
                        viewmodelRecyclerDirectorItems = viewmodel.getRecyclerDirectorItems();
                    }
                    // Moves the slot 0 observer to this LiveData, so its later changes come back
                    // through onFieldChange as bit 0x1.
                    updateLiveDataRegistration(0, viewmodelRecyclerDirectorItems);


                    if (viewmodelRecyclerDirectorItems != null) {
                        // read viewmodel.recyclerDirectorItems.getValue()
                        viewmodelRecyclerDirectorItemsGetValue = viewmodelRecyclerDirectorItems.getValue();
                    }


                    // A LiveData holding no value yet gives null here, which also leaves the flag
                    // false and the container visible.
                    if (viewmodelRecyclerDirectorItemsGetValue != null) {
                        // read viewmodel.recyclerDirectorItems.getValue().isEmpty()
                        androidxDatabindingViewDataBindingSafeUnboxViewmodelRecyclerDirectorItemsIsEmpty = viewmodelRecyclerDirectorItemsGetValue.isEmpty();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelRecyclerDirectorItemsIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewmodel.recyclerDirectorItems.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelRecyclerDirectorItemsIsEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelRecyclerDirectorItemsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Cast section, mask 0x32: the same steps as the director one on slot 1, driving
            // clCast and the cast RecyclerView.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.recyclerCastItems
                        viewmodelRecyclerCastItems = viewmodel.getRecyclerCastItems();
                    }
                    updateLiveDataRegistration(1, viewmodelRecyclerCastItems);


                    if (viewmodelRecyclerCastItems != null) {
                        // read viewmodel.recyclerCastItems.getValue()
                        viewmodelRecyclerCastItemsGetValue = viewmodelRecyclerCastItems.getValue();
                    }


                    if (viewmodelRecyclerCastItemsGetValue != null) {
                        // read viewmodel.recyclerCastItems.getValue().isEmpty()
                        androidxDatabindingViewDataBindingSafeUnboxViewmodelRecyclerCastItemsIsEmpty = viewmodelRecyclerCastItemsGetValue.isEmpty();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelRecyclerCastItemsIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewmodel.recyclerCastItems.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelRecyclerCastItemsIsEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelRecyclerCastItemsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Genre section, mask 0x34, slot 2: its list only sets clGender's visibility and is
            // not handed to any RecyclerView.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.recyclerGenreItems
                        viewmodelRecyclerGenreItems = viewmodel.getRecyclerGenreItems();
                    }
                    updateLiveDataRegistration(2, viewmodelRecyclerGenreItems);


                    if (viewmodelRecyclerGenreItems != null) {
                        // read viewmodel.recyclerGenreItems.getValue()
                        viewmodelRecyclerGenreItemsGetValue = viewmodelRecyclerGenreItems.getValue();
                    }


                    if (viewmodelRecyclerGenreItemsGetValue != null) {
                        // read viewmodel.recyclerGenreItems.getValue().isEmpty()
                        androidxDatabindingViewDataBindingSafeUnboxViewmodelRecyclerGenreItemsIsEmpty = viewmodelRecyclerGenreItemsGetValue.isEmpty();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelRecyclerGenreItemsIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewmodel.recyclerGenreItems.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelRecyclerGenreItemsIsEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelRecyclerGenreItemsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Genre text section, mask 0x38, slot 3: the string is taken as is and stays null when
            // the model or its value is missing.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.genreList
                        viewmodelGenreList = viewmodel.getGenreList();
                    }
                    updateLiveDataRegistration(3, viewmodelGenreList);


                    if (viewmodelGenreList != null) {
                        // read viewmodel.genreList.getValue()
                        viewmodelGenreListString = viewmodelGenreList.getValue();
                    }
            }
        }
        // Applies cast results; setRecyclerViewItems gets the list, or null when the model or
        // value is missing.
        if ((dirtyFlags & 0x32L) != 0) {

            this.clCast.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelRecyclerCastItemsIsEmptyViewVISIBLEViewGONE);
            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setRecyclerViewItems(this.recyclerCastDetail, viewmodelRecyclerCastItemsGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.clGender.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelRecyclerGenreItemsIsEmptyViewVISIBLEViewGONE);
        }
        // Director results go to the slot 5 container and the director RecyclerView.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelRecyclerDirectorItemsIsEmptyViewVISIBLEViewGONE);
            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setRecyclerViewItems(this.recyclerDirectorsDetail, viewmodelRecyclerDirectorItemsGetValue);
        }
        // Sets the genre string on txtCredit, passing null through when there is none.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCredit, viewmodelGenreListString);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x20.
     * Every read and write above happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
