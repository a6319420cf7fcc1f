/*
 * Keeps the views of the detail metadata layout in step with two view models: a DetailViewModel
 * that supplies metadata and content LiveData, and a DetailRecordingViewModel that supplies
 * recording state. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, reads the current values,
 * re-registers the LiveData observers, and pushes text and visibility into the views through
 * binding adapters. Each group of bits selects one of three view groups to refresh, so a
 * recording-state change never touches the metadata views. Every access to the flags is guarded by
 * the instance lock.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

/**
 * The superclass supplies the public view fields and the mViewmodel and mViewmodelRec fields read
 * here, since none of them is declared in this class; this class fills them from the mapped views
 * and keeps them updated.
 */
public class DetailMetadataBindingImpl extends DetailMetadataBinding {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views have an id but no binding expression; mapBindings stores them at slots
        // 19 and 20 of the 21-slot array so the constructor can hand them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rentalInfoIv, 19);
        sViewsWithIds.put(R.id.rentalInfoText, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Held here because the superclass exposes no field for the slot 17 view; executeBindings
     * passes it the recording state.
     */
    @NonNull
    private final android.widget.TextView mboundView17;

    /**
     * mapBindings walks the root's view tree and returns an array of 21 views indexed by binding
     * slot, which the private constructor unpacks.
     */
    public DetailMetadataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DetailMetadataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed to super is the local field count, matching the three LiveData observer
        // slots 0 to 2 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag each bound view carried in the layout, once the view has been mapped into
        // its field.
        this.channelLogo.setTag(null);
        this.clDuration.setTag(null);
        this.clTvMetadata.setTag(null);
        this.descriptionText.setTag(null);
        this.durationTxt.setTag(null);
        this.emissionFutureTv.setTag(null);
        this.emittedDateTv.setTag(null);
        this.episodeTxt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.nowTxt.setTag(null);
        this.pointTxt.setTag(null);
        this.ratingText.setTag(null);
        this.ratingTvTxt.setTag(null);
        this.recordingDock.setTag(null);
        this.recordingIc.setTag(null);
        this.rentalContainer.setTag(null);
        this.timeTv.setTag(null);
        this.yearTxt.setTag(null);
        // Ties this binding to the root view so the binding can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x20 rather than OR-ing them in; every view-group mask
                // in executeBindings contains 0x20, so all groups and the channelLogo step run on
                // the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, for example right after construction (0x20) or after a
        // setter, until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 12 is the one setViewmodelRec notifies and 9 the one setViewmodel notifies; any other
        // id returns false to tell the caller this layout has no such variable, and a value of the
        // wrong type fails the cast.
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

    public void setViewmodelRec(@Nullable ar.com.valrorel.androidtv.detail.DetailRecordingViewModel ViewmodelRec) {
        // Stores the reference first, then sets bit 0x8, which executeBindings matches only with
        // mask 0x2c, so only the recording-dock views refresh; a null model leads to null being
        // passed to the dock adapters.
        this.mViewmodelRec = ViewmodelRec;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.detail.DetailViewModel Viewmodel) {
        // Bit 0x10 is in both masks 0x31 and 0x32, so a new DetailViewModel refreshes the metadata
        // and episode views but not the recording dock.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for detail metadata, 1
        // for the content model, 2 for the recording state; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDetailMetadataModel((androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel>) object, fieldId);
            case 1 :
                return onChangeViewmodelContentModel((androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.content.models.ContentModel>) object, fieldId);
            case 2 :
                return onChangeViewmodelRecRecState((androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.RecState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDetailMetadataModel(androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel> ViewmodelDetailMetadataModel, int fieldId) {
        // Only field id 0, the whole-value change a LiveData reports, sets bit 0x1; returning true
        // makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelContentModel(androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.content.models.ContentModel> ViewmodelContentModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRecRecState(androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.RecState> ViewmodelRecRecState, int fieldId) {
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
            // Takes and clears the flags under the lock, so a change arriving while the views are
            // being updated sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0, so a missing view model, LiveData or value
        // leaves texts null and visibility flags false, except where a negation below turns false
        // into true.
        java.lang.String viewmodelContentModelFormattedSeriesTitle = null;
        boolean viewmodelDetailMetadataModelRented = false;
        java.lang.String viewmodelDetailMetadataModelDescription = null;
        androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel> viewmodelDetailMetadataModel = null;
        androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.content.models.ContentModel> viewmodelContentModel = null;
        ar.com.valrorel.androidtv.core.features.content.models.ContentModel viewmodelContentModelValue = null;
        boolean viewmodelDetailMetadataModelContentTimeEqualsMomentPAST = false;
        ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel viewmodelDetailMetadataModelValue = null;
        boolean viewmodelDetailMetadataModelContentTimeEqualsMomentFUTURE = false;
        androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.RecState> viewmodelRecRecState = null;
        ar.com.valrorel.androidtv.detail.RecState viewmodelRecRecStateValue = null;
        boolean viewmodelDetailMetadataModelIsRentable = false;
        boolean viewmodelDetailMetadataModelIsTvChannel = false;
        boolean viewmodelDetailMetadataModelNotTvChannel = false;
        boolean viewmodelContentModelFormattedSeriesTitleEmpty = false;
        boolean viewmodelContentModelFormattedSeriesTitleNotEmpty = false;
        java.lang.String viewmodelDetailMetadataModelRating = null;
        java.lang.String viewmodelDetailMetadataModelYear = null;
        boolean viewmodelDetailMetadataModelHasYear = false;
        ar.com.valrorel.androidtv.core.utils.ContentTime.Moment viewmodelDetailMetadataModelContentTime = null;
        ar.com.valrorel.androidtv.detail.DetailRecordingViewModel viewmodelRec = mViewmodelRec;
        ar.com.valrorel.androidtv.detail.DetailViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelDetailMetadataModelTime = null;
        boolean viewmodelDetailMetadataModelRentableRentalVisible = false;
        int viewmodelDetailMetadataModelTimeLength = 0;
        boolean viewmodelDetailMetadataModelTimeLengthGreaterThanZero = false;
        boolean viewmodelDetailMetadataModelIsLiveContent = false;
        boolean viewmodelDetailMetadataModelRatingIsEmpty = false;
        boolean viewmodelDetailMetadataModelRatingNotEmpty = false;

        // 0x2c = 0x20 | 0x8 | 0x4, which means a full invalidation, a new recording view model, or
        // a recState change.
        if ((dirtyFlags & 0x2cL) != 0) {

                if (viewmodelRec != null) {
                    // read viewmodelRec.recState
                    viewmodelRecRecState = viewmodelRec.getRecState();
                }
                // Called even when the LiveData is null, so the observer in slot 2 follows the
                // current view model's LiveData; a later value change comes back through
                // onFieldChange with slot 2.
                updateLiveDataRegistration(2, viewmodelRecRecState);

                if (viewmodelRecRecState != null) {
                    // read viewmodelRec.recState.getValue()
                    viewmodelRecRecStateValue = viewmodelRecRecState.getValue();
                }
        }
        // 0x33 covers both DetailViewModel groups; inside, 0x31 (invalidate, viewmodel, metadata)
        // and 0x32 (invalidate, viewmodel, content) are tested separately, so a content change
        // skips the metadata work.
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.detailMetadataModel
                    viewmodelDetailMetadataModel = viewmodel.getDetailMetadataModel();
                }
                updateLiveDataRegistration(0, viewmodelDetailMetadataModel);


                if (viewmodelDetailMetadataModel != null) {
                    // read viewmodel.detailMetadataModel.getValue()
                    viewmodelDetailMetadataModelValue = viewmodelDetailMetadataModel.getValue();
                }


                // When the value is null, all reads are skipped and their defaults stay.
                if (viewmodelDetailMetadataModelValue != null) {
                    // read viewmodel.detailMetadataModel.getValue().getContentTime()
                    viewmodelDetailMetadataModelContentTime = viewmodelDetailMetadataModelValue.getContentTime();
                    // read viewmodel.detailMetadataModel.getValue().getHasYear()
                    viewmodelDetailMetadataModelHasYear = viewmodelDetailMetadataModelValue.getHasYear();
                    // read viewmodel.detailMetadataModel.getValue().getRentable()
                    viewmodelDetailMetadataModelIsRentable = viewmodelDetailMetadataModelValue.isRentable();
                    // read viewmodel.detailMetadataModel.getValue().getYear()
                    viewmodelDetailMetadataModelYear = viewmodelDetailMetadataModelValue.getYear();
                    // read viewmodel.detailMetadataModel.getValue().getRating()
                    viewmodelDetailMetadataModelRating = viewmodelDetailMetadataModelValue.getRating();
                    // read viewmodel.detailMetadataModel.getValue().getTvChannel()
                    viewmodelDetailMetadataModelIsTvChannel = viewmodelDetailMetadataModelValue.isTvChannel();
                    // read viewmodel.detailMetadataModel.getValue().getLiveContent()
                    viewmodelDetailMetadataModelIsLiveContent = viewmodelDetailMetadataModelValue.isLiveContent();
                    // read viewmodel.detailMetadataModel.getValue().getTime()
                    viewmodelDetailMetadataModelTime = viewmodelDetailMetadataModelValue.getTime();
                    // read viewmodel.detailMetadataModel.getValue().getDescription()
                    viewmodelDetailMetadataModelDescription = viewmodelDetailMetadataModelValue.getDescription();
                }
                // Picks a branch bit for rental visibility: 0x40 means isRented must still be read
                // below, and 0x80 means rentable alone decides. These bits are set only in the
                // local copy.
                if (viewmodelDetailMetadataModelIsRentable) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // These are identity comparisons on the enum; a null contentTime, or any other
                // Moment, makes both false, so neither the future view nor the emitted-date view
                // is shown.
                viewmodelDetailMetadataModelContentTimeEqualsMomentFUTURE = viewmodelDetailMetadataModelContentTime == ar.com.valrorel.androidtv.core.utils.ContentTime.Moment.FUTURE;
                viewmodelDetailMetadataModelContentTimeEqualsMomentPAST = viewmodelDetailMetadataModelContentTime == ar.com.valrorel.androidtv.core.utils.ContentTime.Moment.PAST;
                // With no metadata value, isTvChannel stays false, so clDuration receives true and
                // clTvMetadata false.
                viewmodelDetailMetadataModelNotTvChannel = !viewmodelDetailMetadataModelIsTvChannel;
                if (viewmodelDetailMetadataModelRating != null) {
                    // read viewmodel.detailMetadataModel.getValue().getRating().isEmpty()
                    viewmodelDetailMetadataModelRatingIsEmpty = viewmodelDetailMetadataModelRating.isEmpty();
                }
                // A null time keeps the length at 0; a 5-character time gives 5 > 0, so timeTv is
                // shown.
                if (viewmodelDetailMetadataModelTime != null) {
                    // read viewmodel.detailMetadataModel.getValue().getTime().length()
                    viewmodelDetailMetadataModelTimeLength = viewmodelDetailMetadataModelTime.length();
                }
                viewmodelDetailMetadataModelRatingNotEmpty = !viewmodelDetailMetadataModelRatingIsEmpty;
                viewmodelDetailMetadataModelTimeLengthGreaterThanZero = viewmodelDetailMetadataModelTimeLength > 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.contentModel
                        viewmodelContentModel = viewmodel.getContentModel();
                    }
                    updateLiveDataRegistration(1, viewmodelContentModel);


                    if (viewmodelContentModel != null) {
                        // read viewmodel.contentModel.getValue()
                        viewmodelContentModelValue = viewmodelContentModel.getValue();
                    }


                    if (viewmodelContentModelValue != null) {
                        // read viewmodel.contentModel.getValue().getFormattedSeriesTitle()
                        viewmodelContentModelFormattedSeriesTitle = viewmodelContentModelValue.getFormattedSeriesTitle();
                    }


                    if (viewmodelContentModelFormattedSeriesTitle != null) {
                        // read viewmodel.contentModel.getValue().getFormattedSeriesTitle().isEmpty
                        viewmodelContentModelFormattedSeriesTitleEmpty = viewmodelContentModelFormattedSeriesTitle.isEmpty();
                    }
                    viewmodelContentModelFormattedSeriesTitleNotEmpty = !viewmodelContentModelFormattedSeriesTitleEmpty;
            }
        }

        // isRented is read only on the non-rentable branch; for example, rentable false and rented
        // true sets 0x40 here and makes the rental container visible.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewmodelDetailMetadataModelValue != null) {
                    // read viewmodel.detailMetadataModel.getValue().getRented()
                    viewmodelDetailMetadataModelRented = viewmodelDetailMetadataModelValue.isRented();
                }
        }

        if ((dirtyFlags & 0x31L) != 0) {
                // rental container is shown for rentable content, otherwise only when already rented
                viewmodelDetailMetadataModelRentableRentalVisible = ((viewmodelDetailMetadataModelIsRentable) ? (true) : (viewmodelDetailMetadataModelRented));
        }
        // Bit 0x20 is set only by invalidateAll, so channelLogo receives a constant false once per
        // full invalidation and is otherwise left alone.
        if ((dirtyFlags & 0x20L) != 0) {
                ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.channelLogo, false);
        }
        // These views are driven by the metadata value; the rating is written to both ratingText
        // and ratingTvTxt, and the time to both durationTxt and timeTv.
        if ((dirtyFlags & 0x31L) != 0) {
                ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.clDuration, viewmodelDetailMetadataModelNotTvChannel);
                ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.clTvMetadata, viewmodelDetailMetadataModelIsTvChannel);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewmodelDetailMetadataModelDescription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationTxt, viewmodelDetailMetadataModelTime);
                ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.emissionFutureTv, viewmodelDetailMetadataModelContentTimeEqualsMomentFUTURE);
                // Receives the whole metadata value, which may be null, to build its text; its
                // visibility was set just before.
                ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt.setFutureEmissionText(this.emissionFutureTv, viewmodelDetailMetadataModelValue);
                ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.emittedDateTv, viewmodelDetailMetadataModelContentTimeEqualsMomentPAST);
                ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt.setCatchupEmittedText(this.emittedDateTv, viewmodelDetailMetadataModelValue);
                ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.nowTxt, viewmodelDetailMetadataModelIsLiveContent);
                ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.pointTxt, viewmodelDetailMetadataModelHasYear);
                ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.ratingText, viewmodelDetailMetadataModelRatingNotEmpty);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, viewmodelDetailMetadataModelRating);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingTvTxt, viewmodelDetailMetadataModelRating);
                ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.rentalContainer, viewmodelDetailMetadataModelRentableRentalVisible);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, viewmodelDetailMetadataModelTime);
                ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.timeTv, viewmodelDetailMetadataModelTimeLengthGreaterThanZero);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearTxt, viewmodelDetailMetadataModelYear);
        }
        // The episode text and its visibility follow the content model's formatted series title.
        if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTxt, viewmodelContentModelFormattedSeriesTitle);
                ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.episodeTxt, viewmodelContentModelFormattedSeriesTitleNotEmpty);
        }
        // The same RecState, possibly null, goes to the slot 17 text, the dock and the icon, in
        // that order.
        if ((dirtyFlags & 0x2cL) != 0) {
                ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt.setRecordingDockState(this.mboundView17, viewmodelRecRecStateValue);
                ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt.setRecordingDockVisibility(this.recordingDock, viewmodelRecRecStateValue);
                ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt.setRecordingDockState(this.recordingIc, viewmodelRecRecStateValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.detailMetadataModel
        flag 1 (0x2L): viewmodel.contentModel
        flag 2 (0x4L): viewmodelRec.recState
        flag 3 (0x8L): viewmodelRec
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewmodelDetailMetadataModel.rentable ? true : viewmodelDetailMetadataModel.rented
        flag 7 (0x80L): viewmodelDetailMetadataModel.rentable ? true : viewmodelDetailMetadataModel.rented
    flag mapping end*/
}
