/*
 * Gives a typed handle to the fragment_delete_profile layout. It exposes the title, message,
 * profile name, avatar image and the accept and cancel texts, plus a bindable
 * DeleteProfileViewModel. setViewmodel is abstract, so the implementing class can store the value,
 * mark it dirty and rebind. getViewmodel returns whatever was last stored, or null before any set.
 * The inflate overloads end in inflateInternal with R.layout.fragment_delete_profile, and the bind
 * overloads wrap an existing view of that layout. Overloads without a component argument use the
 * default component.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.profiles.editProfile.delete.DeleteProfileViewModel;

public abstract class FragmentDeleteProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView acceptDelete;

  @NonNull
  public final TextView cancelDelete;

  @NonNull
  public final TextView deleteProfileMsg;

  @NonNull
  public final TextView deleteProfileTitle;

  @NonNull
  public final ImageView profileDeleteImg;

  @NonNull
  public final TextView profileName;

  /**
   * Shared with the subclass, whose executeBindings and listener callbacks read this reference.
   */
  @Bindable
  protected DeleteProfileViewModel mViewmodel;

  /**
   * The subclass chooses localFieldCount: FragmentDeleteProfileBindingImpl passes 2, one slot for
   * each LiveData it observes.
   */
  protected FragmentDeleteProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView acceptDelete, TextView cancelDelete, TextView deleteProfileMsg,
      TextView deleteProfileTitle, ImageView profileDeleteImg, TextView profileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptDelete = acceptDelete;
    this.cancelDelete = cancelDelete;
    this.deleteProfileMsg = deleteProfileMsg;
    this.deleteProfileTitle = deleteProfileTitle;
    this.profileDeleteImg = profileDeleteImg;
    this.profileName = profileName;
  }

  /**
   * An implementation must write mViewmodel, because getViewmodel reads only that field.
   */
  public abstract void setViewmodel(@Nullable DeleteProfileViewModel viewmodel);

  @Nullable
  public DeleteProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentDeleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag are forwarded to the inflater unchanged.
    return ViewDataBinding.<FragmentDeleteProfileBinding>inflateInternal(inflater, R.layout.fragment_delete_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<FragmentDeleteProfileBinding>inflateInternal(inflater, R.layout.fragment_delete_profile, null, false, component);
  }

  @NonNull
  public static FragmentDeleteProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeleteProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the lookup uses R.layout.fragment_delete_profile.
    return (FragmentDeleteProfileBinding)bind(component, view, R.layout.fragment_delete_profile);
  }
}
