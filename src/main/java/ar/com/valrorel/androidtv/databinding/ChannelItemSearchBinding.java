/*
 * Wraps the channel_item_search layout, exposing its single FlowImageView and no bindable
 * variables. Instances come from the static inflate or bind methods. Each routes to
 * ViewDataBinding with R.layout.channel_item_search, using either an explicit component or
 * DataBindingUtil's default.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.core.utils.FlowImageView;

public abstract class ChannelItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final FlowImageView flowImageView;

  /**
   * The one view is stored as passed and stays final.
   */
  protected ChannelItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowImageView flowImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowImageView = flowImageView;
  }

  @NonNull
  public static ChannelItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root receives the inflated layout or only supplies its layout
    // parameters.
    return ViewDataBinding.<ChannelItemSearchBinding>inflateInternal(inflater, R.layout.channel_item_search, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root view is left unattached.
    return ViewDataBinding.<ChannelItemSearchBinding>inflateInternal(inflater, R.layout.channel_item_search, null, false, component);
  }

  @NonNull
  public static ChannelItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must already be inflated from this layout.
    return (ChannelItemSearchBinding)bind(component, view, R.layout.channel_item_search);
  }
}
