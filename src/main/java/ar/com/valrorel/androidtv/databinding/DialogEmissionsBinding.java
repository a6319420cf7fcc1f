/*
 * Gives typed access to the one ComposeView in the dialog_emissions layout and offers static ways
 * to create or attach it. Each overload that takes no component gets the default one from
 * DataBindingUtil and passes it on to the overload that does. That overload calls inflateInternal
 * with this layout's id. The bind methods wrap a view tree that is already inflated and cast the
 * result to this type.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public abstract class DialogEmissionsBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView compose;

  protected DialogEmissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView compose) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final and set here after the base constructor has run, so it refers to the same
    // ComposeView for the binding's whole life.
    this.compose = compose;
  }

  @NonNull
  public static DialogEmissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogEmissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it; with true, it is added and root is what the inflater returns.
    return ViewDataBinding.<DialogEmissionsBinding>inflateInternal(inflater, R.layout.dialog_emissions, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEmissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogEmissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create the view detached and without parent layout parameters.
    return ViewDataBinding.<DialogEmissionsBinding>inflateInternal(inflater, R.layout.dialog_emissions, null, false, component);
  }

  public static DialogEmissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogEmissionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for the view; the cast holds only
    // if the view came from dialog_emissions.
    return (DialogEmissionsBinding)bind(component, view, R.layout.dialog_emissions);
  }
}
