/*
 * Connects the fragment_detail views to a DetailViewModel and a DetailRecordingViewModel through a
 * bitmask of dirty flags. Setters and LiveData change callbacks only set bits and request a
 * rebind. executeBindings later copies and clears the mask under the object lock and updates only
 * the views whose inputs changed. Two LiveData fields of the view model are observed in local
 * field slots 0 and 2. The included detailSlideMetadata binding takes slot 1 and also receives
 * both view models and the lifecycle owner. Bit 0x20 forces a full refresh; invalidateAll sets it,
 * and the constructor calls invalidateAll.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

public class FragmentDetailBindingImpl extends FragmentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 is the length of the bindings array. The view at index 1 contains the included
        // detail_slide_metadata layout, and that layout's binding is stored at index 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"detail_slide_metadata"},
            new int[] {9},
            new int[] {R.layout.detail_slide_metadata});
        // Maps ids to array slots for views that have ids but no expressions, so mapBindings can
        // place them. For example, layout_shimmer lands in slot 8, which becomes the layoutShimmer
        // argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_shimmer, 8);
        sViewsWithIds.put(R.id.shadowDip, 10);
        sViewsWithIds.put(R.id.channelLogoBig, 11);
        sViewsWithIds.put(R.id.guideline_03, 12);
        sViewsWithIds.put(R.id.coverImgContainer, 13);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * These views carry expressions but are not exposed publicly. Slots 2 and 6 get images from
     * the content model, and slot 4 gets its visibility from isTvChannel.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;

    public FragmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 14-slot array using sIncludes and sViewsWithIds.
        // The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local field slots that onFieldChange handles: 0 and 2 for the view
        // model's LiveData, and 1 for the included binding.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (ar.com.valrorel.androidtv.databinding.DetailSlideMetadataBinding) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to locate these views, once the views have been
        // captured.
        this.channelNumber.setTag(null);
        this.clContainerDip.setTag(null);
        // Registers the included binding as a child of this one, so its rebinds are scheduled
        // through this binding.
        setContainedBinding(this.detailSlideMetadata);
        this.dipTitle.setTag(null);
        this.dipTitleImage.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.viewSwitcherDip.setTag(null);
        // Stores this binding on the root view, so a later bind on that view finds it instead of
        // creating another.
        setRootTag(root);
        // Ensures the first executeBindings pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is in every mask tested in executeBindings (0x31,
                // 0x34, 0x30, 0x28), so this one bit forces every branch.
                mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated as well, so a full refresh reaches its views too.
        detailSlideMetadata.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so pending work in the included binding also counts
        // as pending here.
        if (detailSlideMetadata.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR id 12 routes to setViewmodelRec and 9 to setViewmodel. Any other id returns false and
        // changes nothing. A variable of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (12 == variableId) {
            setViewmodelRec((ar.com.valrorel.androidtv.detail.DetailRecordingViewModel) variable);
        }
        else if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.detail.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodelRec(@Nullable ar.com.valrorel.androidtv.detail.DetailRecordingViewModel Viewmodel) {
        this.mViewmodelRec = Viewmodel;
        synchronized(this) {
            // 0x8 appears only in the 0x28 test, so a new recording view model only re-passes it
            // to the included binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.detail.DetailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 is in the 0x31, 0x34 and 0x30 masks. A new view model therefore re-reads both
            // LiveData fields, re-registers their observers and is passed to the included binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own LiveData observers follow the same
        // lifecycle.
        detailSlideMetadata.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the first argument of updateLiveDataRegistration in executeBindings. An
        // unknown slot returns false, and false means no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDetailMetadataModel((androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel>) object, fieldId);
            case 1 :
                return onChangeDetailSlideMetadata((ar.com.valrorel.androidtv.databinding.DetailSlideMetadataBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelContentModel((androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.content.models.ContentModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDetailMetadataModel(androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel> ViewmodelDetailMetadataModel, int fieldId) {
        // Only a whole-object change marks the flag. Returning true tells the base class to
        // schedule a rebind, and false ignores the notification.
        if (fieldId == ar.com.valrorel.androidtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailSlideMetadata(ar.com.valrorel.androidtv.databinding.DetailSlideMetadataBinding DetailSlideMetadata, int fieldId) {
        if (fieldId == ar.com.valrorel.androidtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelContentModel(androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.content.models.ContentModel> ViewmodelContentModel, int fieldId) {
        if (fieldId == ar.com.valrorel.androidtv.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step. A change that arrives during the pass
        // sets new bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelDetailMetadataModelChannelNumber = null;
        boolean viewmodelDetailMetadataModelIsTvChannel = false;
        java.lang.Boolean viewmodelDetailMetadataModelBoolean1 = null;
        androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel> ViewmodelDetailMetadataModelValue = null;
        ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel ViewmodelDetailMetadataModel = null;
        ar.com.valrorel.androidtv.detail.DetailRecordingViewModel viewmodelRec = mViewmodelRec;
        androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.content.models.ContentModel> ViewmodelContentModelValue = null;
        ar.com.valrorel.androidtv.core.features.content.models.ContentModel ViewmodelContentModel = null;
        java.lang.String viewmodelDetailMetadataModelMainTitle = null;
        ar.com.valrorel.androidtv.detail.DetailViewModel viewmodel = mViewmodel;

        // 0x35 is the union of 0x31 and 0x34, so all reads are skipped when neither LiveData, the
        // view model, nor the full-refresh bit is dirty.
        if ((dirtyFlags & 0x35L) != 0) {


                // 0x31 means the metadata LiveData changed (0x1), a new view model was set (0x10),
                // or a full refresh was requested (0x20).
                if (((dirtyFlags & 0x31L) != 0)) {

                        // read viewmodel != null
                        boolean viewmodelJavaLangObjectNull = false;
                        // read viewmodel
                        ar.com.valrorel.androidtv.detail.DetailViewModel viewmodel1 = viewmodel;



                        viewmodelJavaLangObjectNull = (viewmodel1) != (null);
                        if (viewmodelJavaLangObjectNull) {


                            // read viewmodel.detailMetadataModel
                            ViewmodelDetailMetadataModelValue = viewmodel1.getDetailMetadataModel();
                        }
                    // Runs even when the LiveData is null, so the observer from a previous view
                    // model or field is dropped.
                    updateLiveDataRegistration(0, ViewmodelDetailMetadataModelValue);


                    // The value is read only when both the view model and its LiveData exist;
                    // otherwise the model stays null.
                    if((viewmodelJavaLangObjectNull) && (ViewmodelDetailMetadataModelValue != null)) {
                        // read viewmodelDetailMetadataModel
                        ViewmodelDetailMetadataModel = ViewmodelDetailMetadataModelValue.getValue();
                    }


                    if (ViewmodelDetailMetadataModel != null) {
                        // read viewmodelDetailMetadataModel.channelNumber
                        viewmodelDetailMetadataModelChannelNumber = ViewmodelDetailMetadataModel.getChannelNumber();
                        // read viewmodelDetailMetadataModel.mainTitle
                        viewmodelDetailMetadataModelMainTitle = ViewmodelDetailMetadataModel.getMainTitle();
                        // read viewmodelDetailMetadataModel.isTvChannel
                        viewmodelDetailMetadataModelBoolean1 = ViewmodelDetailMetadataModel.isTvChannel();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing model or flag passes
                    // false to setVisibility.
                    viewmodelDetailMetadataModelIsTvChannel = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDetailMetadataModelBoolean1);
                }

                // 0x34 means the content LiveData changed (0x4), a new view model was set, or a
                // full refresh was requested. Slot 2 is registered the same way as slot 0 above.
                if (((dirtyFlags & 0x34L) != 0)) {

                        // read viewmodel != null
                        boolean viewmodelJavaLangObjectNull = false;
                        // read viewmodel
                        ar.com.valrorel.androidtv.detail.DetailViewModel viewmodel1 = viewmodel;



                        viewmodelJavaLangObjectNull = (viewmodel1) != (null);
                        if (viewmodelJavaLangObjectNull) {


                            // read viewmodel.contentModel
                            ViewmodelContentModelValue = viewmodel1.getContentModel();
                        }
                    updateLiveDataRegistration(2, ViewmodelContentModelValue);


                    if((viewmodelJavaLangObjectNull) && (ViewmodelContentModelValue != null)) {
                        // read viewmodelContentModel
                        ViewmodelContentModel = ViewmodelContentModelValue.getValue();
                    }
                }
        }
        // When the model is null, the three text views receive null and mboundView4 receives
        // false, which replaces any earlier values.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNumber, viewmodelDetailMetadataModelChannelNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dipTitle, viewmodelDetailMetadataModelMainTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dipTitleImage, viewmodelDetailMetadataModelMainTitle);
            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.mboundView4, viewmodelDetailMetadataModelIsTvChannel);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Under 0x30, a change in a LiveData value alone does not re-pass the view model to
            // the included binding.
            this.detailSlideMetadata.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Under 0x28, only a new recording view model or a full refresh re-passes it.
            this.detailSlideMetadata.setViewmodelRec(viewmodelRec);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Both images come from the same ContentModel. It is null when the view model, its
            // contentModel LiveData or that LiveData's value is null.
            ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt.setScenicImg(this.mboundView2, ViewmodelContentModel);
            ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt.setCoverImg(this.mboundView6, ViewmodelContentModel);
        }
        // Runs the included binding's pending work in the same pass, after its view models have
        // been set above.
        executeBindingsOn(detailSlideMetadata);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.detailMetadataModel
        flag 1 (0x2L): detailSlideMetadata
        flag 2 (0x4L): viewmodel.contentModel
        flag 3 (0x8L): viewmodelRec
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
