/*
 * Wraps the other_emissions_item layout as one object that holds typed references to its views
 * plus an optional DetailViewModel, so row code reads fields instead of looking views up. Callers
 * get an instance either from an inflate method, which creates R.layout.other_emissions_item, or
 * from bind, which wraps a view that is already inflated; both go through ViewDataBinding and
 * return the concrete subclass it builds. The view fields are final and set once by the
 * constructor, while the view model lives in a protected field that the subclass writes in
 * setViewmodel and getViewmodel reads.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.detail.DetailViewModel;

public abstract class OtherEmissionsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundEmissionTvImg;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final ConstraintLayout clEmissionMetadata;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ProgressBar emissionProgress;

  @NonNull
  public final FrameLayout episodeSeparator;

  @NonNull
  public final TextView nowTxt;

  @NonNull
  public final ImageView playEmissionButton;

  @NonNull
  public final ConstraintLayout rootEmissionItem;

  @NonNull
  public final TextView tvDateTimeTxt;

  @Bindable
  protected DetailViewModel mViewmodel;

  protected OtherEmissionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundEmissionTvImg, TextView channelTitle, ConstraintLayout clEmissionMetadata,
      ConstraintLayout clImage, ProgressBar emissionProgress, FrameLayout episodeSeparator,
      TextView nowTxt, ImageView playEmissionButton, ConstraintLayout rootEmissionItem,
      TextView tvDateTimeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundEmissionTvImg = backgroundEmissionTvImg;
    this.channelTitle = channelTitle;
    this.clEmissionMetadata = clEmissionMetadata;
    this.clImage = clImage;
    this.emissionProgress = emissionProgress;
    this.episodeSeparator = episodeSeparator;
    this.nowTxt = nowTxt;
    this.playEmissionButton = playEmissionButton;
    this.rootEmissionItem = rootEmissionItem;
    this.tvDateTimeTxt = tvDateTimeTxt;
  }

  public abstract void setViewmodel(@Nullable DetailViewModel viewmodel);

  @Nullable
  public DetailViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static OtherEmissionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the component registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherEmissionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the row to root, while false only uses root
    // to build its layout params.
    return ViewDataBinding.<OtherEmissionsItemBinding>inflateInternal(inflater, R.layout.other_emissions_item, root, attachToRoot, component);
  }

  @NonNull
  public static OtherEmissionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherEmissionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from its XML attributes until it is
    // added to a container.
    return ViewDataBinding.<OtherEmissionsItemBinding>inflateInternal(inflater, R.layout.other_emissions_item, null, false, component);
  }

  public static OtherEmissionsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherEmissionsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from other_emissions_item.
    return (OtherEmissionsItemBinding)bind(component, view, R.layout.other_emissions_item);
  }
}
