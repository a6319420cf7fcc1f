/*
 * Supplies the binding behaviour for the spinner layout. A static table maps the two animation
 * views to array slots that mapBindings fills, and the root container takes slot 0. The
 * constructor passes the views to the parent and invalidates. The showSpinner variable can be set
 * through setVariable or setShowSpinner, but executeBindings does nothing except clear the pending
 * flag.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

@SuppressWarnings("unchecked")
public class FragmentSpinnerBindingImpl extends FragmentSpinnerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 plus the root in slot 0 give the 3 entries passed to mapBindings.
    sViewsWithIds.put(R.id.imageSpinner, 1);
    sViewsWithIds.put(R.id.logo_start_delay, 2);
  }

  private long mDirtyFlags = -1L;

  public FragmentSpinnerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentSpinnerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields are watched, hence the 0; the container comes from slot 0 even though
    // it is the last argument.
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // The container's tag is cleared before setRootTag attaches this binding to the root view.
    this.spinnerContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Starting at every bit set, the flags are narrowed to 0x2 here, which keeps
        // hasPendingBindings true until executeBindings runs.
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
    boolean variableSet = true;
    // Any other id returns false; a value for this id that is not a Boolean fails the cast with a
    // ClassCastException.
    if (7 == variableId) {
      setShowSpinner((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowSpinner(@Nullable Boolean ShowSpinner) {
    // Only stores the value for getShowSpinner; the dirty flags are left unchanged and no rebind
    // is requested.
    this.mShowSpinner = ShowSpinner;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing reads the flags or the variable here, so executing only clears the pending state.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
