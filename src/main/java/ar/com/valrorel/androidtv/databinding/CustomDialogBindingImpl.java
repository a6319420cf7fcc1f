/*
 * Binds the custom_dialog layout by mapping the root ConstraintLayout and five child views by id
 * and storing whichever of the three view models setVariable receives. Setting a view model
 * neither marks anything dirty nor requests a rebind, and executeBindings only clears the flags,
 * so the views are never updated from a view model here.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.com.valrorel.androidtv.R;

public class CustomDialogBindingImpl extends CustomDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slot 0 is taken by the root, so the
        // children occupy slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewWarning, 1);
        sViewsWithIds.put(R.id.dialogTitle, 2);
        sViewsWithIds.put(R.id.dialogMessage, 3);
        sViewsWithIds.put(R.id.negativeButton, 4);
        sViewsWithIds.put(R.id.positiveButton, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes message, title, image, negative, positive, so slots 3, 2, 1,
        // 4, 5 are passed in that order; reordering them would cast an ImageView to TextView or
        // swap fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag, used by mapBindings, is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the single refresh bit, and hasPendingBindings stays true until
                // executeBindings zeroes the flags.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 10 viewmodelEpg, 11 viewmodelPalyer, 9 viewmodel
        if (10 == variableId) {
            // Unknown ids return false, and a value of the wrong type throws ClassCastException
            // from its cast.
            setViewmodelEpg((ar.com.valrorel.androidtv.epg.EpgViewModel) variable);
        }
        else if (11 == variableId) {
            setViewmodelPalyer((ar.com.valrorel.androidtv.player.PlayerViewModel) variable);
        }
        else if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodelEpg(@Nullable ar.com.valrorel.androidtv.epg.EpgViewModel ViewmodelEpg) {
        // This setter and the two below only store the reference; executeBindings reads none of
        // them.
        this.mViewmodelEpg = ViewmodelEpg;
    }
    public void setViewmodelPalyer(@Nullable ar.com.valrorel.androidtv.player.PlayerViewModel ViewmodelPalyer) {
        this.mViewmodelPalyer = ViewmodelPalyer;
    }
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.home.HomeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so nothing triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
