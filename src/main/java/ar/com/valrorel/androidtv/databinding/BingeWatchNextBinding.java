/*
 * Holds typed references to the eight views of the binge_watch_next layout, together with two
 * bindable variables: a nullable series flag and a PlayerViewModel. Code gets an instance from the
 * static inflate or bind factories, all of which pass R.layout.binge_watch_next to
 * ViewDataBinding. It then supplies the variables through the abstract setters, which a concrete
 * subclass implements and turns into view updates. The getters only return the last value the
 * subclass stored in the protected fields; they never read back from the views.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.core.utils.ButtonProgressBar;
import ar.com.valrorel.androidtv.player.PlayerViewModel;

public abstract class BingeWatchNextBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentDescription;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final TextView dataContainer;

  @NonNull
  public final ConstraintLayout dataTextContainer;

  @NonNull
  public final ButtonProgressBar nextContentBtn;

  @NonNull
  public final TextView watchCredits;

  @Bindable
  protected Boolean mIsSerie;

  @Bindable
  protected PlayerViewModel mViewmodel;

  /**
   * The local field count goes to ViewDataBinding, which sizes its table of observed sources by
   * it. The views are stored exactly as passed and never reassigned.
   */
  protected BingeWatchNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentDescription, ImageView contentImage, TextView contentTitle,
      TextView countDownTv, TextView dataContainer, ConstraintLayout dataTextContainer,
      ButtonProgressBar nextContentBtn, TextView watchCredits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentDescription = contentDescription;
    this.contentImage = contentImage;
    this.contentTitle = contentTitle;
    this.countDownTv = countDownTv;
    this.dataContainer = dataContainer;
    this.dataTextContainer = dataTextContainer;
    this.nextContentBtn = nextContentBtn;
    this.watchCredits = watchCredits;
  }

  /**
   * Implementations must store the value in mIsSerie and schedule a rebind, because getIsSerie
   * reads only that field.
   */
  public abstract void setIsSerie(@Nullable Boolean isSerie);

  @Nullable
  public Boolean getIsSerie() {
    return mIsSerie;
  }

  public abstract void setViewmodel(@Nullable PlayerViewModel viewmodel);

  @Nullable
  public PlayerViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static BingeWatchNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BingeWatchNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<BingeWatchNextBinding>inflateInternal(inflater,
        R.layout.binge_watch_next, root, attachToRoot, component);
  }

  @NonNull
  public static BingeWatchNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BingeWatchNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<BingeWatchNextBinding>inflateInternal(inflater,
        R.layout.binge_watch_next, null, false, component);
  }

  @NonNull
  public static BingeWatchNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BingeWatchNextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, since the cast assumes the binding found for it is of
    // this type.
    return (BingeWatchNextBinding)bind(component, view, R.layout.binge_watch_next);
  }
}
