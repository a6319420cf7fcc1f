/*
 * Declares typed references for the grid of posters screen and keeps the GridOfPostersViewModel
 * that a concrete subclass binds to them. The sections list is a Leanback VerticalGridView, while
 * clockContainer is typed only as View, so a caller needing a narrower type must cast it.
 * Instances come from the inflate overloads or from bind. All of them resolve
 * R.layout.fragment_grid_of_posters through ViewDataBinding, which builds the concrete subclass.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.gop.GridOfPostersViewModel;

public abstract class FragmentGridOfPostersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clActionBarGop;

  @NonNull
  public final View clockContainer;

  @NonNull
  public final VerticalGridView gopSectionsList;

  @NonNull
  public final TextView titleGop;

  @Bindable
  protected GridOfPostersViewModel mViewmodel;

  /**
   * Views arrive in alphabetical order of the field names and are stored unchanged, so the
   * subclass must pass them in that order.
   */
  protected FragmentGridOfPostersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clActionBarGop, View clockContainer, VerticalGridView gopSectionsList,
      TextView titleGop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clActionBarGop = clActionBarGop;
    this.clockContainer = clockContainer;
    this.gopSectionsList = gopSectionsList;
    this.titleGop = titleGop;
  }

  /**
   * Abstract so the subclass decides whether storing the model also schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable GridOfPostersViewModel viewmodel);

  @Nullable
  public GridOfPostersViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentGridOfPostersBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGridOfPostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGridOfPostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; attachToRoot true also adds the inflated view to root.
    return ViewDataBinding.<FragmentGridOfPostersBinding>inflateInternal(inflater, R.layout.fragment_grid_of_posters, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGridOfPostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the view is returned detached.
    return ViewDataBinding.<FragmentGridOfPostersBinding>inflateInternal(inflater, R.layout.fragment_grid_of_posters, null, false, component);
  }

  @NonNull
  public static FragmentGridOfPostersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGridOfPostersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build over view.
    return (FragmentGridOfPostersBinding)bind(component, view, R.layout.fragment_grid_of_posters);
  }
}
