/*
 * Keeps the recording dialog's confirm button text in step with the view model's recording state.
 * A setter call or a change to the observed recState LiveData sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings then takes the bits under the object lock, re-registers the
 * LiveData observer, and picks a string resource from the current state. Only the confirm view
 * gets a value bound; the other views are located once and exposed through the base class fields.
 */
package ar.com.valrorel.androidtv.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.detail.DetailRecordingViewModel;
import ar.com.valrorel.androidtv.detail.RecState;

public class FragmentRecordingDialogBindingImpl extends FragmentRecordingDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps layout view ids to slots in the bindings array; slot 0 (the root) and slot 1 (confirm)
    // have no entry and are filled by mapBindings through their binding tags, which are cleared
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainGuideline, 2);
    sViewsWithIds.put(R.id.mainHorizontalGuideline, 3);
    sViewsWithIds.put(R.id.moviePoster, 4);
    sViewsWithIds.put(R.id.movieTitle, 5);
    sViewsWithIds.put(R.id.secondSubtitle, 6);
    sViewsWithIds.put(R.id.thirdSubtitle, 7);
    sViewsWithIds.put(R.id.llButtonsRec, 8);
    sViewsWithIds.put(R.id.cancel, 9);
    sViewsWithIds.put(R.id.pressBackTxt, 10);
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before any
   * binding runs.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final CoordinatorLayout mboundView0;

  public FragmentRecordingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Requests 11 slots, indexes 0 to 10, which covers the root, confirm and the nine views in the
    // id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentRecordingDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A field count of 1 reserves one observer slot, slot 0, for the recState LiveData.
    super(bindingComponent, root, 1
        , (TextView) bindings[9]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[8]
        , (Guideline) bindings[2]
        , (Guideline) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        );
    this.confirm.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 means a full rebind; 0x1 marks a recState change and 0x2 a new view model, so
        // the mask 0x7 in executeBindings catches each of the three.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any dirty bit is still waiting for executeBindings to clear it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the variable id 12 is accepted and routed to setViewmodelRec; any other id returns
    // false and leaves the binding unchanged.
    if (12 == variableId) {
      setViewmodelRec((DetailRecordingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodelRec(@Nullable DetailRecordingViewModel ViewmodelRec) {
    this.mViewmodelRec = ViewmodelRec;
    synchronized(this) {
      // The bit is set under the lock so a concurrent executeBindings cannot clear it between the
      // write of mViewmodelRec and the rebind request.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed field; a change in any other slot is ignored and reports false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewmodelRecRecState((LiveData<RecState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelRecRecState(LiveData<RecState> ViewmodelRecRecState, int fieldId) {
    // A fieldId of 0 means the LiveData value itself changed, and that is the only change that
    // marks bit 0x1 and returns true.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags together means a change that arrives during the rest of this
      // method sets fresh bits and causes a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<RecState> viewmodelRecRecState = null;
    RecState viewmodelRecRecStateValue = null;
    boolean viewmodelRecRecStateEmpty = false;
    boolean viewmodelRecRecStateOperational = false;
    String viewmodelRecRecStateOperationalText = null;
    String confirmText = null;
    DetailRecordingViewModel viewmodelRec = mViewmodelRec;

    if ((dirtyFlags & 0x7L) != 0) {
        // read viewmodelRec.recState
        viewmodelRecRecState = viewmodelRec != null ? viewmodelRec.getRecState() : null;
        // Re-registering on every pass moves the observer to the current view model's LiveData, or
        // drops it when viewmodelRec or its recState is null.
        updateLiveDataRegistration(0, viewmodelRecRecState);
        // viewmodelRec.recState.getValue()
        viewmodelRecRecStateValue = viewmodelRecRecState != null ? viewmodelRecRecState.getValue() : null;
        // A null view model or null state value is not Empty, so the code falls through to the
        // non-empty branch.
        viewmodelRecRecStateEmpty = viewmodelRecRecStateValue == RecState.Empty.INSTANCE;
        if (viewmodelRecRecStateEmpty) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
    }

    // only needed when the state is not empty
    if ((dirtyFlags & 0x20L) != 0) {
        viewmodelRecRecStateOperational = viewmodelRecRecStateValue == RecState.Operational.INSTANCE;
        if (viewmodelRecRecStateOperational) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
        // read confirm.resources
        Resources confirmResources = confirm.getResources();
        // Example: Operational gives R.string.confirm, while any other non-empty state, including
        // a null value, gives R.string.cancel_recording.
        viewmodelRecRecStateOperationalText = viewmodelRecRecStateOperational ? confirmResources.getString(R.string.confirm) : confirmResources.getString(R.string.cancel_recording);
    }

    if ((dirtyFlags & 0x7L) != 0) {
        // Empty also shows R.string.confirm, so the cancel text appears only when the state is
        // neither Empty nor Operational.
        confirmText = viewmodelRecRecStateEmpty ? confirm.getResources().getString(R.string.confirm) : viewmodelRecRecStateOperationalText;
        TextViewBindingAdapter.setText(this.confirm, confirmText);
    }
  }
}
