/*
 * Binds a detail screen's metadata panel to a DetailViewModel and a DetailRecordingViewModel. It
 * passes both into three included layouts (buttons, metadata, credits list) and drives a progress
 * bar, a time-left text and the visibility of the related-content area. Setters and LiveData
 * observers only set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits and refreshes just the views whose masks intersect them. mapBindings must fill the view
 * array before the constructor reads it, and the included bindings run after this one has passed
 * its variables to them.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.detail.DetailRecordingViewModel;
import ar.com.valrorel.androidtv.detail.DetailViewModel;

public class DetailSlideMetadataBindingImpl extends DetailSlideMetadataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 16 slots cover every tracked view: 0 to 5 are tagged views, 6 to 8 the included
        // layouts and 9 to 15 views found by id. This count must match the size passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The three layouts sit inside the view at index 3, which becomes clMetadata, and their
        // bindings land at indexes 6, 7 and 8 in the same order as the names.
        sIncludes.setIncludes(3,
                new String[] {"detail_buttons", "detail_metadata", "detail_credits_list"},
                new int[] {6, 7, 8},
                new int[] {R.layout.detail_buttons,
                        R.layout.detail_metadata,
                        R.layout.detail_credits_list});
        // Views that carry only an id and no binding expression are found by these ids and stored
        // at the given indexes, which the constructor casts into the matching superclass fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_outer_03, 9);
        sViewsWithIds.put(R.id.pfContainer, 10);
        sViewsWithIds.put(R.id.clContainerBottomSheet, 11);
        sViewsWithIds.put(R.id.containerMetadata, 12);
        sViewsWithIds.put(R.id.guideline_inner_03, 13);
        sViewsWithIds.put(R.id.stripeTitleDip, 14);
        sViewsWithIds.put(R.id.verticalGVAlsoLike, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final View mboundView5;

    public DetailSlideMetadataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 16-element array, indexed as the
        // static block set up, before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DetailSlideMetadataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching the localFieldId cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (ar.com.valrorel.androidtv.base.utils.PersistentFocusHorizontalWrapper) bindings[12]
            , (DetailButtonsBinding) bindings[6]
            , (DetailCreditsListBinding) bindings[8]
            , (DetailMetadataBinding) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (ar.com.valrorel.androidtv.base.utils.PersistentFocusHorizontalWrapper) bindings[10]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (androidx.leanback.widget.HorizontalGridView) bindings[15]
            );
        // Clears the tags left on the views during mapping; the root gets its tag from setRootTag
        // instead.
        this.bottomMetadataSheet.setTag(null);
        this.clMetadata.setTag(null);
        // Marks the included bindings as contained in this one, so a rebind one of them requests
        // is scheduled through this binding instead of on its own.
        setContainedBinding(this.dipButtons);
        setContainedBinding(this.dipCreditsList);
        setContainedBinding(this.dipMetadata);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.progressBar.setTag(null);
        this.timeLeftTxt.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first pass fill every view, even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        dipButtons.invalidateAll();
        dipMetadata.invalidateAll();
        dipCreditsList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dipButtons.hasPendingBindings()) {
            return true;
        }
        if (dipMetadata.hasPendingBindings()) {
            return true;
        }
        if (dipCreditsList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 12 selects the recording view model and 9 the detail view model. Any other id returns
        // false, so a caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (12 == variableId) {
            setViewmodelRec((DetailRecordingViewModel) variable);
        }
        else if (9 == variableId) {
            setViewmodel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodelRec(@Nullable DetailRecordingViewModel ViewmodelRec) {
        this.mViewmodelRec = ViewmodelRec;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable DetailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dipButtons.setLifecycleOwner(lifecycleOwner);
        dipMetadata.setLifecycleOwner(lifecycleOwner);
        dipCreditsList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDipMetadata((DetailMetadataBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelDetailMetadataModel((androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel>) object, fieldId);
            case 2 :
                return onChangeViewmodelRelatedContentList((androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.features.content.models.ContentModel>>) object, fieldId);
            case 3 :
                return onChangeDipButtons((DetailButtonsBinding) object, fieldId);
            case 4 :
                return onChangeDipCreditsList((DetailCreditsListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDipMetadata(DetailMetadataBinding DipMetadata, int fieldId) {
        // fieldId 0 is the library's id for a change of the whole observed object; narrower
        // property changes leave the flags alone. No mask in executeBindings tests bits 0x1, 0x8
        // or 0x10, and the includes are executed on every pass regardless.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDetailMetadataModel(androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel> ViewmodelDetailMetadataModel, int fieldId) {
        // A new value of the metadata LiveData sets 0x2, which re-runs only the progress bar and
        // time-left branch (mask 0xc2).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRelatedContentList(androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.features.content.models.ContentModel>> ViewmodelRelatedContentList, int fieldId) {
        // A new related-content list sets 0x4, which re-runs only the visibility branch under mask
        // 0xc4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDipButtons(DetailButtonsBinding DipButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDipCreditsList(DetailCreditsListBinding DipCreditsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being set raises fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at the values the views receive when the view model or its data is
        // absent: progress 0, no progress bar, list not empty.
        java.util.List<ar.com.valrorel.androidtv.core.features.content.models.ContentModel> viewmodelRelatedContentListGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.features.content.models.ContentModel>> viewmodelRelatedContentList = null;
        boolean viewModelDetailMetadataModelShowProgressBar = false;
        int viewModelDetailMetadataModelProgressWatched = 0;
        androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel> viewmodelDetailMetadataModel = null;
        int viewmodelRelatedContentListEmptyViewInvisibleViewVisible = 0;
        int viewmodelDetailMetadataModelShowProgressBarViewVisibleViewInvisible = 0;
        ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel viewmodelDetailMetadataModelGetValue = null;
        int viewmodelRelatedContentListEmptyViewGoneViewVisible = 0;
        boolean viewmodelRelatedContentListEmpty = false;

        // Reading the fields once keeps the whole pass on the same pair of view models even if a
        // setter runs meanwhile.
        ar.com.valrorel.androidtv.detail.DetailRecordingViewModel viewmodelRec = mViewmodelRec;
        ar.com.valrorel.androidtv.detail.DetailViewModel viewmodel = mViewmodel;

        // 0xc6 joins the metadata, related-list, view model and catch-all bits. The LiveData reads
        // are skipped when only the recording view model or an include changed.
        if ((dirtyFlags & 0xc6L) != 0) {

            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.detailMetadataModel
                    viewmodelDetailMetadataModel = viewmodel.getDetailMetadataModel();
                }
                // Registering in slot 1 moves the observer to the current LiveData, or drops it
                // when the view model is null, so later values arrive through onFieldChange case
                // 1.
                updateLiveDataRegistration(1, viewmodelDetailMetadataModel);


                if (viewmodelDetailMetadataModel != null) {
                    // read viewmodel.detailMetadataModel.getValue()
                    viewmodelDetailMetadataModelGetValue = viewmodelDetailMetadataModel.getValue();
                }


                // With no model value the defaults stand. For example, a null view model leaves
                // progress at 0 and showProgressBar false, so the bar and the time-left text both
                // become INVISIBLE and keep their space in the layout.
                if (viewmodelDetailMetadataModelGetValue != null) {
                    // read viewmodel.detailMetadataModel.getValue().progressWatched
                    viewModelDetailMetadataModelProgressWatched = viewmodelDetailMetadataModelGetValue.getProgressWatched();
                    // read viewmodel.detailMetadataModel.getValue().showProgressBar
                    viewModelDetailMetadataModelShowProgressBar = viewmodelDetailMetadataModelGetValue.getShowProgressBar();
                }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelDetailMetadataModelShowProgressBar) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewmodel.detailMetadataModel.showProgressBar ? View.VISIBLE : View.INVISIBLE
                viewmodelDetailMetadataModelShowProgressBarViewVisibleViewInvisible = ((viewModelDetailMetadataModelShowProgressBar) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            if ((dirtyFlags & 0xc4L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.relatedContentList
                        viewmodelRelatedContentList = viewmodel.getRelatedContentList();
                    }
                // Works like slot 1, but for the related-content LiveData, which is routed to
                // onFieldChange case 2.
                updateLiveDataRegistration(2, viewmodelRelatedContentList);


                    // A null list counts as not empty, so the related area stays VISIBLE until
                    // data arrives. An empty list makes mboundView4 INVISIBLE, keeping its space,
                    // and mboundView5 GONE.
                    if (viewmodelRelatedContentList != null) {
                        // read viewmodel.relatedContentList.getValue()
                        viewmodelRelatedContentListGetValue = viewmodelRelatedContentList.getValue();
                    }


                    // read viewmodel.relatedContentList.getValue().empty
                    viewmodelRelatedContentListEmpty = viewmodelRelatedContentListGetValue != null ? viewmodelRelatedContentListGetValue.isEmpty() : false;
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewmodelRelatedContentListEmpty) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewmodel.relatedContentList.getValue().empty ? View.INVISIBLE : View.VISIBLE
                    viewmodelRelatedContentListEmptyViewInvisibleViewVisible = ((viewmodelRelatedContentListEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read viewmodel.relatedContentList.getValue().empty ? View.GONE : View.VISIBLE
                    viewmodelRelatedContentListEmptyViewGoneViewVisible = ((viewmodelRelatedContentListEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

        }
        // The recording view model goes to the buttons and metadata includes only; the credits
        // list does not take it.
        if ((dirtyFlags & 0xa0L) != 0) {

                dipButtons.setViewmodelRec(viewmodelRec);
                dipMetadata.setViewmodelRec(viewmodelRec);
        }
        // Setting the view model on the includes before executeBindingsOn below lets them bind
        // with it in this same pass.
        if ((dirtyFlags & 0xc0L) != 0) {

                dipButtons.setViewmodel(viewmodel);
                dipCreditsList.setViewmodel(viewmodel);
                dipMetadata.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView4.setVisibility(viewmodelRelatedContentListEmptyViewInvisibleViewVisible);
            this.mboundView5.setVisibility(viewmodelRelatedContentListEmptyViewGoneViewVisible);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.progressBar.setProgress(viewModelDetailMetadataModelProgressWatched);
            this.progressBar.setVisibility(viewmodelDetailMetadataModelShowProgressBarViewVisibleViewInvisible);
            // setBookmarkTimeLeft is called with null when the view model or its LiveData value is
            // absent.
            ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt.setBookmarkTimeLeft(this.timeLeftTxt, viewmodelDetailMetadataModelGetValue);
            this.timeLeftTxt.setVisibility(viewmodelDetailMetadataModelShowProgressBarViewVisibleViewInvisible);
        }
        // The included bindings run last and on every pass, after their variables were set above.
        executeBindingsOn(dipButtons);
        executeBindingsOn(dipMetadata);
        executeBindingsOn(dipCreditsList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
