/*
 * Concrete binding for the profiles screen: it fills the wifi admin label, the device id and
 * version texts and the profiles list from a ProfilesViewModel, and forwards the wifi label's
 * click and focus to that model. Two LiveData fields are observed, focusOnWifi as local field 0
 * and accountsList as local field 1. mDirtyFlags uses 0x1 for focusOnWifi changes, 0x2 for
 * accountsList changes, 0x4 for a new view model and 0x8 for a full invalidate. executeBindings
 * takes and clears these bits under a lock and recomputes only the values whose masks they hit;
 * the constructor's invalidateAll triggers the first full pass.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.generated.callback.OnClickListener;
import ar.com.valrorel.androidtv.generated.callback.OnFocusChangeListener;

public class FragmentProfilesBindingImpl extends FragmentProfilesBinding implements OnClickListener.Listener, OnFocusChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that no expression uses get fixed slots 5 to 13; slots 0 to 4 hold the root
        // container, the recycler view, the wifi label and the two texts the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundGot, 5);
        sViewsWithIds.put(R.id.profileLogo, 6);
        sViewsWithIds.put(R.id.whoIsWatchingTxt, 7);
        sViewsWithIds.put(R.id.whoIsWatchingDescription, 8);
        sViewsWithIds.put(R.id.alert_two_flow_id, 9);
        sViewsWithIds.put(R.id.back_navigation_label_container, 10);
        sViewsWithIds.put(R.id.back_navigation_label_text1, 11);
        sViewsWithIds.put(R.id.back_navigation_label_icon, 12);
        sViewsWithIds.put(R.id.back_navigation_label_text2, 13);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * mboundView3 shows the device id label and mboundView4 the version label.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Click id 1 and focus id 2 both sit on navFragmentProfilesWifiAdmin, so the callbacks below
     * have a single source each and do not check the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback119;

    /**
     * Starts with every bit set until invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, matching slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentProfilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: the focusOnWifi and accountsList LiveData.
        super(bindingComponent, root, 2
            , (ar.com.valrorel.androidtv.base.view.AlertComponentView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.navFragmentProfilesWifiAdmin.setTag(null);
        this.profileLayoutContainer.setTag(null);
        this.profilesRecyclerView.setTag(null);
        // Tags left on the bound views are cleared above, and setRootTag stores this binding on
        // the root for later lookups.
        setRootTag(root);
        // listeners
        mCallback118 = new OnClickListener(this, 1);
        mCallback119 = new OnFocusChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask used in executeBindings (0xf, 0xd, 0xc, 0xe and
                // 0x8), so the next pass recomputes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id for viewmodel; any other id returns false and changes nothing.
        if (9 == variableId) {
            setViewmodel((ar.com.valrorel.androidtv.profiles.ProfilesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ar.com.valrorel.androidtv.profiles.ProfilesViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // A new model sets 0x4 here, since 0x2 is taken by accountsList changes in this class.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is focusOnWifi and 1 is accountsList, matching the slots passed to
        // updateLiveDataRegistration; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFocusOnWifi((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelAccountsList((androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.features.auth.models.Account>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFocusOnWifi(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFocusOnWifi, int fieldId) {
        // Only fieldId 0, a change in the LiveData value, sets 0x1 and returns true so a rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAccountsList(androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.features.auth.models.Account>> ViewmodelAccountsList, int fieldId) {
        // Same rule for accountsList, which sets 0x2 instead.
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
        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive mid-pass set fresh bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelFocusOnWifi = null;
        android.graphics.drawable.Drawable navFragmentProfilesWifiAdminJavaLangObjectNullViewmodelFocusOnWifiGetValueUiBgLayoutProfileLabelFocusedViewStubWifiAdminInt = null;
        ar.com.valrorel.androidtv.profiles.ProfilesViewModel viewmodel = mViewmodel;
        java.lang.String deviceId = null;
        java.lang.Boolean viewmodelFocusOnWifiGetValue = null;
        boolean viewmodelFocusOnWifiJavaLangObjectNullViewmodelFocusOnWifiGetValueUiBgLayoutProfileLabelFocusedViewStubWifiAdminUiBgLayoutProfileLabelFocusedViewStubWifiAdminInt1 = false;
        int viewmodelFocusOnWifiJavaLangObjectNullViewmodelFocusOnWifiGetValueUiBgLayoutProfileLabelDefaultViewStubWifiAdminUiBgLayoutProfileLabelDefaultViewStubWifiAdminInt2 = 0;
        int viewmodelFocusOnWifiJavaLangObjectNullViewmodelFocusOnWifiGetValueUiBgLayoutProfileLabelFocusedViewStubWifiAdminUiBgLayoutProfileLabelFocusedViewStubWifiAdminInt2 = 0;
        java.lang.String mboundView3JavaLangStringR_stringProfiles_device_id_labelDeviceId = null;
        androidx.lifecycle.LiveData<java.util.List<ar.com.valrorel.androidtv.core.features.auth.models.Account>> viewmodelAccountsList = null;
        java.lang.String mboundView4AppCompatTextViewAndroidStringProfilesVersionLabelMboundView4AppCompatTextViewAndroidStringAppVersion = null;
        java.util.List<ar.com.valrorel.androidtv.core.features.auth.models.Account> viewmodelAccountsListGetValue = null;
        java.lang.String mboundView4AppCompatTextViewAndroidStringAppVersion = null;

        // 0xf means any bit is set; the inner masks then choose which values to recompute.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers a focusOnWifi change, a new model or an invalidate. Example: with flags
            // 0x2, 0x2 & 0xd is 0, so the wifi label keeps its background and text color while
            // only the list is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.focusOnWifi
                        viewmodelFocusOnWifi = viewmodel.getFocusOnWifi();
                    }
                    // Slot 0 is pointed at the LiveData the model returns now, or null when there
                    // is no model.
                    updateLiveDataRegistration(0, viewmodelFocusOnWifi);


                    // A null model, null LiveData or null value all become false after safeUnbox,
                    // which selects bg_button_app_default and white text; true selects
                    // bg_button_app_focused and black text.
                    if (viewmodelFocusOnWifi != null) {
                        // read viewmodel.focusOnWifi.getValue()
                        viewmodelFocusOnWifiGetValue = viewmodelFocusOnWifi.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.focusOnWifi.getValue())
                    viewmodelFocusOnWifiJavaLangObjectNullViewmodelFocusOnWifiGetValueUiBgLayoutProfileLabelFocusedViewStubWifiAdminUiBgLayoutProfileLabelFocusedViewStubWifiAdminInt1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelFocusOnWifiGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.focusOnWifi.getValue()) ? R.drawable.bg_button_app_focused : R.drawable.bg_button_app_default
                    viewmodelFocusOnWifiJavaLangObjectNullViewmodelFocusOnWifiGetValueUiBgLayoutProfileLabelDefaultViewStubWifiAdminUiBgLayoutProfileLabelDefaultViewStubWifiAdminInt2 = ((viewmodelFocusOnWifiJavaLangObjectNullViewmodelFocusOnWifiGetValueUiBgLayoutProfileLabelFocusedViewStubWifiAdminUiBgLayoutProfileLabelFocusedViewStubWifiAdminInt1) ? (R.drawable.bg_button_app_focused) : (R.drawable.bg_button_app_default));
                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(navFragmentProfilesWifiAdmin.getContext(), androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.focusOnWifi.getValue()) ? R.drawable.bg_button_app_focused : R.drawable.bg_button_app_default)
                    navFragmentProfilesWifiAdminJavaLangObjectNullViewmodelFocusOnWifiGetValueUiBgLayoutProfileLabelFocusedViewStubWifiAdminInt = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.navFragmentProfilesWifiAdmin.getContext(), viewmodelFocusOnWifiJavaLangObjectNullViewmodelFocusOnWifiGetValueUiBgLayoutProfileLabelDefaultViewStubWifiAdminUiBgLayoutProfileLabelDefaultViewStubWifiAdminInt2);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewmodelFocusOnWifiJavaLangObjectNullViewmodelFocusOnWifiGetValueUiBgLayoutProfileLabelFocusedViewStubWifiAdminUiBgLayoutProfileLabelFocusedViewStubWifiAdminInt1) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.focusOnWifi.getValue()) ? R.color.black : R.color.white
                    viewmodelFocusOnWifiJavaLangObjectNullViewmodelFocusOnWifiGetValueUiBgLayoutProfileLabelFocusedViewStubWifiAdminUiBgLayoutProfileLabelFocusedViewStubWifiAdminInt2 = ((viewmodelFocusOnWifiJavaLangObjectNullViewmodelFocusOnWifiGetValueUiBgLayoutProfileLabelFocusedViewStubWifiAdminUiBgLayoutProfileLabelFocusedViewStubWifiAdminInt1) ? (getColorFromResource(navFragmentProfilesWifiAdmin, R.color.black)) : (getColorFromResource(navFragmentProfilesWifiAdmin, R.color.white)));
            }
            // 0xc covers a new model or an invalidate only: deviceId is a plain getter with
            // nothing registered, so later changes to it are not picked up until one of those.
            // With a null model, null is formatted into profiles_device_id_label.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.deviceId
                        deviceId = viewmodel.getDeviceId();
                    }


                    // read R.string.profiles_device_id_label
                    mboundView3JavaLangStringR_stringProfiles_device_id_labelDeviceId = mboundView3.getResources().getString(R.string.profiles_device_id_label, deviceId);
            }
            // 0xe covers an accountsList change, a new model or an invalidate.
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.accountsList
                    viewmodelAccountsList = viewmodel.getAccountsList();
                }

                // Slot 1 follows whichever accountsList the model now returns; null stops
                // observing the previous one.
                updateLiveDataRegistration(1, viewmodelAccountsList);


                if (viewmodelAccountsList != null) {
                    // read viewmodel.accountsList.getValue()
                    viewmodelAccountsListGetValue = viewmodelAccountsList.getValue();
                }
            }
        }
        // Uses the same 0xc mask as the block that built the device id text.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3JavaLangStringR_stringProfiles_device_id_labelDeviceId);
        }
        // Only a full invalidate attaches the wifi label's listeners and writes the version text,
        // so both happen once per invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.navFragmentProfilesWifiAdmin.setOnClickListener(mCallback118);
            this.navFragmentProfilesWifiAdmin.setOnFocusChangeListener(mCallback119);

                // version label with the app version filled in
                mboundView4AppCompatTextViewAndroidStringAppVersion = this.mboundView4.getResources().getString(R.string.app_version);
                mboundView4AppCompatTextViewAndroidStringProfilesVersionLabelMboundView4AppCompatTextViewAndroidStringAppVersion = this.mboundView4.getResources().getString(R.string.profiles_version_label, mboundView4AppCompatTextViewAndroidStringAppVersion);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AppCompatTextViewAndroidStringProfilesVersionLabelMboundView4AppCompatTextViewAndroidStringAppVersion);
        }
        // The drawable and color computed in the 0xd block are applied together.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.navFragmentProfilesWifiAdmin, navFragmentProfilesWifiAdminJavaLangObjectNullViewmodelFocusOnWifiGetValueUiBgLayoutProfileLabelFocusedViewStubWifiAdminInt);
            // setTextColor receives a color already resolved through getColorFromResource.
            this.navFragmentProfilesWifiAdmin.setTextColor(viewmodelFocusOnWifiJavaLangObjectNullViewmodelFocusOnWifiGetValueUiBgLayoutProfileLabelFocusedViewStubWifiAdminUiBgLayoutProfileLabelFocusedViewStubWifiAdminInt2);
        }
        // setProfilesItems can receive null when the model, its LiveData or its value is null.
        if ((dirtyFlags & 0xeL) != 0) {

            ar.com.valrorel.androidtv.profiles.ProfileBindingAdapterKt.setProfilesItems(this.profilesRecyclerView, viewmodelAccountsListGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        ar.com.valrorel.androidtv.profiles.ProfilesViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.openWIFI();
        }
    }
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewmodel
        ar.com.valrorel.androidtv.profiles.ProfilesViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.onFocusWifi(callbackArg_1);
        }
    }
}
