/*
 * Concrete binding for other_emissions_item that finds the layout's views once, passes them to the
 * parent constructor and tracks pending work in a dirty-flag word. The constructor maps the views,
 * tags the root and then calls invalidateAll, which sets a flag and asks for a rebind.
 * executeBindings later only clears the flags, so the view model never writes to any view here.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.detail.DetailViewModel;

public class OtherEmissionsItemBindingImpl extends OtherEmissionsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so the ids take slots 1 to 9 and the array length is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clImage, 1);
        sViewsWithIds.put(R.id.backgroundEmissionTvImg, 2);
        sViewsWithIds.put(R.id.emissionProgress, 3);
        sViewsWithIds.put(R.id.playEmissionButton, 4);
        sViewsWithIds.put(R.id.clEmissionMetadata, 5);
        sViewsWithIds.put(R.id.channelTitle, 6);
        sViewsWithIds.put(R.id.nowTxt, 7);
        sViewsWithIds.put(R.id.tvDateTimeTxt, 8);
        sViewsWithIds.put(R.id.episodeSeparator, 9);
    }

    private long mDirtyFlags = -1L;

    public OtherEmissionsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OtherEmissionsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 2 is
        // backgroundEmissionTvImg, and slot 0 is the root rootEmissionItem.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ProgressBar) bindings[3]
            , (FrameLayout) bindings[9]
            , (TextView) bindings[7]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[8]
            );
        this.rootEmissionItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings resets
                // the word to 0.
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
        // Returns false for every id except the viewmodel one, so the caller can tell that the
        // variable is not part of this layout.
        boolean variableSet = true;
        // 9 is the generated id of the "viewmodel" variable
        if (9 == variableId) {
            setViewmodel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable DetailViewModel Viewmodel) {
        // Only stores the reference: no dirty bit, rebind or property notification follows, so the
        // views stay as they are.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
