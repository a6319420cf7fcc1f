/*
 * Binds a DetailViewModel to the PIN-entry rentals screen, setting the poster from the content
 * LiveData and the title from the metadata LiveData, and embeds the keyboard layout's binding as a
 * child. Dirty bits are 0x1 for the metadata LiveData, 0x2 for the child binding, 0x4 for the
 * content LiveData, 0x8 for a new viewmodel and 0x10 for full invalidation. setViewmodel and
 * onFieldChange set bits. executeBindings takes and clears them, re-registers the LiveData it
 * reads, updates the changed views and then runs the child's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to the child, so the two bindings
 * stay in step.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt;
import ar.com.valrorel.androidtv.detail.DetailViewModel;

public class FragmentRentalsPinBindingImpl extends FragmentRentalsPinBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 18 matches the slot count given to mapBindings; the entry says the root, slot 0,
    // contains one included keyboard_slide_rentals_pin layout whose binding goes into slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(0, 
            new String[] {"keyboard_slide_rentals_pin"},
            new int[] {3},
            new int[] {ar.com.valrorel.androidtv.R.layout.keyboard_slide_rentals_pin});
    // Slots 0 to 2 (root, poster, title) are located through binding tags and slot 3 through the
    // include, so the id map starts at 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainGuideline, 4);
    sViewsWithIds.put(R.id.mainHorizontalGuideline, 5);
    sViewsWithIds.put(R.id.centerGuideline, 6);
    sViewsWithIds.put(R.id.subtitle, 7);
    sViewsWithIds.put(R.id.secondSubtitle, 8);
    sViewsWithIds.put(R.id.pinTitle, 9);
    sViewsWithIds.put(R.id.error_message, 10);
    sViewsWithIds.put(R.id.pin_view, 11);
    sViewsWithIds.put(R.id.first_et, 12);
    sViewsWithIds.put(R.id.second_et, 13);
    sViewsWithIds.put(R.id.third_et, 14);
    sViewsWithIds.put(R.id.fourth_et, 15);
    sViewsWithIds.put(R.id.cancel, 16);
    sViewsWithIds.put(R.id.confirm, 17);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10.
   */
  private long mDirtyFlags = -1L;

  public FragmentRentalsPinBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fills an 18-slot array, slots 0 to 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentRentalsPinBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 observed slots: 0 for metadata, 1 for the keyboard child and 2 for content. Slot 3 is cast
    // to the child binding type, not to a view.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[16]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[10]
        , (android.widget.EditText) bindings[12]
        , (android.widget.EditText) bindings[15]
        , (ar.com.valrorel.androidtv.databinding.KeyboardSlideRentalsPinBinding) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.EditText) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.EditText) bindings[14]
        );
    // Records this binding as the child's container; the child field must already be set by super,
    // because invalidateAll below calls into it.
    setContainedBinding(this.keyboardSlidePin);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.moviePoster.setTag(null);
    this.movieTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets 0x10, which lies in every mask in executeBindings, and invalidates the child too, so both
   * rebind fully.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // the highest flag forces a full rebind
        mDirtyFlags = 0x10L;
    }
    keyboardSlidePin.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending while this binding or the child still has work, so waiting on pending bindings
    // covers both.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (keyboardSlidePin.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 9 is accepted and routed to setViewmodel; other ids return false.
    if (9 == variableId) {
      setViewmodel((DetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x8 lies in both the title mask 0x19 and the poster mask 0x1c, so both views and both
   * LiveData registrations refresh.
   */
  public void setViewmodel(@Nullable DetailViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  /**
   * Forwarded so that LiveData observed inside the child is tied to the same lifecycle owner as
   * this binding's.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    keyboardSlidePin.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots match updateLiveDataRegistration and the count of 3: 0 for metadata, 1 for the child
    // binding and 2 for content; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelDetailMetadataModel((androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel>) object, fieldId);
      case 1 :
        return onChangeKeyboardSlidePin((ar.com.valrorel.androidtv.databinding.KeyboardSlideRentalsPinBinding) object, fieldId);
      case 2 :
        return onChangeViewmodelContentModel((androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.content.models.ContentModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelDetailMetadataModel(androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel> ViewmodelDetailMetadataModel, int fieldId) {
    // LiveData reports changes with fieldId 0; only then is 0x1 set and a rebind scheduled.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeKeyboardSlidePin(ar.com.valrorel.androidtv.databinding.KeyboardSlideRentalsPinBinding KeyboardSlidePin, int fieldId) {
    // Sets 0x2, which no mask in executeBindings includes; its effect is to schedule a pass, which
    // ends by running the child's bindings.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelContentModel(androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.content.models.ContentModel> ViewmodelContentModel, int fieldId) {
    // Same rule for the content LiveData, setting 0x4.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock lets changes arriving during this pass set fresh bits
      // for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewmodelDetailMetadataModelMainTitle = null;
    ar.com.valrorel.androidtv.core.features.content.models.ContentModel viewmodelContentModelValue = null;
    androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.content.models.ContentModel> viewmodelContentModel = null;
    androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel> viewmodelDetailMetadataModel = null;
    ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel viewmodelDetailMetadataModelValue = null;
    ar.com.valrorel.androidtv.detail.DetailViewModel viewmodel = mViewmodel;

    // 0x1d is 0x1|0x4|0x8|0x10, every bit except the child's 0x2, so a child-only change skips
    // every read here.
    if ((dirtyFlags & 0x1dL) != 0) {
        // 0x19 is 0x1|0x8|0x10. For a content-only change (0x4), 0x4 & 0x19 is 0, so the title is
        // left alone.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.detailMetadataModel
                viewmodelDetailMetadataModel = viewmodel.getDetailMetadataModel();
            }
            // Runs even with a null LiveData, so a replaced or cleared viewmodel drops the
            // observer on the old LiveData.
            updateLiveDataRegistration(0, viewmodelDetailMetadataModel);

            if (viewmodelDetailMetadataModel != null) {
                // read viewmodel.detailMetadataModel.getValue()
                viewmodelDetailMetadataModelValue = viewmodelDetailMetadataModel.getValue();
            }

            if (viewmodelDetailMetadataModelValue != null) {
                // read viewmodel.detailMetadataModel.getValue().mainTitle
                viewmodelDetailMetadataModelMainTitle = viewmodelDetailMetadataModelValue.getMainTitle();
            }
        }
        // 0x1c is 0x4|0x8|0x10: content changed, new viewmodel or full invalidation.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewmodel != null) {
                // read viewmodel.contentModel
                viewmodelContentModel = viewmodel.getContentModel();
            }
            // Uses slot 2, since slot 1 belongs to the child binding.
            updateLiveDataRegistration(2, viewmodelContentModel);

            if (viewmodelContentModel != null) {
                // read viewmodel.contentModel.getValue()
                viewmodelContentModelValue = viewmodelContentModel.getValue();
            }
        }
    }
    // Each view update repeats the mask of its read, so a view is only set from a value read in
    // this pass; the poster gets null when anything along the chain is null.
    if ((dirtyFlags & 0x1cL) != 0) {
        DetailBindingAdapterKt.setPosterImg(this.moviePoster, viewmodelContentModelValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewmodelDetailMetadataModelMainTitle);
    }
    // Runs on every pass after this layout's views are set; the child applies its own bindings
    // only if it still has work pending.
    executeBindingsOn(keyboardSlidePin);
  }
}
