/*
 * Wraps the fragment_section_radio layout, whose only referenced view is a ComposeView, and
 * provides static factories that inflate that layout or bind a view already inflated from it.
 * Overloads without a component forward with DataBindingUtil's default component. The overloads
 * that take a component pass the layout id to ViewDataBinding.inflateInternal or bind. A subclass
 * provides the binding behaviour and hands the ComposeView to the protected constructor.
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

@SuppressWarnings("unchecked")
public abstract class FragmentSectionRadioBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView radioPlayer;

  /**
   * radioPlayer is set once here and stays fixed for the life of the binding.
   */
  protected FragmentSectionRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView radioPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioPlayer = radioPlayer;
  }

  @NonNull
  public static FragmentSectionRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSectionRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only lends
    // layout parameters.
    return ViewDataBinding.<FragmentSectionRadioBinding>inflateInternal(inflater, R.layout.fragment_section_radio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSectionRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSectionRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentSectionRadioBinding>inflateInternal(inflater, R.layout.fragment_section_radio, null, false, component);
  }

  public static FragmentSectionRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSectionRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_section_radio.
    return (FragmentSectionRadioBinding)bind(component, view, R.layout.fragment_section_radio);
  }
}
