/*
 * Creates the binding for a recording poster card from its inflated tree. mapBindings gathers
 * eleven slots: the card root at 0 and ten views with ids at 1 to 10. The private constructor
 * passes them to the superclass in that class's own parameter order. There is no variable or
 * observed field, so rebinding touches no view, and mDirtyFlags only tracks whether a rebind is
 * pending between invalidateAll and executeBindings.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

/**
 * Exposes the recording_stripe_item views, with no variables or observers. Slot 0 is the root; the views with
 * ids take the next slots in layout order.
 */
public class RecordingStripeItemBindingImpl extends RecordingStripeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stripeImg, 1);
        sViewsWithIds.put(R.id.backgroundLock, 2);
        sViewsWithIds.put(R.id.lockImage, 3);
        sViewsWithIds.put(R.id.arrowImage, 4);
        sViewsWithIds.put(R.id.viewMoreText, 5);
        sViewsWithIds.put(R.id.stripeTitleCenterTxt, 6);
        sViewsWithIds.put(R.id.stripeMetadata, 7);
        sViewsWithIds.put(R.id.stripeTitleTxt, 8);
        sViewsWithIds.put(R.id.stripeContentTypeTxt, 9);
        // stripeContentDurationTxt takes the highest slot, 10, which is why mapBindings is asked
        // for 11.
        sViewsWithIds.put(R.id.stripeContentDurationTxt, 10);
    }

    public RecordingStripeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RecordingStripeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass, not the slots. arrowImage (slot 4) comes first,
        // and the root card (slot 0) is fourth. Each cast must match the view type at its slot in
        // the layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // rootPoster is the field the superclass filled from slot 0, the root card, so this clears
        // the root's tag.
        this.rootPoster.setTag(null);
        setRootTag(root);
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole rebind; hasPendingBindings returns false from here until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
