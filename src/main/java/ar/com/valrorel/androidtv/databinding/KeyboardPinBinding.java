/*
 * Holds typed, final references to the nine views of the keyboard_pin layout and offers static
 * factories that produce them. Each inflate or bind overload either takes a component or fills in
 * DataBindingUtil's default one. Every overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.keyboard_pin, and the result is returned as this type. The protected constructor
 * is the only place the fields are set.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.keyboard.KeyboardButton;

public abstract class KeyboardPinBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final KeyboardButton fourKeyCap;

  @NonNull
  public final KeyboardButton nineKeyCap;

  @NonNull
  public final KeyboardButton oneKeyCap;

  @NonNull
  public final KeyboardButton sevenKeyCap;

  @NonNull
  public final KeyboardButton sixKeyCap;

  @NonNull
  public final KeyboardButton threeKeyCap;

  @NonNull
  public final KeyboardButton zeroKeyCap;

  /**
   * Stores each view once, in its matching field. Callers pass the views already cast.
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected KeyboardPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonDelete, LinearLayout buttonsContainer, KeyboardButton fourKeyCap,
      KeyboardButton nineKeyCap, KeyboardButton oneKeyCap, KeyboardButton sevenKeyCap,
      KeyboardButton sixKeyCap, KeyboardButton threeKeyCap, KeyboardButton zeroKeyCap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDelete = buttonDelete;
    this.buttonsContainer = buttonsContainer;
    this.fourKeyCap = fourKeyCap;
    this.nineKeyCap = nineKeyCap;
    this.oneKeyCap = oneKeyCap;
    this.sevenKeyCap = sevenKeyCap;
    this.sixKeyCap = sixKeyCap;
    this.threeKeyCap = threeKeyCap;
    this.zeroKeyCap = zeroKeyCap;
  }

  /**
   * Uses the default component. As with LayoutInflater, root supplies layout parameters and
   * attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static KeyboardPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeyboardPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KeyboardPinBinding>inflateInternal(inflater, R.layout.keyboard_pin, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the view comes back detached and
   * without parent layout parameters.
   */
  @NonNull
  public static KeyboardPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeyboardPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KeyboardPinBinding>inflateInternal(inflater, R.layout.keyboard_pin, null, false, component);
  }

  /**
   * Wraps a keyboard_pin view that is already inflated instead of creating a new one, using the
   * default component.
   */
  public static KeyboardPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through as a plain Object, and the result of the base bind is cast to
   * KeyboardPinBinding.
   */
  @Deprecated
  public static KeyboardPinBinding bind(@NonNull View view, @Nullable Object component) {
    return (KeyboardPinBinding)bind(component, view, R.layout.keyboard_pin);
  }
}
