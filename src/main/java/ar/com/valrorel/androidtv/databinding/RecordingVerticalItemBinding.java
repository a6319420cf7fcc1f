/*
 * Declares the view fields of recording_vertical_item and the static ways to get its binding:
 * inflate builds a new view tree, and bind wraps one already inflated. The overloads without a
 * component fill in DataBindingUtil's default one and call their deprecated twins, which hand the
 * layout id to ViewDataBinding. The concrete subclass supplies both views through the protected
 * constructor.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import ar.com.valrorel.androidtv.R;

/**
 * View holder for recording_vertical_item: a row title and its horizontal list. There are no variables, so the
 * adapter fills both views itself.
 */
public abstract class RecordingVerticalItemBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalGridView horizontalSearchRv;

  @NonNull
  public final TextView stripeTitle;

  protected RecordingVerticalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalGridView horizontalSearchRv, TextView stripeTitle) {
    // Both fields are final and set once here, so they refer to the same views for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalSearchRv = horizontalSearchRv;
    this.stripeTitle = stripeTitle;
  }

  @NonNull
  public static RecordingVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordingVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<RecordingVerticalItemBinding>inflateInternal(inflater, R.layout.recording_vertical_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecordingVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordingVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is built without a container's layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<RecordingVerticalItemBinding>inflateInternal(inflater, R.layout.recording_vertical_item, null, false, component);
  }

  @NonNull
  public static RecordingVerticalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordingVerticalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a recording_vertical_item layout.
    return (RecordingVerticalItemBinding)bind(component, view, R.layout.recording_vertical_item);
  }
}
