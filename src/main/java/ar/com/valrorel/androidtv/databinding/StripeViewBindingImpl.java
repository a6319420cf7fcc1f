/*
 * Concrete binding for stripe_view that only collects view references. The layout has no variables
 * and no observed data, so the local field count is 0 and executeBindings only clears mDirtyFlags.
 * The constructor maps 12 slots, copies them into the StripeViewBinding fields and schedules one
 * full bind through invalidateAll.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import ar.com.valrorel.androidtv.R;

@SuppressWarnings("unchecked")
public class StripeViewBindingImpl extends StripeViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 11 come from view ids. Slot 0 is the root LinearLayout, found by its tag,
        // which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stripeSuperTitle, 1);
        sViewsWithIds.put(R.id.stripeTitle, 2);
        sViewsWithIds.put(R.id.stripe_image_background_iv, 3);
        sViewsWithIds.put(R.id.stripe_background_main_content, 4);
        sViewsWithIds.put(R.id.stripe_background, 5);
        sViewsWithIds.put(R.id.stripe_title_tv, 6);
        sViewsWithIds.put(R.id.stripe_description_tv, 7);
        sViewsWithIds.put(R.id.stripe_button_explorer_btn, 8);
        sViewsWithIds.put(R.id.stripe_button_explorer_text, 9);
        sViewsWithIds.put(R.id.dummyFocusCtaVsItems, 10);
        sViewsWithIds.put(R.id.stripeRecyclerView, 11);
    }

    /**
     * After construction only bit 0x1 (full invalidation) is ever set; the initial -1 keeps
     * hasPendingBindings true until then.
     */
    private long mDirtyFlags = -1L;

    public StripeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private StripeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so onFieldChange has no slots to handle.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (View) bindings[10]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (ImageView) bindings[3]
                , (HorizontalGridView) bindings[11]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
        );
        this.containerStripes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Reports any id as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no cases: every change report returns false and never
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind only clears the flags, so hasPendingBindings is false after the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
