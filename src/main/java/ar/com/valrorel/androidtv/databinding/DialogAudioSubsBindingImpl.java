/*
 * Fills the audio and subtitle grids of the dialog from two LiveData lists on a PlayerViewModel.
 * setViewmodel and the two LiveData observers set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes the bits and, for each list whose mask is hit, re-reads it,
 * re-registers its observer and hands it to setRecyclerViewItems. The layout has no included
 * layouts, so nothing else runs after the two grids.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.player.PlayerViewModel;

public class DialogAudioSubsBindingImpl extends DialogAudioSubsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings gets null for includes. Indexes 0 to 2
        // are the root and the two grids with expressions; 3 to 10 are views found only by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audioSubsTitle, 3);
        sViewsWithIds.put(R.id.cl_subAudio, 4);
        sViewsWithIds.put(R.id.tv_press_ok, 5);
        sViewsWithIds.put(R.id.tv_audio, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.tv_subtitle, 8);
        sViewsWithIds.put(R.id.backButton, 9);
        sViewsWithIds.put(R.id.formatoSubtituloButton, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAudioSubsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest index used, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogAudioSubsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the subtitle list and 1 for the audio list.
        super(bindingComponent, root, 2
            , (androidx.leanback.widget.VerticalGridView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.leanback.widget.VerticalGridView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.audioRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subsRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit, contained in masks 0xf, 0xd and 0xe, so both grids
                // refresh on the next pass.
                mDirtyFlags = 0x8L;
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
        // Only variable id 9 applies here; any other id returns false.
        if (9 == variableId) {
            setViewmodel((PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable PlayerViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelRecyclerSubsItems((androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem>>) object, fieldId);
            case 1 :
                return onChangeViewmodelRecyclerAudioItems((androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelRecyclerSubsItems(androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem>> ViewmodelRecyclerSubsItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRecyclerAudioItems(androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem>> ViewmodelRecyclerAudioItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive during the pass set fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem> viewmodelRecyclerAudioItemsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem>> viewmodelRecyclerAudioItems = null;
        java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem> viewmodelRecyclerSubsItemsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem>> viewmodelRecyclerSubsItems = null;

        ar.com.valrorel.androidtv.player.PlayerViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0x1, 0x4 and 0x8. For example, a new subtitle list (0x1) matches 0xd but
            // not 0xe, so only the subtitle grid is rebuilt and the audio grid is left as it is.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.getRecyclerSubsItems()
                        viewmodelRecyclerSubsItems = viewmodel.getRecyclerSubsItems();
                    }
                // Passing null when the view model is absent drops any previous observer in slot
                // 0; slot 1 below does the same for audio.
                updateLiveDataRegistration(0, viewmodelRecyclerSubsItems);


                    if (viewmodelRecyclerSubsItems != null) {
                        // read viewmodel.getRecyclerSubsItems().getValue()
                        viewmodelRecyclerSubsItemsGetValue = viewmodelRecyclerSubsItems.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getRecyclerAudioItems()
                    viewmodelRecyclerAudioItems = viewmodel.getRecyclerAudioItems();
                }
                updateLiveDataRegistration(1, viewmodelRecyclerAudioItems);


                if (viewmodelRecyclerAudioItems != null) {
                    // read viewmodel.getRecyclerAudioItems().getValue()
                    viewmodelRecyclerAudioItemsGetValue = viewmodelRecyclerAudioItems.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The list can be null here, when there is no view model or the LiveData holds no
            // value, and it is passed on as it is.
            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setRecyclerViewItems(this.audioRecyclerView, viewmodelRecyclerAudioItemsGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setRecyclerViewItems(this.subsRecyclerView, viewmodelRecyclerSubsItemsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
