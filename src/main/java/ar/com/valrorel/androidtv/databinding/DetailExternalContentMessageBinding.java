/*
 * Gives typed access to the two views of the detail_external_content_message layout, a
 * ConstraintLayout and a TextView. It declares no bindable variables, so there is no model to set.
 * Its static inflate and bind methods pass R.layout.detail_external_content_message to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public abstract class DetailExternalContentMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout decmImageContainer;

  @NonNull
  public final TextView decmMessage;

  /**
   * Only stores view references looked up by the layout's concrete binding; _localFieldCount goes
   * to the base class unchanged.
   */
  protected DetailExternalContentMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout decmImageContainer, TextView decmMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decmImageContainer = decmImageContainer;
    this.decmMessage = decmMessage;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static DetailExternalContentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailExternalContentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailExternalContentMessageBinding>inflateInternal(inflater, R.layout.detail_external_content_message, root, attachToRoot, component);
  }

  @NonNull
  public static DetailExternalContentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailExternalContentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailExternalContentMessageBinding>inflateInternal(inflater, R.layout.detail_external_content_message, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DetailExternalContentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailExternalContentMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DetailExternalContentMessageBinding)bind(component, view, R.layout.detail_external_content_message);
  }
}
