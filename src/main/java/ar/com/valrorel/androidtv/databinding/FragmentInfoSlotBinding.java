/*
 * Abstract binding type for the fragment_info_slot layout. It holds references to the layout's
 * container, its progress bar and its two text views, and its static factories inflate or bind
 * that layout. Every factory ends in the library's inflateInternal or bind with
 * R.layout.fragment_info_slot. The non-deprecated overloads only supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public abstract class FragmentInfoSlotBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout infoSlotVertical;

  @NonNull
  public final ProgressBar progressContent;

  @NonNull
  public final TextView tvMetadataInfoVertical;

  @NonNull
  public final TextView tvTitleVertical;

  /**
   * _localFieldCount tells the base class how many observer slots a subclass uses. Each view
   * reference is stored once in a final field.
   */
  protected FragmentInfoSlotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout infoSlotVertical, ProgressBar progressContent,
      TextView tvMetadataInfoVertical, TextView tvTitleVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoSlotVertical = infoSlotVertical;
    this.progressContent = progressContent;
    this.tvMetadataInfoVertical = tvMetadataInfoVertical;
    this.tvTitleVertical = tvTitleVertical;
  }

  @NonNull
  public static FragmentInfoSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentInfoSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInfoSlotBinding>inflateInternal(inflater, R.layout.fragment_info_slot, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentInfoSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<FragmentInfoSlotBinding>inflateInternal(inflater, R.layout.fragment_info_slot, null, false, component);
  }

  public static FragmentInfoSlotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentInfoSlotBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already holds this layout rather than inflating a new one. The cast relies
    // on the layout id passed here.
    return (FragmentInfoSlotBinding)bind(component, view, R.layout.fragment_info_slot);
  }
}
