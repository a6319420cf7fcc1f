/*
 * Declares the view fields and inflation entry points for the audio and subtitle selection dialog,
 * and leaves the PlayerViewModel setter to a subclass. Each inflate or bind overload without a
 * component delegates to the one taking a component, passing DataBindingUtil's default. Every path
 * inflates or binds the dialog_audio_subs layout.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.player.PlayerViewModel;

public abstract class DialogAudioSubsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.leanback.widget.VerticalGridView audioRecyclerView;

  @NonNull
  public final TextView audioSubsTitle;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final ConstraintLayout clSubAudio;

  @NonNull
  public final TextView formatoSubtituloButton;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final androidx.leanback.widget.VerticalGridView subsRecyclerView;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvPressOk;

  @NonNull
  public final TextView tvSubtitle;

  @Bindable
  protected PlayerViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate. The view
   * arguments arrive already found in the inflated tree and are stored unchanged.
   */
  protected DialogAudioSubsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.leanback.widget.VerticalGridView audioRecyclerView, TextView audioSubsTitle,
      TextView backButton, ConstraintLayout clSubAudio, TextView formatoSubtituloButton,
      Guideline guideline2, androidx.leanback.widget.VerticalGridView subsRecyclerView,
      TextView tvAudio, TextView tvPressOk, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioRecyclerView = audioRecyclerView;
    this.audioSubsTitle = audioSubsTitle;
    this.backButton = backButton;
    this.clSubAudio = clSubAudio;
    this.formatoSubtituloButton = formatoSubtituloButton;
    this.guideline2 = guideline2;
    this.subsRecyclerView = subsRecyclerView;
    this.tvAudio = tvAudio;
    this.tvPressOk = tvPressOk;
    this.tvSubtitle = tvSubtitle;
  }

  public abstract void setViewmodel(@Nullable PlayerViewModel viewmodel);

  @Nullable
  public PlayerViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogAudioSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated dialog is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogAudioSubsBinding>inflateInternal(inflater, R.layout.dialog_audio_subs, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudioSubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the root view
    // goes.
    return ViewDataBinding.<DialogAudioSubsBinding>inflateInternal(inflater, R.layout.dialog_audio_subs, null, false, component);
  }

  public static DialogAudioSubsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAudioSubsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from dialog_audio_subs, reusing its tree instead of
    // inflating a new one.
    return (DialogAudioSubsBinding)bind(component, view, R.layout.dialog_audio_subs);
  }
}
