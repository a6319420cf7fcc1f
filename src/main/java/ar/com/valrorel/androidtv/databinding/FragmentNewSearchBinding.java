/*
 * Exposes the views of the fragment_new_search layout as typed final fields, plus a @Bindable
 * search view model slot. Static factories either inflate that layout or attach to a view already
 * inflated from it. The constructor only stores the references it is given.
 * FragmentNewSearchBindingImpl resolves those views and implements setViewmodel, so that assigning
 * a model schedules a rebind. The inflate and bind overloads that take no component argument pass
 * DataBindingUtil's default component to their deprecated counterparts.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import ar.com.valrorel.androidtv.search.NewSearchViewModel;

public abstract class FragmentNewSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cleanSearchState;

  @NonNull
  public final TextView cleanSearchText;

  @NonNull
  public final TextView emptySearch;

  @NonNull
  public final ComposeView keyboardView;

  @NonNull
  public final ConstraintLayout newSearchContainer;

  @NonNull
  public final VerticalGridView newSearchVerticalRecyclerView;

  @NonNull
  public final View searchDummyFocus;

  @NonNull
  public final ComposeView shimmerNewSearch;

  @NonNull
  public final ComposeView textFieldView;

  /**
   * Written only through the subclass's setViewmodel, which also marks the binding dirty;
   * getViewmodel returns it unchanged and null until set.
   */
  @Bindable
  protected NewSearchViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding; the
   * Impl passes 1, the slot for the useShimmer flow.
   */
  protected FragmentNewSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cleanSearchState, TextView cleanSearchText, TextView emptySearch,
      ComposeView keyboardView, ConstraintLayout newSearchContainer,
      VerticalGridView newSearchVerticalRecyclerView, View searchDummyFocus,
      ComposeView shimmerNewSearch, ComposeView textFieldView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanSearchState = cleanSearchState;
    this.cleanSearchText = cleanSearchText;
    this.emptySearch = emptySearch;
    this.keyboardView = keyboardView;
    this.newSearchContainer = newSearchContainer;
    this.newSearchVerticalRecyclerView = newSearchVerticalRecyclerView;
    this.searchDummyFocus = searchDummyFocus;
    this.shimmerNewSearch = shimmerNewSearch;
    this.textFieldView = textFieldView;
  }

  /**
   * The Impl stores the model, sets its dirty bit and requests a rebind; passing null hides the
   * shimmer on the next pass, because the unboxed visibility value defaults to false.
   */
  public abstract void setViewmodel(@Nullable NewSearchViewModel viewmodel);

  @Nullable
  public NewSearchViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_new_search and builds the matching binding in one
    // step.
    return ViewDataBinding.<FragmentNewSearchBinding>inflateInternal(inflater, R.layout.fragment_new_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent layout
    // params and the caller must add it to a container.
    return ViewDataBinding.<FragmentNewSearchBinding>inflateInternal(inflater, R.layout.fragment_new_search, null, false, component);
  }

  public static FragmentNewSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from fragment_new_search; the cast holds only if the
    // view came from that layout.
    return (FragmentNewSearchBinding)bind(component, view, R.layout.fragment_new_search);
  }
}
