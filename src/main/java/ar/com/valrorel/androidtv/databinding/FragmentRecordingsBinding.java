/*
 * Declares the typed view handles, the nested error-dialog binding and the view-model slot for the
 * recordings screen layout, along with the static inflate and bind entry points. The overloads
 * without a component argument call the deprecated ones with DataBindingUtil's default component,
 * and those hand R.layout.fragment_recordings to ViewDataBinding. A subclass supplies every view
 * and the nested binding through the constructor and must implement setViewmodel.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.recordings.RecordingsViewModel;

public abstract class FragmentRecordingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView availableTime;

  @NonNull
  public final TextView availableTimeSuffix;

  @NonNull
  public final CardView cardError;

  @NonNull
  public final ConstraintLayout clActionBarRecordings;

  @NonNull
  public final View clockContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView emptyStateIcon;

  @NonNull
  public final ProgressBar hoursProgress;

  /**
   * A binding object for an included layout rather than a view, so its own views and variables are
   * reached through it; the subclass forwards lifecycle and rebind calls to it.
   */
  @NonNull
  public final DialogFragmentNotificationAlertBinding layoutError;

  @NonNull
  public final Guideline mainHorizontalGuideline;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final VerticalGridView verticalRecyclerView;

  /**
   * Set only through setViewmodel and returned unchanged by getViewmodel; it stays null until the
   * first setter call.
   */
  @Bindable
  protected RecordingsViewModel mViewmodel;

  /**
   * Stores the located views and the included binding without checking them; _localFieldCount is
   * the number of observable slots the subclass tracks.
   */
  protected FragmentRecordingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView availableTime, TextView availableTimeSuffix, CardView cardError,
      ConstraintLayout clActionBarRecordings, View clockContainer, TextView description,
      ImageView emptyStateIcon, ProgressBar hoursProgress,
      DialogFragmentNotificationAlertBinding layoutError, Guideline mainHorizontalGuideline,
      ConstraintLayout searchContainer, TextView title, Guideline verticalGuideline,
      VerticalGridView verticalRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableTime = availableTime;
    this.availableTimeSuffix = availableTimeSuffix;
    this.cardError = cardError;
    this.clActionBarRecordings = clActionBarRecordings;
    this.clockContainer = clockContainer;
    this.description = description;
    this.emptyStateIcon = emptyStateIcon;
    this.hoursProgress = hoursProgress;
    this.layoutError = layoutError;
    this.mainHorizontalGuideline = mainHorizontalGuideline;
    this.searchContainer = searchContainer;
    this.title = title;
    this.verticalGuideline = verticalGuideline;
    this.verticalRecyclerView = verticalRecyclerView;
  }

  /**
   * An implementation must store the value in mViewmodel and schedule a rebind; null is allowed
   * and leaves the bound views at their defaults.
   */
  public abstract void setViewmodel(@Nullable RecordingsViewModel viewmodel);

  @Nullable
  public RecordingsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike bind, inflating here creates a new hierarchy, so the returned binding owns fresh
    // views each time it is called.
    return ViewDataBinding.<FragmentRecordingsBinding>inflateInternal(inflater, R.layout.fragment_recordings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater drops the root element's layout params, and the caller
    // has to add the view itself.
    return ViewDataBinding.<FragmentRecordingsBinding>inflateInternal(inflater, R.layout.fragment_recordings, null, false, component);
  }

  public static FragmentRecordingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that is the root of a fragment_recordings hierarchy,
    // because ViewDataBinding chooses the binding class by this layout id.
    return (FragmentRecordingsBinding)bind(component, view, R.layout.fragment_recordings);
  }
}
