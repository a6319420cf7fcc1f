/*
 * Abstract binding for the EPG vertical item layout, which pairs an included channel row with a
 * horizontal RecyclerView of programs. The channel row is exposed as a nested ChannelItemBinding
 * rather than a plain view. The no-component inflate and bind overloads forward to the deprecated
 * ones with DataBindingUtil's default component. Those pass R.layout.epg_vertical_item to
 * inflateInternal or bind.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.com.valrorel.androidtv.R;

public abstract class EpgVerticalItemBinding extends ViewDataBinding {
  /**
   * Binding object of the included channel_item layout, so that row's own views are reached
   * through it.
   */
  @NonNull
  public final ChannelItemBinding channelItem;

  @NonNull
  public final RecyclerView horizontalProgramRecyclerView;

  /**
   * The concrete subclass passes the child binding from its include slot and the RecyclerView from
   * its id slot.
   */
  protected EpgVerticalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChannelItemBinding channelItem, RecyclerView horizontalProgramRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelItem = channelItem;
    this.horizontalProgramRecyclerView = horizontalProgramRecyclerView;
  }

  @NonNull
  public static EpgVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpgVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root before
    // returning.
    return ViewDataBinding.<EpgVerticalItemBinding>inflateInternal(inflater, R.layout.epg_vertical_item, root, attachToRoot, component);
  }

  @NonNull
  public static EpgVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpgVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the view comes back detached, with no parent layout params.
    return ViewDataBinding.<EpgVerticalItemBinding>inflateInternal(inflater, R.layout.epg_vertical_item, null, false, component);
  }

  public static EpgVerticalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpgVerticalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view inflated from epg_vertical_item.
    return (EpgVerticalItemBinding)bind(component, view, R.layout.epg_vertical_item);
  }
}
