/*
 * Declares the binding type for the credit_detail_item layout: it exposes the txtCredit text view
 * and holds a CreditsItemViewModel that a subclass stores and applies through setViewmodel. The
 * static inflate and bind overloads all end in ViewDataBinding's inflateInternal or bind with
 * R.layout.credit_detail_item, and they fall back to DataBindingUtil's default component when none
 * is passed.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.detail.DetailViewModel;

public abstract class CreditDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCredit;

  /**
   * Written by setViewmodel and read by getViewmodel and by the subclass's executeBindings and
   * click and focus callbacks; null is allowed.
   */
  @Bindable
  protected DetailViewModel.CreditsItemViewModel mViewmodel;

  protected CreditDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtCredit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCredit = txtCredit;
  }

  /**
   * CreditDetailItemBindingImpl stores the value, marks it dirty, notifies property 9 and requests
   * a rebind.
   */
  public abstract void setViewmodel(@Nullable DetailViewModel.CreditsItemViewModel Viewmodel);

  @Nullable
  public DetailViewModel.CreditsItemViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static CreditDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as the four-argument overload, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated view to root, and false uses
    // root only for layout parameters.
    return ViewDataBinding.<CreditDetailItemBinding>inflateInternal(inflater, R.layout.credit_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static CreditDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned detached.
    return ViewDataBinding.<CreditDetailItemBinding>inflateInternal(inflater, R.layout.credit_detail_item, null, false, component);
  }

  public static CreditDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the layout id selects which binding class wraps it.
    return (CreditDetailItemBinding)bind(component, view, R.layout.credit_detail_item);
  }
}
