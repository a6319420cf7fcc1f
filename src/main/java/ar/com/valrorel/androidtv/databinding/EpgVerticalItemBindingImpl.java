/*
 * Concrete binding for the EPG vertical item, whose root LinearLayout includes a channel_item
 * layout and a program RecyclerView. The included ChannelItemBinding is set as a contained binding
 * and occupies local field 0, so this binding's invalidation, pending check, lifecycle owner and
 * executeBindings all reach it as well. Dirty bit 0x1 records a change reported by the child and
 * 0x2 records a full invalidation; executeBindings clears both and then runs the child's pending
 * bindings.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.com.valrorel.androidtv.R;

public class EpgVerticalItemBindingImpl extends EpgVerticalItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: setIncludes(0, ...) places the channel_item include inside slot 0, the
        // root, and stores its binding in slot 1. The RecyclerView is slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"channel_item"},
            new int[] {1},
            new int[] {R.layout.channel_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontalProgramRecyclerView, 2);
    }
    /**
     * Root LinearLayout from slot 0, which the parent class exposes no field for.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit set at construction, so the binding reads as pending until invalidateAll resets it
     * to 0x2.
     */
    private long mDirtyFlags = -1L;

    public EpgVerticalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EpgVerticalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included channel binding.
        super(bindingComponent, root, 1
            , (ar.com.valrorel.androidtv.databinding.ChannelItemBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Makes this binding the container of channelItem, so the child's rebinds run as part of
        // this binding.
        setContainedBinding(this.channelItem);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means a full invalidation also refreshes the channel row.
        channelItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings runs the
        // child.
        if (channelItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the child binding, so both observe with one lifecycle.
        channelItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variableId as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the channel binding, is tracked; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeChannelItem((ar.com.valrorel.androidtv.databinding.ChannelItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelItem(ar.com.valrorel.androidtv.databinding.ChannelItemBinding ChannelItem, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is BR._all, a change of the child as a whole. It sets bit 0x1 and returns
            // true so a rebind follows; other field ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears both bits before the child runs. For example, flags of 0x3 after a child
            // change plus invalidateAll become 0.
            mDirtyFlags = 0;
        }
        // Runs the channel binding's pending work inside this same pass.
        executeBindingsOn(channelItem);
    }
}
