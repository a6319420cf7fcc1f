/*
 * Holds typed references to the views of the fragment_detail layout, plus two bindable view-model
 * slots, and offers static factories that inflate that layout or attach to an already inflated
 * one. Every factory passes R.layout.fragment_detail and a binding component to
 * ViewDataBinding.inflateInternal or bind, which builds the concrete subclass. The constructor
 * only stores views the subclass has already located. Storing a view model and scheduling the view
 * update is left to the subclass, and the getters return whatever the last setter stored.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.detail.DetailRecordingViewModel;
import ar.com.valrorel.androidtv.detail.DetailViewModel;

public abstract class FragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView channelLogoBig;

  @NonNull
  public final TextView channelNumber;

  @NonNull
  public final CoordinatorLayout clContainerDip;

  @NonNull
  public final ConstraintLayout coverImgContainer;

  /**
   * The binding of an included layout rather than a plain view, so the subclass forwards view
   * models and the lifecycle owner to it.
   */
  @NonNull
  public final DetailSlideMetadataBinding detailSlideMetadata;

  @NonNull
  public final TextView dipTitle;

  @NonNull
  public final TextView dipTitleImage;

  @NonNull
  public final Guideline guideline03;

  @NonNull
  public final View layoutShimmer;

  @NonNull
  public final View shadowDip;

  @NonNull
  public final FrameLayout viewSwitcherDip;

  /**
   * Written only by the subclass's setViewmodel, so it is null until that is called, and
   * getViewmodel can return null.
   */
  @Bindable
  protected DetailViewModel mViewmodel;

  @Bindable
  protected DetailRecordingViewModel mViewmodelRec;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass tracks. The
   * view arguments arrive already cast from the array of located views.
   */
  protected FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView channelLogoBig, TextView channelNumber, CoordinatorLayout clContainerDip,
      ConstraintLayout coverImgContainer, DetailSlideMetadataBinding detailSlideMetadata,
      TextView dipTitle, TextView dipTitleImage, Guideline guideline03, View layoutShimmer,
      View shadowDip, FrameLayout viewSwitcherDip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelLogoBig = channelLogoBig;
    this.channelNumber = channelNumber;
    this.clContainerDip = clContainerDip;
    this.coverImgContainer = coverImgContainer;
    this.detailSlideMetadata = detailSlideMetadata;
    this.dipTitle = dipTitle;
    this.dipTitleImage = dipTitleImage;
    this.guideline03 = guideline03;
    this.layoutShimmer = layoutShimmer;
    this.shadowDip = shadowDip;
    this.viewSwitcherDip = viewSwitcherDip;
  }

  /**
   * Abstract so the implementation can mark its dirty state and request a rebind as well as store
   * the value.
   */
  public abstract void setViewmodel(@Nullable DetailViewModel viewmodel);

  @Nullable
  public DetailViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodelRec(@Nullable DetailRecordingViewModel viewmodelRec);

  @Nullable
  public DetailRecordingViewModel getViewmodelRec() {
    return mViewmodelRec;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component set in DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root view itself.
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, null, false, component);
  }

  public static FragmentDetailBinding bind(@NonNull View view) {
    // Expects view to be the root of an inflated fragment_detail layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind building the binding for this layout id.
    return (FragmentDetailBinding)bind(component, view, R.layout.fragment_detail);
  }
}
