/*
 * Holds typed references to the views of the keyboard_rentals_pin layout and gives static ways to
 * create or attach to it. A subclass finds each view and passes it to the protected constructor,
 * which stores it in a public final field, so callers use fields instead of looking views up by
 * id. The inflate overloads build a new view tree, while the bind overloads wrap a tree already
 * inflated from the same layout.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

/**
 * Abstract, so inflate and bind hand back an instance of a subclass built from the layout.
 */
public abstract class KeyboardRentalsPinBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton buttonDelete;
    @NonNull
    public final LinearLayout buttonsContainer;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton fourKeyCap;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton nineKeyCap;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton oneKeyCap;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton sevenKeyCap;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton sixKeyCap;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton threeKeyCap;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton zeroKeyCap;
    /**
     * The views are matched by position to the fields, in declaration order, and _localFieldCount
     * goes to ViewDataBinding as the number of observed fields.
     */
    protected KeyboardRentalsPinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton buttonDelete
        , LinearLayout buttonsContainer
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton fourKeyCap
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton nineKeyCap
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton oneKeyCap
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton sevenKeyCap
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton sixKeyCap
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton threeKeyCap
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton zeroKeyCap
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDelete = buttonDelete;
        this.buttonsContainer = buttonsContainer;
        this.fourKeyCap = fourKeyCap;
        this.nineKeyCap = nineKeyCap;
        this.oneKeyCap = oneKeyCap;
        this.sevenKeyCap = sevenKeyCap;
        this.sixKeyCap = sixKeyCap;
        this.threeKeyCap = threeKeyCap;
        this.zeroKeyCap = zeroKeyCap;
    }
    @NonNull
    public static KeyboardRentalsPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static KeyboardRentalsPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new tree is added to root, and the layout id picks
        // which layout inflateInternal builds.
        return ViewDataBinding.<KeyboardRentalsPinBinding>inflateInternal(inflater, R.layout.keyboard_rentals_pin, root, attachToRoot, component);
    }
    @NonNull
    public static KeyboardRentalsPinBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form but with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static KeyboardRentalsPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the returned tree is detached and the caller
        // must add getRoot() to a parent.
        return ViewDataBinding.<KeyboardRentalsPinBinding>inflateInternal(inflater, R.layout.keyboard_rentals_pin, null, false, component);
    }
    @NonNull
    public static KeyboardRentalsPinBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static KeyboardRentalsPinBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind returning the binding for
        // R.layout.keyboard_rentals_pin, which it selects by that id.
        return (KeyboardRentalsPinBinding)bind(component, view, R.layout.keyboard_rentals_pin);
    }
}
