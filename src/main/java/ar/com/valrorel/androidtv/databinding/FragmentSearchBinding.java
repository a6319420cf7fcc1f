/*
 * Gives typed access to the views of the fragment_search layout and to the SearchViewModel
 * variable that drives them, on top of ViewDataBinding. Every inflate and bind factory funnels
 * into ViewDataBinding.inflateInternal or bind with R.layout.fragment_search, so the object
 * returned is the implementation the data binding library maps to that layout. The view fields are
 * final and set once by the constructor. mViewmodel changes only through the abstract
 * setViewmodel, which a subclass implements to schedule view updates.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.SearchEditText;
import androidx.leanback.widget.VerticalGridView;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.keyboard.MyKeyboardSearch;
import ar.com.valrorel.androidtv.search.SearchViewModel;

/**
 * Abstract because setViewmodel and the view updates are supplied by the subclass, while this type
 * owns the view references and the factories.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnEdit;

  @NonNull
  public final ConstraintLayout btnFilter;

  @NonNull
  public final ConstraintLayout clActionBarEpg;

  @NonNull
  public final View clockContainer;

  @NonNull
  public final ImageView editImg;

  @NonNull
  public final TextView editText;

  @NonNull
  public final ImageView filterImg;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final MyKeyboardSearch keyboardViewSearch;

  @NonNull
  public final TextView newSearchBtn;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final TextView titleEpg;

  @NonNull
  public final ConstraintLayout toolbarSearch;

  @NonNull
  public final SearchEditText txtToolbarSearch;

  @NonNull
  public final VerticalGridView verticalRecyclerView;

  @Bindable
  protected SearchViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observed slots handed to ViewDataBinding; the view arguments
   * arrive already located, so their order must match the subclass call that passes them.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnEdit, ConstraintLayout btnFilter, ConstraintLayout clActionBarEpg,
      View clockContainer, ImageView editImg, TextView editText, ImageView filterImg,
      TextView filterText, TextView infoText, MyKeyboardSearch keyboardViewSearch,
      TextView newSearchBtn, ConstraintLayout searchContainer, TextView titleEpg,
      ConstraintLayout toolbarSearch, SearchEditText txtToolbarSearch,
      VerticalGridView verticalRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnFilter = btnFilter;
    this.clActionBarEpg = clActionBarEpg;
    this.clockContainer = clockContainer;
    this.editImg = editImg;
    this.editText = editText;
    this.filterImg = filterImg;
    this.filterText = filterText;
    this.infoText = infoText;
    this.keyboardViewSearch = keyboardViewSearch;
    this.newSearchBtn = newSearchBtn;
    this.searchContainer = searchContainer;
    this.titleEpg = titleEpg;
    this.toolbarSearch = toolbarSearch;
    this.txtToolbarSearch = txtToolbarSearch;
    this.verticalRecyclerView = verticalRecyclerView;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views change on the next binding
   * pass rather than during this call.
   */
  public abstract void setViewmodel(@Nullable SearchViewModel viewmodel);

  @Nullable
  public SearchViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.fragment_search into root, attaching only when attachToRoot
   * is true, and wraps the inflated views in their binding.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must be the root of a fragment_search layout, using the
   * default binding component.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
