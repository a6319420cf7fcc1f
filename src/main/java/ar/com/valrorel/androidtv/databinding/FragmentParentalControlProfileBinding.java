/*
 * Describes the parental-control profile layout as twelve typed view references plus a
 * ParentalControlProfileViewModel field. A concrete subclass fills the views through the protected
 * constructor and implements setViewmodel. The static inflate and bind factories all resolve
 * R.layout.fragment_parental_control_profile. They differ only in whether a parent and a binding
 * component are supplied, falling back to the default component otherwise.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.profiles.editProfile.parentalControl.ParentalControlProfileViewModel;

public abstract class FragmentParentalControlProfileBinding extends ViewDataBinding {
    /**
     * cl1 to cl4 are four separate constraint-layout containers from the layout, exposed so
     * callers can reach each one directly.
     */
    @NonNull
    public final ConstraintLayout cl1;

    @NonNull
    public final ConstraintLayout cl2;

    @NonNull
    public final ConstraintLayout cl3;

    @NonNull
    public final ConstraintLayout cl4;

    @NonNull
    public final ConstraintLayout clRestrictedContent;

    @NonNull
    public final TextView configParentalControlTxt;

    @NonNull
    public final LinearLayout containerParentalControlConfig;

    @NonNull
    public final LinearLayout containerProfileParentalControl;

    @NonNull
    public final TextView parentalControlProfileTitle;

    @NonNull
    public final TextView parentalControlSubTitle;

    @NonNull
    public final TextView parentalPlus13;

    @NonNull
    public final TextView textView4;

    /**
     * Holds the current view model. getViewmodel returns it and setViewmodel in the subclass
     * assigns it.
     */
    @Bindable
    protected ParentalControlProfileViewModel mViewmodel;

    /**
     * Each view is passed in already cast, and the constructor only assigns the finals after the
     * base class is set up with the local field count.
     */
    protected FragmentParentalControlProfileBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout cl1, ConstraintLayout cl2, ConstraintLayout cl3,
        ConstraintLayout cl4, ConstraintLayout clRestrictedContent,
        TextView configParentalControlTxt, LinearLayout containerParentalControlConfig,
        LinearLayout containerProfileParentalControl, TextView parentalControlProfileTitle,
        TextView parentalControlSubTitle, TextView parentalPlus13, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.cl3 = cl3;
        this.cl4 = cl4;
        this.clRestrictedContent = clRestrictedContent;
        this.configParentalControlTxt = configParentalControlTxt;
        this.containerParentalControlConfig = containerParentalControlConfig;
        this.containerProfileParentalControl = containerProfileParentalControl;
        this.parentalControlProfileTitle = parentalControlProfileTitle;
        this.parentalControlSubTitle = parentalControlSubTitle;
        this.parentalPlus13 = parentalPlus13;
        this.textView4 = textView4;
    }

    /**
     * Left to the subclass, which decides how a new view model triggers rebinding.
     */
    public abstract void setViewmodel(@Nullable ParentalControlProfileViewModel viewmodel);

    @Nullable
    public ParentalControlProfileViewModel getViewmodel() {
        // Null until a view model has been set.
        return mViewmodel;
    }

    @NonNull
    public static FragmentParentalControlProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only supplies layout
        // parameters for the inflated tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentParentalControlProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the profile layout and returns its binding, attached to root when attachToRoot
        // is true.
        return ViewDataBinding.<FragmentParentalControlProfileBinding>inflateInternal(inflater, R.layout.fragment_parental_control_profile, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentParentalControlProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentParentalControlProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false leave the view detached, with no parent layout
        // parameters applied.
        return ViewDataBinding.<FragmentParentalControlProfileBinding>inflateInternal(inflater, R.layout.fragment_parental_control_profile, null, false, component);
    }

    public static FragmentParentalControlProfileBinding bind(@NonNull View view) {
        // Binds an existing view tree from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentParentalControlProfileBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast is valid only when view was inflated from fragment_parental_control_profile.
        return (FragmentParentalControlProfileBinding)bind(component, view, R.layout.fragment_parental_control_profile);
    }
}
