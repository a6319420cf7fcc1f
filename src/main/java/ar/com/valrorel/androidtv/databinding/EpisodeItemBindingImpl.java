/*
 * Concrete binding for the episode item layout. It maps the inflated tree into a 22-slot array,
 * reorders those slots into the parent's constructor arguments and keeps one long of dirty bits
 * under this object's lock. The view model can be set directly or through setVariable with id 9,
 * but executeBindings only clears the flags, so setting a model changes no view. No observable
 * fields are tracked, and within this class only invalidateAll calls requestRebind.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.com.valrorel.androidtv.R;

public class EpisodeItemBindingImpl extends EpisodeItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes. The root is slot 0 and each listed id takes the next slot, 1 through 21,
        // for 22 slots in all.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clImage, 1);
        sViewsWithIds.put(R.id.backgroundEpisodeImg, 2);
        sViewsWithIds.put(R.id.episodeProgress, 3);
        sViewsWithIds.put(R.id.shadowEpisodeItem, 4);
        sViewsWithIds.put(R.id.playEpisodeButton, 5);
        sViewsWithIds.put(R.id.clEpisodeMetadata, 6);
        sViewsWithIds.put(R.id.episodeTitle, 7);
        sViewsWithIds.put(R.id.clTvMetadata, 8);
        sViewsWithIds.put(R.id.nowTxt, 9);
        sViewsWithIds.put(R.id.channelLogo, 10);
        sViewsWithIds.put(R.id.tvDateTimeTxt, 11);
        sViewsWithIds.put(R.id.recordingDock, 12);
        sViewsWithIds.put(R.id.recordingIc, 13);
        sViewsWithIds.put(R.id.recordingStatusTxt, 14);
        sViewsWithIds.put(R.id.clDuration, 15);
        sViewsWithIds.put(R.id.durationTxt, 16);
        sViewsWithIds.put(R.id.pointTxt, 17);
        sViewsWithIds.put(R.id.yearTxt, 18);
        sViewsWithIds.put(R.id.ratingText, 19);
        sViewsWithIds.put(R.id.episodeDescription, 20);
        sViewsWithIds.put(R.id.episodeSeparator, 21);
    }

    /**
     * All bits set at construction; invalidateAll then replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public EpisodeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private EpisodeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. For example, slot 2
        // (backgroundEpisodeImg) comes first and slot 0, the root ConstraintLayout, is nineteenth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tag the inflated root carried before setRootTag attaches this binding to it.
        this.rootEpisodeItem.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2 before a rebind is requested.
                mDirtyFlags = 0x2L;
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
        // Id 9 is the one this class treats as the view model. For example, setVariable(9, model)
        // stores model and returns true, while any other id changes nothing and returns false. A
        // value of another type makes the cast throw ClassCastException.
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.detail.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.detail.DetailViewModel Viewmodel) {
        // Stores the reference only. It sets no dirty bit and requests no rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable is registered that could call this.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate. Clearing the bits makes hasPendingBindings return false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
