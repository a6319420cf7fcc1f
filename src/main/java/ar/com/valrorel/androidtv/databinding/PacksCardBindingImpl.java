/*
 * Concrete binding for packs_card that resolves eleven views by id in one pass, hands ten of them
 * to the parent constructor and keeps the root ConstraintLayout in its own field. It carries no
 * variables and no binding expressions: invalidateAll marks the binding dirty and requests a
 * rebind, and executeBindings only clears the flag.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

import com.google.android.material.card.MaterialCardView;

public class PacksCardBindingImpl extends PacksCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings returns; slot 0 holds the root, so the ten
        // ids use slots 1 to 10 and the array is sized 11.
        sViewsWithIds.put(R.id.pack_card, 1);
        sViewsWithIds.put(R.id.pack_card_layout, 2);
        sViewsWithIds.put(R.id.pack_image, 3);
        sViewsWithIds.put(R.id.pack_title, 4);
        sViewsWithIds.put(R.id.pack_subtitle, 5);
        sViewsWithIds.put(R.id.pack_price_text, 6);
        sViewsWithIds.put(R.id.pack_status_icon, 7);
        sViewsWithIds.put(R.id.pack_status_text, 8);
        sViewsWithIds.put(R.id.pack_cta_text, 9);
        sViewsWithIds.put(R.id.pack_promo_tag, 10);
    }
    /**
     * The root view is held here because the parent has no field for slot 0; packCardLayout is a
     * separate layout in slot 2.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public PacksCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PacksCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: for example, packCtaText
        // comes from slot 9 and packPromoTag from slot 10.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[9]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag this binding uses; it stays set until executeBindings
                // zeroes it.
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
        // With zero local fields nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
