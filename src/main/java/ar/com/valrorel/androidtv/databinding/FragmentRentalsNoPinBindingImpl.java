/*
 * Binds a DetailViewModel to the no-PIN rentals screen, setting the poster from the content
 * LiveData and the title from the metadata LiveData's main title. Dirty bits record what changed:
 * 0x1 the metadata LiveData, 0x2 the content LiveData, 0x4 a new viewmodel and 0x8 a full
 * invalidation. setViewmodel and the LiveData callbacks reached through onFieldChange set bits and
 * lead to a rebind. executeBindings then takes and clears the bits, re-registers the LiveData it
 * reads and updates only the views whose inputs changed. Every read and write of the flags after
 * construction happens under this object's lock.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt;
import ar.com.valrorel.androidtv.detail.DetailViewModel;

public class FragmentRentalsNoPinBindingImpl extends FragmentRentalsNoPinBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No other layouts are included here, so there is no include table.
    sIncludes = null;
    // Maps view ids to slots in the bindings array; slots 0 to 2 (root, poster, title) are absent
    // because they are located through their binding tags, which the constructor then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainGuideline, 3);
    sViewsWithIds.put(R.id.mainHorizontalGuideline, 4);
    sViewsWithIds.put(R.id.subtitle, 5);
    sViewsWithIds.put(R.id.secondSubtitle, 6);
    sViewsWithIds.put(R.id.cancel, 7);
    sViewsWithIds.put(R.id.confirm, 8);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;

  /**
   * Starts with every bit set so work is pending from construction; the constructor's
   * invalidateAll then replaces it with 0x8.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks the view tree under root and fills a 9-slot array, slots 0 to 8, from the
   * tagged views and sViewsWithIds.
   */
  public FragmentRentalsNoPinBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentRentalsNoPinBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observed LiveData slots: 0 for detailMetadataModel and 1 for
    // contentModel. The casts map array slots to fields, for example slot 7 to cancel and slot 1
    // to moviePoster.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.moviePoster.setTag(null);
    this.movieTitle.setTag(null);
    // setRootTag marks the root with this binding after the locating tags have been cleared.
    setRootTag(root);
    // Schedules the first bind, so the views show the viewmodel's state, or nulls if none is set
    // yet.
    invalidateAll();
  }

  /**
   * Overwrites the flags instead of OR-ing them, because 0x8 lies in both masks used by
   * executeBindings and so already covers every other bit.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // the highest flag forces a full rebind
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit is set, for example after a LiveData change and before executeBindings
    // has run.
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
    // Only variable id 9 is accepted and routed to setViewmodel; the result tells the caller
    // whether this layout takes the variable. Any other value type for id 9 fails the cast.
    if (9 == variableId) {
      setViewmodel((DetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x4 lies in both masks, so a new viewmodel refreshes the poster and title and re-registers
   * both LiveData observers; notifyPropertyChanged informs listeners of the bindable viewmodel
   * property.
   */
  public void setViewmodel(@Nullable DetailViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 for metadata and 1 for
    // content; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelDetailMetadataModel((androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel>) object, fieldId);
      case 1 :
        return onChangeViewmodelContentModel((androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.content.models.ContentModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelDetailMetadataModel(androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel> ViewmodelDetailMetadataModel, int fieldId) {
    // LiveData reports changes with fieldId 0; only then is the bit set and true returned, which
    // makes the binding schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelContentModel(androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.content.models.ContentModel> ViewmodelContentModel, int fieldId) {
    // Same rule for the content LiveData, which sets 0x2.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change arriving during this pass sets fresh
      // bits and triggers a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewmodelDetailMetadataModelMainTitle = null;
    ar.com.valrorel.androidtv.core.features.content.models.ContentModel viewmodelContentModelValue = null;
    androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.content.models.ContentModel> viewmodelContentModel = null;
    androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel> viewmodelDetailMetadataModel = null;
    ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel viewmodelDetailMetadataModelValue = null;
    ar.com.valrorel.androidtv.detail.DetailViewModel viewmodel = mViewmodel;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is 0x1|0x4|0x8. For a content-only change (0x2), 0x2 & 0xd is 0, so the title is
        // neither read nor set.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewmodel != null) {
                // read viewmodel.detailMetadataModel
                viewmodelDetailMetadataModel = viewmodel.getDetailMetadataModel();
            }
            // Runs even when the LiveData is null, so replacing or clearing the viewmodel removes
            // the observer from the old LiveData.
            updateLiveDataRegistration(0, viewmodelDetailMetadataModel);

            if (viewmodelDetailMetadataModel != null) {
                // read viewmodel.detailMetadataModel.getValue()
                viewmodelDetailMetadataModelValue = viewmodelDetailMetadataModel.getValue();
            }

            // A null viewmodel, LiveData or value leaves the title null for setText below.
            if (viewmodelDetailMetadataModelValue != null) {
                // read viewmodel.detailMetadataModel.getValue().mainTitle
                viewmodelDetailMetadataModelMainTitle = viewmodelDetailMetadataModelValue.getMainTitle();
            }
        }
        // 0xe is 0x2|0x4|0x8: content changed, new viewmodel or full invalidation.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewmodel != null) {
                // read viewmodel.contentModel
                viewmodelContentModel = viewmodel.getContentModel();
            }
            updateLiveDataRegistration(1, viewmodelContentModel);

            if (viewmodelContentModel != null) {
                // read viewmodel.contentModel.getValue()
                viewmodelContentModelValue = viewmodelContentModel.getValue();
            }
        }
    }
    // Each view update uses the same mask as its read above, so a view is only set from a value
    // read in this pass.
    if ((dirtyFlags & 0xeL) != 0) {
        // setPosterImg receives null when there is no viewmodel, no LiveData or no value yet.
        DetailBindingAdapterKt.setPosterImg(this.moviePoster, viewmodelContentModelValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewmodelDetailMetadataModelMainTitle);
    }
  }
}
