/*
 * Binds a SelectAvatarViewModel's avatar list to the grid of the select-avatar layout. Three dirty
 * bits track what changed: 0x1 when the watched LiveData emits, 0x2 when a new viewmodel is set
 * and 0x4 on a full invalidate. Each change schedules a rebind. executeBindings takes and clears
 * the bits under the lock, re-reads viewmodel.getAvatarList(), re-registers that LiveData in
 * observable slot 0 and hands its current value to setAvatarsItems.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.profiles.addProfile.avatar.SelectAvatarViewModel;

@SuppressWarnings("unchecked")
public class FragmentSelectAvatarBindingImpl extends FragmentSelectAvatarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 and 1, the root ConstraintLayout and avatarGrid, are not in the table; together with
    // these three they make the 5 entries passed to mapBindings.
    sViewsWithIds.put(R.id.helloProfileText, 2);
    sViewsWithIds.put(R.id.textView2, 3);
    sViewsWithIds.put(R.id.textView4, 4);
  }

  /**
   * Kept only so its tag can be cleared; it is the view in slot 0.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so the binding is pending until invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentSelectAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentSelectAvatarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 1 for the single observed LiveData, the avatar list in slot 0.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Clearing the tags on avatarGrid and the root ConstraintLayout comes before setRootTag
    // attaches this binding to the root view.
    this.avatarGrid.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-invalidate bit; executeBindings treats it like the other two because
        // its mask is 0x7.
        mDirtyFlags = 0x4L;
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
    // Any other variable id returns false; a value of the wrong type for this id fails the cast
    // with a ClassCastException.
    if (9 == variableId) {
      setViewmodel((SelectAvatarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable SelectAvatarViewModel Viewmodel) {
    // The field is written before the dirty bit, so a rebind that sees 0x2 reads the new
    // viewmodel; notifyPropertyChanged then tells property listeners, and requestRebind schedules
    // executeBindings.
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the avatar-list LiveData registered in executeBindings; any other slot is ignored
    // and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelAvatarList((androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.features.auth.models.Avatar>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelAvatarList(
      androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.features.auth.models.Avatar>> ViewmodelAvatarList,
      int fieldId) {
    // field id 0 means "all properties changed"
    if (fieldId == 0) {
      // Marking 0x1 makes the next executeBindings re-read the list; returning true tells the base
      // class a rebind is needed.
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change arriving during the rest of
    // this method sets fresh bits and triggers another pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ar.com.valrorel.androidtv.profiles.addProfile.avatar.SelectAvatarViewModel viewmodel = mViewmodel;
    androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.features.auth.models.Avatar>> viewmodelAvatarList = null;
    java.util.List<ar.com.valrorel.androidtv.core.features.auth.models.Avatar> viewmodelAvatarListGetValue = null;

    // For example, after setViewmodel the flags are 0x2, and 0x2 & 0x7 is nonzero, so the list is
    // re-read.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.avatarList
                    viewmodelAvatarList = viewmodel.getAvatarList();
                }
                // Runs even when the list is null, so a previous viewmodel's LiveData is no longer
                // watched; a non-null LiveData is observed and its changes reach onFieldChange
                // with slot 0.
                updateLiveDataRegistration(0, viewmodelAvatarList);


                if (viewmodelAvatarList != null) {
                    // read viewmodel.avatarList.getValue()
                    viewmodelAvatarListGetValue = viewmodelAvatarList.getValue();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // If the viewmodel, the LiveData or its value is null, setAvatarsItems receives null.
        ar.com.valrorel.androidtv.profiles.addProfile.avatar.AvatarBindingAdapterKt.setAvatarsItems(this.avatarGrid, viewmodelAvatarListGetValue);
    }
  }
}
