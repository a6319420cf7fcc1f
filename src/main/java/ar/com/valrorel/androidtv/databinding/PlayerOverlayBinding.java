/*
 * Holds typed references to every view of the player_overlay layout together with an optional
 * PlayerViewModel, so player code drives the overlay through one object. Besides plain Android
 * views, the overlay includes two ComposeView hosts, a SeekBar and an AppCompatButton. Instances
 * come from the inflate overloads, which create R.layout.player_overlay through
 * ViewDataBinding.inflateInternal, or from bind on an already inflated view; overloads without a
 * component pass DataBindingUtil's default. The view fields are final and assigned once in the
 * constructor, while the view model sits in a protected field written by the subclass's
 * setViewmodel and read by getViewmodel.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.player.PlayerViewModel;

public abstract class PlayerOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioSubs;

  @NonNull
  public final ImageView backToLivePlayer;

  @NonNull
  public final ImageView btnNextEpisode;

  @NonNull
  public final ImageView channelLogoPlayer;

  @NonNull
  public final ConstraintLayout clElapsedTime;

  @NonNull
  public final ConstraintLayout clPlayerOverlayEmissionsBackground;

  @NonNull
  public final TextView currentTimeThumb;

  @NonNull
  public final TextView currentTimeTxt;

  /**
   * A ComposeView shows nothing until its content is set, so whatever fills the overlay must call
   * setContent on this view.
   */
  @NonNull
  public final ComposeView cvPlayerOverlayEmissions;

  /**
   * Like cvPlayerOverlayEmissions, this host stays empty until content is set on it.
   */
  @NonNull
  public final ComposeView cvPlayerOverlayEmissionsTooltip;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView durationTxt;

  @NonNull
  public final ImageView emissionsPlayer;

  @NonNull
  public final TextView episodeTitleTxt;

  @NonNull
  public final TextView genreTypeTxt;

  @NonNull
  public final ImageView infoPlayer;

  @NonNull
  public final LinearLayout llBackToLive;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llMetadata;

  @NonNull
  public final LinearLayout llNextEpisode;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llRestart;

  @NonNull
  public final LinearLayout llSubs;

  /**
   * This field is typed ConstraintLayout, unlike the LinearLayout fields beside it, so
   * LinearLayout-only calls do not apply to it.
   */
  @NonNull
  public final ConstraintLayout llTrickModes;

  @NonNull
  public final ImageView playPlayer;

  @NonNull
  public final TextView playerTitle;

  /**
   * As a SeekBar, it takes user input as well as showing progress.
   */
  @NonNull
  public final SeekBar progressBarPlayer;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ImageView restartPlayer;

  @NonNull
  public final AppCompatButton skipComponent;

  @NonNull
  public final TextView timeTvPlayer;

  @NonNull
  public final TextView totalDurationTxt;

  @NonNull
  public final FrameLayout trickModesPointer;

  @NonNull
  public final TextView youAreWatching;

  @Bindable
  protected PlayerViewModel mViewmodel;

  /**
   * Receives thirty-five views in the order of this parameter list; many share a type, so a
   * swapped argument in the subclass call would compile and bind the wrong view.
   */
  protected PlayerOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioSubs, ImageView backToLivePlayer, ImageView btnNextEpisode,
      ImageView channelLogoPlayer, ConstraintLayout clElapsedTime,
      ConstraintLayout clPlayerOverlayEmissionsBackground, TextView currentTimeThumb,
      TextView currentTimeTxt, ComposeView cvPlayerOverlayEmissions,
      ComposeView cvPlayerOverlayEmissionsTooltip, TextView descriptionText, TextView durationTxt,
      ImageView emissionsPlayer, TextView episodeTitleTxt, TextView genreTypeTxt, ImageView infoPlayer,
      LinearLayout llBackToLive, LinearLayout llDuration, LinearLayout llInfo,
      LinearLayout llMetadata, LinearLayout llNextEpisode, LinearLayout llPlay, LinearLayout llRestart,
      LinearLayout llSubs, ConstraintLayout llTrickModes, ImageView playPlayer, TextView playerTitle,
      SeekBar progressBarPlayer, TextView ratingText, ImageView restartPlayer,
      AppCompatButton skipComponent, TextView timeTvPlayer, TextView totalDurationTxt,
      FrameLayout trickModesPointer, TextView youAreWatching) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioSubs = audioSubs;
    this.backToLivePlayer = backToLivePlayer;
    this.btnNextEpisode = btnNextEpisode;
    this.channelLogoPlayer = channelLogoPlayer;
    this.clElapsedTime = clElapsedTime;
    this.clPlayerOverlayEmissionsBackground = clPlayerOverlayEmissionsBackground;
    this.currentTimeThumb = currentTimeThumb;
    this.currentTimeTxt = currentTimeTxt;
    this.cvPlayerOverlayEmissions = cvPlayerOverlayEmissions;
    this.cvPlayerOverlayEmissionsTooltip = cvPlayerOverlayEmissionsTooltip;
    this.descriptionText = descriptionText;
    this.durationTxt = durationTxt;
    this.emissionsPlayer = emissionsPlayer;
    this.episodeTitleTxt = episodeTitleTxt;
    this.genreTypeTxt = genreTypeTxt;
    this.infoPlayer = infoPlayer;
    this.llBackToLive = llBackToLive;
    this.llDuration = llDuration;
    this.llInfo = llInfo;
    this.llMetadata = llMetadata;
    this.llNextEpisode = llNextEpisode;
    this.llPlay = llPlay;
    this.llRestart = llRestart;
    this.llSubs = llSubs;
    this.llTrickModes = llTrickModes;
    this.playPlayer = playPlayer;
    this.playerTitle = playerTitle;
    this.progressBarPlayer = progressBarPlayer;
    this.ratingText = ratingText;
    this.restartPlayer = restartPlayer;
    this.skipComponent = skipComponent;
    this.timeTvPlayer = timeTvPlayer;
    this.totalDurationTxt = totalDurationTxt;
    this.trickModesPointer = trickModesPointer;
    this.youAreWatching = youAreWatching;
  }

  /**
   * Implemented by the concrete subclass, which decides whether setting the model also triggers a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable PlayerViewModel viewmodel);

  @Nullable
  public PlayerViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static PlayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the overlay to root; false uses root only to build layout params and
    // leaves the caller to add the view.
    return ViewDataBinding.<PlayerOverlayBinding>inflateInternal(inflater, R.layout.player_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout attributes produce no layout params until
    // it is attached.
    return ViewDataBinding.<PlayerOverlayBinding>inflateInternal(inflater, R.layout.player_overlay, null, false, component);
  }

  public static PlayerOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from player_overlay.
    return (PlayerOverlayBinding)bind(component, view, R.layout.player_overlay);
  }
}
