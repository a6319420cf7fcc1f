/*
 * Implements FragmentSectionBinding by driving six views from the SectionViewModel and passing the
 * model on to the included empty-state binding. Each of the seven observed slots has one dirty
 * bit: slot 0, the included binding, uses 0x1. The others are showClock 0x2, useNewShimmer 0x4,
 * showTitle 0x8, isLoading 0x10, showSHTopGradient 0x20 and namePage 0x40, with 0x80 for a new
 * view model and 0x100 for full invalidation. Setters and change handlers set bits under the
 * object lock and request a rebind. executeBindings takes the bits, recomputes only the
 * expressions whose mask they hit, re-registers observation of the current LiveData and StateFlow
 * objects, updates the views and runs the nested binding.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

public class FragmentSectionBindingImpl extends FragmentSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized like the bindings array; says that the view at index 0 (homeContainer) holds an
        // included new_home_empty_state layout whose binding goes to index 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"new_home_empty_state"},
            new int[] {7},
            new int[] {ar.com.valrorel.androidtv.R.layout.new_home_empty_state});
        // Only clockContainer is found by id, at index 6; indices 1 to 5 are found by tag, which
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.clockContainer, 6);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x100.
     */
    private long mDirtyFlags = -1L;

    public FragmentSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indices 0 to 6 for views and 7 for the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed slots, 0 to 6, matching the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (ar.com.valrorel.androidtv.databinding.NewHomeEmptyStateBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.leanback.widget.VerticalGridView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.clActionBarHome.setTag(null);
        // Links the nested binding to this one, so its rebind requests are handled through this
        // binding's pass.
        setContainedBinding(this.containerEmptyState);
        this.gradientTop.setTag(null);
        this.homeContainer.setTag(null);
        this.shimmerSection.setTag(null);
        this.stripeHomeRecyclerView.setTag(null);
        this.titleHome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone lies inside every expression mask, so the next pass recomputes
                // everything; the nested binding is invalidated too, so it rebinds in that same
                // pass.
                mDirtyFlags = 0x100L;
        }
        containerEmptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as well, since executeBindings below runs it.
        if (containerEmptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id for the viewmodel variable, the same id sent to notifyPropertyChanged; other
        // ids return false.
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.section.SectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.section.SectionViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x80 hits every expression mask and also the 0x180 mask that passes the model to the
            // nested binding.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so its own LiveData and StateFlow observations
        // follow the same lifecycle.
        containerEmptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the registration index used in executeBindings; for example, slot 4 is
        // the isLoading StateFlow registered with index 4. A true result means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerEmptyState((ar.com.valrorel.androidtv.databinding.NewHomeEmptyStateBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelShowClock((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelUseNewShimmer((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelShowTitle((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelIsLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelShowSHTopGradient((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelNamePage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerEmptyState(ar.com.valrorel.androidtv.databinding.NewHomeEmptyStateBinding ContainerEmptyState, int fieldId) {
        // Field id 0 is the whole-value change; bit 0x1 is in no expression mask, so the resulting
        // pass only reruns the nested binding at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowClock(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowClock, int fieldId) {
        // Field id 0 is a new LiveData value; bit 0x2 later selects only the clock visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUseNewShimmer(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewmodelUseNewShimmer, int fieldId) {
        // Same pattern for the StateFlow in slot 2; bit 0x4 selects only the shimmer visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowTitle(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowTitle, int fieldId) {
        // Bit 0x8 selects only the visibility of titleHome, not its text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewmodelIsLoading, int fieldId) {
        // Bit 0x10 selects only the visibility of stripeHomeRecyclerView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowSHTopGradient(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewmodelShowSHTopGradient, int fieldId) {
        // Bit 0x20 selects only the visibility of gradientTop.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNamePage(androidx.lifecycle.LiveData<java.lang.String> ViewmodelNamePage, int fieldId) {
        // Bit 0x40 selects only the text of titleHome.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes that arrive while views update set fresh bits
        // for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every expression in this pass uses the same model.
        ar.com.valrorel.androidtv.section.SectionViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowClock = null;
        boolean viewmodelShowClockGetValue = false;
        int viewmodelShowClockViewGONEViewVISIBLE = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewmodelUseNewShimmer = null;
        int viewmodelUseNewShimmerViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewmodelUseNewShimmerGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowTitle = null;
        int viewmodelShowTitleViewINVISIBLEViewVISIBLE = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewmodelIsLoading = null;
        int viewmodelIsLoadingViewGONEViewVISIBLE = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewmodelShowSHTopGradient = null;
        int viewmodelShowSHTopGradientViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelNamePage = null;
        java.lang.String viewmodelNamePageGetValue = null;
        java.lang.Boolean viewmodelIsLoadingGetValue = null;
        java.lang.Boolean viewmodelShowClockGetValueGetValue = null;
        boolean viewmodelUseNewShimmerGetValueGetValue = false;
        java.lang.Boolean viewmodelShowTitleGetValue = null;
        java.lang.Boolean viewmodelShowSHTopGradientGetValue = null;
        boolean viewmodelShowTitleGetValueGetValue = false;
        boolean viewmodelIsLoadingGetValueGetValue = false;
        java.lang.String viewmodelNamePageGetValueGetValue = null;
        boolean viewmodelShowSHTopGradientGetValueGetValue = false;

        // 0x1fe is every bit except 0x1. For example, a new showTitle value sets 0x8, passes this
        // test, and then only the 0x188 block below runs.
        if ((dirtyFlags & 0x1feL) != 0) {



                if ((dirtyFlags & 0x182L) != 0) {
                        // With no view model, every LiveData and StateFlow stays null, each
                        // Boolean unboxes to false through safeUnbox, and namePage stays null.
                        if (viewmodel != null) {
                            // read viewmodel.showClock
                            viewmodelShowClock = viewmodel.getShowClock();
                        }
                        // Registering even a null LiveData drops the one observed from a previous
                        // view model; slot 1 then watches the current one.
                        updateLiveDataRegistration(1, viewmodelShowClock);


                        if (viewmodelShowClock != null) {
                            // read viewmodel.showClock.getValue()
                            viewmodelShowClockGetValueGetValue = viewmodelShowClock.getValue();
                        }


                            // read safeUnbox(viewmodel.showClock.getValue())
                            viewmodelShowClockGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowClockGetValueGetValue);
                    if((dirtyFlags & 0x182L) != 0) {
                        if(viewmodelShowClockGetValue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read viewmodel.showClock.getValue() ? View.GONE : View.VISIBLE
                        viewmodelShowClockViewGONEViewVISIBLE = ((viewmodelShowClockGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // The shimmer mapping is the reverse of the clock's: true shows shimmerSection,
                // while false hides it with GONE.
                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.useNewShimmer
                            viewmodelUseNewShimmer = viewmodel.getUseNewShimmer();
                        }
                        // StateFlow values are collected through ViewDataBindingKtx under the
                        // lifecycle owner; as with LiveData, registering null stops collecting the
                        // old flow.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewmodelUseNewShimmer);


                        if (viewmodelUseNewShimmer != null) {
                            // read viewmodel.useNewShimmer.getValue()
                            viewmodelUseNewShimmerGetValue = viewmodelUseNewShimmer.getValue();
                        }


                            // read safeUnbox(viewmodel.useNewShimmer.getValue())
                            viewmodelUseNewShimmerGetValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelUseNewShimmerGetValue);
                    if((dirtyFlags & 0x184L) != 0) {
                        if(viewmodelUseNewShimmerGetValueGetValue) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        // read safeUnbox(viewmodel.useNewShimmer.getValue()) ? View.VISIBLE : View.GONE
                        viewmodelUseNewShimmerViewGONEViewVISIBLE = ((viewmodelUseNewShimmerGetValueGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // showTitle true makes titleHome INVISIBLE, which keeps its space in the layout,
                // while false makes it VISIBLE.
                if ((dirtyFlags & 0x188L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.showTitle
                            viewmodelShowTitle = viewmodel.getShowTitle();
                        }
                        updateLiveDataRegistration(3, viewmodelShowTitle);


                        if (viewmodelShowTitle != null) {
                            // read viewmodel.showTitle.getValue()
                            viewmodelShowTitleGetValue = viewmodelShowTitle.getValue();
                        }


                            // read safeUnbox(viewmodel.showTitle.getValue())
                            viewmodelShowTitleGetValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowTitleGetValue);
                    if((dirtyFlags & 0x188L) != 0) {
                        if(viewmodelShowTitleGetValueGetValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read safeUnbox(viewmodel.showTitle.getValue()) ? View.INVISIBLE : View.VISIBLE
                        viewmodelShowTitleViewINVISIBLEViewVISIBLE = ((viewmodelShowTitleGetValueGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
                // isLoading true hides stripeHomeRecyclerView with GONE; false shows it.
                if ((dirtyFlags & 0x190L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.isLoading
                            viewmodelIsLoading = viewmodel.isLoading();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewmodelIsLoading);


                        if (viewmodelIsLoading != null) {
                            // read viewmodel.isLoading.getValue()
                            viewmodelIsLoadingGetValue = viewmodelIsLoading.getValue();
                        }


                            // read safeUnbox(viewmodel.isLoading.getValue())
                            viewmodelIsLoadingGetValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoadingGetValue);
                    if((dirtyFlags & 0x190L) != 0) {
                        if(viewmodelIsLoadingGetValueGetValue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read safeUnbox(viewmodel.isLoading.getValue()) ? View.GONE : View.VISIBLE
                        viewmodelIsLoadingViewGONEViewVISIBLE = ((viewmodelIsLoadingGetValueGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // showSHTopGradient true shows gradientTop; false hides it with GONE.
                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.showSHTopGradient
                            viewmodelShowSHTopGradient = viewmodel.getShowSHTopGradient();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewmodelShowSHTopGradient);


                        if (viewmodelShowSHTopGradient != null) {
                            // read viewmodel.showSHTopGradient.getValue()
                            viewmodelShowSHTopGradientGetValue = viewmodelShowSHTopGradient.getValue();
                        }


                            // read safeUnbox(viewmodel.showSHTopGradient.getValue())
                            viewmodelShowSHTopGradientGetValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowSHTopGradientGetValue);
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(viewmodelShowSHTopGradientGetValueGetValue) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read safeUnbox(viewmodel.showSHTopGradient.getValue()) ? View.VISIBLE : View.GONE
                        viewmodelShowSHTopGradientViewGONEViewVISIBLE = ((viewmodelShowSHTopGradientGetValueGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // namePage holds a String, so nothing is unboxed and a null value reaches setText
                // as null.
                if ((dirtyFlags & 0x1c0L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.namePage
                            viewmodelNamePage = viewmodel.getNamePage();
                        }
                        updateLiveDataRegistration(6, viewmodelNamePage);


                        if (viewmodelNamePage != null) {
                            // read viewmodel.namePage.getValue()
                            viewmodelNamePageGetValueGetValue = viewmodelNamePage.getValue();
                        }
                        viewmodelNamePageGetValue = viewmodelNamePageGetValueGetValue;
                }
        }
        // Each view is written only when its own mask hits, so an unrelated change leaves it
        // untouched.
        if ((dirtyFlags & 0x182L) != 0) {

            this.clockContainer.setVisibility(viewmodelShowClockViewGONEViewVISIBLE);
        }
        // 0x180 means a new view model or full invalidation; value changes inside the model do not
        // reach this call.
        if ((dirtyFlags & 0x180L) != 0) {

            this.containerEmptyState.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.gradientTop.setVisibility(viewmodelShowSHTopGradientViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.shimmerSection.setVisibility(viewmodelUseNewShimmerViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.stripeHomeRecyclerView.setVisibility(viewmodelIsLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleHome, viewmodelNamePageGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The text and the visibility of titleHome come from separate masks, so a name change
            // leaves the visibility alone, and the reverse.
            this.titleHome.setVisibility(viewmodelShowTitleViewINVISIBLEViewVISIBLE);
        }
        // Runs on every pass, after setViewmodel above, so the nested binding sees a new model in
        // the same pass.
        executeBindingsOn(containerEmptyState);
    }
}
