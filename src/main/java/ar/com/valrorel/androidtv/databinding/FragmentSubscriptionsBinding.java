/*
 * Exposes the views of the subscriptions screen as final typed fields: the scroll container, the
 * pack list, the partial-error alert and the full-error block with its code text and accept
 * button. Instances come only from the inflate and bind factories, which delegate to the data
 * binding library with the fragment_subscriptions layout id. The library builds the concrete
 * subclass, which passes the views to the protected constructor. The root view itself has no field
 * here and is reached through getRoot().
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import ar.com.valrorel.androidtv.subscriptions.presentation.view.PacksAlertView;

/**
 * Binding for the fragment_subscriptions layout: my packs, their partial-error alert and the full error. It declares no variables.
 */
public abstract class FragmentSubscriptionsBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollview;

  /**
   * A project view type. The field's declared class must match the layout element, or the
   * subclass's cast fails when the binding is created.
   */
  @NonNull
  public final PacksAlertView partialErrorAlertSubscriptions;

  @NonNull
  public final RecyclerView packsRecyclerSubscriptions;

  @NonNull
  public final LinearLayout fullErrorLayoutSubscriptions;

  @NonNull
  public final TextView tvCodError;

  @NonNull
  public final Button errorAcceptButtonSubscriptions;

  /**
   * Views are assigned by position, so the subclass must pass them in this parameter order.
   * _localFieldCount is handed straight to ViewDataBinding.
   */
  protected FragmentSubscriptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollview,
      PacksAlertView partialErrorAlertSubscriptions,
      RecyclerView packsRecyclerSubscriptions,
      LinearLayout fullErrorLayoutSubscriptions,
      TextView tvCodError,
      Button errorAcceptButtonSubscriptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollview = scrollview;
    this.partialErrorAlertSubscriptions = partialErrorAlertSubscriptions;
    this.packsRecyclerSubscriptions = packsRecyclerSubscriptions;
    this.fullErrorLayoutSubscriptions = fullErrorLayoutSubscriptions;
    this.tvCodError = tvCodError;
    this.errorAcceptButtonSubscriptions = errorAcceptButtonSubscriptions;
  }

  /**
   * Shorthand for the four-argument overload, using DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionsBinding>inflateInternal(inflater, R.layout.fragment_subscriptions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached. root is null and attachToRoot is false, so no parent layout params are
   * applied.
   */
  @NonNull
  @Deprecated
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionsBinding>inflateInternal(inflater, R.layout.fragment_subscriptions, null, false, component);
  }

  /**
   * The view must be a root inflated from fragment_subscriptions, because the library matches it
   * against that layout id.
   */
  public static FragmentSubscriptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSubscriptionsBinding)bind(component, view, R.layout.fragment_subscriptions);
  }
}
