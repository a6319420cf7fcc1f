/*
 * Drives the binge overlay from two bindable variables and two LiveData sources. Setters and
 * LiveData callbacks OR bits into mDirtyFlags and schedule a rebind. executeBindings then copies
 * and clears the mask, recomputes only the values whose bits are set and writes them to the views.
 * The next content model supplies title, description and subtitle text, the overlay Boolean
 * controls the root's visibility and animations, and isSerie swaps the countdown against the
 * description and subtitle. A click on watchCredits reaches _internalCallbackOnClick, which calls
 * setBingeContent(false) on the view model when one is set.
 */
package ar.com.valrorel.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewGroupBindingAdapter;
import androidx.lifecycle.LiveData;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt;
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel;
import ar.com.valrorel.androidtv.core.utils.ButtonProgressBar;
import ar.com.valrorel.androidtv.generated.callback.OnClickListener;
import ar.com.valrorel.androidtv.player.PlayerViewModel;

/**
 * Implementing the listener interface lets mCallback11 forward clicks to _internalCallbackOnClick
 * along with its source id.
 */
public class BingeWatchNextBindingImpl extends BingeWatchNextBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are located by id into slots 6 to 8 of the binding array.
     * Slots 0 to 5 are located through view tags, which the constructor clears afterwards.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentImage, 6);
        sViewsWithIds.put(R.id.dataTextContainer, 7);
        sViewsWithIds.put(R.id.nextContentBtn, 8);
    }
    /**
     * Bit meanings: 0x1 next content changed, 0x2 overlay value changed, 0x4 isSerie set, 0x8 view
     * model set, 0x10 full invalidation. The all-ones start is replaced by 0x10 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback11;

    public BingeWatchNextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // mapBindings scans the root views into a nine-slot array, sized for the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BingeWatchNextBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The count of 2 reserves observer slots 0 and 1 for the two LiveData registrations. Array
        // slots map to fields, for example slot 1 to contentTitle and slot 3 to
        // contentDescription.
        super(bindingComponent, root[0], 2
            , (TextView) bindings[3]
            , (ImageView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[7]
            , (ButtonProgressBar) bindings[8]
            , (TextView) bindings[5]
            );
        this.contentDescription.setTag(null);
        this.contentTitle.setTag(null);
        this.countDownTv.setTag(null);
        this.dataContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.watchCredits.setTag(null);
        // Links the binding to its root views so it can later be looked up from them.
        setRootTag(root);
        mCallback11 = new OnClickListener(this, 1);
        // Runs last so that every view and the callback exist before the first pass binds them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough because it belongs to every mask
                // tested in executeBindings (0x14, 0x1b, 0x19, 0x1a and 0x10), so every view is
                // rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask is checked; any bit set by a setter or an observer
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 9 are the ones the setters report through notifyPropertyChanged, so
        // setVariable(9, vm) does the same as setViewmodel(vm). An unknown id changes nothing and
        // returns false, while a value of the wrong type fails the cast.
        if (3 == variableId) {
            setIsSerie((Boolean) variable);
        }
        else if (9 == variableId) {
            setViewmodel((PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSerie(@Nullable Boolean IsSerie) {
        this.mIsSerie = IsSerie;
        synchronized(this) {
            // Bit 0x4 reaches only the 0x14 test, so only the visibility of the countdown,
            // description and subtitle views is recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable PlayerViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so both LiveData sources are fetched from the new
            // model and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the next content, 1
        // for the overlay flag. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelBingeNextContent((LiveData<ContentModel>) object, fieldId);
            case 1 :
                return onChangeViewmodelBingeWatchingOverlay((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelBingeNextContent(LiveData<ContentModel> ViewmodelBingeNextContent, int fieldId) {
        // fieldId 0 signals a change of the LiveData value itself. Setting 0x1 refreshes just the
        // three text views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBingeWatchingOverlay(LiveData<Boolean> ViewmodelBingeWatchingOverlay, int fieldId) {
        // Setting 0x2 refreshes only the root's visibility and animations.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change arriving mid-pass therefore sets
        // new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isSerie = mIsSerie;
        boolean viewmodelBingeWatchingOverlayGetValue = false;
        int viewmodelBingeWatchingOverlayViewVISIBLEViewGONE = 0;
        boolean isSerieBoolean = false;
        Boolean viewmodelBingeWatchingOverlayValue = null;
        LiveData<ContentModel> viewmodelBingeNextContent = null;
        ContentModel viewmodelBingeNextContentGetValue = null;
        String viewmodelBingeNextContentDescription = null;
        int isSerieBooleanViewVISIBLEViewGONE = 0;
        int isSerieBooleanViewGONEViewVISIBLE = 0;
        LiveData<Boolean> viewmodelBingeWatchingOverlay = null;
        PlayerViewModel viewmodel = mViewmodel;
        String viewmodelBingeNextContentTitle = null;
        String viewmodelBingeNextContentSubtitle = null;

        // For example, isSerie true shows countDownTv and hides contentDescription and
        // dataContainer; false or null reverses this.
        if ((dirtyFlags & 0x14L) != 0) {

                // A null isSerie leaves the flag false, which gives the non-series layout.
                if (isSerie != null) {
                    // read isSerie.getValue()
                    isSerieBoolean = isSerie.booleanValue();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(isSerieBoolean) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read isSerie.getValue() ? View.VISIBLE : View.GONE
                isSerieBooleanViewVISIBLEViewGONE = ((isSerieBoolean) ? (View.VISIBLE) : (View.GONE));
                // read isSerie.getValue() ? View.GONE : View.VISIBLE
                isSerieBooleanViewGONEViewVISIBLE = ((isSerieBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // 0x19 means next content changed, view model set, or full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getBingeNextContent()
                        viewmodelBingeNextContent = viewmodel.getBingeNextContent();
                    }
                    // Registers the current source in slot 0, or clears that slot when the source
                    // is null. Later value changes then arrive through onFieldChange.
                    updateLiveDataRegistration(0, viewmodelBingeNextContent);

                    if (viewmodelBingeNextContent != null) {
                        // read viewmodel.getBingeNextContent().getValue()
                        viewmodelBingeNextContentGetValue = viewmodelBingeNextContent.getValue();
                    }

                    // With no model or no value, the three strings stay null and the text views
                    // receive null text.
                    if (viewmodelBingeNextContentGetValue != null) {
                        // read viewmodel.getBingeNextContent().getValue().getDescription()
                        viewmodelBingeNextContentDescription = viewmodelBingeNextContentGetValue.getDescription();
                        // read viewmodel.getBingeNextContent().getValue().getBingeTitle()
                        viewmodelBingeNextContentTitle = viewmodelBingeNextContentGetValue.getBingeTitle();
                        // read viewmodel.getBingeNextContent().getValue().getBingeSubtitle()
                        viewmodelBingeNextContentSubtitle = viewmodelBingeNextContentGetValue.getBingeSubtitle();
                    }
            }
            // 0x1a means overlay changed, view model set, or full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getBingeWatchingOverlay()
                        viewmodelBingeWatchingOverlay = viewmodel.getBingeWatchingOverlay();
                    }
                    updateLiveDataRegistration(1, viewmodelBingeWatchingOverlay);

                    // safeUnbox turns a missing source or a null value into false, and the overlay
                    // then becomes GONE.
                    if (viewmodelBingeWatchingOverlay != null) {
                        // read viewmodel.getBingeWatchingOverlay().getValue()
                        viewmodelBingeWatchingOverlayValue = viewmodelBingeWatchingOverlay.getValue();
                    }

                    // read viewmodel.getBingeWatchingOverlay().getValue()
                    viewmodelBingeWatchingOverlayGetValue = ViewDataBinding.safeUnbox(viewmodelBingeWatchingOverlayValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewmodelBingeWatchingOverlayGetValue) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read viewmodel.getBingeWatchingOverlay().getValue() ? View.VISIBLE : View.GONE
                    viewmodelBingeWatchingOverlayViewVISIBLEViewGONE = ((viewmodelBingeWatchingOverlayGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // Setting isSerie alone (0x4) does not rewrite the text, only the visibility.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.contentDescription, viewmodelBingeNextContentDescription);
            TextViewBindingAdapter.setText(this.contentTitle, viewmodelBingeNextContentTitle);
            TextViewBindingAdapter.setText(this.dataContainer, viewmodelBingeNextContentSubtitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.contentDescription.setVisibility(isSerieBooleanViewGONEViewVISIBLE);
            this.countDownTv.setVisibility(isSerieBooleanViewVISIBLEViewGONE);
            this.dataContainer.setVisibility(isSerieBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Layout change animation is enabled only while the overlay is shown. slideInAnimation
            // receives the raw Boolean, which may be null, rather than the unboxed value.
            ViewGroupBindingAdapter.setAnimateLayoutChanges(this.mboundView0, viewmodelBingeWatchingOverlayGetValue);
            this.mboundView0.setVisibility(viewmodelBingeWatchingOverlayViewVISIBLEViewGONE);
            BaseBindingAdaptersKt.slideInAnimation(this.mboundView0, viewmodelBingeWatchingOverlayValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full invalidation sets 0x10, so the listener is attached on the first pass.
            this.watchCredits.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // Viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        PlayerViewModel viewmodel = null;

        viewmodel = mViewmodel;
        // Viewmodel != null
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.setBingeContent(false);
        }
    }
}
