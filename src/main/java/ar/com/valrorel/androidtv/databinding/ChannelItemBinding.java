/*
 * Provides typed references to four views of the channel_item layout: a logo ImageView, a number
 * TextView, a FrameLayout and a plain View named liveChannelBarEpg. No bindable variables are
 * declared, so callers fill these views directly. The static factories inflate or bind
 * R.layout.channel_item through ViewDataBinding. The deprecated overloads pass an explicit
 * component and the rest use the default one.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public abstract class ChannelItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView channelLogoEpg;

  @NonNull
  public final TextView channelNumberEpg;

  @NonNull
  public final FrameLayout gradientProgram;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View liveChannelBarEpg;

  /**
   * All four views are fixed at construction and never replaced.
   */
  protected ChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView channelLogoEpg, TextView channelNumberEpg, FrameLayout gradientProgram,
      View liveChannelBarEpg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelLogoEpg = channelLogoEpg;
    this.channelNumberEpg = channelNumberEpg;
    this.gradientProgram = gradientProgram;
    this.liveChannelBarEpg = liveChannelBarEpg;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<ChannelItemBinding>inflateInternal(inflater, R.layout.channel_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<ChannelItemBinding>inflateInternal(inflater, R.layout.channel_item, null, false, component);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view from this layout rather than inflating a new one.
    return (ChannelItemBinding)bind(component, view, R.layout.channel_item);
  }
}
