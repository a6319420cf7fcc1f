/*
 * Gives typed access to the views of the fragment_section layout, including the binding of an
 * included empty-state layout, and to the SectionViewModel variable. The inflate and bind
 * factories all resolve through ViewDataBinding with R.layout.fragment_section. View fields are
 * final and set once by the constructor. mViewmodel changes only through the abstract
 * setViewmodel, whose implementation decides how the model reaches the views and the nested
 * binding.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.section.SectionViewModel;

public abstract class FragmentSectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clActionBarHome;

  @NonNull
  public final View clockContainer;

  /**
   * A binding object rather than a View; the subclass forwards the view model, the lifecycle owner
   * and binding passes to it.
   */
  @NonNull
  public final NewHomeEmptyStateBinding containerEmptyState;

  @NonNull
  public final FrameLayout gradientTop;

  @NonNull
  public final ConstraintLayout homeContainer;

  @NonNull
  public final ComposeView shimmerSection;

  @NonNull
  public final VerticalGridView stripeHomeRecyclerView;

  @NonNull
  public final TextView titleHome;

  /**
   * Observable property; it stays null until setViewmodel stores a model, and getViewmodel returns
   * whatever is stored here.
   */
  @Bindable
  protected SectionViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observed slots for ViewDataBinding; the subclass passes 7.
   */
  protected FragmentSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clActionBarHome, View clockContainer,
      NewHomeEmptyStateBinding containerEmptyState, FrameLayout gradientTop,
      ConstraintLayout homeContainer, ComposeView shimmerSection,
      VerticalGridView stripeHomeRecyclerView, TextView titleHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clActionBarHome = clActionBarHome;
    this.clockContainer = clockContainer;
    this.containerEmptyState = containerEmptyState;
    this.gradientTop = gradientTop;
    this.homeContainer = homeContainer;
    this.shimmerSection = shimmerSection;
    this.stripeHomeRecyclerView = stripeHomeRecyclerView;
    this.titleHome = titleHome;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating views during the
   * call.
   */
  public abstract void setViewmodel(@Nullable SectionViewModel viewmodel);

  @Nullable
  public SectionViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_section into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentSectionBinding>inflateInternal(inflater, R.layout.fragment_section, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<FragmentSectionBinding>inflateInternal(inflater, R.layout.fragment_section, null, false, component);
  }

  /**
   * The view must be the root of a fragment_section layout.
   */
  @NonNull
  public static FragmentSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSectionBinding)bind(component, view, R.layout.fragment_section);
  }
}
