/*
 * Concrete binding for dialog_audio_subtitle_cast. The constructor collects the layout's views
 * into an array indexed by sViewsWithIds and hands them to the superclass fields. No variables or
 * expressions are bound, so the dirty-flag cycle is short: invalidateAll sets a flag,
 * requestRebind schedules executeBindings, and executeBindings clears the flag.
 */
package ar.com.valrorel.playback.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.com.valrorel.playback.subtitle.R;

public class DialogAudioSubtitleCastBindingImpl extends DialogAudioSubtitleCastBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot in the bindings array. Slot 0 is the root, so the slots run 0 to
     * 7 and mapBindings is given 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the binding reads as pending until the first
     * executeBindings. The constructor's invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.iv_audio_subtitle_cast_back, 1);
        sViewsWithIds.put(R.id.tv_audio_subtitle_cast_audio_title, 2);
        sViewsWithIds.put(R.id.tv_audio_subtitle_cast_subtitle_title, 3);
        sViewsWithIds.put(R.id.rv_audio_subtitle_cast_audio_list, 4);
        sViewsWithIds.put(R.id.rv_audio_subtitle_cast_subtitle_list, 5);
        sViewsWithIds.put(R.id.tv_audio_subtitle_cast_edit_subtitle, 6);
        sViewsWithIds.put(R.id.gl_audio_subtitle_cast, 7);
    }

    public DialogAudioSubtitleCastBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogAudioSubtitleCastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds. For example, the guideline id maps to 7, so bindings[7]
        // becomes glAudioSubtitleCast.
        super(bindingComponent, root, 0, (Guideline) bindings[7], (ImageView) bindings[1], (RecyclerView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root once the views are mapped. setRootTag then ties the
        // root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings pass is
        // scheduled.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Uses the same lock on this as hasPendingBindings and executeBindings, so flag reads and
        // writes don't interleave.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variableId and discards the value, always returning true.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply. Clearing the flags makes hasPendingBindings return false
            // until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }
}
