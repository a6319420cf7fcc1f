/*
 * Declares the binding for the fragment_player layout: view references, the viewmodel and isSerie
 * variables, and static factories that inflate or bind the layout. The three included layouts
 * appear as nested binding objects rather than plain views. A concrete subclass supplies the
 * setters, which store the variable and schedule a rebind, while the getters here only return the
 * stored field.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.player.PlayerViewModel;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class FragmentPlayerBinding extends ViewDataBinding {
  @NonNull
  public final BingeWatchNextBinding bingeOverlay;

  @NonNull
  public final ConstraintLayout blackBackground;

  @NonNull
  public final ImageView channelLogoZapping;

  @NonNull
  public final TextView channelNumberTunePlayer;

  @NonNull
  public final ConstraintLayout containerPlayer;

  @NonNull
  public final ComposeView cvPlayerPopupComponent;

  @NonNull
  public final View dummyFocus;

  @NonNull
  public final Guideline glPlayerPopupGuide;

  @NonNull
  public final PlayerOverlayBinding playerOverlay;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBufferPlayer;

  @NonNull
  public final StillWatchingBinding stillWatching;

  @NonNull
  public final FrameLayout tuneInChannelGradient;

  /**
   * Holds the last value given to setViewmodel; it is null until one is set.
   */
  @Bindable
  protected PlayerViewModel mViewmodel;

  /**
   * Boxed Boolean, so null stands for "not set" as distinct from false.
   */
  @Bindable
  protected Boolean mIsSerie;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Each view argument is
   * stored unchanged in the matching public field.
   */
  protected FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BingeWatchNextBinding bingeOverlay, ConstraintLayout blackBackground,
      ImageView channelLogoZapping, TextView channelNumberTunePlayer,
      ConstraintLayout containerPlayer, ComposeView cvPlayerPopupComponent, View dummyFocus,
      Guideline glPlayerPopupGuide, PlayerOverlayBinding playerOverlay, PlayerView playerView,
      ProgressBar progressBufferPlayer, StillWatchingBinding stillWatching,
      FrameLayout tuneInChannelGradient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bingeOverlay = bingeOverlay;
    this.blackBackground = blackBackground;
    this.channelLogoZapping = channelLogoZapping;
    this.channelNumberTunePlayer = channelNumberTunePlayer;
    this.containerPlayer = containerPlayer;
    this.cvPlayerPopupComponent = cvPlayerPopupComponent;
    this.dummyFocus = dummyFocus;
    this.glPlayerPopupGuide = glPlayerPopupGuide;
    this.playerOverlay = playerOverlay;
    this.playerView = playerView;
    this.progressBufferPlayer = progressBufferPlayer;
    this.stillWatching = stillWatching;
    this.tuneInChannelGradient = tuneInChannelGradient;
  }

  /**
   * Implemented by the generated subclass, which is expected to store the value and request a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable PlayerViewModel viewmodel);

  @Nullable
  public PlayerViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setIsSerie(@Nullable Boolean isSerie);

  @Nullable
  public Boolean getIsSerie() {
    return mIsSerie;
  }

  /**
   * Uses the default binding component; attachToRoot works as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, null, false, component);
  }

  /**
   * Binds an already inflated fragment_player view using the default component.
   */
  public static FragmentPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.fragment_player.
    return (FragmentPlayerBinding)bind(component, view, R.layout.fragment_player);
  }
}
