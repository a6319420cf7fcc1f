/*
 * Gives typed access to the detail_buttons layout, which holds a row of ActionButtonDip actions,
 * their container layouts, a guideline and one nested binding for an included layout. Two
 * independent bindable variables are exposed, a DetailViewModel and a DetailRecordingViewModel,
 * each with an abstract setter that a subclass must implement and a getter that returns the
 * protected field. The inflate and bind overloads follow the usual pattern: those without a
 * component use DataBindingUtil's default, and every one uses the detail_buttons layout id.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.detail.DetailRecordingViewModel;
import ar.com.valrorel.androidtv.detail.DetailViewModel;
import ar.com.valrorel.androidtv.detail.utils.ActionButtonDip;

public abstract class DetailButtonsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clButtonsDip;

  @NonNull
  public final ActionButtonDip continueDipButton;

  @NonNull
  public final LinearLayout deepLinkButtons;

  @NonNull
  public final ActionButtonDip deepLinkDipButton;

  @NonNull
  public final ActionButtonDip deleteWatchingDipButton;

  /**
   * A nested binding rather than a plain view, so the included layout's own views are reached
   * through this field's fields.
   */
  @NonNull
  public final DetailExternalContentMessageBinding disneyContentMsg;

  @NonNull
  public final ActionButtonDip episodesDipButton;

  /**
   * Exposed so that code can read or move the guideline that positions the buttons.
   */
  @NonNull
  public final Guideline guidelineInner03;

  @NonNull
  public final LinearLayout lnButtons;

  @NonNull
  public final ActionButtonDip mySpaceDipButton;

  @NonNull
  public final ActionButtonDip myfavDipButton;

  @NonNull
  public final ActionButtonDip playButtonDip;

  @NonNull
  public final ActionButtonDip recDipButton;

  @NonNull
  public final ActionButtonDip restartDipButton;

  @NonNull
  public final ActionButtonDip trailerButton;

  /**
   * Null until setViewmodel is called. It is separate from mViewmodelRec, and setting one leaves
   * the other unchanged.
   */
  @Bindable
  protected DetailViewModel mViewmodel;

  /**
   * The recording-specific model is a second variable, so both can be bound to the same layout at
   * once.
   */
  @Bindable
  protected DetailRecordingViewModel mViewmodelRec;

  /**
   * Fifteen views are passed in alphabetical order of their field names, which must match the
   * subclass's call exactly. Every one is final and set only here.
   */
  protected DetailButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clButtonsDip, ActionButtonDip continueDipButton,
      LinearLayout deepLinkButtons, ActionButtonDip deepLinkDipButton,
      ActionButtonDip deleteWatchingDipButton, DetailExternalContentMessageBinding disneyContentMsg,
      ActionButtonDip episodesDipButton, Guideline guidelineInner03, LinearLayout lnButtons,
      ActionButtonDip mySpaceDipButton, ActionButtonDip myfavDipButton,
      ActionButtonDip playButtonDip, ActionButtonDip recDipButton, ActionButtonDip restartDipButton,
      ActionButtonDip trailerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clButtonsDip = clButtonsDip;
    this.continueDipButton = continueDipButton;
    this.deepLinkButtons = deepLinkButtons;
    this.deepLinkDipButton = deepLinkDipButton;
    this.deleteWatchingDipButton = deleteWatchingDipButton;
    this.disneyContentMsg = disneyContentMsg;
    this.episodesDipButton = episodesDipButton;
    this.guidelineInner03 = guidelineInner03;
    this.lnButtons = lnButtons;
    this.mySpaceDipButton = mySpaceDipButton;
    this.myfavDipButton = myfavDipButton;
    this.playButtonDip = playButtonDip;
    this.recDipButton = recDipButton;
    this.restartDipButton = restartDipButton;
    this.trailerButton = trailerButton;
  }

  /**
   * Abstract, so the concrete subclass decides what storing the model does beyond updating
   * mViewmodel.
   */
  public abstract void setViewmodel(@Nullable DetailViewModel viewmodel);

  @Nullable
  public DetailViewModel getViewmodel() {
    // Returns whatever was last stored, which may be null.
    return mViewmodel;
  }

  /**
   * Implemented by the subclass in the same way as setViewmodel, but for the recording model.
   */
  public abstract void setViewmodelRec(@Nullable DetailRecordingViewModel viewmodelRec);

  @Nullable
  public DetailRecordingViewModel getViewmodelRec() {
    // Null until setViewmodelRec has been called with a non-null value.
    return mViewmodelRec;
  }

  @NonNull
  public static DetailButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Continues in the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the inflated button area is added to root.
    return ViewDataBinding.<DetailButtonsBinding>inflateInternal(inflater, R.layout.detail_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static DetailButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent, so the caller must add it to a container.
    return ViewDataBinding.<DetailButtonsBinding>inflateInternal(inflater, R.layout.detail_buttons, null, false, component);
  }

  public static DetailButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding for a view that was inflated from detail_buttons.
    return (DetailButtonsBinding)bind(component, view, R.layout.detail_buttons);
  }
}
