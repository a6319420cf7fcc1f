/*
 * Keeps the player screen's views in step with a PlayerViewModel and an isSerie flag. Setters and
 * LiveData change callbacks set bits in mDirtyFlags. executeBindings later reads those bits,
 * re-reads only the LiveData values they cover, and pushes the values into views through
 * BaseBindingAdaptersKt helpers. Three included layouts (player overlay, binge-watch-next and
 * still-watching) are child bindings that get the same view model and lifecycle owner, and they
 * run their own passes at the end of each pass here. mDirtyFlags is always written and
 * read-and-cleared under the object's lock, so bits set while a pass runs are kept for the next
 * one.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.com.valrorel.androidtv.R;

public class FragmentPlayerBindingImpl extends FragmentPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares 14 binding slots. The three included layouts are children of the view in slot
        // 0, and their bindings fill slots 8, 9 and 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"player_overlay", "binge_watch_next", "still_watching"},
            new int[] {8, 9, 10},
            new int[] {R.layout.player_overlay,
                R.layout.binge_watch_next,
                R.layout.still_watching});
        // These views have an id but no bound expression, so mapBindings places them by id at
        // slots 11 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 11);
        sViewsWithIds.put(R.id.progressBufferPlayer, 12);
        sViewsWithIds.put(R.id.gl_player_popup_guide, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * mapBindings walks the root view and returns the 14-slot array that the private constructor
     * casts into typed fields.
     */
    public FragmentPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of observed local slots, numbered 0 to 8 in onFieldChange. The array
        // indexes follow the slots declared in the static block, e.g. PlayerView at 11 and the
        // popup guideline at 13.
        super(bindingComponent, root, 9
            , (ar.com.valrorel.androidtv.databinding.BingeWatchNextBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (ar.com.valrorel.androidtv.databinding.PlayerOverlayBinding) bindings[8]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (ar.com.valrorel.androidtv.databinding.StillWatchingBinding) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Links each included binding to this parent binding before any pass runs.
        setContainedBinding(this.bingeOverlay);
        // Tags on bound views are only needed while mapBindings locates them, so each one is
        // cleared once its view has been stored.
        this.blackBackground.setTag(null);
        this.channelLogoZapping.setTag(null);
        this.channelNumberTunePlayer.setTag(null);
        this.containerPlayer.setTag(null);
        this.cvPlayerPopupComponent.setTag(null);
        this.dummyFocus.setTag(null);
        // Slot 1 is a FrameLayout with no public field. executeBindings only toggles its
        // visibility, using the overlay rule.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.playerOverlay);
        setContainedBinding(this.stillWatching);
        this.tuneInChannelGradient.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then marks everything dirty
        // so that the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 11 (0x800), not every bit. Every mask tested against stored bits in
     * executeBindings includes 0x800, so this one bit forces every read and every view update. The
     * child bindings are invalidated too, and then a pass is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        playerOverlay.invalidateAll();
        bingeOverlay.invalidateAll();
        stillWatching.invalidateAll();
        requestRebind();
    }

    /**
     * True while any bit of this binding is set or any of the three children reports pending work.
     * Only the check of this binding's own flags needs the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playerOverlay.hasPendingBindings()) {
            return true;
        }
        if (bingeOverlay.hasPendingBindings()) {
            return true;
        }
        if (stillWatching.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on variable id 3 (isSerie) and id 9 (viewmodel). Any other id returns false,
     * telling the caller the variable does not belong to this layout. A value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: isSerie, 9: viewmodel
        if (3 == variableId) {
            setIsSerie((Boolean) variable);
        }
        else if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.player.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 9 (0x200) appears only in the 0xa00 mask. A change here therefore re-sends isSerie to
     * bingeOverlay and updates no other view.
     */
    @Override
    public void setIsSerie(@Nullable Boolean IsSerie) {
        this.mIsSerie = IsSerie;
        synchronized(this) {
                mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 10 (0x400) is part of every view-model mask. A new view model therefore re-reads all its
     * LiveData, moves every observer to the new instances and re-sends the view model to the three
     * children.
     */
    @Override
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.player.PlayerViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
                mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * The children get the same owner, so their LiveData observers follow the same lifecycle as
     * this binding's observers.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        playerOverlay.setLifecycleOwner(lifecycleOwner);
        bingeOverlay.setLifecycleOwner(lifecycleOwner);
        stillWatching.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from observed slot localFieldId to the handler that sets that slot's dirty
     * bit. The slot numbers match the first argument of updateLiveDataRegistration in
     * executeBindings. Slots 3 and 7 both hold isZappingActive: slot 3 feeds the channel-number
     * rule and slot 7 the black background. Returning true asks the base class to schedule a pass,
     * and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelChannelLogoUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelCurrentChannelNumber((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangePlayerOverlay((ar.com.valrorel.androidtv.databinding.PlayerOverlayBinding) object, fieldId);
            case 3 :
                return onChangeViewmodelIsZappingActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelPlayerMetadataVisibilityModel((androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.player.PlayerMetadataModel>) object, fieldId);
            case 5 :
                return onChangeBingeOverlay((ar.com.valrorel.androidtv.databinding.BingeWatchNextBinding) object, fieldId);
            case 6 :
                return onChangeViewmodelBingeWatchingOverlay((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewmodelIsZappingActive1((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeStillWatching((ar.com.valrorel.androidtv.databinding.StillWatchingBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewmodelChannelLogoUrl(androidx.lifecycle.LiveData<java.lang.String> ViewmodelChannelLogoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentChannelNumber(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelCurrentChannelNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerOverlay(ar.com.valrorel.androidtv.databinding.PlayerOverlayBinding PlayerOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3's bit 0x8 sits in masks 0xc58 and 0xc18. It re-runs the metadata read and the
     * channel-number rule, but not the black background.
     */
    private boolean onChangeViewmodelIsZappingActive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsZappingActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPlayerMetadataVisibilityModel(androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.player.PlayerMetadataModel> ViewmodelPlayerMetadataVisibilityModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBingeOverlay(ar.com.valrorel.androidtv.databinding.BingeWatchNextBinding BingeOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6's bit 0x40 sits in masks 0xc58 and 0xc50, so it recomputes the overlay container
     * rule.
     */
    private boolean onChangeViewmodelBingeWatchingOverlay(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelBingeWatchingOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7's bit 0x80 matches only 0xcdb and 0xc80. It re-reads isZappingActive just for the
     * black background.
     */
    private boolean onChangeViewmodelIsZappingActive1(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsZappingActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStillWatching(ar.com.valrorel.androidtv.databinding.StillWatchingBinding StillWatching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a copy of the dirty bits and clears them under the lock, so a change arriving during
     * the pass sets bits for the next pass instead of being lost. Everything below works on the
     * local copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSerie = mIsSerie;
        ar.com.valrorel.androidtv.player.PlayerViewModel viewmodel = mViewmodel;
        // Locals start as null or false. A null view model, LiveData or metadata value leaves them
        // that way, so the views receive null or false.
        java.lang.String viewmodelChannelLogoUrlValue = null;
        java.lang.Integer viewmodelCurrentChannelNumberValue = null;
        java.lang.Boolean viewmodelIsZappingActiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelChannelLogoUrl = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelCurrentChannelNumber = null;
        androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.player.PlayerMetadataModel> viewmodelPlayerMetadataVisibilityModel = null;
        ar.com.valrorel.androidtv.player.PlayerMetadataModel viewmodelPlayerMetadataVisibilityModelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsZappingActive = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsZappingActive2 = null;
        java.lang.Boolean viewmodelIsZappingActive1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelBingeWatchingOverlay = null;
        java.lang.Boolean viewmodelBingeWatchingOverlayGetValue = null;
        boolean viewmodelPlayerMetadataVisibilityModelIsPopupComponentVisible = false;
        boolean viewmodelPlayerMetadataVisibilityModelIsDummyFocusable = false;
        boolean viewmodelPlayerMetadataVisibilityModelIsBackgroundHidden = false;
        boolean viewmodelPlayerMetadataVisibilityModelIsOverlayVisible = false;
        boolean viewmodelPlayerMetadataVisibilityModelIsChannelNumberVisible = false;
        boolean containerPlayerVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsZappingActiveGetValue1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelBingeWatchingOverlayGetValue = false;
        boolean channelNumberVisibility = false;
        boolean overlayContainerVisibility = false;

        // 0xcdb is the union of every bit that needs a view-model read: slots 0, 1, 3, 4, 6 and 7,
        // plus bits 10 and 11. The included-layout bits and isSerie skip this block.
        if ((dirtyFlags & 0xcdbL) != 0) {

            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.channelLogoUrl
                        viewmodelChannelLogoUrl = viewmodel.getChannelLogoUrl();
                    }
                    // Registering on every pass moves the observer to the current LiveData, or
                    // unregisters it when the view model or the LiveData is null.
                    updateLiveDataRegistration(0, viewmodelChannelLogoUrl);


                    if (viewmodelChannelLogoUrl != null) {
                        // read viewmodel.channelLogoUrl.getValue()
                        viewmodelChannelLogoUrlValue = viewmodelChannelLogoUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.currentChannelNumber
                        viewmodelCurrentChannelNumber = viewmodel.getCurrentChannelNumber();
                    }
                    updateLiveDataRegistration(1, viewmodelCurrentChannelNumber);


                    if (viewmodelCurrentChannelNumber != null) {
                        // read viewmodel.currentChannelNumber.getValue()
                        viewmodelCurrentChannelNumberValue = viewmodelCurrentChannelNumber.getValue();
                    }
            }
            // The metadata model is also re-read on slot 3 and slot 6 changes (0x8 and 0x40). The
            // channel-number and overlay rules below need its flags together with those values.
            if ((dirtyFlags & 0xc58L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.playerMetadataVisibilityModel
                        viewmodelPlayerMetadataVisibilityModel = viewmodel.getPlayerMetadataVisibilityModel();
                    }
                    updateLiveDataRegistration(4, viewmodelPlayerMetadataVisibilityModel);


                    if (viewmodelPlayerMetadataVisibilityModel != null) {
                        // read viewmodel.playerMetadataVisibilityModel.getValue()
                        viewmodelPlayerMetadataVisibilityModelGetValue = viewmodelPlayerMetadataVisibilityModel.getValue();
                    }

                // containerPlayer is shown when the background is not hidden. With no metadata
                // value, isBackgroundHidden stays false, so the container stays visible.
                if ((dirtyFlags & 0xc10L) != 0) {

                        if (viewmodelPlayerMetadataVisibilityModelGetValue != null) {
                            viewmodelPlayerMetadataVisibilityModelIsPopupComponentVisible = viewmodelPlayerMetadataVisibilityModelGetValue.isPopupComponentVisible();
                            viewmodelPlayerMetadataVisibilityModelIsDummyFocusable = viewmodelPlayerMetadataVisibilityModelGetValue.isDummyFocusable();
                            viewmodelPlayerMetadataVisibilityModelIsBackgroundHidden = viewmodelPlayerMetadataVisibilityModelGetValue.isBackgroundHidden();
                        }


                        // read !viewmodel.playerMetadataVisibilityModel.getValue().isBackgroundHidden()
                        containerPlayerVisible = !viewmodelPlayerMetadataVisibilityModelIsBackgroundHidden;
                }
                if ((dirtyFlags & 0xc50L) != 0) {

                        if (viewmodelPlayerMetadataVisibilityModelGetValue != null) {
                            viewmodelPlayerMetadataVisibilityModelIsOverlayVisible = viewmodelPlayerMetadataVisibilityModelGetValue.isOverlayVisible();
                        }
                    // Picks the branch for isOverlayVisible ? true : bingeWatchingOverlay: bit
                    // 0x8000 when true and 0x4000 when false, and only the false branch reads
                    // bingeWatchingOverlay. Example: an overlay-hidden model with a null binge
                    // value sets 0x4000, safeUnbox(null) gives false, and the container is hidden.
                    if (viewmodelPlayerMetadataVisibilityModelIsOverlayVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xc18L) != 0) {

                        if (viewmodelPlayerMetadataVisibilityModelGetValue != null) {
                            viewmodelPlayerMetadataVisibilityModelIsChannelNumberVisible = viewmodelPlayerMetadataVisibilityModelGetValue.isChannelNumberVisible();
                        }
                    // The same short-circuit applies to channel numbers. The not-visible branch
                    // (0x1000) is the only case in which isZappingActive is read into slot 3.
                    if (viewmodelPlayerMetadataVisibilityModelIsChannelNumberVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // Slot 7 copy of isZappingActive, kept as a Boolean for the black-background adapter.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isZappingActive
                        viewmodelIsZappingActive = viewmodel.isZappingActive();
                    }
                    updateLiveDataRegistration(7, viewmodelIsZappingActive);


                    if (viewmodelIsZappingActive != null) {
                        // read viewmodel.isZappingActive.getValue()
                        viewmodelIsZappingActiveGetValue = viewmodelIsZappingActive.getValue();
                    }
            }
        }
        // Runs only when isChannelNumberVisible was false, so the zapping flag decides
        // channel-number visibility. safeUnbox turns null into false.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isZappingActive
                    viewmodelIsZappingActive2 = viewmodel.isZappingActive();
                }
                updateLiveDataRegistration(3, viewmodelIsZappingActive2);


                if (viewmodelIsZappingActive2 != null) {
                    // read viewmodel.isZappingActive.getValue()
                    viewmodelIsZappingActive1 = viewmodelIsZappingActive2.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isZappingActive.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelIsZappingActiveGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsZappingActive1);
        }
        // Runs only when isOverlayVisible was false, so the binge flag alone decides whether the
        // overlay container shows.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.bingeWatchingOverlay
                    viewmodelBingeWatchingOverlay = viewmodel.getBingeWatchingOverlay();
                }
                updateLiveDataRegistration(6, viewmodelBingeWatchingOverlay);


                if (viewmodelBingeWatchingOverlay != null) {
                    // read viewmodel.bingeWatchingOverlay.getValue()
                    viewmodelBingeWatchingOverlayGetValue = viewmodelBingeWatchingOverlay.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.bingeWatchingOverlay.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelBingeWatchingOverlayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelBingeWatchingOverlayGetValue);
        }

        // Example: isChannelNumberVisible false and isZappingActive true set 0x1000, which makes
        // channelNumberVisibility true. The number and its gradient then show while zapping.
        if ((dirtyFlags & 0xc18L) != 0) {

                channelNumberVisibility = ((viewmodelPlayerMetadataVisibilityModelIsChannelNumberVisible) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxViewmodelIsZappingActiveGetValue1));
        }
        if ((dirtyFlags & 0xc50L) != 0) {

                overlayContainerVisibility = ((viewmodelPlayerMetadataVisibilityModelIsOverlayVisible) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxViewmodelBingeWatchingOverlayGetValue));
        }
        // The view model goes to all three children on a new view model or a full invalidate.
        // isSerie goes only to bingeOverlay, under 0xa00.
        if ((dirtyFlags & 0xc00L) != 0) {

                this.bingeOverlay.setViewmodel(viewmodel);
            this.playerOverlay.setViewmodel(viewmodel);
            this.stillWatching.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

                this.bingeOverlay.setIsSerie(isSerie);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.blackBackground, viewmodelIsZappingActiveGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setImgFromUrl(this.channelLogoZapping, viewmodelChannelLogoUrlValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setIntToText(this.channelNumberTunePlayer, viewmodelCurrentChannelNumberValue);
        }
        if ((dirtyFlags & 0xc18L) != 0) {

            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.channelNumberTunePlayer, channelNumberVisibility);
            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.tuneInChannelGradient, channelNumberVisibility);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.containerPlayer, containerPlayerVisible);
            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.cvPlayerPopupComponent, viewmodelPlayerMetadataVisibilityModelIsPopupComponentVisible);
            // Both focus properties take the same flag, so the dummy view can take focus only when
            // the metadata model allows it.
            this.dummyFocus.setFocusableInTouchMode(viewmodelPlayerMetadataVisibilityModelIsDummyFocusable);
            this.dummyFocus.setFocusable(viewmodelPlayerMetadataVisibilityModelIsDummyFocusable);
        }
        if ((dirtyFlags & 0xc50L) != 0) {

            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.mboundView1, overlayContainerVisibility);
        }
        // Children run their own pending passes after this binding has handed them their
        // variables, whichever bits were set here.
        executeBindingsOn(playerOverlay);
        executeBindingsOn(bingeOverlay);
        executeBindingsOn(stillWatching);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.channelLogoUrl
        flag 1 (0x2L): viewmodel.currentChannelNumber
        flag 2 (0x4L): playerOverlay
        flag 3 (0x8L): viewmodel.isZappingActive
        flag 4 (0x10L): viewmodel.playerMetadataVisibilityModel
        flag 5 (0x20L): bingeOverlay
        flag 6 (0x40L): viewmodel.bingeWatchingOverlay
        flag 7 (0x80L): viewmodel.isZappingActive
        flag 8 (0x100L): stillWatching
        flag 9 (0x200L): isSerie
        flag 10 (0x400L): viewmodel
        flag 11 (0x800L): null
        flag 12 (0x1000L): channelNumberVisible is false
        flag 13 (0x2000L): channelNumberVisible is true
        flag 14 (0x4000L): overlayVisible is false
        flag 15 (0x8000L): overlayVisible is true
    flag mapping end*/
}
