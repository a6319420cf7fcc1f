/*
 * Declares the views and view-model slots of the detail slide metadata layout, along with the
 * static ways to create it. The inflate overloads inflate R.layout.detail_slide_metadata through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The overloads without a component argument pass DataBindingUtil's default component on to the
 * deprecated ones. The constructor only stores the views it is given, and a subclass implements
 * the two view-model setters.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.base.utils.PersistentFocusHorizontalWrapper;
import ar.com.valrorel.androidtv.detail.DetailRecordingViewModel;
import ar.com.valrorel.androidtv.detail.DetailViewModel;

public abstract class DetailSlideMetadataBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView bottomMetadataSheet;

  @NonNull
  public final ConstraintLayout clContainerBottomSheet;

  @NonNull
  public final ConstraintLayout clMetadata;

  @NonNull
  public final PersistentFocusHorizontalWrapper containerMetadata;

  /**
   * These are bindings of included layouts, exposed as their own binding objects rather than as
   * raw views; dipMetadata has type DetailMetadataBinding.
   */
  @NonNull
  public final DetailButtonsBinding dipButtons;

  @NonNull
  public final DetailCreditsListBinding dipCreditsList;

  @NonNull
  public final DetailMetadataBinding dipMetadata;

  @NonNull
  public final Guideline guidelineInner03;

  @NonNull
  public final Guideline guidelineOuter03;

  @NonNull
  public final PersistentFocusHorizontalWrapper pfContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView stripeTitleDip;

  @NonNull
  public final TextView timeLeftTxt;

  @NonNull
  public final HorizontalGridView verticalGVAlsoLike;

  /**
   * Read by the getters below and written by subclass setters; both may be null.
   */
  @Bindable
  protected DetailRecordingViewModel mViewmodelRec;

  @Bindable
  protected DetailViewModel mViewmodel;

  protected DetailSlideMetadataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView bottomMetadataSheet, ConstraintLayout clContainerBottomSheet,
      ConstraintLayout clMetadata, PersistentFocusHorizontalWrapper containerMetadata,
      DetailButtonsBinding dipButtons, DetailCreditsListBinding dipCreditsList,
      DetailMetadataBinding dipMetadata, Guideline guidelineInner03, Guideline guidelineOuter03,
      PersistentFocusHorizontalWrapper pfContainer, ProgressBar progressBar,
      TextView stripeTitleDip, TextView timeLeftTxt, HorizontalGridView verticalGVAlsoLike) {
    // _localFieldCount is passed straight to ViewDataBinding, and the views arrive in the order of
    // these parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMetadataSheet = bottomMetadataSheet;
    this.clContainerBottomSheet = clContainerBottomSheet;
    this.clMetadata = clMetadata;
    this.containerMetadata = containerMetadata;
    this.dipButtons = dipButtons;
    this.dipCreditsList = dipCreditsList;
    this.dipMetadata = dipMetadata;
    this.guidelineInner03 = guidelineInner03;
    this.guidelineOuter03 = guidelineOuter03;
    this.pfContainer = pfContainer;
    this.progressBar = progressBar;
    this.stripeTitleDip = stripeTitleDip;
    this.timeLeftTxt = timeLeftTxt;
    this.verticalGVAlsoLike = verticalGVAlsoLike;
  }

  /**
   * Implemented by a subclass; getViewmodelRec only returns the field, with no further work.
   */
  public abstract void setViewmodelRec(@Nullable DetailRecordingViewModel viewmodelRec);

  @Nullable
  public DetailRecordingViewModel getViewmodelRec() {
    return mViewmodelRec;
  }

  public abstract void setViewmodel(@Nullable DetailViewModel viewmodel);

  @Nullable
  public DetailViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DetailSlideMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; the parent and the attach flag are
    // passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailSlideMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailSlideMetadataBinding>inflateInternal(inflater, R.layout.detail_slide_metadata, root, attachToRoot, component);
  }

  @NonNull
  public static DetailSlideMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailSlideMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<DetailSlideMetadataBinding>inflateInternal(inflater, R.layout.detail_slide_metadata, null, false, component);
  }

  public static DetailSlideMetadataBinding bind(@NonNull View view) {
    // For a view already inflated from detail_slide_metadata; the layout id is passed so the
    // library can build the matching binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailSlideMetadataBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetailSlideMetadataBinding)bind(component, view, R.layout.detail_slide_metadata);
  }
}
