/*
 * Declares the typed view handles and the viewmodel slot for the no-PIN rentals layout. It also
 * offers static factories that inflate that layout or attach to a view already inflated from it.
 * Callers obtain an instance through inflate or bind. The concrete subclass resolves the views,
 * passes them to the constructor and implements setViewmodel, whose value getViewmodel reads back
 * from mViewmodel.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FragmentRentalsNoPinBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final Guideline mainGuideline;

  @NonNull
  public final Guideline mainHorizontalGuideline;

  @NonNull
  public final AppCompatImageView moviePoster;

  @NonNull
  public final TextView movieTitle;

  @NonNull
  public final TextView secondSubtitle;

  @NonNull
  public final TextView subtitle;

  /**
   * Holds the viewmodel last passed to setViewmodel and stays null until then; the layout's
   * bindings read it on each rebind.
   */
  @Bindable
  protected DetailViewModel mViewmodel;

  /**
   * Receives views the subclass has already resolved; _localFieldCount is the number of observed
   * slots the subclass tracks and is handed straight to ViewDataBinding.
   */
  protected FragmentRentalsNoPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, Guideline mainGuideline, Guideline mainHorizontalGuideline,
      AppCompatImageView moviePoster, TextView movieTitle, TextView secondSubtitle,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.mainGuideline = mainGuideline;
    this.mainHorizontalGuideline = mainHorizontalGuideline;
    this.moviePoster = moviePoster;
    this.movieTitle = movieTitle;
    this.secondSubtitle = secondSubtitle;
    this.subtitle = subtitle;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind; null is accepted
   * and leads to the title and poster being bound with null.
   */
  public abstract void setViewmodel(@Nullable DetailViewModel viewmodel);

  @Nullable
  public DetailViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component; with attachToRoot false the new root is not added to root,
   * which then only supplies layout parameters.
   */
  @NonNull
  public static FragmentRentalsNoPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRentalsNoPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_rentals_no_pin and returns the binding tied to it, typed
    // as this class.
    return ViewDataBinding.<FragmentRentalsNoPinBinding>inflateInternal(inflater, R.layout.fragment_rentals_no_pin, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is detached and gets no parent layout parameters.
   */
  @NonNull
  public static FragmentRentalsNoPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRentalsNoPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRentalsNoPinBinding>inflateInternal(inflater, R.layout.fragment_rentals_no_pin, null, false, component);
  }

  /**
   * Binds to an existing view instead of inflating; the view must have been inflated from
   * fragment_rentals_no_pin.
   */
  public static FragmentRentalsNoPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRentalsNoPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for the view belonging to fragment_rentals_no_pin.
    return (FragmentRentalsNoPinBinding)bind(component, view, R.layout.fragment_rentals_no_pin);
  }
}
