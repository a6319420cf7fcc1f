/*
 * Exposes the custom_seekbar_thumb layout's speed label and two thumb images as typed fields, plus
 * one bindable PlayerViewModel variable. Storing that variable is left to a subclass through the
 * abstract setter, and the getter reads back the protected field. The inflate and bind overloads
 * mirror those of the other bindings. The ones without a component use DataBindingUtil's default,
 * and every path reaches inflateInternal or bind with the custom_seekbar_thumb layout id.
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

public abstract class CustomSeekbarThumbBinding extends ViewDataBinding {
  @NonNull
  public final TextView seekSpeedTxt;

  @NonNull
  public final ImageView thumbFocus;

  @NonNull
  public final ImageView thumbXl;

  /**
   * Kept in the base type so that getViewmodel works for every subclass. Only a subclass's
   * setViewmodel writes it.
   */
  @Bindable
  protected PlayerViewModel mViewmodel;

  /**
   * The views arrive as seekSpeedTxt, thumbFocus, thumbXl and are fixed for the binding's
   * lifetime.
   */
  protected CustomSeekbarThumbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView seekSpeedTxt, ImageView thumbFocus, ImageView thumbXl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekSpeedTxt = seekSpeedTxt;
    this.thumbFocus = thumbFocus;
    this.thumbXl = thumbXl;
  }

  /**
   * CustomSeekbarThumbBindingImpl implements this by storing the value in mViewmodel and nothing
   * more.
   */
  public abstract void setViewmodel(@Nullable PlayerViewModel viewmodel);

  @Nullable
  public PlayerViewModel getViewmodel() {
    // Null until setViewmodel has been called with a non-null value.
    return mViewmodel;
  }

  @NonNull
  public static CustomSeekbarThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Continues in the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSeekbarThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the root and attachToRoot arguments decide whether the inflated root ends up attached
    // to a parent.
    return ViewDataBinding.<CustomSeekbarThumbBinding>inflateInternal(inflater, R.layout.custom_seekbar_thumb, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSeekbarThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSeekbarThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is returned without a parent, so the caller must add it to a container.
    return ViewDataBinding.<CustomSeekbarThumbBinding>inflateInternal(inflater, R.layout.custom_seekbar_thumb, null, false, component);
  }

  public static CustomSeekbarThumbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSeekbarThumbBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding found or created for a view that was inflated from
    // custom_seekbar_thumb.
    return (CustomSeekbarThumbBinding)bind(component, view, R.layout.custom_seekbar_thumb);
  }
}
