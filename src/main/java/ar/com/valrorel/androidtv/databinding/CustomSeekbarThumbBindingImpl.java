/*
 * Concrete binding for custom_seekbar_thumb. The constructor maps the inflated hierarchy into an
 * array indexed by position, passes the three id-bearing views to the superclass and keeps the
 * root ConstraintLayout. A long dirty-flag field records pending work and is guarded by
 * synchronizing on this: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * tests it. The viewmodel variable is stored but never read here, because executeBindings writes
 * nothing to any view.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public class CustomSeekbarThumbBindingImpl extends CustomSeekbarThumbBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, which has
    // no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.thumbXl, 1);
    sViewsWithIds.put(R.id.thumbFocus, 2);
    sViewsWithIds.put(R.id.seekSpeedTxt, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CustomSeekbarThumbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array length: the root in slot 0 plus the three mapped views in slots 1–3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CustomSeekbarThumbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which matches onFieldChange
    // always returning false. The slots are read in reverse, 3 then 2 then 1, to match the
    // superclass parameter order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag on the root view before setRootTag associates this binding with root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones flags and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR, so any earlier bits are discarded and only this one remains.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the same lock as the writers, so a concurrent invalidateAll or
        // executeBindings is seen consistently.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 9 is the generated id of the "viewmodel" variable
    if (9 == variableId) {
      setViewmodel((ar.com.valrorel.androidtv.player.PlayerViewModel) variable);
    }
    else {
      // For any unknown id, false tells the caller that this layout declares no such variable. The
      // value is then ignored.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable ar.com.valrorel.androidtv.player.PlayerViewModel Viewmodel) {
    // Only stores the reference. No dirty bit is set and no rebind is requested, so no view
    // changes as a result of this call.
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change can never schedule a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resetting the flags is the only effect, since no expressions write to the views.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
