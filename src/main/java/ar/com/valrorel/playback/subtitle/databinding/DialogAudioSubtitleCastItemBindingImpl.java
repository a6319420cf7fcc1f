/*
 * Concrete binding for dialog_audio_subtitle_cast_item. It maps the root and its single
 * RadioButton into a two-slot array and assigns them to the superclass fields. It then starts the
 * same dirty-flag cycle as the cast dialog binding, with no variables to apply.
 */
package ar.com.valrorel.playback.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.playback.subtitle.R;

public class DialogAudioSubtitleCastItemBindingImpl extends DialogAudioSubtitleCastItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the radio button needs an id entry. The root always takes slot 0, so the array has 2
     * slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rb_audio_subtitle_cast_item, 1);
    }

    public DialogAudioSubtitleCastItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogAudioSubtitleCastItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root is exposed as a field, so its layout tag is cleared through
        // clAudioSubtitleCastItem and not through a separate root field.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RadioButton) bindings[1]);
        this.clAudioSubtitleCastItem.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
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
        // No variables are bound; any id is accepted and its value ignored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, after which hasPendingBindings reports false.
            this.mDirtyFlags = 0L;
        }
    }
}
