/*
 * Declares the views and the view-model slot of the profile name form layout, plus the static ways
 * to obtain a binding for it. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.fragment_profile_form, and every bind overload reaches ViewDataBinding.bind with the
 * same layout. The variants without a component argument supply
 * DataBindingUtil.getDefaultComponent(). A subclass provides setViewmodel and the view instances.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.keyboard.MyKeyboardProfile;
import ar.com.valrorel.androidtv.profiles.addProfile.name.ProfilesFormViewModel;

public abstract class FragmentProfileFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeProfileNameTitle;

  @NonNull
  public final MyKeyboardProfile keyboardViewSearch;

  @NonNull
  public final EditText nameAvatarText;

  @NonNull
  public final TextView nameAvatarTextError;

  @NonNull
  public final TextView smallTxtNewProfile;

  @NonNull
  public final TextView textView4;

  @Bindable
  protected ProfilesFormViewModel mViewmodel;

  /**
   * Stores the views the subclass found in the inflated layout. The subclass must pass them in
   * this parameter order.
   */
  protected FragmentProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeProfileNameTitle, MyKeyboardProfile keyboardViewSearch, EditText nameAvatarText,
      TextView nameAvatarTextError, TextView smallTxtNewProfile, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeProfileNameTitle = changeProfileNameTitle;
    this.keyboardViewSearch = keyboardViewSearch;
    this.nameAvatarText = nameAvatarText;
    this.nameAvatarTextError = nameAvatarTextError;
    this.smallTxtNewProfile = smallTxtNewProfile;
    this.textView4 = textView4;
  }

  public abstract void setViewmodel(@Nullable ProfilesFormViewModel viewmodel);

  @Nullable
  public ProfilesFormViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileFormBinding>inflateInternal(inflater, R.layout.fragment_profile_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileFormBinding>inflateInternal(inflater, R.layout.fragment_profile_form, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_profile_form, instead of inflating a new
   * one.
   */
  public static FragmentProfileFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the general bind is cast to this layout's binding type.
    return (FragmentProfileFormBinding)bind(component, view, R.layout.fragment_profile_form);
  }
}
