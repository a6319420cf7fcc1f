/*
 * Declares the binding contract for the inner language layout: public final references to its
 * audio and subtitle rows, their text views and containers, plus the @Bindable view model. A
 * subclass supplies the views through the constructor and implements setViewmodel. The static
 * inflate and bind methods create or attach a binding for the fragment_profile_lang_inner layout,
 * using the default binding component unless one is given.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.profiles.editProfile.language.LanguageProfileViewModel;

public abstract class FragmentProfileLangInnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView altAudioLang;

  @NonNull
  public final TextView ccSubLang;

  @NonNull
  public final ConstraintLayout cl2Audiosec;

  @NonNull
  public final ConstraintLayout cl3AltAudio;

  @NonNull
  public final ConstraintLayout cl3Subalt;

  @NonNull
  public final ConstraintLayout clAudioPrimary;

  @NonNull
  public final ConstraintLayout clSub2sec;

  @NonNull
  public final ConstraintLayout clSubPrimary;

  @NonNull
  public final LinearLayout containerProfileLangAudio;

  @NonNull
  public final LinearLayout containerProfileLangInner;

  @NonNull
  public final LinearLayout containerProfileLangInnerSub;

  @NonNull
  public final TextView primaryAudioLang;

  @NonNull
  public final TextView primarySubLang;

  @NonNull
  public final TextView secondaryAudioLang;

  @NonNull
  public final TextView secondarySubLang;

  /**
   * Only the subclass's setViewmodel assigns this; getViewmodel returns it as is, which is null
   * until a view model is set.
   */
  @Bindable
  protected LanguageProfileViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will watch. The
   * view arguments arrive in alphabetical order and are assigned to the same-named fields.
   */
  protected FragmentProfileLangInnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView altAudioLang, TextView ccSubLang, ConstraintLayout cl2Audiosec,
      ConstraintLayout cl3AltAudio, ConstraintLayout cl3Subalt, ConstraintLayout clAudioPrimary,
      ConstraintLayout clSub2sec, ConstraintLayout clSubPrimary, LinearLayout containerProfileLangAudio,
      LinearLayout containerProfileLangInner, LinearLayout containerProfileLangInnerSub,
      TextView primaryAudioLang, TextView primarySubLang, TextView secondaryAudioLang,
      TextView secondarySubLang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.altAudioLang = altAudioLang;
    this.ccSubLang = ccSubLang;
    this.cl2Audiosec = cl2Audiosec;
    this.cl3AltAudio = cl3AltAudio;
    this.cl3Subalt = cl3Subalt;
    this.clAudioPrimary = clAudioPrimary;
    this.clSub2sec = clSub2sec;
    this.clSubPrimary = clSubPrimary;
    this.containerProfileLangAudio = containerProfileLangAudio;
    this.containerProfileLangInner = containerProfileLangInner;
    this.containerProfileLangInnerSub = containerProfileLangInnerSub;
    this.primaryAudioLang = primaryAudioLang;
    this.primarySubLang = primarySubLang;
    this.secondaryAudioLang = secondaryAudioLang;
    this.secondarySubLang = secondarySubLang;
  }

  public abstract void setViewmodel(@Nullable LanguageProfileViewModel viewmodel);

  @Nullable
  public LanguageProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentProfileLangInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLangInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root. With attachToRoot false, root only supplies layout params
    // and the caller must add the view itself.
    return ViewDataBinding.<FragmentProfileLangInnerBinding>inflateInternal(inflater, R.layout.fragment_profile_lang_inner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileLangInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLangInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view gets no layout params from a container
    // until it is added.
    return ViewDataBinding.<FragmentProfileLangInnerBinding>inflateInternal(inflater, R.layout.fragment_profile_lang_inner, null, false, component);
  }

  public static FragmentProfileLangInnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileLangInnerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree; the cast assumes the view came from this layout.
    return (FragmentProfileLangInnerBinding)bind(component, view, R.layout.fragment_profile_lang_inner);
  }
}
