/*
 * Gives typed access to one profiles_item row: six final view references and four bindable
 * variables, each with a getter. The setters are abstract, so a subclass such as
 * ProfilesItemBindingImpl can record which inputs changed and schedule a view refresh. The static
 * inflate and bind overloads all end in ViewDataBinding with R.layout.profiles_item, either
 * inflating a new row or wrapping an existing view. Callers usually inflate first and then set the
 * variables.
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
import ar.com.valrorel.androidtv.core.features.auth.models.Account;
import ar.com.valrorel.androidtv.profiles.ProfilesFragmentArgs;
import ar.com.valrorel.androidtv.profiles.ProfilesViewModel;

public abstract class ProfilesItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnEdit;

  @NonNull
  public final ImageView editImg;

  @NonNull
  public final TextView editText;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final ImageView profileImg;

  @NonNull
  public final TextView profileTxt;

  /**
   * The four variables are written only through the abstract setters, never directly by callers.
   * Each getter returns the last stored value, which is null until its setter runs.
   */
  @Bindable
  protected Account mProfileItem;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ProfilesViewModel mViewmodel;

  @Bindable
  protected ProfilesFragmentArgs mArgs;

  /**
   * Receives views the subclass has already found. The fields are final, so the references stay
   * fixed for the life of the binding.
   */
  protected ProfilesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnEdit, ImageView editImg, TextView editText,
      ConstraintLayout profileContainer, ImageView profileImg, TextView profileTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.editImg = editImg;
    this.editText = editText;
    this.profileContainer = profileContainer;
    this.profileImg = profileImg;
    this.profileTxt = profileTxt;
  }

  public abstract void setProfileItem(@Nullable Account profileItem);

  @Nullable
  public Account getProfileItem() {
    return mProfileItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewmodel(@Nullable ProfilesViewModel viewmodel);

  @Nullable
  public ProfilesViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setArgs(@Nullable ProfilesFragmentArgs args);

  @Nullable
  public ProfilesFragmentArgs getArgs() {
    return mArgs;
  }

  /**
   * Passes the app's default binding component on. root and attachToRoot keep their LayoutInflater
   * meaning: with attachToRoot false, the new row is not added to root.
   */
  @NonNull
  public static ProfilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ProfilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfilesItemBinding>inflateInternal(inflater, R.layout.profiles_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy.
   */
  @NonNull
  public static ProfilesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ProfilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfilesItemBinding>inflateInternal(inflater, R.layout.profiles_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from profiles_item instead of inflating a new one, using the
   * default binding component.
   */
  public static ProfilesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ProfilesItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfilesItemBinding)bind(component, view, R.layout.profiles_item);
  }
}
