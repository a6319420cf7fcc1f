/*
 * Declares the typed view references and the inflate and bind entry points for the flow id
 * selection layout, plus the FlowSelectViewModel that concrete subclasses bind. Callers get an
 * instance from inflate, which inflates R.layout.fragment_flow_id_select, or from bind, which
 * wraps a view already inflated from it. Both paths go through ViewDataBinding, which builds the
 * concrete subclass. That subclass hands each view to this constructor to be stored in a final
 * field, and it implements setViewmodel.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.base.view.CustomSpinnerView;
import ar.com.valrorel.androidtv.login.FlowSelectViewModel;

public abstract class FragmentFlowIdSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgInfo;

  @NonNull
  public final TextView btnFirstAddress;

  @NonNull
  public final TextView btnSecondAddress;

  @NonNull
  public final LinearLayout llFirstAddress;

  @NonNull
  public final LinearLayout llSecondAddress;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout profileLayoutContainer;

  @NonNull
  public final CustomSpinnerView spinner;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected FlowSelectViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; views are stored in
   * the order received, so the subclass must pass them in this parameter order.
   */
  protected FragmentFlowIdSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgInfo, TextView btnFirstAddress, TextView btnSecondAddress,
      LinearLayout llFirstAddress, LinearLayout llSecondAddress, ImageView logo,
      ConstraintLayout profileLayoutContainer, CustomSpinnerView spinner, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgInfo = bgInfo;
    this.btnFirstAddress = btnFirstAddress;
    this.btnSecondAddress = btnSecondAddress;
    this.llFirstAddress = llFirstAddress;
    this.llSecondAddress = llSecondAddress;
    this.logo = logo;
    this.profileLayoutContainer = profileLayoutContainer;
    this.spinner = spinner;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Abstract so the subclass can also raise its dirty flag and request a rebind after storing the
   * model.
   */
  public abstract void setViewmodel(@Nullable FlowSelectViewModel viewmodel);

  @Nullable
  public FlowSelectViewModel getViewmodel() {
    // Null until setViewmodel has been called with a model.
    return mViewmodel;
  }

  @NonNull
  public static FragmentFlowIdSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFlowIdSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlowIdSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view; attachToRoot true also adds the view to
    // root.
    return ViewDataBinding.<FragmentFlowIdSelectBinding>inflateInternal(inflater, R.layout.fragment_flow_id_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFlowIdSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root view is left detached, and the caller has to add it where
    // needed.
    return ViewDataBinding.<FragmentFlowIdSelectBinding>inflateInternal(inflater, R.layout.fragment_flow_id_select, null, false, component);
  }

  @NonNull
  public static FragmentFlowIdSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlowIdSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build over view.
    return (FragmentFlowIdSelectBinding)bind(component, view, R.layout.fragment_flow_id_select);
  }
}
