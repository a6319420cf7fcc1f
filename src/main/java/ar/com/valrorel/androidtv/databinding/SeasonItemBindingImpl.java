/*
 * Binds one season row, a root ConstraintLayout holding the seasonTxt TextView, to a
 * SeasonItemViewModel. Setting the view model, or a change in any of its five observed LiveData
 * values, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits and reruns only the view updates whose masks overlap them. Clicks and focus changes
 * on seasonTxt come back through the two callback objects into _internalCallbackOnClick and
 * _internalCallbackOnFocusChange, which forward them to the current view model. The constructor
 * calls invalidateAll so that the first pass applies everything, listeners included.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel;
import ar.com.valrorel.androidtv.episodesAndEmissions.EpisodesBindingAdapterKt;
import ar.com.valrorel.androidtv.navPanel.MenuBindingAdapterKt;

/**
 * Implements both callback listener interfaces so the two callback objects can route click and
 * focus events back into this binding.
 */
public class SeasonItemBindingImpl extends SeasonItemBinding implements ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener.Listener, ar.com.valrorel.androidtv.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: there are no included layouts and no extra views matched by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Focus callback with source id 2. It is attached to seasonTxt in the pass that follows
     * invalidateAll.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback54;
    /**
     * Click callback with source id 1, attached together with the focus callback.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public SeasonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views, the root at slot 0 and seasonTxt at slot 1, before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SeasonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared once both views have been found.
        this.seasonTxt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener(this, 2);
        mCallback53 = new ar.com.valrorel.androidtv.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x40, which every update mask in executeBindings includes, so the first pass
        // writes the text, focus state and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone already selects every update in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unapplied bit, whether from an input change or from invalidateAll, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the view model's variable id. Any other id is declined by returning false.
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.episodesAndEmissions.EpisodesAndEmissionsViewModel.SeasonItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.episodesAndEmissions.EpisodesAndEmissionsViewModel.SeasonItemViewModel Viewmodel) {
        // Stored before the flag is set, so the next executeBindings reads the new view model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x20 reruns every update that depends on the view model, including re-registering
            // its LiveData slots.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 isLastItem, 1
        // isFirstItem, 2 reloadItemFocusPosition, 3 focusOnSeason, 4 currentSeasonSelected.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsLastItem((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsFirstItem((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelReloadItemFocusPosition((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelFocusOnSeason((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelCurrentSeasonSelected((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        // An unknown slot leaves the flags untouched and asks for no rebind.
        return false;
    }
    private boolean onChangeViewmodelIsLastItem(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsLastItem, int fieldId) {
        // Only fieldId 0 is handled. Returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsFirstItem(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsFirstItem, int fieldId) {
        // Bit 0x2 drives only the disableNextUpFocus update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelReloadItemFocusPosition(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelReloadItemFocusPosition, int fieldId) {
        // Bit 0x4 drives the initial-position check and, through 0x200 or 0x400, the season
        // comparison.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFocusOnSeason(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnSeason, int fieldId) {
        // Bit 0x8 reruns both setSeasonTextColor calls.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentSeasonSelected(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelCurrentSeasonSelected, int fieldId) {
        // Bit 0x10 reruns the four-argument setSeasonTextColor call and, because 0x74 includes it,
        // the initial-position check.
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
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ar.com.valrorel.androidtv.episodesAndEmissions.EpisodesAndEmissionsViewModel.SeasonItemViewModel viewmodel = mViewmodel;
        ContentModel item = null;
        LiveData<java.lang.Boolean> viewmodelFocusOnSeason = null;
        java.lang.Boolean viewmodelFocusOnSeasonGetValue = null;
        boolean safeUnboxViewmodelFocusOnSeasonGetValue = false;
        LiveData<java.lang.Integer> viewmodelCurrentSeasonSelected = null;
        java.lang.Integer viewmodelCurrentSeasonSelectedGetValue = null;
        int seasonNumber = 0;
        boolean seasonNumberNotZero = false;
        LiveData<java.lang.Boolean> viewmodelIsLastItem = null;
        boolean safeUnboxViewmodelIsLastItemGetValue = false;
        LiveData<java.lang.Boolean> viewmodelIsFirstItem = null;
        boolean safeUnboxViewmodelIsFirstItemGetValue = false;
        LiveData<java.lang.Boolean> viewmodelReloadItemFocusPosition = null;
        boolean safeUnboxViewmodelReloadItemFocusPositionGetValue = false;
        java.lang.String itemTitle = null;
        boolean isCurrentSeason = false;

        // 0x7f covers every input bit. Bits 0x80 and above are only set inside this method.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x78 means the view model was set, the binding was invalidated, or focusOnSeason or
            // currentSeasonSelected changed.
            if ((dirtyFlags & 0x78L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getItem()
                        item = viewmodel.getItem();
                        // read viewmodel.getFocusOnSeason()
                        viewmodelFocusOnSeason = viewmodel.getFocusOnSeason();
                        // read viewmodel.getCurrentSeasonSelected()
                        viewmodelCurrentSeasonSelected = viewmodel.getCurrentSeasonSelected();
                    }
                    // Re-registering on each such pass keeps slots 3 and 4 observing the current
                    // view model's LiveData.
                    updateLiveDataRegistration(3, viewmodelFocusOnSeason);
                    updateLiveDataRegistration(4, viewmodelCurrentSeasonSelected);

                // Only a new view model or an invalidation rereads the season number that decides
                // the text.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (item != null) {
                            // read viewmodel.getItem().getSeasonNumber()
                            seasonNumber = item.getSeasonNumber();
                        }
                        // Season 3 sets 0x100, and the row later shows the item's title. Season 0,
                        // or a null item, sets 0x80, and the row shows the season string resource.
                        seasonNumberNotZero = seasonNumber != 0;
                    // 0x100 marks that the title is needed, 0x80 that the season string is
                    if (seasonNumberNotZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    if (viewmodelFocusOnSeason != null) {
                        // read viewmodel.getFocusOnSeason().getValue()
                        viewmodelFocusOnSeasonGetValue = viewmodelFocusOnSeason.getValue();
                    }

                    if (viewmodelCurrentSeasonSelected != null) {
                        // read viewmodel.getCurrentSeasonSelected().getValue()
                        viewmodelCurrentSeasonSelectedGetValue = viewmodelCurrentSeasonSelected.getValue();
                    }
                    // safeUnbox turns a null value into false.
                    safeUnboxViewmodelFocusOnSeasonGetValue = ViewDataBinding.safeUnbox(viewmodelFocusOnSeasonGetValue);
            }
            // 0x61 means isLastItem changed, the view model was set, or the binding was
            // invalidated.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLastItem()
                        viewmodelIsLastItem = viewmodel.isLastItem();
                    }
                    updateLiveDataRegistration(0, viewmodelIsLastItem);

                    // A null LiveData or a null value reads as false.
                    safeUnboxViewmodelIsLastItemGetValue = ViewDataBinding.safeUnbox(viewmodelIsLastItem != null ? viewmodelIsLastItem.getValue() : null);
            }
            // 0x62 is the same rule for isFirstItem.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isFirstItem()
                        viewmodelIsFirstItem = viewmodel.isFirstItem();
                    }
                    updateLiveDataRegistration(1, viewmodelIsFirstItem);

                    safeUnboxViewmodelIsFirstItemGetValue = ViewDataBinding.safeUnbox(viewmodelIsFirstItem != null ? viewmodelIsFirstItem.getValue() : null);
            }

            // 0x74 means the reload flag, the current season, the view model or an invalidation
            // changed. Both the reload flag and the comparison can depend on any of these.
            if ((dirtyFlags & 0x74L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getReloadItemFocusPosition()
                        viewmodelReloadItemFocusPosition = viewmodel.getReloadItemFocusPosition();
                    }
                    updateLiveDataRegistration(2, viewmodelReloadItemFocusPosition);

                    safeUnboxViewmodelReloadItemFocusPositionGetValue = ViewDataBinding.safeUnbox(viewmodelReloadItemFocusPosition != null ? viewmodelReloadItemFocusPosition.getValue() : null);
                // 0x400 marks that the current season comparison is needed
                if (safeUnboxViewmodelReloadItemFocusPositionGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        // 0x200 needs no further reads, because initialPosition then stays false.
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // 0x500 means the title (0x100) or the comparison (0x400) is needed. The item is read
        // again because, when only the reload flag changed, the 0x78 block that also reads it did
        // not run.
        if ((dirtyFlags & 0x500L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getItem()
                    item = viewmodel.getItem();
                }
                // The season number is reread for the comparison, since the 0x60 block may have
                // been skipped.
                if ((dirtyFlags & 0x400L) != 0 && item != null) {
                    // read viewmodel.getItem().getSeasonNumber()
                    seasonNumber = item.getSeasonNumber();
                }
                if ((dirtyFlags & 0x100L) != 0 && item != null) {
                    // read viewmodel.getItem().getTitle()
                    itemTitle = item.getTitle();
                }
        }
        // currentSeasonSelected is fetched and re-registered again for the same reason: with only
        // 0x4 dirty, the 0x78 block never read it.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getCurrentSeasonSelected()
                    viewmodelCurrentSeasonSelected = viewmodel.getCurrentSeasonSelected();
                }
                updateLiveDataRegistration(4, viewmodelCurrentSeasonSelected);

                if (viewmodelCurrentSeasonSelected != null) {
                    // read viewmodel.getCurrentSeasonSelected().getValue()
                    viewmodelCurrentSeasonSelectedGetValue = viewmodelCurrentSeasonSelected.getValue();
                }
                // A null selection unboxes to 0. Season 2 with selection 2 gives true, and season
                // 2 with no value gives false. Season 0 with no value gives true.
                isCurrentSeason = seasonNumber == ViewDataBinding.safeUnbox(viewmodelCurrentSeasonSelectedGetValue);
        }

        java.lang.String seasonTxtText = null;
        boolean initialPosition = false;
        if ((dirtyFlags & 0x60L) != 0) {

                // A non-zero season shows itemTitle. Zero shows R.string.season, read from
                // seasonTxt's resources.
                seasonTxtText = ((seasonNumberNotZero) ? (itemTitle) : (seasonTxt.getResources().getString(R.string.season)));
        }
        if ((dirtyFlags & 0x74L) != 0) {

                // With the reload flag true and a matching season the result is true. With the
                // reload flag false it is false whatever the season.
                initialPosition = ((safeUnboxViewmodelReloadItemFocusPositionGetValue) ? (isCurrentSeason) : (false));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            TextViewBindingAdapter.setText(this.seasonTxt, seasonTxtText);
        }
        if ((dirtyFlags & 0x74L) != 0) {

            MenuBindingAdapterKt.checkMenuInitialPosition(this.seasonTxt, initialPosition);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only when 0x40 is set, which here happens through
            // invalidateAll, so data changes do not reattach them.
            this.seasonTxt.setOnClickListener(mCallback53);
            this.seasonTxt.setOnFocusChangeListener(mCallback54);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // 0x68 is a subset of 0x78, so this call is always followed in the same pass by the
            // four-argument call below. It receives the boxed value, which may be null.
            EpisodesBindingAdapterKt.setSeasonTextColor(this.seasonTxt, viewmodelFocusOnSeasonGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            EpisodesBindingAdapterKt.disableNextUpFocus(this.seasonTxt, safeUnboxViewmodelIsFirstItemGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            EpisodesBindingAdapterKt.disableNextDownFocus(this.seasonTxt, safeUnboxViewmodelIsLastItemGetValue);
        }
        if ((dirtyFlags & 0x78L) != 0) {

            // Unlike the call above, this one also reruns when only currentSeasonSelected changes.
            // It passes the Integer as read, which may be null.
            EpisodesBindingAdapterKt.setSeasonTextColor(this.seasonTxt, item, viewmodelCurrentSeasonSelectedGetValue, safeUnboxViewmodelFocusOnSeasonGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        ar.com.valrorel.androidtv.episodesAndEmissions.EpisodesAndEmissionsViewModel.SeasonItemViewModel viewmodel = mViewmodel;



        // With no view model the focus change is dropped. sourceId is not consulted.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            // Only the new focus state is forwarded; the view itself is not.
            viewmodel.onFocusSeason(callbackArg_1);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        ar.com.valrorel.androidtv.episodesAndEmissions.EpisodesAndEmissionsViewModel.SeasonItemViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            // Reached only with a view model present; otherwise the click is ignored.
            viewmodel.selectSeason();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
