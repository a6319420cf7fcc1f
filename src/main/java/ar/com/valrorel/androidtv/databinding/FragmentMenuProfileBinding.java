/*
 * Gives typed access to the views of the fragment_menu_profile layout and to a
 * MenuProfileViewModel used with it, built on the Android data binding library. The static inflate
 * and bind factories hand off to ViewDataBinding. It either inflates the layout or wraps an
 * existing view, then returns a binding of this type. The protected constructor stores the views
 * it is given in final fields. setViewmodel is left abstract for subclasses, and getViewmodel
 * reads the protected model field.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileViewModel;

/**
 * Abstract, so callers get instances only through the inflate and bind factories below rather than
 * with new.
 */
public abstract class FragmentMenuProfileBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so a binding stays tied to one
     * inflated view tree for its whole life; a fresh tree needs a fresh binding.
     */
    @NonNull
    public final ConstraintLayout backMenuProfileContainer;

    @NonNull
    public final ConstraintLayout backMenuProfileContainer1;

    @NonNull
    public final ConstraintLayout clCloseSession;

    @NonNull
    public final ConstraintLayout clCloseSessionNotSkinny;

    @NonNull
    public final ConstraintLayout clEditProfileName;

    @NonNull
    public final ConstraintLayout clMenu;

    @NonNull
    public final ConstraintLayout clPin;

    @NonNull
    public final ConstraintLayout clShareRent;

    @NonNull
    public final ConstraintLayout clSkinny;

    @NonNull
    public final ImageView ivBackMenuProfile;

    @NonNull
    public final ImageView ivBackMenuProfile1;

    @NonNull
    public final LinearLayoutCompat parentalContainer;

    @NonNull
    public final LinearLayoutCompat parentalControl;

    @NonNull
    public final SwitchCompat parentalControlSwtch;

    @NonNull
    public final SwitchCompat parentalSwitch;

    @NonNull
    public final TextView parentalText;

    @NonNull
    public final TextView parentalTxt;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView tvBackMenuProfile;

    @NonNull
    public final TextView tvBackMenuProfile1;

    @NonNull
    public final TextView tvBackMenuProfileTwo;

    @NonNull
    public final TextView tvBackMenuProfileTwo1;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected MenuProfileViewModel mViewmodel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. Each view argument is stored in the
     * field of the same name, so adding a view here needs a new parameter and a matching
     * assignment below.
     */
    protected FragmentMenuProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout backMenuProfileContainer, ConstraintLayout backMenuProfileContainer1,
            ConstraintLayout clCloseSession, ConstraintLayout clCloseSessionNotSkinny,
            ConstraintLayout clEditProfileName, ConstraintLayout clMenu, ConstraintLayout clPin,
            ConstraintLayout clShareRent, ConstraintLayout clSkinny, ImageView ivBackMenuProfile,
            ImageView ivBackMenuProfile1, LinearLayoutCompat parentalContainer,
            LinearLayoutCompat parentalControl, SwitchCompat parentalControlSwtch, SwitchCompat parentalSwitch,
            TextView parentalText, TextView parentalTxt, TextView textView, TextView textView3,
            TextView tvBackMenuProfile, TextView tvBackMenuProfile1, TextView tvBackMenuProfileTwo,
            TextView tvBackMenuProfileTwo1, TextView tvEmail, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backMenuProfileContainer = backMenuProfileContainer;
        this.backMenuProfileContainer1 = backMenuProfileContainer1;
        this.clCloseSession = clCloseSession;
        this.clCloseSessionNotSkinny = clCloseSessionNotSkinny;
        this.clEditProfileName = clEditProfileName;
        this.clMenu = clMenu;
        this.clPin = clPin;
        this.clShareRent = clShareRent;
        this.clSkinny = clSkinny;
        this.ivBackMenuProfile = ivBackMenuProfile;
        this.ivBackMenuProfile1 = ivBackMenuProfile1;
        this.parentalContainer = parentalContainer;
        this.parentalControl = parentalControl;
        this.parentalControlSwtch = parentalControlSwtch;
        this.parentalSwitch = parentalSwitch;
        this.parentalText = parentalText;
        this.parentalTxt = parentalTxt;
        this.textView = textView;
        this.textView3 = textView3;
        this.tvBackMenuProfile = tvBackMenuProfile;
        this.tvBackMenuProfile1 = tvBackMenuProfile1;
        this.tvBackMenuProfileTwo = tvBackMenuProfileTwo;
        this.tvBackMenuProfileTwo1 = tvBackMenuProfileTwo1;
        this.tvEmail = tvEmail;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewmodel(@Nullable MenuProfileViewModel mViewmodel);

    @Nullable
    public MenuProfileViewModel getViewmodel() {
        // Returns the last model stored in the field, or null if none has been stored yet.
        return mViewmodel;
    }

    @NonNull
    public static FragmentMenuProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers need not pass one; attachToRoot
        // has the usual LayoutInflater meaning, where true adds the inflated tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMenuProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding.inflateInternal inflates R.layout.fragment_menu_profile and creates the
        // binding in one step; the explicit type argument gives the result this class's type
        // without a cast.
        return ViewDataBinding.<FragmentMenuProfileBinding>inflateInternal(inflater, R.layout.fragment_menu_profile, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMenuProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent view, using the default component like the
        // three-argument inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMenuProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated tree is detached and the
        // caller must add it to a container itself.
        return ViewDataBinding.<FragmentMenuProfileBinding>inflateInternal(inflater, R.layout.fragment_menu_profile, null, false, component);
    }

    public static FragmentMenuProfileBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMenuProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the library can match the view to this layout; the cast assumes
        // the view was inflated from fragment_menu_profile.
        return (FragmentMenuProfileBinding)bind(component, view, R.layout.fragment_menu_profile);
    }
}
