/*
 * Binds a still-watching overlay to a PlayerViewModel. The container is shown or hidden from the
 * view model's stillWatchingOverlay LiveData, and a text view shows the current content's title
 * with a question mark after it. Setting the view model, a LiveData change, or invalidateAll each
 * set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose inputs changed. Two LiveData slots are observed through
 * updateLiveDataRegistration: 0 for the overlay flag and 1 for the current content. Each pass
 * points those observers at whatever LiveData the current view model returns.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel;
import ar.com.valrorel.androidtv.player.PlayerViewModel;

@SuppressWarnings("unchecked")
public class StillWatchingBindingImpl extends StillWatchingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots in the bindings array: 2,
        // 3 and 4. Slots 0 (the container) and 1 (the content text) are found through the tags
        // their binding expressions leave on them, which makes five slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.still_watching_text, 2);
        sViewsWithIds.put(R.id.cancel_still_watching, 3);
        sViewsWithIds.put(R.id.still_watching_continue, 4);
    }

    /**
     * Bit map of pending work: 0x1 means the overlay LiveData changed, 0x2 the current-content
     * LiveData changed, 0x4 the view model was replaced, and 0x8 a full invalidation. Starting at
     * -1 (all bits set) keeps hasPendingBindings true until the constructor's invalidateAll
     * narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    /**
     * Takes an array of roots; the first is passed to the superclass as the binding root, and
     * setRootTag tags all of them.
     */
    public StillWatchingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }

    private StillWatchingBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two LiveData slots used by
        // onFieldChange and executeBindings. Each cast follows the slot numbers from sViewsWithIds
        // and the tagged views.
        super(bindingComponent, roots[0], 2
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // Clears the tags on the two bound views once mapBindings has used them to locate those
        // views.
        this.stillWatchingContainer.setTag(null);
        this.stillWatchingContentText.setTag(null);
        setRootTag(roots);
        // Schedules the first full bind; until it runs, the views show their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces the initial -1 with only the full-invalidation
            // bit 0x8, which both masks in executeBindings (0xd and 0xe) include.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted, the same id later passed to notifyPropertyChanged. Any
        // other id returns false, so the caller learns the variable was not set.
        if (9 == variableId) {
            setViewmodel((PlayerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable PlayerViewModel Viewmodel) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new view model.
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the overlay flag and slot 1 the current content, matching the ids
                // passed to updateLiveDataRegistration. Any other slot returns false, so no rebind
                // is requested.
                return onChangeViewmodelStillWatchingOverlay((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewmodelCurrentContentPlaying((LiveData<ContentModel>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewmodelStillWatchingOverlay(LiveData<Boolean> ViewmodelStillWatchingOverlay, int fieldId) {
        // A LiveData observer reports its changes with field id 0. Only that id sets bit 0x1 and
        // returns true, which leads the base class to request a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewmodelCurrentContentPlaying(LiveData<ContentModel> ViewmodelCurrentContentPlaying, int fieldId) {
        // Same rule as the overlay handler, but it sets bit 0x2, so only the title text is
        // recomputed.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A change that arrives while this method
            // runs therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentModel viewmodelCurrentContentPlayingGetValue = null;
        String viewmodelCurrentContentPlayingGetValueTitle = null;
        boolean viewmodelStillWatchingOverlayGetValue = false;
        PlayerViewModel viewmodel = mViewmodel;
        LiveData<Boolean> viewmodelStillWatchingOverlay = null;
        int viewmodelStillWatchingOverlayViewVISIBLEViewGONE = 0;
        LiveData<ContentModel> viewmodelCurrentContentPlaying = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8: the overlay flag is recomputed when its LiveData changed, the
            // view model was replaced, or everything was invalidated. For example, flags of 0x2
            // (title only) give 0x2 & 0xd = 0, so this block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.stillWatchingOverlay
                    viewmodelStillWatchingOverlay = viewmodel.getStillWatchingOverlay();
                }
                // Re-registers slot 0 on the current LiveData; with a null view model the LiveData
                // is null and slot 0 stops observing.
                updateLiveDataRegistration(0, viewmodelStillWatchingOverlay);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.stillWatchingOverlay.getValue())
                viewmodelStillWatchingOverlayGetValue = ViewDataBinding.safeUnbox(viewmodelStillWatchingOverlay != null ? viewmodelStillWatchingOverlay.getValue() : null);
                // safeUnbox turns a null value, or a missing LiveData, into false, so the
                // container stays GONE until the flag is true.
                if (viewmodelStillWatchingOverlayGetValue) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.stillWatchingOverlay.getValue()) ? View.VISIBLE : View.GONE
                viewmodelStillWatchingOverlayViewVISIBLEViewGONE = ((viewmodelStillWatchingOverlayGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // 0xe is 0x2|0x4|0x8, so the title is rebuilt on a content change, a new view model or a
        // full invalidation, but not when only the overlay flag (0x1) changed.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewmodel != null) {
                // read viewmodel.currentContentPlaying
                viewmodelCurrentContentPlaying = viewmodel.getCurrentContentPlaying();
            }
            updateLiveDataRegistration(1, viewmodelCurrentContentPlaying);

            // read viewmodel.currentContentPlaying.getValue()
            viewmodelCurrentContentPlayingGetValue = viewmodelCurrentContentPlaying != null ? viewmodelCurrentContentPlaying.getValue() : null;
            // The title is read only when a ContentModel is present; the question mark is appended
            // after this check in either case.
            if ((viewmodelCurrentContentPlayingGetValue) != null) {
                // read viewmodel.currentContentPlaying.getValue().title
                viewmodelCurrentContentPlayingGetValueTitle = viewmodelCurrentContentPlayingGetValue.getTitle();
            }

            // read viewmodel.currentContentPlaying.getValue().title + "?"
            viewmodelCurrentContentPlayingGetValueTitle = viewmodelCurrentContentPlayingGetValueTitle + "?";
        }
        // The view updates use the same masks as the reads above, so a view is touched only when
        // its value was just recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
            this.stillWatchingContainer.setVisibility(viewmodelStillWatchingOverlayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.stillWatchingContentText, viewmodelCurrentContentPlayingGetValueTitle);
        }
    }
}
