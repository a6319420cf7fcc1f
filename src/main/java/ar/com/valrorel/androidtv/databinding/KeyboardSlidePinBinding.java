/*
 * Gives typed access to the keyboard_slide_pin layout: a bottom sheet ConstraintLayout and a
 * MyKeyboardPin view. The static inflate overloads go through ViewDataBinding.inflateInternal, and
 * the bind overloads go through ViewDataBinding.bind. All of them pass the keyboard_slide_pin
 * layout id, and those that take no component use DataBindingUtil's default component.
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
import ar.com.valrorel.androidtv.keyboard.MyKeyboardPin;

public abstract class KeyboardSlidePinBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheetKeyboard;

  @NonNull
  public final MyKeyboardPin keyboardPinView;

  /**
   * Stores the two views once; the fields are final and marked non-null, so a subclass must pass
   * real views.
   */
  protected KeyboardSlidePinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheetKeyboard, MyKeyboardPin keyboardPinView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetKeyboard = bottomSheetKeyboard;
    this.keyboardPinView = keyboardPinView;
  }

  @NonNull
  public static KeyboardSlidePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component; attachToParent set to true adds the new root into
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeyboardSlidePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here or in the no-parent variant below, and both pin the layout id
    // to keyboard_slide_pin.
    return ViewDataBinding.<KeyboardSlidePinBinding>inflateInternal(inflater, R.layout.keyboard_slide_pin, parent, attachToParent, component);
  }

  @NonNull
  public static KeyboardSlidePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeyboardSlidePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the root detached and without parent layout
    // parameters.
    return ViewDataBinding.<KeyboardSlidePinBinding>inflateInternal(inflater, R.layout.keyboard_slide_pin, null, false, component);
  }

  public static KeyboardSlidePinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeyboardSlidePinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of a keyboard_slide_pin layout; the returned binding
    // is cast to this class.
    return (KeyboardSlidePinBinding)bind(component, view, R.layout.keyboard_slide_pin);
  }
}
