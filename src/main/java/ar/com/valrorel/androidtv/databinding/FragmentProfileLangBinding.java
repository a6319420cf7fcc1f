/*
 * Declares the views and the view-model slot of the profile language layout. Its two containers
 * are nested bindings, FragmentProfileLangInnerBinding and FragmentProfileLangTypeBinding, rather
 * than plain views. The static inflate and bind overloads all target
 * R.layout.fragment_profile_lang, and those without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies setViewmodel and the field values.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.profiles.editProfile.language.LanguageProfileViewModel;

public abstract class FragmentProfileLangBinding extends ViewDataBinding {
  /**
   * Binding object of an included layout; that layout's own views are reached through it.
   */
  @NonNull
  public final FragmentProfileLangInnerBinding containerLang;

  @NonNull
  public final FragmentProfileLangTypeBinding containerLangType;

  @NonNull
  public final TextView languageOptionTitle;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @Bindable
  protected LanguageProfileViewModel mViewmodel;

  /**
   * Stores the nested bindings and text views in the order the subclass passes them.
   */
  protected FragmentProfileLangBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentProfileLangInnerBinding containerLang,
      FragmentProfileLangTypeBinding containerLangType, TextView languageOptionTitle,
      TextView textView3, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLang = containerLang;
    this.containerLangType = containerLangType;
    this.languageOptionTitle = languageOptionTitle;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  public abstract void setViewmodel(@Nullable LanguageProfileViewModel viewmodel);

  @Nullable
  public LanguageProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentProfileLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new view joins root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileLangBinding>inflateInternal(inflater, R.layout.fragment_profile_lang, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to place the root view.
    return ViewDataBinding.<FragmentProfileLangBinding>inflateInternal(inflater, R.layout.fragment_profile_lang, null, false, component);
  }

  public static FragmentProfileLangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileLangBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_profile_lang and casts the result to
    // this type.
    return (FragmentProfileLangBinding)bind(component, view, R.layout.fragment_profile_lang);
  }
}
