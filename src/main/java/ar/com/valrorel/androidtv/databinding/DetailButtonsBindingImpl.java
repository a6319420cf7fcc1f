/*
 * Binds the detail screen's button row to two view models. It reads LiveData from a
 * DetailViewModel and a DetailRecordingViewModel and turns their values into visibility, icon,
 * text, focus and recording state on a set of ActionButtonDip views. It also routes clicks and
 * focus changes on those buttons back to the DetailViewModel. Setters and LiveData change
 * notifications only set bits in a dirty-flag word under a lock and request a rebind;
 * executeBindings later takes and clears that word and redoes only the parts whose flag masks were
 * hit. Each button listener carries a numeric source id, and the two _internalCallback methods
 * switch on that id to pick the view-model call. An included content-message binding is kept in
 * step: it is invalidated, given the lifecycle owner and executed along with this one.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements both callback listener interfaces, so every button listener built in the constructor
 * calls back into this object with its source id.
 */
public class DetailButtonsBindingImpl extends DetailButtonsBinding implements ar.com.valrorel.androidtv.generated.callback.OnClickListener.Listener, ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener.Listener {

    /**
     * Describes the single included layout: the root group at slot 0 holds the content-message
     * layout, and its binding is stored at slot 13 of the 15-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The guideline has no binding expression, so it is found by its view id and placed at slot 14
     * instead of being located by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"detail_external_content_message"},
            new int[] {13},
            new int[] {ar.com.valrorel.androidtv.R.layout.detail_external_content_message});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ar.com.valrorel.androidtv.R.id.guideline_inner_03, 14);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback30;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback20;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback22;

    /**
     * Collects the 15 views under root into an array, using sIncludes and sViewsWithIds to place
     * the included binding and the guideline, then hands the array to the private constructor.
     */
    public DetailButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DetailButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of observed field slots, matching local ids 0 to 4 in
        // onFieldChange. Each cast must match the slot mapBindings filled, so adding or moving
        // views in the layout means changing these indexes.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ar.com.valrorel.androidtv.detail.utils.ActionButtonDip) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (ar.com.valrorel.androidtv.detail.utils.ActionButtonDip) bindings[2]
            , (ar.com.valrorel.androidtv.detail.utils.ActionButtonDip) bindings[12]
            , (ar.com.valrorel.androidtv.databinding.DetailExternalContentMessageBinding) bindings[13]
            , (ar.com.valrorel.androidtv.detail.utils.ActionButtonDip) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (ar.com.valrorel.androidtv.detail.utils.ActionButtonDip) bindings[11]
            , (ar.com.valrorel.androidtv.detail.utils.ActionButtonDip) bindings[3]
            , (ar.com.valrorel.androidtv.detail.utils.ActionButtonDip) bindings[6]
            , (ar.com.valrorel.androidtv.detail.utils.ActionButtonDip) bindings[9]
            , (ar.com.valrorel.androidtv.detail.utils.ActionButtonDip) bindings[8]
            , (ar.com.valrorel.androidtv.detail.utils.ActionButtonDip) bindings[7]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.clButtonsDip.setTag(null);
        this.continueDipButton.setTag(null);
        this.deepLinkButtons.setTag(null);
        this.deepLinkDipButton.setTag(null);
        this.deleteWatchingDipButton.setTag(null);
        // Links the included binding to this one as a child, so the included binding is not bound
        // on its own.
        setContainedBinding(this.disneyContentMsg);
        this.episodesDipButton.setTag(null);
        this.lnButtons.setTag(null);
        this.mySpaceDipButton.setTag(null);
        this.myfavDipButton.setTag(null);
        this.playButtonDip.setTag(null);
        this.recDipButton.setTag(null);
        this.restartDipButton.setTag(null);
        this.trailerButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 9);
        // Source ids pair up per button, an odd id for the click and the next id for focus:
        // deepLink 1/2, myfav 3/4, continue 5/6, play 7/8, trailer 9/10, restart 11/12.
        // recDipButton has only click id 13, which shifts episodes to 14/15; mySpace uses 16/17
        // and deleteWatching 18/19. These ids must match the cases in the two _internalCallback
        // switches.
        mCallback23 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 5);
        mCallback35 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 17);
        mCallback19 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 1);
        mCallback30 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 12);
        mCallback28 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 10);
        mCallback36 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 18);
        mCallback24 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 6);
        mCallback32 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 14);
        mCallback31 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 13);
        mCallback25 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 7);
        mCallback37 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 19);
        mCallback21 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 3);
        mCallback33 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 15);
        mCallback29 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 11);
        mCallback20 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 2);
        mCallback26 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 8);
        mCallback34 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 16);
        mCallback22 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 4);
        // Sets the full-invalidate flag, so the first executeBindings applies everything,
        // including attaching the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 lies inside every mask tested in executeBindings
                // (0xf3, 0xfb, 0xc1, 0xc8, 0xb0 and 0x80), so the next pass redoes all work and
                // other pending bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        disneyContentMsg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any flag set or the included binding still has
        // pending bindings; the lock only guards the read of this binding's own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (disneyContentMsg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding answers only to variable ids 12 and 9. Any other id returns false, so the
        // caller can tell the variable is not declared here. A value of the wrong type fails the
        // cast.
        boolean variableSet = true;
        // 12: viewmodelRec, 9: viewmodel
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

    @Override
    public void setViewmodelRec(@Nullable ar.com.valrorel.androidtv.detail.DetailRecordingViewModel ViewmodelRec) {
        // Stores the reference before marking the flag so the rebind reads the new view model. The
        // recState LiveData inside it is only re-registered later, in executeBindings.
        this.mViewmodelRec = ViewmodelRec;
        synchronized(this) {
            // 0x20 falls in masks 0xf3 and 0xb0. The next pass therefore re-reads recState and
            // updates the recording button's state and visibility, but does not reapply the other
            // buttons' visibility.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that property 12 changed, then schedules executeBindings
        // instead of running it immediately.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.detail.DetailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x40 falls in 0xf3, 0xc1 and 0xc8, so a new DetailViewModel redoes the visibility,
            // icon, text, focus and recording-visibility updates. It misses 0xb0, so the
            // recording-state adapter is not rerun, and it misses nothing the listeners need,
            // because they read mViewmodel at event time.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so LiveData in the included layout is observed under the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        disneyContentMsg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0, 1, 3, 4) or to the
        // included binding (2), and each case sets the matching low flag. A true result leads the
        // library to request a rebind; an unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDetailMetadataModel((androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel>) object, fieldId);
            case 1 :
                return onChangeViewmodelContentModel((androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.content.models.ContentModel>) object, fieldId);
            case 2 :
                return onChangeDisneyContentMsg((ar.com.valrorel.androidtv.databinding.DetailExternalContentMessageBinding) object, fieldId);
            case 3 :
                return onChangeViewmodelFocusOnChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelRecRecState((androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.RecState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDetailMetadataModel(androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel> ViewmodelDetailMetadataModel, int fieldId) {
        // Only fieldId 0, a change to the whole observed value, sets flag 0x1. Any other field id
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelContentModel(androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.content.models.ContentModel> ViewmodelContentModel, int fieldId) {
        // Flag 0x2 reaches the 0xf3 blocks only, so a content-model change updates just the
        // recording button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisneyContentMsg(ar.com.valrorel.androidtv.databinding.DetailExternalContentMessageBinding DisneyContentMsg, int fieldId) {
        // 0x4 is in none of the masks tested by executeBindings, so a change here reaches the
        // included views only through the executeBindingsOn call at the end of the pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFocusOnChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnChanged, int fieldId) {
        // Flag 0x8 passes 0xfb and 0xc8 but not 0xf3, so only the focus value is re-read and
        // pushed to the buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRecRecState(androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.RecState> ViewmodelRecRecState, int fieldId) {
        // Flag 0x10 passes 0xf3 and 0xb0, so both the recording state and the recording visibility
        // are reapplied.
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
        // Copies and clears the flags under the lock. A change that arrives while bindings run
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0, so a missing view model or LiveData value yields
        // those defaults. For example, with no DetailViewModel, hideButtons stays false, so
        // lnButtons ends VISIBLE while the deep-link views and the content message end GONE.
        androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.content.models.ContentModel> viewmodelContentModel = null;
        androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.RecState> viewmodelRecRecState = null;
        boolean viewmodelContentModelIsRecording = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelFocusOnChanged = null;
        boolean viewmodelDetailMetadataModelShowContentMessage = false;
        boolean viewmodelDetailMetadataModelContinueButtonIsVisible = false;
        // Reads each view-model field once, so the whole pass works on one pair of references even
        // if a setter runs meanwhile.
        ar.com.valrorel.androidtv.detail.DetailRecordingViewModel viewmodelRec = mViewmodelRec;
        int viewmodelDetailMetadataModelShowDeepLinkButtonViewVISIBLEViewGONE = 0;
        boolean viewmodelDetailMetadataModelIsNdvrAllowed = false;
        ar.com.valrorel.androidtv.detail.DetailViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel> viewmodelDetailMetadataModel = null;
        ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel viewmodelDetailMetadataModelValue = null;
        boolean viewmodelDetailMetadataModelHasRestart = false;
        boolean viewmodelDetailMetadataModelHasTrailer = false;
        java.lang.Boolean viewmodelFocusOnChangedGetValue = null;
        boolean viewmodelDetailMetadataModelShowDeepLinkButton = false;
        ar.com.valrorel.androidtv.detail.RecState viewmodelRecRecStateGetValue = null;
        ar.com.valrorel.androidtv.core.features.content.models.ContentModel viewmodelContentModelValue = null;
        int viewmodelDetailMetadataModelShowContentMessageViewVISIBLEViewGONE = 0;
        int viewmodelDetailMetadataModelHideButtonsViewGONEViewVISIBLE = 0;
        boolean viewmodelDetailMetadataModelHideButtons = false;
        boolean viewmodelDetailMetadataModelPlayButtonIsVisible = false;
        boolean viewmodelDetailMetadataModelMyListButtonIsVisible = false;
        boolean viewmodelDetailMetadataModelIsContinueWatching = false;

        // Mask 0xf3 covers the metadata and content LiveData, recState, both view models and the
        // full invalidate. recState is read under this wide mask because
        // setRecordingButtonVisibility at the end needs it even when only the content model
        // changed.
        if ((dirtyFlags & 0xf3L) != 0) {


                if (viewmodelRec != null) {
                    // read viewmodelRec.recState
                    viewmodelRecRecState = viewmodelRec.getRecState();
                }
                // Moves the observer at slot 4 to the current recState LiveData, or drops it when
                // there is none, so replacing the recording view model stops updates from the old
                // one.
                updateLiveDataRegistration(4, viewmodelRecRecState);


                if (viewmodelRecRecState != null) {
                    // read viewmodelRec.recState.getValue()
                    viewmodelRecRecStateGetValue = viewmodelRecRecState.getValue();
                }
        }
        // 0xfb is 0xf3 plus the focus flag 0x8. The DetailViewModel's LiveData is consulted only
        // when one of them, either view model or the full invalidate is flagged.
        if ((dirtyFlags & 0xfbL) != 0) {

            // The inner 0xf3 check keeps a focus-only change (0x8) from re-reading metadata and
            // content.
            if ((dirtyFlags & 0xf3L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.detailMetadataModel
                    viewmodelDetailMetadataModel = viewmodel.getDetailMetadataModel();
                    // read viewmodel.contentModel
                    viewmodelContentModel = viewmodel.getContentModel();
                }
                // Slots 0 and 1 must match the cases in onFieldChange; registering here is what
                // makes later value changes set 0x1 and 0x2.
                updateLiveDataRegistration(0, viewmodelDetailMetadataModel);
                updateLiveDataRegistration(1, viewmodelContentModel);


                if (viewmodelDetailMetadataModel != null) {
                    // read viewmodel.detailMetadataModel.value
                    viewmodelDetailMetadataModelValue = viewmodelDetailMetadataModel.getValue();
                }
                if (viewmodelContentModel != null) {
                    // read viewmodel.contentModel.value
                    viewmodelContentModelValue = viewmodelContentModel.getValue();
                }

                // 0xc1 means a metadata change, a new DetailViewModel or the full invalidate. Only
                // then are the per-button values read; otherwise they keep their false defaults
                // and the block that applies them is skipped as well.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewmodelDetailMetadataModelValue != null) {
                        // read viewmodel.detailMetadataModel.value.hasRestart
                        viewmodelDetailMetadataModelHasRestart = viewmodelDetailMetadataModelValue.getHasRestart();
                        // read viewmodel.detailMetadataModel.value.hasTrailer
                        viewmodelDetailMetadataModelHasTrailer = viewmodelDetailMetadataModelValue.getHasTrailer();
                        // read viewmodel.detailMetadataModel.value.showContentMessage
                        viewmodelDetailMetadataModelShowContentMessage = viewmodelDetailMetadataModelValue.getShowContentMessage();
                        // read viewmodel.detailMetadataModel.value.continueButtonIsVisible
                        viewmodelDetailMetadataModelContinueButtonIsVisible = viewmodelDetailMetadataModelValue.getContinueButtonIsVisible();
                        // read viewmodel.detailMetadataModel.value.showDeepLinkButton
                        viewmodelDetailMetadataModelShowDeepLinkButton = viewmodelDetailMetadataModelValue.getShowDeepLinkButton();
                        // read viewmodel.detailMetadataModel.value.myListButtonIsVisible
                        viewmodelDetailMetadataModelMyListButtonIsVisible = viewmodelDetailMetadataModelValue.getMyListButtonIsVisible();
                        // read viewmodel.detailMetadataModel.value.hideButtons
                        viewmodelDetailMetadataModelHideButtons = viewmodelDetailMetadataModelValue.getHideButtons();
                        // read viewmodel.detailMetadataModel.value.playButtonIsVisible
                        viewmodelDetailMetadataModelPlayButtonIsVisible = viewmodelDetailMetadataModelValue.getPlayButtonIsVisible();
                        // read viewmodel.detailMetadataModel.value.isContinueWatching
                        viewmodelDetailMetadataModelIsContinueWatching = viewmodelDetailMetadataModelValue.isContinueWatching();
                    }
                // These branches only record which side of each ternary was taken, in the local
                // copy of the flags; they never reach mDirtyFlags.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewmodelDetailMetadataModelShowContentMessage) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewmodelDetailMetadataModelShowDeepLinkButton) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewmodelDetailMetadataModelHideButtons) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewmodelDetailMetadataModelShowContentMessage ? View.VISIBLE : View.GONE
                    viewmodelDetailMetadataModelShowContentMessageViewVISIBLEViewGONE = ((viewmodelDetailMetadataModelShowContentMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewmodelDetailMetadataModelShowDeepLinkButton ? View.VISIBLE : View.GONE
                    viewmodelDetailMetadataModelShowDeepLinkButtonViewVISIBLEViewGONE = ((viewmodelDetailMetadataModelShowDeepLinkButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewmodelDetailMetadataModelHideButtons ? View.GONE : View.VISIBLE
                    viewmodelDetailMetadataModelHideButtonsViewGONEViewVISIBLE = ((viewmodelDetailMetadataModelHideButtons) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }


                // read viewmodel.detailMetadataModel.value.isNdvrAllowed
                if(viewmodelDetailMetadataModelValue != null) {
                    // isNdvrAllowed and isRecording are read outside the 0xc1 check because the
                    // recording button's visibility depends on them whenever 0xf3 is hit. For
                    // example, a change to contentModel alone (0x2) still feeds a fresh
                    // isRecording into setRecordingButtonVisibility.
                    viewmodelDetailMetadataModelIsNdvrAllowed = viewmodelDetailMetadataModelValue.isNdvrAllowed();
                }


                if(viewmodelContentModelValue != null) {
                    // read viewmodel.contentModel.value.isRecording
                    viewmodelContentModelIsRecording = viewmodelContentModelValue.isRecording();
                }
            }
            // 0xc8 means a focusOnChanged change, a new DetailViewModel or the full invalidate.
            if ((dirtyFlags & 0xc8L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.focusOnChanged
                    viewmodelFocusOnChanged = viewmodel.getFocusOnChanged();
                }
                // Slot 3 must match case 3 in onFieldChange.
                updateLiveDataRegistration(3, viewmodelFocusOnChanged);


                // The Boolean stays null while the LiveData has no value, and it is passed to the
                // focus adapter unchanged.
                if (viewmodelFocusOnChanged != null) {
                    // read viewmodel.focusOnChanged.getValue()
                    viewmodelFocusOnChangedGetValue = viewmodelFocusOnChanged.getValue();
                }
            }
        }

        // Applies the metadata-driven visibility. Both myfavDipButton and mySpaceDipButton follow
        // myListButtonIsVisible, and the play button also receives the whole metadata value, which
        // may be null, for its icon and text.
        if ((dirtyFlags & 0xc1L) != 0) {

            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.continueDipButton, viewmodelDetailMetadataModelContinueButtonIsVisible);
            this.deepLinkButtons.setVisibility(viewmodelDetailMetadataModelShowDeepLinkButtonViewVISIBLEViewGONE);
            this.deepLinkDipButton.setVisibility(viewmodelDetailMetadataModelShowDeepLinkButtonViewVISIBLEViewGONE);
            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.deleteWatchingDipButton, viewmodelDetailMetadataModelIsContinueWatching);
            // The included layout is shown or hidden through its root view.
            this.disneyContentMsg.getRoot().setVisibility(viewmodelDetailMetadataModelShowContentMessageViewVISIBLEViewGONE);
            // lnButtons uses the inverted mapping: hideButtons true gives GONE, false gives
            // VISIBLE.
            this.lnButtons.setVisibility(viewmodelDetailMetadataModelHideButtonsViewGONEViewVISIBLE);
            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.mySpaceDipButton, viewmodelDetailMetadataModelMyListButtonIsVisible);
            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.myfavDipButton, viewmodelDetailMetadataModelMyListButtonIsVisible);
            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.playButtonDip, viewmodelDetailMetadataModelPlayButtonIsVisible);
            ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt.setDipIcon(this.playButtonDip, viewmodelDetailMetadataModelValue);
            ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt.setPlayButtonText(this.playButtonDip, viewmodelDetailMetadataModelValue);
            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.restartDipButton, viewmodelDetailMetadataModelHasRestart);
            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.trailerButton, viewmodelDetailMetadataModelHasTrailer);
        }
        // Listeners are attached only on the full invalidate. The callback objects are final and
        // read mViewmodel at the moment of the event, so a new view model needs no re-attachment.
        // recDipButton gets a click listener here but no focus listener.
        if ((dirtyFlags & 0x80L) != 0) {

            this.continueDipButton.setOnClickListener(mCallback23);
            this.continueDipButton.setOnFocusChangeListener(mCallback24);
            this.deepLinkDipButton.setOnClickListener(mCallback19);
            this.deepLinkDipButton.setOnFocusChangeListener(mCallback20);
            this.deleteWatchingDipButton.setOnClickListener(mCallback36);
            this.deleteWatchingDipButton.setOnFocusChangeListener(mCallback37);
            this.episodesDipButton.setOnClickListener(mCallback32);
            this.episodesDipButton.setOnFocusChangeListener(mCallback33);
            this.mySpaceDipButton.setOnClickListener(mCallback34);
            this.mySpaceDipButton.setOnFocusChangeListener(mCallback35);
            this.myfavDipButton.setOnClickListener(mCallback21);
            this.myfavDipButton.setOnFocusChangeListener(mCallback22);
            this.playButtonDip.setOnClickListener(mCallback25);
            this.playButtonDip.setOnFocusChangeListener(mCallback26);
            this.recDipButton.setOnClickListener(mCallback31);
            this.restartDipButton.setOnClickListener(mCallback29);
            this.restartDipButton.setOnFocusChangeListener(mCallback30);
            this.trailerButton.setOnClickListener(mCallback27);
            this.trailerButton.setOnFocusChangeListener(mCallback28);
        }
        // Pushes the same focus value to nine buttons; recDipButton is not in this set.
        if ((dirtyFlags & 0xc8L) != 0) {

            ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt.setDipButtonFocus(this.continueDipButton, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt.setDipButtonFocus(this.deepLinkDipButton, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt.setDipButtonFocus(this.deleteWatchingDipButton, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt.setDipButtonFocus(this.episodesDipButton, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt.setDipButtonFocus(this.mySpaceDipButton, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt.setDipButtonFocus(this.myfavDipButton, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt.setDipButtonFocus(this.playButtonDip, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt.setDipButtonFocus(this.restartDipButton, viewmodelFocusOnChangedGetValue);
            ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt.setDipButtonFocus(this.trailerButton, viewmodelFocusOnChangedGetValue);
        }
        // 0xb0 covers a recState change, a new recording view model or the full invalidate, but
        // not a new DetailViewModel.
        if ((dirtyFlags & 0xb0L) != 0) {

            ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt.setRecordingButtonState(this.recDipButton, viewmodelRecRecStateGetValue);
        }
        // Visibility combines recState with isRecording from the content model and isNdvrAllowed
        // from the metadata, so it runs on any flag in 0xf3.
        if ((dirtyFlags & 0xf3L) != 0) {

            ar.com.valrorel.androidtv.detail.DetailBindingAdapterKt.setRecordingButtonVisibility(this.recDipButton, viewmodelRecRecStateGetValue, viewmodelContentModelIsRecording, viewmodelDetailMetadataModelIsNdvrAllowed);
        }
        // Runs the included binding's pending bindings after this binding's own.
        executeBindingsOn(disneyContentMsg);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes a click by source id to the DetailViewModel. Each case copies mViewmodel into a
        // local before the null check, so the checked reference and the called one are the same
        // object, and a click with no view model does nothing. An id without a case, such as a
        // focus id, is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                ar.com.valrorel.androidtv.detail.DetailViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewmodel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 1 comes from deepLinkDipButton.
                    viewmodel.validatePackOtt();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel
                ar.com.valrorel.androidtv.detail.DetailViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewmodel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 3 comes from myfavDipButton; id 16 from mySpaceDipButton makes the same
                    // call, so the two buttons act alike.
                    viewmodel.manegeMyListContent();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewmodel
                ar.com.valrorel.androidtv.detail.DetailViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewmodel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 5 comes from continueDipButton and resumes from the bookmark.
                    viewmodel.playContentFromBookmarkPosition();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewmodel
                ar.com.valrorel.androidtv.detail.DetailViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewmodel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 7 comes from playButtonDip and starts from the beginning.
                    viewmodel.playContentFromStart();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewmodel
                ar.com.valrorel.androidtv.detail.DetailViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewmodel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 9 comes from trailerButton.
                    viewmodel.playTrailer();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewmodel
                ar.com.valrorel.androidtv.detail.DetailViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewmodel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 11 comes from restartDipButton.
                    viewmodel.restartContent();
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                // viewmodel
                ar.com.valrorel.androidtv.detail.DetailViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewmodel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewmodel.manegeMyListContent();
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                // viewmodel
                ar.com.valrorel.androidtv.detail.DetailViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewmodel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 18 comes from deleteWatchingDipButton.
                    viewmodel.deleteWatchingContent();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // viewmodel
                ar.com.valrorel.androidtv.detail.DetailViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewmodel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 13 comes from recDipButton, the one button whose click id has no focus id
                    // beside it.
                    viewmodel.onCLickRecording();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // viewmodel
                ar.com.valrorel.androidtv.detail.DetailViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewmodel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 14 comes from episodesDipButton.
                    viewmodel.navigateToEpisodes();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // All nine focus ids share one branch that passes only the new focus state. The view
        // argument is not forwarded, so the view model gets the same call whichever button gained
        // or lost focus.
        switch(sourceId) {
            case 2:
            case 4:
            case 6:
            case 8:
            case 10:
            case 12:
            case 15:
            case 17:
            case 19: {
                // localize variables for thread safety
                // viewmodel
                ar.com.valrorel.androidtv.detail.DetailViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewmodel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewmodel.onFocusChange(callbackArg_1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.detailMetadataModel
        flag 1 (0x2L): viewmodel.contentModel
        flag 2 (0x4L): disneyContentMsg
        flag 3 (0x8L): viewmodel.focusOnChanged
        flag 4 (0x10L): viewmodelRec.recState
        flag 5 (0x20L): viewmodelRec
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewmodel.detailMetadataModel.value.hideButtons ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewmodel.detailMetadataModel.value.hideButtons ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewmodel.detailMetadataModel.value.showDeepLinkButton ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewmodel.detailMetadataModel.value.showDeepLinkButton ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewmodel.detailMetadataModel.value.showContentMessage ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewmodel.detailMetadataModel.value.showContentMessage ? View.VISIBLE : View.GONE
    flag mapping end*/
}
