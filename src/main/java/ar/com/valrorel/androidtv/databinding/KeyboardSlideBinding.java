/*
 * Gives typed access to the keyboard_slide layout: its bottom sheet ConstraintLayout and its
 * MyKeyboard view. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind, always with the keyboard_slide layout id. When the caller gives no component,
 * DataBindingUtil's default component is used.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.keyboard.MyKeyboard;

public abstract class KeyboardSlideBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheetKeyboard;

  @NonNull
  public final MyKeyboard keyboardView;

  /**
   * Both view fields are set once here and are final; a subclass passes in the views it found in
   * the layout.
   */
  protected KeyboardSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheetKeyboard, MyKeyboard keyboardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetKeyboard = bottomSheetKeyboard;
    this.keyboardView = keyboardView;
  }

  @NonNull
  public static KeyboardSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent; otherwise parent only
    // supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeyboardSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id decides what is inflated, so it must stay the keyboard_slide layout for the
    // casts in the subclass to hold.
    return ViewDataBinding.<KeyboardSlideBinding>inflateInternal(inflater, R.layout.keyboard_slide, parent, attachToParent, component);
  }

  @NonNull
  public static KeyboardSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeyboardSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from any
    // container.
    return ViewDataBinding.<KeyboardSlideBinding>inflateInternal(inflater, R.layout.keyboard_slide, null, false, component);
  }

  public static KeyboardSlideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeyboardSlideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated keyboard_slide layout; the result is cast
    // to this type.
    return (KeyboardSlideBinding)bind(component, view, R.layout.keyboard_slide);
  }
}
