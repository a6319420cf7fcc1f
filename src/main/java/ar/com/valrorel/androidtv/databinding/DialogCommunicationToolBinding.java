/*
 * Holds the single ComposeView of the communication tool dialog and offers inflate and bind entry
 * points for the dialog_communication_tool layout. Each overload without a component falls back to
 * DataBindingUtil's default one. The class declares no variables, so it holds no bindable state
 * beyond the view reference.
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

public abstract class DialogCommunicationToolBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected DialogCommunicationToolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The ComposeView arrives already found in the inflated tree and is stored unchanged; this
    // class sets no content on it.
    this.composeView = composeView;
  }

  @NonNull
  public static DialogCommunicationToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommunicationToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommunicationToolBinding>inflateInternal(inflater, R.layout.dialog_communication_tool, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommunicationToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommunicationToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<DialogCommunicationToolBinding>inflateInternal(inflater, R.layout.dialog_communication_tool, null, false, component);
  }

  public static DialogCommunicationToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommunicationToolBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommunicationToolBinding)bind(component, view, R.layout.dialog_communication_tool);
  }
}
