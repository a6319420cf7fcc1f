/*
 * Holds typed references to the views of the fragment_epg layout and a bindable EpgViewModel slot.
 * These include the program grid, timeline list, now-line views, header, clock area, gradients and
 * an included toast binding. Static inflate and bind factories create instances, and the overloads
 * without a component fill in DataBindingUtil's default component before ending in inflateInternal
 * or the base bind. The concrete subclass passes the resolved views into the constructor,
 * implements setViewmodel and decides which views react to the view model.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import ar.com.valrorel.androidtv.base.utils.PersistentFocusVerticalWrapper;
import ar.com.valrorel.androidtv.epg.CustomVerticalGridView;
import ar.com.valrorel.androidtv.epg.EpgViewModel;

import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;

public abstract class FragmentEpgBinding extends ViewDataBinding {
  @NonNull
  public final CustomVerticalGridView channelsProgramsRecyclerView;

  @NonNull
  public final ConstraintLayout clActionBarEpg;

  /**
   * Typed as a plain View. The subclass only toggles its visibility, from viewmodel.showMenu.
   */
  @NonNull
  public final View clockContainer;

  @NonNull
  public final ConstraintLayout containerEpg;

  @NonNull
  public final TextView currentDayTxt;

  @NonNull
  public final FrameLayout gradientProgram;

  @NonNull
  public final FrameLayout gradientTop;

  @NonNull
  public final ImageView nowLineCircle;

  @NonNull
  public final ConstraintLayout nowLineLayout;

  @NonNull
  public final ImageView nowLineView;

  @NonNull
  public final PersistentFocusVerticalWrapper persistentFocusHorizontalWrapper;

  @NonNull
  public final GravitySnapRecyclerView timeLineRecyclerView;

  @NonNull
  public final TextView titleEpg;

  /**
   * This is a nested binding for the included toast layout. The subclass observes it as one of its
   * local fields and rebinds it each pass.
   */
  @NonNull
  public final CustomToastEpgBinding toastEpg;

  @NonNull
  public final LinearLayout verticalContainer;

  /**
   * Read by the subclass's executeBindings to reach the view model's LiveData. When it is null,
   * the bound values fall back to null and false.
   */
  @Bindable
  protected EpgViewModel mViewmodel;

  /**
   * The subclass passes 3 as _localFieldCount: two LiveData values from the view model and the
   * toast binding. Each view field is final and assigned once here.
   */
  protected FragmentEpgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomVerticalGridView channelsProgramsRecyclerView, ConstraintLayout clActionBarEpg,
      View clockContainer, ConstraintLayout containerEpg, TextView currentDayTxt,
      FrameLayout gradientProgram, FrameLayout gradientTop, ImageView nowLineCircle,
      ConstraintLayout nowLineLayout, ImageView nowLineView,
      PersistentFocusVerticalWrapper persistentFocusHorizontalWrapper,
      GravitySnapRecyclerView timeLineRecyclerView, TextView titleEpg,
      CustomToastEpgBinding toastEpg, LinearLayout verticalContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelsProgramsRecyclerView = channelsProgramsRecyclerView;
    this.clActionBarEpg = clActionBarEpg;
    this.clockContainer = clockContainer;
    this.containerEpg = containerEpg;
    this.currentDayTxt = currentDayTxt;
    this.gradientProgram = gradientProgram;
    this.gradientTop = gradientTop;
    this.nowLineCircle = nowLineCircle;
    this.nowLineLayout = nowLineLayout;
    this.nowLineView = nowLineView;
    this.persistentFocusHorizontalWrapper = persistentFocusHorizontalWrapper;
    this.timeLineRecyclerView = timeLineRecyclerView;
    this.titleEpg = titleEpg;
    this.toastEpg = toastEpg;
    this.verticalContainer = verticalContainer;
  }

  /**
   * Abstract so the concrete binding can set its view-model dirty bit and request a rebind on
   * assignment.
   */
  public abstract void setViewmodel(@Nullable EpgViewModel viewmodel);

  @Nullable
  public EpgViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the component overload with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the default component is added here; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_epg and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<FragmentEpgBinding>inflateInternal(inflater, R.layout.fragment_epg, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false, so the caller
    // must attach the returned root view.
    return ViewDataBinding.<FragmentEpgBinding>inflateInternal(inflater, R.layout.fragment_epg, null, false, component);
  }

  @NonNull
  public static FragmentEpgBinding bind(@NonNull View view) {
    // Binds an already inflated view, expected to be the root of a fragment_epg inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEpgBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed on the layout id; the cast narrows its result to this type.
    return (FragmentEpgBinding)bind(component, view, R.layout.fragment_epg);
  }
}
