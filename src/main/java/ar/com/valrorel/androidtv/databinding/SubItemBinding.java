/*
 * Base binding for the sub_item layout. It exposes a check image and a title text, holds a
 * PlayerViewModel.SubItemViewModel, and offers inflate and bind entry points for
 * R.layout.sub_item. Subclasses implement setViewmodel, and getViewmodel returns mViewmodel, which
 * is null until a value is stored.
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
import ar.com.valrorel.androidtv.player.PlayerViewModel;

public abstract class SubItemBinding extends ViewDataBinding {
  public final ImageView checkImageItem;

  public final TextView titleSub;

  @Bindable
  protected PlayerViewModel.SubItemViewModel mViewmodel;

  protected SubItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkImageItem, TextView titleSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImageItem = checkImageItem;
    this.titleSub = titleSub;
  }

  /**
   * Implemented by the concrete subclass; a null argument is allowed.
   */
  public abstract void setViewmodel(@Nullable PlayerViewModel.SubItemViewModel viewmodel);

  @Nullable
  public PlayerViewModel.SubItemViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static SubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubItemBinding>inflateInternal(inflater, R.layout.sub_item, root, attachToRoot, component);
  }

  @NonNull
  public static SubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root to a
    // hierarchy.
    return ViewDataBinding.<SubItemBinding>inflateInternal(inflater, R.layout.sub_item, null, false, component);
  }

  public static SubItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated sub_item view and casts the result to this type.
    return (SubItemBinding)bind(component, view, R.layout.sub_item);
  }
}
