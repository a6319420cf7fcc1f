/*
 * Declares the typed view handles and the view-model slot for the recording dialog layout, and
 * supplies static entry points that either inflate that layout or attach to a view that is already
 * inflated. Each inflate or bind overload without a component argument calls the deprecated
 * overload with DataBindingUtil's default component. That overload passes
 * R.layout.fragment_recording_dialog to ViewDataBinding. A subclass receives every view through
 * the constructor and must implement setViewmodelRec, while reads go through the protected
 * mViewmodelRec field.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.detail.DetailRecordingViewModel;

public abstract class FragmentRecordingDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout llButtonsRec;

  @NonNull
  public final Guideline mainGuideline;

  @NonNull
  public final Guideline mainHorizontalGuideline;

  @NonNull
  public final AppCompatImageView moviePoster;

  @NonNull
  public final TextView movieTitle;

  @NonNull
  public final TextView pressBackTxt;

  @NonNull
  public final TextView secondSubtitle;

  @NonNull
  public final TextView thirdSubtitle;

  /**
   * Holds the last value given to setViewmodelRec, and getViewmodelRec returns it unchanged; it
   * stays null until a setter call.
   */
  @Bindable
  protected DetailRecordingViewModel mViewmodelRec;

  /**
   * Stores views that a subclass has already located into the final fields; _localFieldCount tells
   * ViewDataBinding how many observable slots the subclass tracks.
   */
  protected FragmentRecordingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, LinearLayout llButtonsRec, Guideline mainGuideline,
      Guideline mainHorizontalGuideline, AppCompatImageView moviePoster, TextView movieTitle,
      TextView pressBackTxt, TextView secondSubtitle, TextView thirdSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.llButtonsRec = llButtonsRec;
    this.mainGuideline = mainGuideline;
    this.mainHorizontalGuideline = mainHorizontalGuideline;
    this.moviePoster = moviePoster;
    this.movieTitle = movieTitle;
    this.pressBackTxt = pressBackTxt;
    this.secondSubtitle = secondSubtitle;
    this.thirdSubtitle = thirdSubtitle;
  }

  /**
   * An implementation must store the value in mViewmodelRec and schedule a rebind; null is
   * allowed.
   */
  public abstract void setViewmodelRec(@Nullable DetailRecordingViewModel viewmodelRec);

  @Nullable
  public DetailRecordingViewModel getViewmodelRec() {
    return mViewmodelRec;
  }

  @NonNull
  public static FragmentRecordingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which view hierarchy is inflated, so the returned object always
    // matches fragment_recording_dialog whatever root is passed.
    return ViewDataBinding.<FragmentRecordingDialogBinding>inflateInternal(inflater, R.layout.fragment_recording_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so LayoutInflater does not apply layout params
    // from any parent to the root element.
    return ViewDataBinding.<FragmentRecordingDialogBinding>inflateInternal(inflater, R.layout.fragment_recording_dialog, null, false, component);
  }

  public static FragmentRecordingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_recording_dialog hierarchy,
    // because ViewDataBinding picks the binding class by the layout id given here.
    return (FragmentRecordingDialogBinding)bind(component, view, R.layout.fragment_recording_dialog);
  }
}
