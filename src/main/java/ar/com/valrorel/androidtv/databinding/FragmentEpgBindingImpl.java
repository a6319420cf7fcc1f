/*
 * Implements the EPG binding. It hides the clock area and title when viewmodel.showMenu is true,
 * shows viewmodel.numberChannel in an unnamed TextView, and rebinds the included toast. The two
 * LiveData values are observed as local fields 0 and 1 and the toast binding as field 2. A change
 * to any of them sets a bit in mDirtyFlags: 0x1 for numberChannel, 0x2 for showMenu, 0x4 for the
 * toast, 0x8 for a new view model and 0x10 for full invalidation. executeBindings takes and clears
 * those bits, recomputes only the values whose masks match and writes only those views.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.com.valrorel.androidtv.epg.EpgViewModel;

public class FragmentEpgBindingImpl extends FragmentEpgBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 slots in all; the include group at index 0 places custom_toast_epg in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"custom_toast_epg"},
            new int[] {5},
            new int[] {ar.com.valrorel.androidtv.R.layout.custom_toast_epg});
        // Views found only by id take slots 4 and 6 to 15. Slots 0 to 3 are tagged: the container,
        // the action bar, the unnamed TextView and the title.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.clockContainer, 4);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.gradientTop, 6);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.gradientProgram, 7);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.persistentFocusHorizontalWrapper, 8);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.verticalContainer, 9);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.currentDayTxt, 10);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.timeLineRecyclerView, 11);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.channelsProgramsRecyclerView, 12);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.nowLineLayout, 13);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.nowLineView, 14);
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.nowLineCircle, 15);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentEpgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the 16-slot array laid out by sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentEpgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: numberChannel (0), showMenu (1) and toastEpg (2), matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (ar.com.valrorel.androidtv.epg.CustomVerticalGridView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (ar.com.valrorel.androidtv.base.utils.PersistentFocusVerticalWrapper) bindings[8]
            , (com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (ar.com.valrorel.androidtv.databinding.CustomToastEpgBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.clActionBarEpg.setTag(null);
        this.containerEpg.setTag(null);
        // Slot 2 has no base field, so it is kept only here. It shows the numberChannel text.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleEpg.setTag(null);
        // Makes the toast binding a child, so its changes and rebinds pass through this binding.
        setContainedBinding(this.toastEpg);
        setRootTag(root);
        // Runs the first full bind once construction is complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone is enough for a full pass, because every mask used below contains it. For
            // example, 0x10 & 0x19 = 0x10 and 0x10 & 0x1a = 0x10, so both values are recomputed.
            mDirtyFlags = 0x10L;
        }
        // The toast binding is invalidated too, so a full refresh reaches its views.
        toastEpg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit here is set or if the toast binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toastEpg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the viewmodel variable
        if (9 == variableId) {
            setViewmodel((EpgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable EpgViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 lies in both 0x19 and 0x1a, so a new view model makes executeBindings re-read
            // and re-register both LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toastEpg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 and index 1 are the LiveData registrations made in executeBindings, and index 2
        // is the toast binding registered by setContainedBinding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelNumberChannel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowMenu((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeToastEpg((ar.com.valrorel.androidtv.databinding.CustomToastEpgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelNumberChannel(androidx.lifecycle.LiveData<java.lang.String> ViewmodelNumberChannel, int fieldId) {
        // Field id 0 marks a change of the object's value. Other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowMenu(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToastEpg(ar.com.valrorel.androidtv.databinding.CustomToastEpgBinding ToastEpg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive during binding
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelNumberChannelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelNumberChannel = null;
        java.lang.Boolean viewmodelShowMenuGetValue = null;
        boolean safeUnboxViewmodelShowMenuGetValue = false;
        int ViewmodelShowMenuVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowMenu = null;
        EpgViewModel viewmodel = mViewmodel;

        // 0x1b = 0x1 | 0x2 | 0x8 | 0x10: a change to numberChannel or showMenu, a new view model,
        // or a full invalidation.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 = 0x1 | 0x8 | 0x10. The showMenu bit 0x2 alone does not recompute the channel
            // text.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.numberChannel
                        viewmodelNumberChannel = viewmodel.getNumberChannel();
                    }
                    // Registration happens even when the value is null. A null view model
                    // therefore replaces the old observation, and the text becomes null.
                    updateLiveDataRegistration(0, viewmodelNumberChannel);


                    if (viewmodelNumberChannel != null) {
                        // read viewmodel.numberChannel.getValue()
                        viewmodelNumberChannelGetValue = viewmodelNumberChannel.getValue();
                    }
            }
            // 0x1a = 0x2 | 0x8 | 0x10. A change to numberChannel alone skips this block.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showMenu
                        viewmodelShowMenu = viewmodel.getShowMenu();
                    }
                    updateLiveDataRegistration(1, viewmodelShowMenu);


                    if (viewmodelShowMenu != null) {
                        // read viewmodel.showMenu.getValue()
                        viewmodelShowMenuGetValue = viewmodelShowMenu.getValue();
                    }


                    // read safeUnbox(viewmodel.showMenu.getValue())
                    safeUnboxViewmodelShowMenuGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowMenuGetValue);
                // Bits 0x40 and 0x20 go only into the local copy to record the branch taken. No
                // check below tests them.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(safeUnboxViewmodelShowMenuGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(viewmodel.showMenu.getValue()) ? View.INVISIBLE : View.VISIBLE
                    ViewmodelShowMenuVisibility = ((safeUnboxViewmodelShowMenuGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // Uses the same mask as the computing block, so the default of 0 for the visibility value
        // is never written on its own.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.clockContainer.setVisibility(ViewmodelShowMenuVisibility);
            this.titleEpg.setVisibility(ViewmodelShowMenuVisibility);
        }
        // Same mask as the block that read the text, so the view is written only when that value
        // was recomputed.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelNumberChannelGetValue);
        }
        // The toast binding runs its own pending bindings after this one on every pass.
        executeBindingsOn(toastEpg);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.numberChannel
        flag 1 (0x2L): viewmodel.showMenu
        flag 2 (0x4L): toastEpg
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewmodel.showMenu.getValue()?View.INVISIBLE:View.VISIBLE
        flag 6 (0x40L): viewmodel.showMenu.getValue()?View.INVISIBLE:View.VISIBLE
    flag mapping end*/
}
