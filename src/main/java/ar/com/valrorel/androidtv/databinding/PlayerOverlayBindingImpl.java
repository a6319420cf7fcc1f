/*
 * Binds a PlayerViewModel to the player overlay views. It keeps the mapped views in fields and
 * watches seventeen LiveData values of the view model. On each binding pass it copies their
 * current values into texts, icon tints, pointer animations and visibility. Changes are tracked in
 * the bit mask mDirtyFlags: setViewmodel, invalidateAll and the onChange handlers set bits under a
 * lock, and executeBindings takes and clears the mask, recomputes only the sections whose bits are
 * set, then writes the results to views. Clicks and focus changes come back through numbered
 * callback objects into _internalCallbackOnClick and _internalCallbackOnFocusChange, which forward
 * them to the view model set at that moment. The constructor creates every callback before its
 * closing invalidateAll, so the first pass can attach them.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewGroupBindingAdapter;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt;

/**
 * The callback objects are built with this instance as their Listener plus a source id, and the
 * two _internal methods at the end dispatch on that id.
 */
public class PlayerOverlayBindingImpl extends PlayerOverlayBinding implements ar.com.valrorel.androidtv.generated.callback.OnClickListener.Listener, ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener.Listener {

    /**
     * The layout has no included layouts, so null is what mapBindings receives for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 37 to 43 for views that carry an id but have no expression
     * bound on them. mapBindings uses it to place those views in the array, and the constructor
     * hands them to the base class by slot. For example, slot 38 is trickModesPointer, the view
     * passed to every pointer animation.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llDuration, 37);
        sViewsWithIds.put(R.id.trickModesPointer, 38);
        sViewsWithIds.put(R.id.cv_player_overlay_emissions, 39);
        sViewsWithIds.put(R.id.cv_player_overlay_emissions_tooltip, 40);
        sViewsWithIds.put(R.id.currentTimeThumb, 41);
        sViewsWithIds.put(R.id.currentTimeTxt, 42);
        sViewsWithIds.put(R.id.totalDurationTxt, 43);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views without ids live only in these fields, each named after its slot in the bindings
     * array. The TextViews at slots 14, 17, 20, 23, 26 and 29 are labels whose visibility follows
     * the focus value of the play, next-episode, audio/subs, info, restart and back-to-live
     * controls. Slot 14 also shows the play/pause word.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView29;
    /**
     * Slot 32 is shown or hidden by liveTransmissionPopupVisible from the metadata model.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView32;
    /**
     * Slot 34 gets progressBarVisibility, VISIBLE or INVISIBLE, so it keeps its space in the
     * layout when hidden.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView34;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Listener objects are created once in the constructor and attached only on a full
     * invalidation. They read mViewmodel when an event arrives, so swapping the view model needs
     * no new listeners.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback42;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback52;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback40;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback50;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback46;

    /**
     * Entry point with the inflated root views. mapBindings walks them and fills an array of 44
     * slots, indexes 0 to 43, using the layout's tags and sViewsWithIds. The private constructor
     * then casts those slots into fields.
     */
    public PlayerOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 44, sIncludes, sViewsWithIds));
    }
    private PlayerOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 17 is the count of observable local fields, ids 0 to 16, matching the cases in
        // onFieldChange. The views follow in the order the base class constructor takes them, each
        // cast from its slot, so a slot index, its cast and the layout must change together.
        super(bindingComponent, roots[0]
            , 17
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (androidx.compose.ui.platform.ComposeView) bindings[39]
            , (androidx.compose.ui.platform.ComposeView) bindings[40]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.SeekBar) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[33]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[43]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's tag is cleared here, after mapBindings has used it to find the view,
        // so the tag is free again.
        this.audioSubs.setTag(null);
        this.backToLivePlayer.setTag(null);
        this.btnNextEpisode.setTag(null);
        this.channelLogoPlayer.setTag(null);
        this.clElapsedTime.setTag(null);
        this.clPlayerOverlayEmissionsBackground.setTag(null);
        this.descriptionText.setTag(null);
        this.durationTxt.setTag(null);
        this.emissionsPlayer.setTag(null);
        this.episodeTitleTxt.setTag(null);
        this.genreTypeTxt.setTag(null);
        this.infoPlayer.setTag(null);
        this.llBackToLive.setTag(null);
        this.llInfo.setTag(null);
        this.llMetadata.setTag(null);
        this.llNextEpisode.setTag(null);
        this.llPlay.setTag(null);
        this.llRestart.setTag(null);
        this.llSubs.setTag(null);
        this.llTrickModes.setTag(null);
        // Views that have no base-class field are kept in this class's own fields, taken from
        // their slots.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView32 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.playPlayer.setTag(null);
        this.playerTitle.setTag(null);
        this.progressBarPlayer.setTag(null);
        this.ratingText.setTag(null);
        this.restartPlayer.setTag(null);
        this.skipComponent.setTag(null);
        this.timeTvPlayer.setTag(null);
        this.youAreWatching.setTag(null);
        // Ties the root views to this binding so it can be found from them later.
        setRootTag(roots);
        // listeners
        mCallback39 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 2);
        // Each callback object wraps this binding with a source id equal to its field's number
        // minus 37: mCallback39, just above, carries 2 and this one carries 6. Odd ids are focus
        // listeners and even ids are click listeners. The id selects the case in
        // _internalCallbackOnClick or _internalCallbackOnFocusChange.
        mCallback43 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 6);
        mCallback42 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 5);
        mCallback44 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 7);
        mCallback49 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 12);
        mCallback52 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 15);
        mCallback40 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 3);
        mCallback38 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 1);
        mCallback41 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 4);
        mCallback47 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 10);
        mCallback50 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 13);
        mCallback48 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 11);
        mCallback51 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 14);
        mCallback45 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 8);
        mCallback46 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 9);
        // Runs last so that all fields and callbacks exist before the first pass. That pass sees
        // bit 0x40000 and attaches the listeners.
        invalidateAll();
    }

    /**
     * Replaces the mask with only bit 0x40000, dropping the -1 start value. This still recomputes
     * everything, because every section mask in executeBindings contains 0x40000. Bits 0x1 to
     * 0x10000 stand for the seventeen LiveData fields in local id order, 0x20000 for a new view
     * model and 0x40000 for a full invalidation. Higher bits appear only in executeBindings' local
     * copy.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // Asks the base class to schedule executeBindings; the bit stays set until that pass
        // clears it.
        requestRebind();
    }

    /**
     * True while any bit of mDirtyFlags is set, that is, between a change and the executeBindings
     * pass that zeroes the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 9, the view model, is accepted; any other id returns false and changes
     * nothing. An object of the wrong type for id 9 fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.player.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20000 is in every section mask, so the next pass reads all seventeen LiveData afresh
     * from this view model and moves each registration to it. With null, every LiveData read is
     * null, so booleans unbox to false, strings stay null and the player state counts as 0.
     */
    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.player.PlayerViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Property id 9 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * The base class calls this when a registered LiveData changes. localFieldId is the slot given
     * to updateLiveDataRegistration in executeBindings, so these case numbers and those slots must
     * stay in step. Returning true makes the base class request a rebind; an unknown id returns
     * false and sets no bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelAudioSubsHasFocus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowBackToLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelPlayerState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewmodelChannelLogoUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelSeekBarHasFocus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelRestartHasFocus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelNextEpisodeHasFocus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewmodelPlayHasFocus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewmodelEmissionsHasFocus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewmodelRating((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewmodelCurrentContentPlaying((androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.content.models.ContentModel>) object, fieldId);
            case 11 :
                return onChangeViewmodelBtnNextEpisodeVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewmodelInfoHasFocus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewmodelTvTimeRange((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewmodelPlayerMetadataVisibilityModel((androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.player.PlayerMetadataModel>) object, fieldId);
            case 15 :
                return onChangeViewmodelNowTvHasFocus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewmodelMetadata((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks a change; any other id returns false and leaves the mask alone. Bit 0x1
     * reruns the audio/subs tint, the llSubs pointer animation and the slot-20 label. Each handler
     * below follows this pattern with the next power of two.
     */
    private boolean onChangeViewmodelAudioSubsHasFocus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelAudioSubsHasFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the read of showBackToLive and the visibility of llBackToLive.
     */
    private boolean onChangeViewmodelShowBackToLive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowBackToLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the play/pause text and icon. It also falls inside the content mask 0x60404,
     * so the genre visibility is checked again against the new state.
     */
    private boolean onChangeViewmodelPlayerState(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelPlayerState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reloads the channel logo from its URL.
     */
    private boolean onChangeViewmodelChannelLogoUrl(androidx.lifecycle.LiveData<java.lang.String> ViewmodelChannelLogoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 recolors the seek bar progress.
     */
    private boolean onChangeViewmodelSeekBarHasFocus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelSeekBarHasFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns the restart tint, the llRestart pointer animation and the slot-26 label.
     */
    private boolean onChangeViewmodelRestartHasFocus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelRestartHasFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reruns the next-episode tint, the llNextEpisode pointer animation and the slot-17
     * label.
     */
    private boolean onChangeViewmodelNextEpisodeHasFocus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelNextEpisodeHasFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reruns the play tint, the llPlay pointer animation and the slot-14 label's
     * visibility.
     */
    private boolean onChangeViewmodelPlayHasFocus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelPlayHasFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reruns the emissions tint and the pointer animation of its background layout.
     */
    private boolean onChangeViewmodelEmissionsHasFocus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelEmissionsHasFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 rewrites the rating text.
     */
    private boolean onChangeViewmodelRating(androidx.lifecycle.LiveData<java.lang.String> ViewmodelRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 rewrites description, title, genre and series-title texts, and recomputes the
     * series-title and genre visibility.
     */
    private boolean onChangeViewmodelCurrentContentPlaying(androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.content.models.ContentModel> ViewmodelCurrentContentPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 reruns only the visibility of llNextEpisode.
     */
    private boolean onChangeViewmodelBtnNextEpisodeVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelBtnNextEpisodeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 reruns the info tint, the llInfo pointer animation and the slot-23 label.
     */
    private boolean onChangeViewmodelInfoHasFocus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelInfoHasFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 rewrites the timeTvPlayer text.
     */
    private boolean onChangeViewmodelTvTimeRange(androidx.lifecycle.LiveData<java.lang.String> ViewmodelTvTimeRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 re-applies every visibility flag of the metadata model at once, including the
     * root's slide-in and layout animation.
     */
    private boolean onChangeViewmodelPlayerMetadataVisibilityModel(androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.player.PlayerMetadataModel> ViewmodelPlayerMetadataVisibilityModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 reruns the backToLivePlayer tint, the llBackToLive pointer animation and the
     * slot-29 label.
     */
    private boolean onChangeViewmodelNowTvHasFocus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelNowTvHasFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 rewrites the durationTxt text.
     */
    private boolean onChangeViewmodelMetadata(androidx.lifecycle.LiveData<java.lang.String> ViewmodelMetadata, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two halves. First, for each section whose mask overlaps the dirty bits, it reads
     * the LiveData, re-registers it and derives tints, texts and visibility into locals. Then it
     * writes those locals to views under the same masks. Each mask is one field bit plus 0x20000
     * and 0x40000; for example, 0x60001 is the mask for audio/subs focus.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change arriving during this pass sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with one view model even if setViewmodel runs
        // meanwhile.
        ar.com.valrorel.androidtv.player.PlayerViewModel viewmodel = mViewmodel;
        // These defaults (null, 0, false) are what a skipped section leaves behind. Each view
        // write below is gated by the same mask as the section that fills its local, so defaults
        // reach views only when the view model, a LiveData or its value is null.
        java.lang.Boolean viewmodelAudioSubsHasFocusGetValue = null;
        int audioSubsTint = 0;
        java.lang.Boolean viewmodelShowBackToLiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelPlayerState = null;
        java.lang.Integer viewmodelPlayerStateGetValue = null;
        java.lang.String playPauseText = null;
        android.graphics.drawable.Drawable playPauseDrawable = null;
        java.lang.String viewmodelChannelLogoUrlGetValue = null;
        int progressBarTint = 0;
        java.lang.Boolean viewmodelRestartHasFocusGetValue = null;
        int restartTint = 0;
        java.lang.Boolean viewmodelNextEpisodeHasFocusGetValue = null;
        int nextEpisodeTint = 0;
        java.lang.Boolean viewmodelPlayHasFocusGetValue = null;
        int playTint = 0;
        java.lang.Boolean viewmodelEmissionsHasFocusGetValue = null;
        int emissionsTint = 0;
        java.lang.String viewmodelRatingGetValue = null;
        ar.com.valrorel.androidtv.core.features.content.models.ContentModel viewmodelCurrentContentPlayingGetValue = null;
        java.lang.String description = null;
        java.lang.String genre = null;
        java.lang.String formattedSeriesTitle = null;
        java.lang.String title = null;
        boolean seriesIdEmpty = false;
        boolean seriesIdNotEmpty = false;
        java.lang.Boolean viewmodelBtnNextEpisodeVisibilityGetValue = null;
        java.lang.Boolean viewmodelInfoHasFocusGetValue = null;
        int infoTint = 0;
        java.lang.String viewmodelTvTimeRangeGetValue = null;
        int progressBarVisibility = 0;
        int elapsedTimeVisibility = 0;
        int metadataVisibility = 0;
        boolean channelMiniLogoVisible = false;
        boolean trickModesVisible = false;
        boolean durationVisible = false;
        boolean tvTimeVisible = false;
        boolean metadataVisible = false;
        boolean ratingVisible = false;
        boolean descriptionVisible = false;
        boolean youAreWatchingTextVisible = false;
        boolean overlayVisible = false;
        boolean skipComponentVisible = false;
        boolean liveTransmissionPopupVisible = false;
        java.lang.Boolean viewmodelNowTvHasFocusGetValue = null;
        int backToLiveTint = 0;
        java.lang.String viewmodelMetadataGetValue = null;

        // 0x7ffff covers bits 0 to 18, that is, every field bit plus 0x20000 and 0x40000; with
        // none set, all sections are skipped.
        if ((dirtyFlags & 0x7ffffL) != 0) {

            if ((dirtyFlags & 0x60001L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelAudioSubsHasFocus = null;
                if (viewmodel != null) {
                    viewmodelAudioSubsHasFocus = viewmodel.getAudioSubsHasFocus();
                }
                // Slot 0 matches case 0 of onFieldChange. Registering on each pass keeps the
                // observer on whichever LiveData the current view model returns.
                updateLiveDataRegistration(0, viewmodelAudioSubsHasFocus);

                if (viewmodelAudioSubsHasFocus != null) {
                    viewmodelAudioSubsHasFocusGetValue = viewmodelAudioSubsHasFocus.getValue();
                }
                // safeUnbox turns a null Boolean into false, so an unset focus value counts as
                // unfocused.
                boolean audioSubsHasFocus = ViewDataBinding.safeUnbox(viewmodelAudioSubsHasFocusGetValue);
                // Branch bits like these are set only in the local copy and never in mDirtyFlags.
                if((dirtyFlags & 0x60001L) != 0) {
                    if(audioSubsHasFocus) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // A focused control gets the background color as tint and an unfocused one gets
                // white: audioSubsHasFocus true gives R.color.background, false or null gives
                // R.color.white.
                audioSubsTint = audioSubsHasFocus ? getColorFromResource(audioSubs, R.color.background) : getColorFromResource(audioSubs, R.color.white);
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowBackToLive = null;
                if (viewmodel != null) {
                    viewmodelShowBackToLive = viewmodel.getShowBackToLive();
                }
                updateLiveDataRegistration(1, viewmodelShowBackToLive);

                if (viewmodelShowBackToLive != null) {
                    viewmodelShowBackToLiveGetValue = viewmodelShowBackToLive.getValue();
                }
            }
            // The LiveData goes into the outer variable viewmodelPlayerState, so the genre step
            // later can fall back to it.
            if ((dirtyFlags & 0x60004L) != 0) {
                if (viewmodel != null) {
                    viewmodelPlayerState = viewmodel.getPlayerState();
                }
                updateLiveDataRegistration(2, viewmodelPlayerState);

                if (viewmodelPlayerState != null) {
                    viewmodelPlayerStateGetValue = viewmodelPlayerState.getValue();
                }
                // state 2 shows the pause action, any other state the play action
                boolean isPlaying = ViewDataBinding.safeUnbox(viewmodelPlayerStateGetValue) == 2;
                if((dirtyFlags & 0x60004L) != 0) {
                    if(isPlaying) {
                            dirtyFlags |= 0x10100000000L;
                    }
                    else {
                            dirtyFlags |= 0x8080000000L;
                    }
                }
                // The string comes from the slot-14 label's resources and the drawable from
                // playPlayer's context. State 2 yields the pause string with ic_icon_pause; state
                // 0, or a null value, yields the play string with ic_icon_play_unfocus.
                playPauseText = isPlaying ? mboundView14.getResources().getString(R.string.pause) : mboundView14.getResources().getString(R.string.play);
                playPauseDrawable = isPlaying ? AppCompatResources.getDrawable(playPlayer.getContext(), R.drawable.ic_icon_pause) : AppCompatResources.getDrawable(playPlayer.getContext(), R.drawable.ic_icon_play_unfocus);
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewmodelChannelLogoUrl = null;
                if (viewmodel != null) {
                    viewmodelChannelLogoUrl = viewmodel.getChannelLogoUrl();
                }
                updateLiveDataRegistration(3, viewmodelChannelLogoUrl);

                if (viewmodelChannelLogoUrl != null) {
                    viewmodelChannelLogoUrlGetValue = viewmodelChannelLogoUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelSeekBarHasFocus = null;
                if (viewmodel != null) {
                    viewmodelSeekBarHasFocus = viewmodel.getSeekBarHasFocus();
                }
                updateLiveDataRegistration(4, viewmodelSeekBarHasFocus);

                // The focus value is read inline, so no separate local keeps it. Unlike the other
                // controls, the seek bar's focused tint is R.color.accent rather than the
                // background color.
                boolean seekBarHasFocus = ViewDataBinding.safeUnbox(viewmodelSeekBarHasFocus != null ? viewmodelSeekBarHasFocus.getValue() : null);
                if((dirtyFlags & 0x60010L) != 0) {
                    if(seekBarHasFocus) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                progressBarTint = seekBarHasFocus ? getColorFromResource(progressBarPlayer, R.color.accent) : getColorFromResource(progressBarPlayer, R.color.white);
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelRestartHasFocus = null;
                if (viewmodel != null) {
                    viewmodelRestartHasFocus = viewmodel.getRestartHasFocus();
                }
                updateLiveDataRegistration(5, viewmodelRestartHasFocus);

                if (viewmodelRestartHasFocus != null) {
                    viewmodelRestartHasFocusGetValue = viewmodelRestartHasFocus.getValue();
                }
                boolean restartHasFocus = ViewDataBinding.safeUnbox(viewmodelRestartHasFocusGetValue);
                if((dirtyFlags & 0x60020L) != 0) {
                    if(restartHasFocus) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                restartTint = restartHasFocus ? getColorFromResource(restartPlayer, R.color.background) : getColorFromResource(restartPlayer, R.color.white);
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelNextEpisodeHasFocus = null;
                if (viewmodel != null) {
                    viewmodelNextEpisodeHasFocus = viewmodel.getNextEpisodeHasFocus();
                }
                updateLiveDataRegistration(6, viewmodelNextEpisodeHasFocus);

                if (viewmodelNextEpisodeHasFocus != null) {
                    viewmodelNextEpisodeHasFocusGetValue = viewmodelNextEpisodeHasFocus.getValue();
                }
                boolean nextEpisodeHasFocus = ViewDataBinding.safeUnbox(viewmodelNextEpisodeHasFocusGetValue);
                if((dirtyFlags & 0x60040L) != 0) {
                    if(nextEpisodeHasFocus) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                nextEpisodeTint = nextEpisodeHasFocus ? getColorFromResource(btnNextEpisode, R.color.background) : getColorFromResource(btnNextEpisode, R.color.white);
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelPlayHasFocus = null;
                if (viewmodel != null) {
                    viewmodelPlayHasFocus = viewmodel.getPlayHasFocus();
                }
                updateLiveDataRegistration(7, viewmodelPlayHasFocus);

                if (viewmodelPlayHasFocus != null) {
                    viewmodelPlayHasFocusGetValue = viewmodelPlayHasFocus.getValue();
                }
                boolean playHasFocus = ViewDataBinding.safeUnbox(viewmodelPlayHasFocusGetValue);
                if((dirtyFlags & 0x60080L) != 0) {
                    if(playHasFocus) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                playTint = playHasFocus ? getColorFromResource(playPlayer, R.color.background) : getColorFromResource(playPlayer, R.color.white);
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelEmissionsHasFocus = null;
                if (viewmodel != null) {
                    viewmodelEmissionsHasFocus = viewmodel.getEmissionsHasFocus();
                }
                updateLiveDataRegistration(8, viewmodelEmissionsHasFocus);

                if (viewmodelEmissionsHasFocus != null) {
                    viewmodelEmissionsHasFocusGetValue = viewmodelEmissionsHasFocus.getValue();
                }
                boolean emissionsHasFocus = ViewDataBinding.safeUnbox(viewmodelEmissionsHasFocusGetValue);
                if((dirtyFlags & 0x60100L) != 0) {
                    if(emissionsHasFocus) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                emissionsTint = emissionsHasFocus ? getColorFromResource(emissionsPlayer, R.color.background) : getColorFromResource(emissionsPlayer, R.color.white);
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewmodelRating = null;
                if (viewmodel != null) {
                    viewmodelRating = viewmodel.getRating();
                }
                updateLiveDataRegistration(9, viewmodelRating);

                if (viewmodelRating != null) {
                    viewmodelRatingGetValue = viewmodelRating.getValue();
                }
            }
            // Mask 0x60404 holds the player-state bit 0x4 as well as content bit 0x400. A state
            // change alone therefore reruns this section and the genre check, while the texts
            // below stay under 0x60400.
            if ((dirtyFlags & 0x60404L) != 0) {
                androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.core.features.content.models.ContentModel> viewmodelCurrentContentPlaying = null;
                if (viewmodel != null) {
                    viewmodelCurrentContentPlaying = viewmodel.getCurrentContentPlaying();
                }
                updateLiveDataRegistration(10, viewmodelCurrentContentPlaying);

                if (viewmodelCurrentContentPlaying != null) {
                    viewmodelCurrentContentPlayingGetValue = viewmodelCurrentContentPlaying.getValue();
                }
                // Texts are read only when the content, view-model or invalidation bit is set.
                // Null content leaves them null for the setText calls below.
                if ((dirtyFlags & 0x60400L) != 0 && viewmodelCurrentContentPlayingGetValue != null) {
                    description = viewmodelCurrentContentPlayingGetValue.getDescription();
                    genre = viewmodelCurrentContentPlayingGetValue.getGenre();
                    formattedSeriesTitle = viewmodelCurrentContentPlayingGetValue.getFormattedSeriesTitle();
                    title = viewmodelCurrentContentPlayingGetValue.getTitle();
                }
                java.lang.String seriesId = null;
                if (viewmodelCurrentContentPlayingGetValue != null) {
                    seriesId = viewmodelCurrentContentPlayingGetValue.getSeriesId();
                }
                // A null seriesId counts as not empty, because seriesIdEmpty stays false. For
                // example, seriesId "" gives true, while "S1" or null give false.
                if (seriesId != null) {
                    seriesIdEmpty = seriesId.isEmpty();
                }
                // Bit 0x200000000 marks a series id that is not empty; it later allows the
                // episode-title check.
                if((dirtyFlags & 0x60404L) != 0) {
                    if(seriesIdEmpty) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // Computed only under 0x60400, the same mask that applies the series-title
                // visibility. Bit 0x4000000000000 marks the true case for the series-title check
                // after the sections.
                if ((dirtyFlags & 0x60400L) != 0) {
                    seriesIdNotEmpty = !seriesIdEmpty;
                    if(seriesIdNotEmpty) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelBtnNextEpisodeVisibility = null;
                if (viewmodel != null) {
                    viewmodelBtnNextEpisodeVisibility = viewmodel.getBtnNextEpisodeVisibility();
                }
                updateLiveDataRegistration(11, viewmodelBtnNextEpisodeVisibility);

                if (viewmodelBtnNextEpisodeVisibility != null) {
                    viewmodelBtnNextEpisodeVisibilityGetValue = viewmodelBtnNextEpisodeVisibility.getValue();
                }
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelInfoHasFocus = null;
                if (viewmodel != null) {
                    viewmodelInfoHasFocus = viewmodel.getInfoHasFocus();
                }
                updateLiveDataRegistration(12, viewmodelInfoHasFocus);

                if (viewmodelInfoHasFocus != null) {
                    viewmodelInfoHasFocusGetValue = viewmodelInfoHasFocus.getValue();
                }
                boolean infoHasFocus = ViewDataBinding.safeUnbox(viewmodelInfoHasFocusGetValue);
                if((dirtyFlags & 0x61000L) != 0) {
                    if(infoHasFocus) {
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000L;
                    }
                }
                infoTint = infoHasFocus ? getColorFromResource(infoPlayer, R.color.background) : getColorFromResource(infoPlayer, R.color.white);
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewmodelTvTimeRange = null;
                if (viewmodel != null) {
                    viewmodelTvTimeRange = viewmodel.getTvTimeRange();
                }
                updateLiveDataRegistration(13, viewmodelTvTimeRange);

                if (viewmodelTvTimeRange != null) {
                    viewmodelTvTimeRangeGetValue = viewmodelTvTimeRange.getValue();
                }
            }
            // A null model or value leaves every visibility flag false. The three flags mapped
            // below then become INVISIBLE, INVISIBLE and GONE.
            if ((dirtyFlags & 0x64000L) != 0) {
                androidx.lifecycle.LiveData<ar.com.valrorel.androidtv.player.PlayerMetadataModel> viewmodelPlayerMetadataVisibilityModel = null;
                if (viewmodel != null) {
                    viewmodelPlayerMetadataVisibilityModel = viewmodel.getPlayerMetadataVisibilityModel();
                }
                updateLiveDataRegistration(14, viewmodelPlayerMetadataVisibilityModel);

                ar.com.valrorel.androidtv.player.PlayerMetadataModel viewmodelPlayerMetadataVisibilityModelGetValue = null;
                if (viewmodelPlayerMetadataVisibilityModel != null) {
                    viewmodelPlayerMetadataVisibilityModelGetValue = viewmodelPlayerMetadataVisibilityModel.getValue();
                }
                boolean progressBarVisible = false;
                boolean elapsedTimeVisible = false;
                if (viewmodelPlayerMetadataVisibilityModelGetValue != null) {
                    progressBarVisible = viewmodelPlayerMetadataVisibilityModelGetValue.isProgressBarVisible();
                    elapsedTimeVisible = viewmodelPlayerMetadataVisibilityModelGetValue.isElapsedTimeVisible();
                    channelMiniLogoVisible = viewmodelPlayerMetadataVisibilityModelGetValue.isChannelMiniLogoVisible();
                    trickModesVisible = viewmodelPlayerMetadataVisibilityModelGetValue.isTrickModesVisible();
                    durationVisible = viewmodelPlayerMetadataVisibilityModelGetValue.isDurationVisible();
                    tvTimeVisible = viewmodelPlayerMetadataVisibilityModelGetValue.isTvTimeVisible();
                    metadataVisible = viewmodelPlayerMetadataVisibilityModelGetValue.isMetadataVisible();
                    ratingVisible = viewmodelPlayerMetadataVisibilityModelGetValue.isRatingVisible();
                    descriptionVisible = viewmodelPlayerMetadataVisibilityModelGetValue.isDescriptionVisible();
                    youAreWatchingTextVisible = viewmodelPlayerMetadataVisibilityModelGetValue.isYouAreWatchingTextVisible();
                    overlayVisible = viewmodelPlayerMetadataVisibilityModelGetValue.isOverlayVisible();
                    skipComponentVisible = viewmodelPlayerMetadataVisibilityModelGetValue.isSkipComponentVisible();
                    liveTransmissionPopupVisible = viewmodelPlayerMetadataVisibilityModelGetValue.isLiveTransmissionPopupVisible();
                }
                if((dirtyFlags & 0x64000L) != 0) {
                    if(progressBarVisible) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                if((dirtyFlags & 0x64000L) != 0) {
                    if(elapsedTimeVisible) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if((dirtyFlags & 0x64000L) != 0) {
                    if(metadataVisible) {
                            dirtyFlags |= 0x40004000000L;
                    }
                    else {
                            dirtyFlags |= 0x20002000000L;
                    }
                }
                // INVISIBLE keeps a hidden view's space in the layout and GONE frees it. Hidden
                // metadata lets the layout close the gap, while the progress bar and elapsed time
                // hold their place.
                progressBarVisibility = progressBarVisible ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                elapsedTimeVisibility = elapsedTimeVisible ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                metadataVisibility = metadataVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelNowTvHasFocus = null;
                if (viewmodel != null) {
                    viewmodelNowTvHasFocus = viewmodel.getNowTvHasFocus();
                }
                updateLiveDataRegistration(15, viewmodelNowTvHasFocus);

                if (viewmodelNowTvHasFocus != null) {
                    viewmodelNowTvHasFocusGetValue = viewmodelNowTvHasFocus.getValue();
                }
                boolean nowTvHasFocus = ViewDataBinding.safeUnbox(viewmodelNowTvHasFocusGetValue);
                if((dirtyFlags & 0x68000L) != 0) {
                    if(nowTvHasFocus) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                backToLiveTint = nowTvHasFocus ? getColorFromResource(backToLivePlayer, R.color.background) : getColorFromResource(backToLivePlayer, R.color.white);
            }
            // The metadata string read here is the text later written to durationTxt.
            if ((dirtyFlags & 0x70000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewmodelMetadata = null;
                if (viewmodel != null) {
                    viewmodelMetadata = viewmodel.getMetadata();
                }
                updateLiveDataRegistration(16, viewmodelMetadata);

                if (viewmodelMetadata != null) {
                    viewmodelMetadataGetValue = viewmodelMetadata.getValue();
                }
            }
        }

        // The series title is visible only when the series id is not empty and
        // formattedSeriesTitle is not empty, with a null title counting as not empty. For example,
        // seriesId "S1" with title "" gives false and with "T1 E2" gives true; seriesId "" gives
        // false whatever the title.
        boolean seriesTitleVisible = false;
        if ((dirtyFlags & 0x4000000000000L) != 0) {
            boolean formattedSeriesTitleEmpty = formattedSeriesTitle != null ? formattedSeriesTitle.isEmpty() : false;
            seriesTitleVisible = !formattedSeriesTitleEmpty;
        }
        // noEpisodeInfo ends true when the series id is empty or the episode title is empty; a
        // null episode title counts as present. The episode title is read only under bit
        // 0x200000000, when the series id was not empty.
        boolean noEpisodeInfo = false;
        if ((dirtyFlags & 0x200000000L) != 0) {
            java.lang.String episodeTitle = null;
            if (viewmodelCurrentContentPlayingGetValue != null) {
                episodeTitle = viewmodelCurrentContentPlayingGetValue.getEpisodeTitle();
            }
            if (episodeTitle != null) {
                noEpisodeInfo = episodeTitle.isEmpty();
            }
        }
        // Outside the content mask the value is forced to false, so the genre step never runs from
        // an earlier state. Bit 0x1000000000000 marks the true case for that step.
        if ((dirtyFlags & 0x60404L) != 0) {
            if (seriesIdEmpty) {
                noEpisodeInfo = true;
            }
            if(noEpisodeInfo) {
                    dirtyFlags |= 0x1000000000000L;
            }
            else {
                    dirtyFlags |= 0x800000000000L;
            }
        }
        else {
            noEpisodeInfo = false;
        }
        // Resets the result when content wasn't recomputed or the series id is empty, so it stands
        // only when the check above ran on a series id that is not empty.
        if ((dirtyFlags & 0x60400L) == 0 || !seriesIdNotEmpty) {
            seriesTitleVisible = false;
        }
        // the genre is shown for content without series or episode info while the player state isn't 3
        boolean playerStateAllowsGenre = false;
        // Runs only when noEpisodeInfo is true. The player-state LiveData is fetched and
        // registered again under slot 2, so its changes keep reaching this step through mask
        // 0x60404.
        if ((dirtyFlags & 0x1000000000000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> viewmodelPlayerStateForGenre = viewmodel != null ? viewmodel.getPlayerState() : viewmodelPlayerState;
            updateLiveDataRegistration(2, viewmodelPlayerStateForGenre);
            // A missing LiveData or value unboxes to 0, which is not 3, so the genre is then
            // allowed. State 3 gives false; 0 or 2 give true.
            playerStateAllowsGenre = ViewDataBinding.safeUnbox(viewmodelPlayerStateForGenre != null ? viewmodelPlayerStateForGenre.getValue() : viewmodelPlayerStateGetValue) != 3;
        }
        boolean currentContentChanged = (dirtyFlags & 0x60404L) != 0;
        // Reads as (currentContentChanged && noEpisodeInfo) ? playerStateAllowsGenre : false. For
        // example, seriesId "" with state 2 gives noEpisodeInfo true and allowed true, so the
        // genre is shown; with state 3 it is hidden. seriesId "S1" with episode title "Pilot"
        // hides it.
        boolean genreVisible = currentContentChanged && noEpisodeInfo ? playerStateAllowsGenre : false;

        // Listeners are attached only on a full invalidation, such as the constructor's.
        // playPlayer and progressBarPlayer get focus listeners only, and skipComponent gets a
        // click listener only.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.audioSubs.setOnClickListener(mCallback41);
            this.audioSubs.setOnFocusChangeListener(mCallback42);
            this.backToLivePlayer.setOnClickListener(mCallback47);
            this.backToLivePlayer.setOnFocusChangeListener(mCallback48);
            this.btnNextEpisode.setOnClickListener(mCallback39);
            this.btnNextEpisode.setOnFocusChangeListener(mCallback40);
            this.emissionsPlayer.setOnClickListener(mCallback49);
            this.emissionsPlayer.setOnFocusChangeListener(mCallback50);
            this.infoPlayer.setOnClickListener(mCallback43);
            this.infoPlayer.setOnFocusChangeListener(mCallback44);
            this.playPlayer.setOnFocusChangeListener(mCallback38);
            this.progressBarPlayer.setOnFocusChangeListener(mCallback52);
            this.restartPlayer.setOnClickListener(mCallback45);
            this.restartPlayer.setOnFocusChangeListener(mCallback46);
            this.skipComponent.setOnClickListener(mCallback51);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            // setImageTintList exists from API 21, so older builds skip the tint.
            if (getBuildSdkInt() >= 21) {
                this.audioSubs.setImageTintList(Converters.convertColorToColorStateList(audioSubsTint));
            }
            // trickModesPointer is the shared pointer view, passed with each row's focus value.
            // The slot-20 label's visibility follows the same Boolean, which may be null.
            BaseBindingAdaptersKt.setPointerAnimation(llSubs, trickModesPointer, viewmodelAudioSubsHasFocusGetValue);
            BaseBindingAdaptersKt.setVisibility(mboundView20, viewmodelAudioSubsHasFocusGetValue);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.backToLivePlayer.setImageTintList(Converters.convertColorToColorStateList(backToLiveTint));
            }
            BaseBindingAdaptersKt.setPointerAnimation(llBackToLive, trickModesPointer, viewmodelNowTvHasFocusGetValue);
            BaseBindingAdaptersKt.setVisibility(mboundView29, viewmodelNowTvHasFocusGetValue);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.btnNextEpisode.setImageTintList(Converters.convertColorToColorStateList(nextEpisodeTint));
            }
            BaseBindingAdaptersKt.setPointerAnimation(llNextEpisode, trickModesPointer, viewmodelNextEpisodeHasFocusGetValue);
            BaseBindingAdaptersKt.setVisibility(mboundView17, viewmodelNextEpisodeHasFocusGetValue);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            // setImgFromUrl receives the URL as read, null included.
            BaseBindingAdaptersKt.setImgFromUrl(channelLogoPlayer, viewmodelChannelLogoUrlGetValue);
        }
        // One metadata model drives all these views, so a single change to that LiveData
        // re-applies the whole overlay's visibility.
        if ((dirtyFlags & 0x64000L) != 0) {
            BaseBindingAdaptersKt.setVisibility(channelLogoPlayer, channelMiniLogoVisible);
            this.clElapsedTime.setVisibility(elapsedTimeVisibility);
            BaseBindingAdaptersKt.setVisibility(descriptionText, descriptionVisible);
            BaseBindingAdaptersKt.setVisibility(durationTxt, durationVisible);
            this.llMetadata.setVisibility(metadataVisibility);
            BaseBindingAdaptersKt.setVisibility(llTrickModes, trickModesVisible);
            // Layout-change animation on the root is enabled only while metadata is visible;
            // slideInAnimation then gets overlayVisible for the same root.
            ViewGroupBindingAdapter.setAnimateLayoutChanges(mboundView0, metadataVisible);
            BaseBindingAdaptersKt.slideInAnimation(mboundView0, overlayVisible);
            BaseBindingAdaptersKt.setVisibility(mboundView32, liveTransmissionPopupVisible);
            this.mboundView34.setVisibility(progressBarVisibility);
            BaseBindingAdaptersKt.setVisibility(ratingText, ratingVisible);
            BaseBindingAdaptersKt.setVisibility(skipComponent, skipComponentVisible);
            BaseBindingAdaptersKt.setVisibility(timeTvPlayer, tvTimeVisible);
            BaseBindingAdaptersKt.setVisibility(youAreWatching, youAreWatchingTextVisible);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            BaseBindingAdaptersKt.setPointerAnimation(clPlayerOverlayEmissionsBackground, trickModesPointer, viewmodelEmissionsHasFocusGetValue);
            if (getBuildSdkInt() >= 21) {
                this.emissionsPlayer.setImageTintList(Converters.convertColorToColorStateList(emissionsTint));
            }
        }
        // The series-title text and its visibility are written in the same block, so both come
        // from the same content value.
        if ((dirtyFlags & 0x60400L) != 0) {
            TextViewBindingAdapter.setText(descriptionText, description);
            TextViewBindingAdapter.setText(episodeTitleTxt, formattedSeriesTitle);
            BaseBindingAdaptersKt.setVisibility(episodeTitleTxt, seriesTitleVisible);
            TextViewBindingAdapter.setText(genreTypeTxt, genre);
            TextViewBindingAdapter.setText(playerTitle, title);
        }
        // Mask 0x70000; the metadata string goes into durationTxt, not into llMetadata.
        if ((dirtyFlags & 0x70000L) != 0) {
            TextViewBindingAdapter.setText(durationTxt, viewmodelMetadataGetValue);
        }
        // Under mask 0x60404, so a player-state change alone can show or hide the genre without
        // rewriting its text, which is set only under 0x60400.
        if (currentContentChanged) {
            BaseBindingAdaptersKt.setVisibility(genreTypeTxt, genreVisible);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.infoPlayer.setImageTintList(Converters.convertColorToColorStateList(infoTint));
            }
            BaseBindingAdaptersKt.setPointerAnimation(llInfo, trickModesPointer, viewmodelInfoHasFocusGetValue);
            BaseBindingAdaptersKt.setVisibility(mboundView23, viewmodelInfoHasFocusGetValue);
        }
        // llBackToLive is shown by showBackToLive here, while its pointer animation above follows
        // nowTvHasFocus.
        if ((dirtyFlags & 0x60002L) != 0) {
            BaseBindingAdaptersKt.setVisibility(llBackToLive, viewmodelShowBackToLiveGetValue);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            BaseBindingAdaptersKt.setVisibility(llNextEpisode, viewmodelBtnNextEpisodeVisibilityGetValue);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            BaseBindingAdaptersKt.setPointerAnimation(llPlay, trickModesPointer, viewmodelPlayHasFocusGetValue);
            BaseBindingAdaptersKt.setVisibility(mboundView14, viewmodelPlayHasFocusGetValue);
            if (getBuildSdkInt() >= 21) {
                this.playPlayer.setImageTintList(Converters.convertColorToColorStateList(playTint));
            }
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            BaseBindingAdaptersKt.setPointerAnimation(llRestart, trickModesPointer, viewmodelRestartHasFocusGetValue);
            BaseBindingAdaptersKt.setVisibility(mboundView26, viewmodelRestartHasFocusGetValue);
            if (getBuildSdkInt() >= 21) {
                this.restartPlayer.setImageTintList(Converters.convertColorToColorStateList(restartTint));
            }
        }
        // The play/pause text and icon follow the player state only; the icon's tint comes
        // separately from play focus.
        if ((dirtyFlags & 0x60004L) != 0) {
            TextViewBindingAdapter.setText(mboundView14, playPauseText);
            ImageViewBindingAdapter.setImageDrawable(this.playPlayer, playPauseDrawable);
        }
        // Progress tint also needs API 21.
        if ((dirtyFlags & 0x60010L) != 0 && getBuildSdkInt() >= 21) {
            this.progressBarPlayer.setProgressTintList(Converters.convertColorToColorStateList(progressBarTint));
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            TextViewBindingAdapter.setText(ratingText, viewmodelRatingGetValue);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            TextViewBindingAdapter.setText(timeTvPlayer, viewmodelTvTimeRangeGetValue);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read when the event fires, so a later setViewmodel reaches existing
        // listeners, and a null view model drops the event. sourceId is the id each callback
        // object was built with.
        ar.com.valrorel.androidtv.player.PlayerViewModel viewmodel = mViewmodel;
        switch(sourceId) {
            // Id 2 comes from btnNextEpisode.
            case 2: {
                if (viewmodel != null) {
                    viewmodel.goToNextEpisode();
                }
                break;
            }
            case 4: {
                if (viewmodel != null) {
                    viewmodel.navigateAudioSubsDialog();
                }
                break;
            }
            // Id 6 comes from infoPlayer.
            case 6: {
                if (viewmodel != null) {
                    viewmodel.navigateToDip();
                }
                break;
            }
            case 8: {
                if (viewmodel != null) {
                    viewmodel.restartPlayer();
                }
                break;
            }
            case 10: {
                if (viewmodel != null) {
                    viewmodel.backToLivePosition();
                }
                break;
            }
            // Id 12 comes from emissionsPlayer and also needs the clicked view for its context; a
            // null view drops the click.
            case 12: {
                if (viewmodel != null && callbackArg_0 != null) {
                    viewmodel.navigateEmissionsDialog(callbackArg_0.getContext());
                }
                break;
            }
            case 14: {
                if (viewmodel != null) {
                    viewmodel.skipComponentPressed();
                }
                break;
            }
        }
    }
    /**
     * Same dispatch for focus changes: callbackArg_1 is the new focus state, and each handler
     * receives only that flag, not the view.
     */
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        ar.com.valrorel.androidtv.player.PlayerViewModel viewmodel = mViewmodel;
        switch(sourceId) {
            case 1: {
                if (viewmodel != null) {
                    viewmodel.onFocusPlayChange(callbackArg_1);
                }
                break;
            }
            case 3: {
                if (viewmodel != null) {
                    viewmodel.onFocusNextEpisode(callbackArg_1);
                }
                break;
            }
            case 5: {
                if (viewmodel != null) {
                    viewmodel.onFocusAudioSubsChange(callbackArg_1);
                }
                break;
            }
            case 7: {
                if (viewmodel != null) {
                    viewmodel.onFocusInfoChange(callbackArg_1);
                }
                break;
            }
            case 9: {
                if (viewmodel != null) {
                    viewmodel.onFocusRestartChange(callbackArg_1);
                }
                break;
            }
            // Id 11 comes from backToLivePlayer.
            case 11: {
                if (viewmodel != null) {
                    viewmodel.onFocusNowTvChange(callbackArg_1);
                }
                break;
            }
            case 13: {
                if (viewmodel != null) {
                    viewmodel.onFocusEmissionsChange(callbackArg_1);
                }
                break;
            }
            // Id 15 comes from progressBarPlayer.
            case 15: {
                if (viewmodel != null) {
                    viewmodel.onFocusSeekBar(callbackArg_1);
                }
                break;
            }
        }
    }
}
