/*
 * Keeps the episodes screen in step with its view model by observing four LiveData values: series
 * genre, recordings season, season items and background image URL. It pushes their current values
 * into the genre text, the season label, the season list and the background image. Each observed
 * source, plus the view model itself, owns one bit of mDirtyFlags. setViewmodel, invalidateAll and
 * the LiveData callbacks set bits and ask for a rebind, and executeBindings later takes and clears
 * the flags and refreshes only the views whose sources changed. All flag reads and writes happen
 * under the object's lock, so a change that arrives during a pass is kept for the next pass.
 */
package ar.com.valrorel.androidtv.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.episodesAndEmissions.EpisodesAndEmissionsViewModel;

@SuppressLint("UnsafeOptInUsageError")
public class FragmentEpisodesBindingImpl extends FragmentEpisodesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5 to 8 of the bindings array. Slots 0 to 4 are found by mapBindings
     * through the layout's binding tags, which is why the constructor clears the tags on those
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentTitleEpisodes, 5);
        sViewsWithIds.put(R.id.recordingsReminderTxt, 6);
        sViewsWithIds.put(R.id.episodesLl, 7);
        sViewsWithIds.put(R.id.episodesRecyclerView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Background image view, filled from the background image URL in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    /**
     * Looks up nine views under root into an array indexed as sViewsWithIds and the layout tags
     * dictate, then hands that array to the private constructor.
     */
    public FragmentEpisodesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEpisodesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots are passed, one per observed LiveData: 0 genre, 1 recordings
        // season, 2 season items, 3 background URL. These match the indexes given to
        // updateLiveDataRegistration and onFieldChange. Array slots are reordered into the
        // superclass parameter order; for example, slot 2 becomes contentGenreEpisodes and slot 4
        // becomes seasonRecyclerView.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (VerticalGridView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags from the layout now that these views are held in fields.
        this.contentGenreEpisodes.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.seasonRecyclerView.setTag(null);
        this.seasonTxtRecordings.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit. Every mask in executeBindings includes it, so
                // setting this one bit refreshes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to consume it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the only one this binding accepts. Any other id returns false, so the
        // caller knows the value was not applied.
        if (9 == variableId) {
            setViewmodel((EpisodesAndEmissionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable EpisodesAndEmissionsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 marks the view model itself as changed. Every section of executeBindings checks
            // this bit, so all four LiveData sources are re-read and re-registered against the new
            // model.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners that the view model property changed before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observed slot n to the handler for that LiveData. An unknown slot
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSeriesGenre((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelRecordingsSeason((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelRecyclerSeasonItems((androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem>>) object, fieldId);
            case 3 :
                return onChangeViewmodelBackgroundImgUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSeriesGenre(androidx.lifecycle.LiveData<java.lang.String> ViewmodelSeriesGenre, int fieldId) {
        // A LiveData change is reported with field id 0. Setting bit 0x1 and returning true makes
        // the base class schedule a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRecordingsSeason(androidx.lifecycle.LiveData<java.lang.String> ViewmodelRecordingsSeason, int fieldId) {
        // Same pattern for the recordings season, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRecyclerSeasonItems(androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem>> ViewmodelRecyclerSeasonItems, int fieldId) {
        // Same pattern for the season items, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBackgroundImgUrl(androidx.lifecycle.LiveData<java.lang.String> ViewmodelBackgroundImgUrl, int fieldId) {
        // Same pattern for the background URL, using bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the flags and clears them in one locked step. A change that arrives while
        // views are being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelSeriesGenreGetValue = null;
        java.lang.String viewmodelBackgroundImgUrlGetValue = null;
        java.lang.String viewmodelRecordingsSeasonGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelSeriesGenre = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelRecordingsSeason = null;
        androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem>> viewmodelRecyclerSeasonItems = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelBackgroundImgUrl = null;
        ar.com.valrorel.androidtv.episodesAndEmissions.EpisodesAndEmissionsViewModel viewmodel = mViewmodel;
        java.lang.String seasonTxtRecordingsText = null;
        java.util.List<ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem> viewmodelRecyclerSeasonItemsGetValue = null;
        boolean viewmodelRecordingsSeasonGetValueIsEmpty = false;
        boolean viewmodelRecordingsSeasonGetValueNotEmpty = false;

        // 0x3f covers all six bits. When none is set, there is nothing to read.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x31 is the genre bit 0x1 plus the view model bit 0x10 and the invalidate-all
                // bit 0x20. For example, after only the genre LiveData changes, the flags are 0x1:
                // this section runs, but 0x1 & 0x32 is 0, so the season section is skipped.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.seriesGenre
                            viewmodelSeriesGenre = viewmodel.getSeriesGenre();
                        }
                        // Registering even when the source is null drops any observer left on a
                        // previous model's LiveData, so an old model no longer triggers rebinds.
                        updateLiveDataRegistration(0, viewmodelSeriesGenre);


                        if (viewmodelSeriesGenre != null) {
                            // read viewmodel.seriesGenre.getValue()
                            viewmodelSeriesGenreGetValue = viewmodelSeriesGenre.getValue();
                        }
                }

                // This one section reads the season value and also derives the visibility flags
                // and the label text, since all three depend on the same LiveData.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.recordingsSeason
                            viewmodelRecordingsSeason = viewmodel.getRecordingsSeason();
                        }
                        updateLiveDataRegistration(1, viewmodelRecordingsSeason);


                        if (viewmodelRecordingsSeason != null) {
                            // read viewmodel.recordingsSeason.getValue()
                            viewmodelRecordingsSeasonGetValue = viewmodelRecordingsSeason.getValue();
                        }


                        // a null season counts as not empty
                        viewmodelRecordingsSeasonGetValueIsEmpty = ((viewmodelRecordingsSeasonGetValue) != null) ? (viewmodelRecordingsSeasonGetValue.isEmpty()) : false;

                        // The season list and the season label always receive opposite flags.
                        viewmodelRecordingsSeasonGetValueNotEmpty = !viewmodelRecordingsSeasonGetValueIsEmpty;
                        // read seasonTxtRecordings.getResources()
                        android.content.res.Resources seasonTxtRecordingsResources = seasonTxtRecordings.getResources();
                        // read seasonTxtRecordings.getResources().getString(R.string.season)
                        java.lang.String seasonLabel = seasonTxtRecordingsResources.getString(R.string.season);
                        // season label + " " + recorded season
                        seasonTxtRecordingsText = seasonLabel + " " + viewmodelRecordingsSeasonGetValue;
                }

                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.recyclerSeasonItems
                            viewmodelRecyclerSeasonItems = viewmodel.getRecyclerSeasonItems();
                        }
                        updateLiveDataRegistration(2, viewmodelRecyclerSeasonItems);


                        if (viewmodelRecyclerSeasonItems != null) {
                            // read viewmodel.recyclerSeasonItems.getValue()
                            viewmodelRecyclerSeasonItemsGetValue = viewmodelRecyclerSeasonItems.getValue();
                        }
                }

                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.backgroundImgUrl
                            viewmodelBackgroundImgUrl = viewmodel.getBackgroundImgUrl();
                        }
                        updateLiveDataRegistration(3, viewmodelBackgroundImgUrl);


                        if (viewmodelBackgroundImgUrl != null) {
                            // read viewmodel.backgroundImgUrl.getValue()
                            viewmodelBackgroundImgUrlGetValue = viewmodelBackgroundImgUrl.getValue();
                        }
                }
        }
        // View updates run only after all reads, each under the same mask as its read. A view is
        // touched only when its own source, the view model, or everything was invalidated.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentGenreEpisodes, viewmodelSeriesGenreGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The image adapter receives null when the view model or its URL LiveData is absent.
            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setImgFromUrl(this.mboundView1, viewmodelBackgroundImgUrlGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Both visibility calls and the label text share mask 0x32, so they always update
            // together.
            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.seasonRecyclerView, viewmodelRecordingsSeasonGetValueIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seasonTxtRecordings, seasonTxtRecordingsText);
            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setVisibility(this.seasonTxtRecordings, viewmodelRecordingsSeasonGetValueNotEmpty);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Receives the current list value, or null when the view model or its LiveData is
            // absent.
            ar.com.valrorel.androidtv.core.baseAdapters.BaseBindingAdaptersKt.setRecyclerViewItems(this.seasonRecyclerView, viewmodelRecyclerSeasonItemsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
