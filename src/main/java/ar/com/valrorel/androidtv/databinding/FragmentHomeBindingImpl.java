/*
 * Binds a HomeViewModel to the home layout. The title text comes from namePage, the stripe list's
 * visibility comes from emptyState, and the same view model is handed to the included empty-state
 * binding. Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings clears those bits, refreshes only the views whose source bits are set, then runs
 * the included binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner
 * also reach into the included binding, keeping both in step. Bits: 0x1 included binding changed,
 * 0x2 namePage, 0x4 emptyState, 0x8 view model replaced, 0x10 full invalidate.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The home_empty_state layout is included inside the view at slot 0, and its binding is
        // placed in slot 4 of the six-slot array.
        sIncludes.setIncludes(0, 
            new String[] {"home_empty_state"},
            new int[] {4},
            new int[] {ar.com.valrorel.androidtv.R.layout.home_empty_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // gradientTop is looked up by id into slot 5. Slots 0 to 3 are found by binding tags,
        // matching the four setTag(null) calls below.
        sViewsWithIds.put(R.id.gradientTop, 5);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots, matching the cases in onFieldChange: 0 is the included binding, 1
        // is namePage, 2 is emptyState.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (ar.com.valrorel.androidtv.databinding.HomeEmptyStateBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.leanback.widget.VerticalGridView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.clActionBarHome.setTag(null);
        // Links the included binding to this one, so that its rebind requests are carried out
        // through this binding's pass.
        setContainedBinding(this.containerEmptyState);
        this.homeContainer.setTag(null);
        this.stripeHomeRecyclerView.setTag(null);
        this.titleHome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone satisfies every mask in executeBindings (0x1e, 0x1a, 0x1c, 0x18),
                // so the next pass refreshes all views. The included binding is invalidated
                // separately because it keeps its own flags.
                mDirtyFlags = 0x10L;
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
        // Pending work in the included binding also counts, since that work runs only through
        // executeBindingsOn at the end of this binding's pass.
        if (containerEmptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.home.HomeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x1a, 0x1c and 0x18. A new view model therefore rereads both
            // LiveData values and is passed on to the included binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding's LiveData observers follow the same lifecycle as
        // this binding's.
        containerEmptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot index given at registration. Each handler sets its bit
        // only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerEmptyState((ar.com.valrorel.androidtv.databinding.HomeEmptyStateBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelNamePage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelEmptyState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerEmptyState(ar.com.valrorel.androidtv.databinding.HomeEmptyStateBinding ContainerEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNamePage(androidx.lifecycle.LiveData<java.lang.String> ViewmodelNamePage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmptyState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelEmptyStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelNamePage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelEmptyState = null;
        ar.com.valrorel.androidtv.home.HomeViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelNamePageGetValue = null;
        boolean viewmodelEmptyStateIs = false;
        int javaLangBooleanFalseViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x1eL) != 0) {


                // Mask 0x1a: namePage is reread only for a namePage change, a new view model or a
                // full invalidate. An emptyState change alone skips it.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.namePage
                            viewmodelNamePage = viewmodel.getNamePage();
                        }
                        // Slot 1 is moved to the current namePage LiveData. It is left unobserved
                        // when the view model or its LiveData is null.
                        updateLiveDataRegistration(1, viewmodelNamePage);


                        if (viewmodelNamePage != null) {
                            // read viewmodel.namePage.getValue()
                            viewmodelNamePageGetValue = viewmodelNamePage.getValue();
                        }
                }
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.emptyState
                            viewmodelEmptyState = viewmodel.getEmptyState();
                        }
                        updateLiveDataRegistration(2, viewmodelEmptyState);


                        if (viewmodelEmptyState != null) {
                            // read viewmodel.emptyState.getValue()
                            viewmodelEmptyStateGetValue = viewmodelEmptyState.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.emptyState.getValue())
                        viewmodelEmptyStateIs = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelEmptyStateGetValue);
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewmodelEmptyStateIs) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.emptyState.getValue())
                        javaLangBooleanFalseViewVISIBLEViewGONE = ((!viewmodelEmptyStateIs) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: emptyState emits true and sets 0x4. Mask 0x1c matches, so the stripe list
        // becomes GONE. Masks 0x1a and 0x18 do not match, so the title text and the included view
        // model are left as they were.
        if ((dirtyFlags & 0x18L) != 0) {

            this.containerEmptyState.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.stripeHomeRecyclerView.setVisibility(javaLangBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleHome, viewmodelNamePageGetValue);
        }
        // Runs the included binding's pending bindings after this pass has handed it the current
        // view model.
        executeBindingsOn(containerEmptyState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
