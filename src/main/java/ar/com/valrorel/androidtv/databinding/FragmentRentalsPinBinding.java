/*
 * Declares the typed view handles and the viewmodel slot for the PIN-entry rentals layout. These
 * include four EditText fields, an error text, a row container and the binding of an included
 * keyboard layout. Static factories inflate that layout or attach to a view already inflated from
 * it. The concrete subclass resolves the views, passes them to the constructor and implements
 * setViewmodel, whose value getViewmodel reads back from mViewmodel.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.detail.DetailViewModel;

public abstract class FragmentRentalsPinBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView errorMessage;

  /**
   * firstEt through fourthEt are four separate fields; the constructor takes them in alphabetical
   * order of name, not in first-to-fourth order.
   */
  @NonNull
  public final EditText firstEt;

  @NonNull
  public final EditText fourthEt;

  /**
   * A nested binding rather than a view; it owns the included keyboard layout's views, and the
   * subclass keeps its invalidation, pending state and lifecycle owner in step with this binding.
   */
  @NonNull
  public final KeyboardSlideRentalsPinBinding keyboardSlidePin;

  @NonNull
  public final Guideline mainGuideline;

  @NonNull
  public final Guideline mainHorizontalGuideline;

  @NonNull
  public final AppCompatImageView moviePoster;

  @NonNull
  public final TextView movieTitle;

  @NonNull
  public final TextView pinTitle;

  @NonNull
  public final LinearLayout pinView;

  @NonNull
  public final EditText secondEt;

  @NonNull
  public final TextView secondSubtitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final EditText thirdEt;

  /**
   * Holds the viewmodel last passed to setViewmodel and stays null until then; each rebind reads
   * it.
   */
  @Bindable
  protected DetailViewModel mViewmodel;

  /**
   * Parameters are ordered alphabetically by field name, so each argument must match its
   * same-named parameter, not its place on screen.
   */
  protected FragmentRentalsPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, Guideline centerGuideline, TextView confirm, TextView errorMessage,
      EditText firstEt, EditText fourthEt, KeyboardSlideRentalsPinBinding keyboardSlidePin,
      Guideline mainGuideline, Guideline mainHorizontalGuideline, AppCompatImageView moviePoster,
      TextView movieTitle, TextView pinTitle, LinearLayout pinView, EditText secondEt,
      TextView secondSubtitle, TextView subtitle, EditText thirdEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.centerGuideline = centerGuideline;
    this.confirm = confirm;
    this.errorMessage = errorMessage;
    this.firstEt = firstEt;
    this.fourthEt = fourthEt;
    this.keyboardSlidePin = keyboardSlidePin;
    this.mainGuideline = mainGuideline;
    this.mainHorizontalGuideline = mainHorizontalGuideline;
    this.moviePoster = moviePoster;
    this.movieTitle = movieTitle;
    this.pinTitle = pinTitle;
    this.pinView = pinView;
    this.secondEt = secondEt;
    this.secondSubtitle = secondSubtitle;
    this.subtitle = subtitle;
    this.thirdEt = thirdEt;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setViewmodel(@Nullable DetailViewModel viewmodel);

  @Nullable
  public DetailViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component; with attachToRoot false the new root is not added to root,
   * which only supplies layout parameters.
   */
  @NonNull
  public static FragmentRentalsPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRentalsPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_rentals_pin and returns the binding tied to it, typed as
    // this class.
    return ViewDataBinding.<FragmentRentalsPinBinding>inflateInternal(inflater, R.layout.fragment_rentals_pin, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is detached.
   */
  @NonNull
  public static FragmentRentalsPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRentalsPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRentalsPinBinding>inflateInternal(inflater, R.layout.fragment_rentals_pin, null, false, component);
  }

  /**
   * Binds to an existing view instead of inflating; the view must come from fragment_rentals_pin.
   */
  public static FragmentRentalsPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRentalsPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for the view belonging to fragment_rentals_pin.
    return (FragmentRentalsPinBinding)bind(component, view, R.layout.fragment_rentals_pin);
  }
}
