/*
 * Drives the recordings screen from RecordingsViewModel: it shows or hides groups of views from
 * three Boolean LiveData values and passes the quota numbers from recList to
 * RecordingBindingAdapterKt helpers. Each observed LiveData, the included error layout, the setter
 * and invalidateAll own one bit in mDirtyFlags. executeBindings reads and clears those bits,
 * re-registers observers, and rebuilds only the groups whose masks match, then refreshes the
 * included error binding. An owner should call setLifecycleOwner so the LiveData observers,
 * including those of the included binding, can deliver changes.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.core.features.recordings.models.QuotaModel;
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsInfoModel;
import ar.com.valrorel.androidtv.recordings.RecordingBindingAdapterKt;
import ar.com.valrorel.androidtv.recordings.RecordingsViewModel;

public class FragmentRecordingsBindingImpl extends FragmentRecordingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 10 (cardError) holds an include of dialog_fragment_notification_alert whose binding
    // object fills slot 12, and that becomes layoutError.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(10, 
            new String[] {"dialog_fragment_notification_alert"},
            new int[] {12},
            new int[] {R.layout.dialog_fragment_notification_alert});
    // Only slots 11, 13 and 14 are found by view id; slots 0 to 10 come from binding tags, and
    // slot 12 comes from the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clockContainer, 11);
    sViewsWithIds.put(R.id.verticalGuideline, 13);
    sViewsWithIds.put(R.id.main_horizontal_guideline, 14);
  }
  /**
   * All bits start set, but the constructor's invalidateAll replaces them with 0x40 before the
   * first pass.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final TextView mboundView9;

  public FragmentRecordingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 slots cover indexes 0 to 14, matching the include table's size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentRecordingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Five observer slots: 0 showClock, 1 noRecordings, 2 layoutError, 3 recList and 4 emptyState;
    // their change bits are 0x1, 0x2, 0x4, 0x8 and 0x10.
    super(bindingComponent, root, 5
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (CardView) bindings[10]
        , (ConstraintLayout) bindings[1]
        , (View) bindings[11]
        , (TextView) bindings[5]
        , (ImageView) bindings[7]
        , (ProgressBar) bindings[3]
        , (DialogFragmentNotificationAlertBinding) bindings[12]
        , (Guideline) bindings[14]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[8]
        , (Guideline) bindings[13]
        , (VerticalGridView) bindings[6]
        );
    this.availableTime.setTag(null);
    this.availableTimeSuffix.setTag(null);
    this.cardError.setTag(null);
    this.clActionBarRecordings.setTag(null);
    this.description.setTag(null);
    this.emptyStateIcon.setTag(null);
    this.hoursProgress.setTag(null);
    // Registers the included binding as a child, so its pending state and lifecycle follow this
    // one.
    setContainedBinding(this.layoutError);
    // A TextView in slot 9 with no public field; only its visibility is bound, together with the
    // empty-state views.
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.searchContainer.setTag(null);
    this.title.setTag(null);
    this.verticalRecyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is the full-rebind bit and 0x20 marks a new view model; every group mask below
        // includes both, so either one refreshes every group.
        mDirtyFlags = 0x40L;
    }
    // The included binding keeps its own dirty flags, so it has to be invalidated separately.
    layoutError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Bindings still pending in the included layout count as pending here too.
    if (layoutError.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the variable id 9 is accepted and routed to setViewmodel; any other id returns false.
    if (9 == variableId) {
      setViewmodel((RecordingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable RecordingsViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets LiveData in the included layout be observed with the same
    // lifecycle as this binding.
    layoutError.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case casts to the type registered in that slot by updateLiveDataRegistration or the
    // constructor; any unknown slot returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewmodelShowClock((LiveData<Boolean>) object, fieldId);
        case 1 :
            return onChangeViewmodelNoRecordings((LiveData<Boolean>) object, fieldId);
        case 2 :
            return onChangeLayoutError((DialogFragmentNotificationAlertBinding) object, fieldId);
        case 3 :
            return onChangeViewmodelRecList((LiveData<RecordsInfoModel>) object, fieldId);
        case 4 :
            return onChangeViewmodelEmptyState((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelShowClock(LiveData<Boolean> ViewmodelShowClock, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelNoRecordings(LiveData<Boolean> ViewmodelNoRecordings, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutError(DialogFragmentNotificationAlertBinding LayoutError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // The bit 0x4 set here is in none of the group masks in executeBindings; the included
          // layout is refreshed by executeBindingsOn at the end of that method instead.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelRecList(LiveData<RecordsInfoModel> ViewmodelRecList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelEmptyState(LiveData<Boolean> ViewmodelEmptyState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the flags under the lock means a change during this pass sets new bits
      // and triggers another rebind.
      mDirtyFlags = 0;
    }
    LiveData<Boolean> viewmodelShowClock = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelShowClock = false;
    LiveData<Boolean> viewmodelNoRecordings = null;
    RecordingsViewModel viewmodel = mViewmodel;
    double viewmodelRecListValuePercentUsed = 0.0;
    int viewmodelRecListValueQuotaTotal = 0;
    int androidxDatabindingViewDataBindingSafeUnboxViewmodelEmptyStateViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelNoRecordings = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelEmptyState = false;
    LiveData<RecordsInfoModel> viewmodelRecList = null;
    QuotaModel recListValueQuota = null;
    RecordsInfoModel recListValue = null;
    int viewmodelNoRecordingsViewGONEViewVISIBLE = 0;
    LiveData<Boolean> viewmodelEmptyState = null;
    int viewmodelShowClockViewGONEViewVISIBLE = 0;
    int recListValueQuotaFree = 0;

    // 0x7b is every bit except 0x4, so a change reported only by layoutError skips all view-model
    // reads.
    if ((dirtyFlags & 0x7bL) != 0) {


        if ((dirtyFlags & 0x61L) != 0) {
                    // read viewmodel.showClock
                    viewmodelShowClock = viewmodel != null ? viewmodel.getShowClock() : null;
                    updateLiveDataRegistration(0, viewmodelShowClock);
            // viewmodel.showClock.getValue()
            androidxDatabindingViewDataBindingSafeUnboxViewmodelShowClock = ViewDataBinding.safeUnbox(viewmodelShowClock != null ? viewmodelShowClock.getValue() : null);
        // Example: a showClock change sets 0x1, and 0x1 & 0x61 is nonzero, so this group runs; a
        // noRecordings change (0x2) does not match 0x61 and leaves the clock alone.
        if((dirtyFlags & 0x61L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxViewmodelShowClock) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
                }
        }
                // read androidxDatabindingViewDataBindingSafeUnboxViewmodelShowClock ? View.GONE : View.VISIBLE
                viewmodelShowClockViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelShowClock) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x62L) != 0) {
                    // read viewmodel.noRecordings
                    viewmodelNoRecordings = viewmodel != null ? viewmodel.getNoRecordings() : null;
                    updateLiveDataRegistration(1, viewmodelNoRecordings);
            // viewmodel.noRecordings.getValue()
            androidxDatabindingViewDataBindingSafeUnboxViewmodelNoRecordings = ViewDataBinding.safeUnbox(viewmodelNoRecordings != null ? viewmodelNoRecordings.getValue() : null);
        if((dirtyFlags & 0x62L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxViewmodelNoRecordings) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
                }
        }
                // read androidxDatabindingViewDataBindingSafeUnboxViewmodelNoRecordings ? View.GONE : View.VISIBLE
                viewmodelNoRecordingsViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelNoRecordings) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x68L) != 0) {

                    // read viewmodel.recList
                    viewmodelRecList = viewmodel != null ? viewmodel.getRecList() : null;
                    // Slot 3 follows the current view model's recList LiveData, or unregisters
                    // when either one is null.
                    updateLiveDataRegistration(3, viewmodelRecList);
            // viewmodel.recList.getValue()
            recListValue = viewmodelRecList != null ? viewmodelRecList.getValue() : null;

            // The quota is read only when a recList value exists; otherwise free, total and
            // percentUsed stay at their zero defaults.
            if(recListValue != null) {
                    // read viewmodel.recList.getValue().getQuota()
                    recListValueQuota = recListValue.getQuota();
            }

            // quota values stay 0 when there is no quota
            if (recListValueQuota != null) {
                    recListValueQuotaFree = recListValueQuota.getFree();
                    viewmodelRecListValuePercentUsed = recListValueQuota.getPercentUsed();
                    viewmodelRecListValueQuotaTotal = recListValueQuota.getTotal();
            }
        }

        if ((dirtyFlags & 0x70L) != 0) {
                    // read viewmodel.emptyState
                    viewmodelEmptyState = viewmodel != null ? viewmodel.getEmptyState() : null;
                    updateLiveDataRegistration(4, viewmodelEmptyState);
            // viewmodel.emptyState.getValue()
            androidxDatabindingViewDataBindingSafeUnboxViewmodelEmptyState = ViewDataBinding.safeUnbox(viewmodelEmptyState != null ? viewmodelEmptyState.getValue() : null);
        if((dirtyFlags & 0x70L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxViewmodelEmptyState) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
                }
        }
                // read androidxDatabindingViewDataBindingSafeUnboxViewmodelEmptyState ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewmodelEmptyStateViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelEmptyState) ? (View.VISIBLE) : (View.GONE));
        }
    }
    // When noRecordings is true, the quota texts, description, progress bar and grid are all set
    // to GONE together.
    if ((dirtyFlags & 0x62L) != 0) {
        this.availableTime.setVisibility(viewmodelNoRecordingsViewGONEViewVISIBLE);
        this.availableTimeSuffix.setVisibility(viewmodelNoRecordingsViewGONEViewVISIBLE);
        this.description.setVisibility(viewmodelNoRecordingsViewGONEViewVISIBLE);
        this.hoursProgress.setVisibility(viewmodelNoRecordingsViewGONEViewVISIBLE);
        this.verticalRecyclerView.setVisibility(viewmodelNoRecordingsViewGONEViewVISIBLE);
    }
    // The numbers are passed raw; the formatting and the progress scale are left to
    // RecordingBindingAdapterKt.
    if ((dirtyFlags & 0x68L) != 0) {
        RecordingBindingAdapterKt.setAvailable(this.availableTime, recListValueQuotaFree);
        RecordingBindingAdapterKt.setTotal(this.availableTimeSuffix, viewmodelRecListValueQuotaTotal);
        RecordingBindingAdapterKt.setAvailableProgress(this.hoursProgress, viewmodelRecListValuePercentUsed);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        this.clockContainer.setVisibility(viewmodelShowClockViewGONEViewVISIBLE);
    }
    // The visibility here works the opposite way from the noRecordings group: a true value shows
    // the icon, the untitled text in slot 9 and the title.
    if ((dirtyFlags & 0x70L) != 0) {
        this.emptyStateIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelEmptyStateViewVISIBLEViewGONE);
        this.mboundView9.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelEmptyStateViewVISIBLEViewGONE);
        this.title.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelEmptyStateViewVISIBLEViewGONE);
    }
    // Runs last so the included error layout applies its own pending bindings on every pass,
    // whichever bits were set here.
    executeBindingsOn(layoutError);
  }
}
