/*
 * Binds activity_base by placing each view in a fixed slot, handing them to the parent
 * constructor, and keeping the typed channel number in step with the view model. Each change is
 * recorded as a bit in mDirtyFlags under the object's lock, and requestRebind then schedules
 * executeBindings. That pass snapshots and clears the bits, then writes the text. The included
 * spinner binding is driven alongside this one: invalidation, pending checks, the lifecycle owner
 * and each binding pass are passed on to it.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.base.view.BaseActivityViewModel;

@SuppressWarnings("unchecked")
public class ActivityBaseBindingImpl extends ActivityBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The spinner is an included fragment_spinner under the root (slot 0); it takes slot 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[] {"fragment_spinner"}, new int[] {10},
        new int[] {R.layout.fragment_spinner});
    // Views with ids take slots 1 to 9, and the constructor casts each slot to its type; for
    // example, slot 8 becomes channelNumberTuneTxt.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topMenuContainer, 1);
    sViewsWithIds.put(R.id.nav_host_fragment, 2);
    sViewsWithIds.put(R.id.clockLogoContainer, 3);
    sViewsWithIds.put(R.id.menuShadowOverlay, 4);
    sViewsWithIds.put(R.id.menuContainer, 5);
    sViewsWithIds.put(R.id.radioContainer, 6);
    sViewsWithIds.put(R.id.tuneInChannelGradient, 7);
    sViewsWithIds.put(R.id.channelNumberTuneTxt, 8);
    sViewsWithIds.put(R.id.snackBarCompose, 9);
  }

  /** Bit 0x1: the view model's tuneInChannelTxt changed; 0x2: a new view model; 0x4: all. */
  private long mDirtyFlags = -1L;

  public ActivityBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the layout once and fills an 11-element array: slot 0 is the root, slots 1
    // to 9 are the views with ids, and slot 10 is the spinner binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  /**
   * Slots are passed in the parent's parameter order, not slot order, so slot 10 lands in the
   * spinner parameter and slot 1 in the last container but one.
   */
  private ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: the view model's tuneInChannelTxt, the channel number being typed.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.fragment.app.FragmentContainerView) bindings[5]
        , (android.view.View) bindings[4]
        , (androidx.fragment.app.FragmentContainerView) bindings[2]
        , (androidx.fragment.app.FragmentContainerView) bindings[6]
        , (androidx.compose.ui.platform.ComposeView) bindings[9]
        , (ar.com.valrorel.androidtv.databinding.FragmentSpinnerBinding) bindings[10]
        , (androidx.fragment.app.FragmentContainerView) bindings[1]
        , (android.widget.FrameLayout) bindings[7]
        );
    // Clears the tags that were used to find the root and the bound text view while mapping.
    this.baseLayoutContainer.setTag(null);
    this.channelNumberTuneTxt.setTag(null);
    // Records this binding on the root so DataBindingUtil can look it up from the view.
    setRootTag(root);
    // The field initializer has already run by this point, so this replaces the all-ones value
    // with 0x4. It also makes the first pass set the text even before any view model arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 on its own passes the 0x7 mask in executeBindings, which forces a full re-read of
      // the view model.
      mDirtyFlags = 0x4L;
    }
    spinner.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work if any bit of its own is set; otherwise it defers to what the spinner
      // reports.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return spinner.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewmodel id is accepted and every other id returns false. A value of another type
    // fails the cast.
    if (ar.com.valrorel.androidtv.BR.viewmodel == variableId) {
      setViewmodel((BaseActivityViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewmodel(@Nullable BaseActivityViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of the @Bindable property and then schedules a pass. Bit 0x2 makes that
    // pass read tuneInChannelTxt from the new model.
    notifyPropertyChanged(ar.com.valrorel.androidtv.BR.viewmodel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // LiveData changes reach a binding only while a lifecycle owner is set, so the spinner is
    // given the same owner.
    spinner.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-value change of observed field 0, the LiveData registered in executeBindings,
    // sets bit 0x1. Any other notification returns false and causes no rebind.
    if (localFieldId == 0 && fieldId == ar.com.valrorel.androidtv.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means that changes arriving during the pass
      // set fresh bits and schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseActivityViewModel viewmodel = mViewmodel;
    if ((dirtyFlags & 0x7L) != 0) {
      // channelNumberTuneTxt shows the digits typed so far.
      LiveData<String> tuneInChannelTxt = viewmodel != null ? viewmodel.getTuneInChannelTxt() : null;
      // Moves the slot 0 observer onto the current LiveData. With a null view model this is null,
      // so nothing is observed and the text is set to null.
      updateLiveDataRegistration(0, tuneInChannelTxt);
      TextViewBindingAdapter.setText(this.channelNumberTuneTxt,
          tuneInChannelTxt != null ? tuneInChannelTxt.getValue() : null);
    }
    // Runs the spinner's pending bindings after this layout's own text has been written.
    executeBindingsOn(spinner);
  }
}
