/*
 * Base binding for the fragment_profile_lang_type layout: it holds the three views that carry ids
 * as public fields and keeps the bound LanguageProfileViewModel. The non-deprecated inflate and
 * bind overloads pass DataBindingUtil's default component to the deprecated ones, which inflate or
 * bind R.layout.fragment_profile_lang_type through ViewDataBinding. setViewmodel is left abstract,
 * so the concrete subclass decides how a new model marks the binding dirty and schedules a rebind.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.profiles.editProfile.language.LanguageProfileViewModel;

public abstract class FragmentProfileLangTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerProfileLang;

  @NonNull
  public final LinearLayout containerProfileLangContent;

  @NonNull
  public final TextView langTv;

  @Bindable
  protected LanguageProfileViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register;
   * the views arrive already located in the inflated tree.
   */
  protected FragmentProfileLangTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerProfileLang, LinearLayout containerProfileLangContent, TextView langTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerProfileLang = containerProfileLang;
    this.containerProfileLangContent = containerProfileLangContent;
    this.langTv = langTv;
  }

  public abstract void setViewmodel(@Nullable LanguageProfileViewModel viewmodel);

  @Nullable
  public LanguageProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; the default binding component is
   * supplied here.
   */
  @NonNull
  public static FragmentProfileLangTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLangTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileLangTypeBinding>inflateInternal(inflater, R.layout.fragment_profile_lang_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileLangTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLangTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates a detached tree that gets no layout params from
    // a parent.
    return ViewDataBinding.<FragmentProfileLangTypeBinding>inflateInternal(inflater, R.layout.fragment_profile_lang_type, null, false, component);
  }

  public static FragmentProfileLangTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileLangTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to fragment_profile_lang_type; bind resolves the
    // binding registered for that layout id.
    return (FragmentProfileLangTypeBinding)bind(component, view, R.layout.fragment_profile_lang_type);
  }
}
