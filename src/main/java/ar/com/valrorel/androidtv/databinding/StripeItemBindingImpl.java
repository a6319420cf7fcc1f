/*
 * Fills StripeItemBinding from the stripe_item layout, which binds no values of its own and embeds
 * one included layout, fragment_stripe_metadata_content. The only tracked state is that nested
 * binding. Invalidation, pending-work checks, the lifecycle owner and executeBindings are all
 * passed on to stripeMetadata. A change reported by it sets bit 0x1 in mDirtyFlags so that this
 * binding schedules a rebind.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.stripes.SlotCoverInfoView;
import ar.com.valrorel.androidtv.stripes.Top10StripeView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("unchecked")
public class StripeItemBindingImpl extends StripeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 18 slots in all. Slot 1 (slotCoverContent) contains the include, whose binding is stored
        // in slot 2. The remaining id views take slots 3 to 17, and slot 0 is the root card.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1
            , new String[] {"fragment_stripe_metadata_content"}
            , new int[] {2}
            , new int[] {R.layout.fragment_stripe_metadata_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stripeShimmer, 3);
        sViewsWithIds.put(R.id.top10_stripe_view, 4);
        sViewsWithIds.put(R.id.tag_revived, 5);
        sViewsWithIds.put(R.id.stripeImg, 6);
        sViewsWithIds.put(R.id.slotCover, 7);
        sViewsWithIds.put(R.id.temporality_tag, 8);
        sViewsWithIds.put(R.id.iv_temporality_icon, 9);
        sViewsWithIds.put(R.id.tv_temporality_text, 10);
        sViewsWithIds.put(R.id.background_lock, 11);
        sViewsWithIds.put(R.id.lockImage, 12);
        sViewsWithIds.put(R.id.playImage, 13);
        sViewsWithIds.put(R.id.arrowImage, 14);
        sViewsWithIds.put(R.id.viewMoreText, 15);
        sViewsWithIds.put(R.id.stripeTitleCenterTxt, 16);
        sViewsWithIds.put(R.id.progressContent, 17);
    }

    /**
     * Bits: 0x1 means the nested binding reported a change, and 0x2 a full invalidation. Starting
     * at -1 keeps hasPendingBindings true until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public StripeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private StripeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, which onFieldChange maps to stripeMetadata.
        super(bindingComponent, root, 1
                , (ImageView) bindings[14]
                , (ImageView) bindings[11]
                , (ImageView) bindings[9]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (ProgressBar) bindings[17]
                , (MaterialCardView) bindings[0]
                , (SlotCoverInfoView) bindings[7]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[6]
                , (FragmentStripeMetadataContentBinding) bindings[2]
                , (ShimmerFrameLayout) bindings[3]
                , (TextView) bindings[16]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[8]
                , (Top10StripeView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[15]
                );
        this.rootPoster.setTag(null);
        this.slotCoverContent.setTag(null);
        // Registers stripeMetadata as a child of this binding.
        setContainedBinding(this.stripeMetadata);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind here also refreshes every view of the
        // included layout.
        stripeMetadata.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included layout still counts as pending here.
        if (stripeMetadata.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so that LiveData in the included layout follows the
        // same lifecycle as this binding.
        stripeMetadata.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing; executeBindings reads no
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the included binding, and a field id of 0 from it sets bit 0x1. Any
                // other slot or field id returns false.
                return onChangeStripeMetadata((FragmentStripeMetadataContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStripeMetadata(FragmentStripeMetadataContentBinding StripeMetadata, int fieldId) {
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing in this layout itself is bound, so the flags are only cleared;
            // executeBindingsOn then runs any work pending in stripeMetadata.
            mDirtyFlags = 0;
        }
        executeBindingsOn(stripeMetadata);
    }
}
