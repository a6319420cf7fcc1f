/*
 * Gives typed access to the keyboard_slide_rentals_pin layout: a bottom sheet ConstraintLayout and
 * a MyKeyboardRentalsPin view. Its field names match those of the plain pin binding, but
 * keyboardPinView has a different type here. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind, all with the
 * keyboard_slide_rentals_pin layout id. Overloads that take no component fill in DataBindingUtil's
 * default component.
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
import ar.com.valrorel.androidtv.keyboard.MyKeyboardRentalsPin;

public abstract class KeyboardSlideRentalsPinBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheetKeyboard;

  @NonNull
  public final MyKeyboardRentalsPin keyboardPinView;

  /**
   * Assigns the final view fields once; a subclass supplies the views located in the layout.
   */
  protected KeyboardSlideRentalsPinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSheetKeyboard,
      MyKeyboardRentalsPin keyboardPinView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetKeyboard = bottomSheetKeyboard;
    this.keyboardPinView = keyboardPinView;
  }

  @NonNull
  public static KeyboardSlideRentalsPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; with attachToParent true the root becomes a child of parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeyboardSlideRentalsPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id fixed here must match the views the subclass casts, or those casts fail.
    return ViewDataBinding.<KeyboardSlideRentalsPinBinding>inflateInternal(inflater, R.layout.keyboard_slide_rentals_pin, parent, attachToParent, component);
  }

  @NonNull
  public static KeyboardSlideRentalsPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeyboardSlideRentalsPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment mean the root receives no layout parameters from a
    // container.
    return ViewDataBinding.<KeyboardSlideRentalsPinBinding>inflateInternal(inflater, R.layout.keyboard_slide_rentals_pin, null, false, component);
  }

  public static KeyboardSlideRentalsPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeyboardSlideRentalsPinBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a keyboard_slide_rentals_pin layout and casts the library's result
    // to this type.
    return (KeyboardSlideRentalsPinBinding)bind(component, view, R.layout.keyboard_slide_rentals_pin);
  }
}
