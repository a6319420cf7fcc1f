/*
 * Builds the episodes panel binding from an inflated view and keeps the included seasons binding
 * in step with it. The public constructor calls mapBindings to walk the view tree into a four-slot
 * array. The private constructor then casts those slots into the parent's fields. Rebinding is
 * driven by mDirtyFlags: a change reported by the included binding sets bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings clears the flags and runs the included binding's pass.
 */
package ar.com.valrorel.playback.content.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.playback.content.R;

/**
 * Exposes the views of fragment_new_cast_episodes, with no variables. Slot 0 is the root, 1 the
 * back button, 2 the included seasons binding and 3 the episode list. The included binding is
 * local field 0, so its changes and the lifecycle owner reach it.
 */
public class FragmentNewCastEpisodesBindingImpl extends FragmentNewCastEpisodesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots for the whole layout. setIncludes on slot 0, the root, says that
        // its child tagged new_cast_episodes_seasons fills slot 2 from the
        // new_cast_episodes_seasons layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"new_cast_episodes_seasons"},
            new int[] {2},
            new int[] {R.layout.new_cast_episodes_seasons});
        // These views are found by id rather than by binding tag, and go into slots 1 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_fragment_new_cast_episodes_back_button, 1);
        sViewsWithIds.put(R.id.rv_fragment_new_cast_episodes, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNewCastEpisodesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNewCastEpisodesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which covers only the included binding, as field 0.
        super(bindingComponent, root, 1
            , (ar.com.valrorel.playback.content.databinding.NewCastEpisodesSeasonsBinding) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read; setRootTag then stores this binding on the root so
        // it can be found from the view.
        this.mboundView0.setTag(null);
        // Makes this the containing binding, so a rebind that the included layout requests is
        // routed through this one.
        setContainedBinding(this.iFragmentNewCastEpisodesSeasonsLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for this binding's own state; 0x1 is left for changes in the
                // included binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidating this binding also marks the child dirty, so both rebind on the next pass.
        iFragmentNewCastEpisodesSeasonsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (iFragmentNewCastEpisodesSeasonsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iFragmentNewCastEpisodesSeasonsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIFragmentNewCastEpisodesSeasonsLayout((ar.com.valrorel.playback.content.databinding.NewCastEpisodesSeasonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIFragmentNewCastEpisodesSeasonsLayout(ar.com.valrorel.playback.content.databinding.NewCastEpisodesSeasonsBinding IFragmentNewCastEpisodesSeasonsLayout, int fieldId) {
        // Only the whole-binding change id sets bit 0x1. Any other field id returns false and
        // triggers nothing.
        if (fieldId == ar.com.valrorel.playback.content.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the included binding runs, so a change it makes during
            // the pass sets the bits again and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's bindings now, within this pass.
        executeBindingsOn(iFragmentNewCastEpisodesSeasonsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
