/*
 * Exposes the views of the fragment_select_avatar layout together with a bindable
 * SelectAvatarViewModel, and provides static factories that inflate the layout or bind an existing
 * view of it. A subclass implements setViewmodel and turns the viewmodel's data into view updates.
 * The inflate and bind overloads without a component forward with DataBindingUtil's default
 * component to those that take one.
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
import androidx.recyclerview.widget.RecyclerView;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.profiles.addProfile.avatar.SelectAvatarViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentSelectAvatarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView avatarGrid;

  @NonNull
  public final TextView helloProfileText;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  /**
   * Only a subclass's setViewmodel assigns this field; Bindable lets the viewmodel property take
   * part in property change notification.
   */
  @Bindable
  protected SelectAvatarViewModel mViewmodel;

  /**
   * The four views are stored once in final fields; _localFieldCount tells the base class how many
   * observable slots the subclass watches.
   */
  protected FragmentSelectAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView avatarGrid, TextView helloProfileText, TextView textView2, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarGrid = avatarGrid;
    this.helloProfileText = helloProfileText;
    this.textView2 = textView2;
    this.textView4 = textView4;
  }

  /**
   * The implementation stores the viewmodel, marks it dirty and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable SelectAvatarViewModel viewmodel);

  /**
   * Returns null until a viewmodel has been set.
   */
  @Nullable
  public SelectAvatarViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<FragmentSelectAvatarBinding>inflateInternal(inflater, R.layout.fragment_select_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectAvatarBinding>inflateInternal(inflater, R.layout.fragment_select_avatar, null, false, component);
  }

  public static FragmentSelectAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must have been inflated from fragment_select_avatar for this cast to
    // hold.
    return (FragmentSelectAvatarBinding)bind(component, view, R.layout.fragment_select_avatar);
  }
}
