/*
 * Abstract binding for the episode item layout. It exposes twenty-two views as final fields: the
 * image area with background, progress bar, shadow and play button; title and airing text with
 * channel logo; recording dock; and duration, year, rating, description and separator. It also
 * holds a bindable DetailViewModel that the concrete subclass stores through setViewmodel and
 * getViewmodel returns. The no-component inflate and bind overloads forward to the deprecated ones
 * with DataBindingUtil's default component. Those pass R.layout.episode_item to inflateInternal or
 * bind.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class EpisodeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundEpisodeImg;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final ConstraintLayout clDuration;

  @NonNull
  public final ConstraintLayout clEpisodeMetadata;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final LinearLayout clTvMetadata;

  @NonNull
  public final TextView durationTxt;

  @NonNull
  public final TextView episodeDescription;

  @NonNull
  public final ProgressBar episodeProgress;

  @NonNull
  public final FrameLayout episodeSeparator;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final TextView nowTxt;

  @NonNull
  public final ImageView playEpisodeButton;

  @NonNull
  public final TextView pointTxt;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ConstraintLayout recordingDock;

  @NonNull
  public final View recordingIc;

  @NonNull
  public final TextView recordingStatusTxt;

  @NonNull
  public final ConstraintLayout rootEpisodeItem;

  @NonNull
  public final View shadowEpisodeItem;

  @NonNull
  public final TextView tvDateTimeTxt;

  @NonNull
  public final TextView yearTxt;

  @Bindable
  protected DetailViewModel mViewmodel;

  /**
   * Views are taken in the same order as the field declarations, so a subclass must pass them in
   * that order for each to land in the right field.
   */
  protected EpisodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundEpisodeImg, ImageView channelLogo, ConstraintLayout clDuration,
      ConstraintLayout clEpisodeMetadata, ConstraintLayout clImage, LinearLayout clTvMetadata,
      TextView durationTxt, TextView episodeDescription, ProgressBar episodeProgress,
      FrameLayout episodeSeparator, TextView episodeTitle, TextView nowTxt,
      ImageView playEpisodeButton, TextView pointTxt, TextView ratingText,
      ConstraintLayout recordingDock, View recordingIc, TextView recordingStatusTxt,
      ConstraintLayout rootEpisodeItem, View shadowEpisodeItem, TextView tvDateTimeTxt,
      TextView yearTxt) {
    // Parent keeps the binding component, root view and observable slot count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundEpisodeImg = backgroundEpisodeImg;
    this.channelLogo = channelLogo;
    this.clDuration = clDuration;
    this.clEpisodeMetadata = clEpisodeMetadata;
    this.clImage = clImage;
    this.clTvMetadata = clTvMetadata;
    this.durationTxt = durationTxt;
    this.episodeDescription = episodeDescription;
    this.episodeProgress = episodeProgress;
    this.episodeSeparator = episodeSeparator;
    this.episodeTitle = episodeTitle;
    this.nowTxt = nowTxt;
    this.playEpisodeButton = playEpisodeButton;
    this.pointTxt = pointTxt;
    this.ratingText = ratingText;
    this.recordingDock = recordingDock;
    this.recordingIc = recordingIc;
    this.recordingStatusTxt = recordingStatusTxt;
    this.rootEpisodeItem = rootEpisodeItem;
    this.shadowEpisodeItem = shadowEpisodeItem;
    this.tvDateTimeTxt = tvDateTimeTxt;
    this.yearTxt = yearTxt;
  }

  /**
   * The concrete binding decides what setting the model does; setVariable with the model's id
   * routes here too.
   */
  public abstract void setViewmodel(@Nullable DetailViewModel viewmodel);

  @Nullable
  public DetailViewModel getViewmodel() {
    // Returns the last model set, or null if none has been set.
    return mViewmodel;
  }

  @NonNull
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates episode_item. When root is non-null it supplies layout params, and attachToRoot
    // true also adds the view to it.
    return ViewDataBinding.<EpisodeItemBinding>inflateInternal(inflater, R.layout.episode_item, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, so the inflated view is returned detached.
    return ViewDataBinding.<EpisodeItemBinding>inflateInternal(inflater, R.layout.episode_item, null, false, component);
  }

  public static EpisodeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpisodeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view inflated from episode_item.
    return (EpisodeItemBinding)bind(component, view, R.layout.episode_item);
  }
}
