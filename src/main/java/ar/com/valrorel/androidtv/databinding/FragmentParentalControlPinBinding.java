/*
 * Exposes the parental-control PIN layout as typed view fields plus a PinProfileViewModel
 * reference. It also supplies static inflate and bind factories for that layout. A concrete
 * subclass fills the fields through the protected constructor and implements setViewmodel. Every
 * factory ends up resolving R.layout.fragment_parental_control_pin, using the default binding
 * component unless one is given.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;
import ar.com.valrorel.androidtv.profiles.editProfile.pin.PinProfileViewModel;

public abstract class FragmentParentalControlPinBinding extends ViewDataBinding {
    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final EditText firstEt;

    @NonNull
    public final EditText fourthEt;

    /**
     * A nested binding for the included keyboard layout rather than a plain view.
     */
    @NonNull
    public final KeyboardSlidePinBinding keyboardSlidePin;

    /**
     * Marked bindable so the variable can be set through the binding's variable mechanism;
     * getViewmodel reads it back.
     */
    @Bindable
    protected PinProfileViewModel mViewmodel;

    @NonNull
    public final TextView pinEditInfo;

    @NonNull
    public final TextView pinHint;

    @NonNull
    public final TextView pinTitle;

    @NonNull
    public final LinearLayout pinView;

    @NonNull
    public final EditText secondEt;

    @NonNull
    public final EditText thirdEt;

    /**
     * _localFieldCount sets how many observable slots the base class keeps for this layout's
     * change tracking.
     */
    protected FragmentParentalControlPinBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView errorMessage, EditText firstEt, EditText fourthEt,
        KeyboardSlidePinBinding keyboardSlidePin, TextView pinEditInfo, TextView pinHint,
        TextView pinTitle, LinearLayout pinView, EditText secondEt, EditText thirdEt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorMessage = errorMessage;
        this.firstEt = firstEt;
        this.fourthEt = fourthEt;
        this.keyboardSlidePin = keyboardSlidePin;
        this.pinEditInfo = pinEditInfo;
        this.pinHint = pinHint;
        this.pinTitle = pinTitle;
        this.pinView = pinView;
        this.secondEt = secondEt;
        this.thirdEt = thirdEt;
    }

    /**
     * Subclasses decide whether storing a new view model also marks views for rebinding.
     */
    public abstract void setViewmodel(@Nullable PinProfileViewModel viewmodel);

    @Nullable
    public PinProfileViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Uses the default component. When attachToRoot is true the inflated tree is added to root.
     */
    @NonNull
    public static FragmentParentalControlPinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentParentalControlPinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the PIN layout and returns the binding built for it.
        return ViewDataBinding.<FragmentParentalControlPinBinding>inflateInternal(inflater, R.layout.fragment_parental_control_pin, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentParentalControlPinBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentParentalControlPinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new view detached.
        return ViewDataBinding.<FragmentParentalControlPinBinding>inflateInternal(inflater, R.layout.fragment_parental_control_pin, null, false, component);
    }

    public static FragmentParentalControlPinBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentParentalControlPinBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when view's layout is fragment_parental_control_pin.
        return (FragmentParentalControlPinBinding)bind(component, view, R.layout.fragment_parental_control_pin);
    }
}
