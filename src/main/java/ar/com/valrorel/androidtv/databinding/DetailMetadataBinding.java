/*
 * Gives typed access to the nineteen views of the detail_metadata layout and holds two bindable
 * models, a DetailViewModel and a DetailRecordingViewModel. Each model has its own abstract
 * setter, which the layout's concrete binding implements. All the inflate and bind methods pass
 * R.layout.detail_metadata to ViewDataBinding.inflateInternal or ViewDataBinding.bind. When no
 * component is given they use DataBindingUtil.getDefaultComponent(). Callers inflate or bind
 * first, then set one or both models.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.detail.DetailRecordingViewModel;
import ar.com.valrorel.androidtv.detail.DetailViewModel;

public abstract class DetailMetadataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final ConstraintLayout clDuration;

  @NonNull
  public final LinearLayout clTvMetadata;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView durationTxt;

  @NonNull
  public final TextView emissionFutureTv;

  @NonNull
  public final TextView emittedDateTv;

  @NonNull
  public final TextView episodeTxt;

  @NonNull
  public final TextView nowTxt;

  @NonNull
  public final TextView pointTxt;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView ratingTvTxt;

  @NonNull
  public final ConstraintLayout recordingDock;

  @NonNull
  public final View recordingIc;

  @NonNull
  public final ConstraintLayout rentalContainer;

  @NonNull
  public final ImageView rentalInfoIv;

  @NonNull
  public final TextView rentalInfoText;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView yearTxt;

  /**
   * Model last passed to setViewmodel, null until then; getViewmodel returns it without checks.
   */
  @Bindable
  protected DetailViewModel mViewmodel;

  /**
   * Recording model with its own setter, so it can be set or cleared apart from mViewmodel.
   */
  @Bindable
  protected DetailRecordingViewModel mViewmodelRec;

  /**
   * Keeps the nineteen views handed in by the concrete binding; recordingIc is typed as a plain
   * View, so only View methods reach it without a cast.
   */
  protected DetailMetadataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView channelLogo, ConstraintLayout clDuration, LinearLayout clTvMetadata,
      TextView descriptionText, TextView durationTxt, TextView emissionFutureTv,
      TextView emittedDateTv, TextView episodeTxt, TextView nowTxt, TextView pointTxt,
      TextView ratingText, TextView ratingTvTxt, ConstraintLayout recordingDock, View recordingIc,
      ConstraintLayout rentalContainer, ImageView rentalInfoIv, TextView rentalInfoText,
      TextView timeTv, TextView yearTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelLogo = channelLogo;
    this.clDuration = clDuration;
    this.clTvMetadata = clTvMetadata;
    this.descriptionText = descriptionText;
    this.durationTxt = durationTxt;
    this.emissionFutureTv = emissionFutureTv;
    this.emittedDateTv = emittedDateTv;
    this.episodeTxt = episodeTxt;
    this.nowTxt = nowTxt;
    this.pointTxt = pointTxt;
    this.ratingText = ratingText;
    this.ratingTvTxt = ratingTvTxt;
    this.recordingDock = recordingDock;
    this.recordingIc = recordingIc;
    this.rentalContainer = rentalContainer;
    this.rentalInfoIv = rentalInfoIv;
    this.rentalInfoText = rentalInfoText;
    this.timeTv = timeTv;
    this.yearTxt = yearTxt;
  }

  /**
   * The concrete binding supplies the body; getViewmodel reads back the mViewmodel field.
   */
  public abstract void setViewmodel(@Nullable DetailViewModel viewmodel);

  @Nullable
  public DetailViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The concrete binding supplies the body; getViewmodelRec reads back the mViewmodelRec field.
   */
  public abstract void setViewmodelRec(@Nullable DetailRecordingViewModel viewmodel);

  @Nullable
  public DetailRecordingViewModel getViewmodelRec() {
    return mViewmodelRec;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static DetailMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailMetadataBinding>inflateInternal(inflater, R.layout.detail_metadata, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no container layout parameters.
   */
  @NonNull
  public static DetailMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailMetadataBinding>inflateInternal(inflater, R.layout.detail_metadata, null, false, component);
  }

  /**
   * Wraps an already inflated detail_metadata view, using the default component.
   */
  public static DetailMetadataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailMetadataBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetailMetadataBinding)bind(component, view, R.layout.detail_metadata);
  }
}
