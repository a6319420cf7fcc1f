/*
 * Concrete binding for the EPG program item layout. It maps the inflated view tree into a
 * seven-slot array and passes six id-tagged views plus the root to the abstract parent's fields.
 * It then tracks pending work in a single long of dirty bits guarded by this object's lock. No
 * variable is stored and no observable is registered, so invalidateAll is the only call that marks
 * it dirty, and executeBindings only clears those bits.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.com.valrorel.androidtv.R;

public class EpgProgramItemBindingImpl extends EpgProgramItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Slot 0 is the root and each id below takes slots 1 to 6, which is why mapBindings is
        // asked for 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.restrictedContentBackground, 1);
        sViewsWithIds.put(R.id.containerMetadataPrograms, 2);
        sViewsWithIds.put(R.id.parentalLock, 3);
        sViewsWithIds.put(R.id.llEpgMetadata, 4);
        sViewsWithIds.put(R.id.programTitle, 5);
        sViewsWithIds.put(R.id.programMetadata, 6);
    }

    /**
     * Starts with every bit set, so a binding reads as pending until invalidateAll narrows it to
     * 0x1 or executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public EpgProgramItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EpgProgramItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. For example, slot 2 becomes
        // containerMetadataPrograms and slot 0 becomes the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag the inflated root carried, then setRootTag attaches this binding to the
        // root view.
        this.rootProgramItem.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so executeBindings runs at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Same monitor that invalidateAll and executeBindings hold when they write mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variableId as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered that could call this.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the dirty bits, which makes hasPendingBindings return false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
