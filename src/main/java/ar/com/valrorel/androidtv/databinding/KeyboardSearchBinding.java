/*
 * Exposes the views of the keyboard_search layout as public final fields typed as KeyboardButton,
 * Button, ImageButton, LinearLayout or PersistentFocusHorizontalWrapper. A concrete subclass
 * resolves the views and passes all 47 to the protected constructor in one fixed order, and the
 * fields never change after that. Static inflate methods build the layout from a LayoutInflater,
 * with or without a parent. Bind methods wrap a view tree that already came from the same layout,
 * and both routes reach the base class with R.layout.keyboard_search.
 */
package ar.com.valrorel.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.androidtv.R;

/**
 * Abstract, so any KeyboardSearchBinding is a subclass instance, obtained here through
 * ViewDataBinding's inflateInternal or bind.
 */
public abstract class KeyboardSearchBinding extends ViewDataBinding {
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton aKeyCap;
    @NonNull
    public final Button buttonClear;
    @NonNull
    public final Button buttonConfirm;
    @NonNull
    public final ImageButton buttonDelete;
    @NonNull
    public final ImageButton buttonSpace;
    @NonNull
    public final LinearLayout buttonsContainer;
    /**
     * key holds a LinearLayout container, not a KeyboardButton like the key0 to keyZ fields around
     * it.
     */
    @NonNull
    public final LinearLayout key;
    /**
     * key0 to key9 are KeyboardButtons declared in name order, which is also their order among the
     * constructor's parameters.
     */
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton key0;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton key1;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton key2;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton key3;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton key4;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton key5;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton key6;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton key7;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton key8;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton key9;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyB;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyC;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyD;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyE;
    /**
     * keyEx and keyIn sit in name order among the letter keys, so each moves every later
     * constructor argument one position along.
     */
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyEx;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyF;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyG;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyH;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyI;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyIn;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyJ;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyK;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyL;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyM;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyO;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyP;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyQ;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyR;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyS;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyT;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyU;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyV;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyW;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyX;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyY;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton keyZ;
    /**
     * keyboardChips is a plain LinearLayout; searchesContainer, below, is the only view typed as
     * PersistentFocusHorizontalWrapper.
     */
    @NonNull
    public final LinearLayout keyboardChips;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton nKeyCap;
    @NonNull
    public final ar.com.valrorel.androidtv.keyboard.KeyboardButton nTwoKeyCap;
    @NonNull
    public final ar.com.valrorel.androidtv.base.utils.PersistentFocusHorizontalWrapper searchesContainer;
    /**
     * Views are matched to fields purely by position, so a subclass that swaps two arguments of
     * the same type still compiles but fills the wrong fields. For example, the 8th view argument
     * becomes key0 and the 9th becomes key1. _localFieldCount goes to ViewDataBinding as the
     * number of observed fields.
     */
    protected KeyboardSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton aKeyCap
        , Button buttonClear
        , Button buttonConfirm
        , ImageButton buttonDelete
        , ImageButton buttonSpace
        , LinearLayout buttonsContainer
        , LinearLayout key
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton key0
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton key1
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton key2
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton key3
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton key4
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton key5
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton key6
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton key7
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton key8
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton key9
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyB
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyC
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyD
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyE
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyEx
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyF
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyG
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyH
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyI
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyIn
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyJ
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyK
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyL
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyM
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyO
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyP
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyQ
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyR
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyS
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyT
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyU
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyV
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyW
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyX
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyY
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton keyZ
        , LinearLayout keyboardChips
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton nKeyCap
        , ar.com.valrorel.androidtv.keyboard.KeyboardButton nTwoKeyCap
        , ar.com.valrorel.androidtv.base.utils.PersistentFocusHorizontalWrapper searchesContainer
    ) {
        // Java requires the superclass constructor to run first, giving ViewDataBinding the
        // component, root view and field count before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.aKeyCap = aKeyCap;
        this.buttonClear = buttonClear;
        this.buttonConfirm = buttonConfirm;
        this.buttonDelete = buttonDelete;
        this.buttonSpace = buttonSpace;
        this.buttonsContainer = buttonsContainer;
        this.key = key;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.keyB = keyB;
        this.keyC = keyC;
        this.keyD = keyD;
        this.keyE = keyE;
        this.keyEx = keyEx;
        this.keyF = keyF;
        this.keyG = keyG;
        this.keyH = keyH;
        this.keyI = keyI;
        this.keyIn = keyIn;
        this.keyJ = keyJ;
        this.keyK = keyK;
        this.keyL = keyL;
        this.keyM = keyM;
        this.keyO = keyO;
        this.keyP = keyP;
        this.keyQ = keyQ;
        this.keyR = keyR;
        this.keyS = keyS;
        this.keyT = keyT;
        this.keyU = keyU;
        this.keyV = keyV;
        this.keyW = keyW;
        this.keyX = keyX;
        this.keyY = keyY;
        this.keyZ = keyZ;
        this.keyboardChips = keyboardChips;
        this.nKeyCap = nKeyCap;
        this.nTwoKeyCap = nTwoKeyCap;
        this.searchesContainer = searchesContainer;
    }
    @NonNull
    public static KeyboardSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component. With attachToRoot true, the new tree is
        // added to root; with false, root is not changed by this call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static KeyboardSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated; passes the layout id and the given component straight to inflateInternal,
        // which builds keyboard_search and returns its binding.
        return ViewDataBinding.<KeyboardSearchBinding>inflateInternal(inflater, R.layout.keyboard_search, root, attachToRoot, component);
    }
    @NonNull
    public static KeyboardSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static KeyboardSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With root null and attachToRoot false, the caller receives a detached tree and must
        // attach getRoot() to a parent itself.
        return ViewDataBinding.<KeyboardSearchBinding>inflateInternal(inflater, R.layout.keyboard_search, null, false, component);
    }
    @NonNull
    public static KeyboardSearchBinding bind(@NonNull View view) {
        // For a view tree already inflated from keyboard_search; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static KeyboardSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind returning the binding registered for
        // R.layout.keyboard_search, which it selects by that id, not by inspecting the view's
        // type.
        return (KeyboardSearchBinding)bind(component, view, R.layout.keyboard_search);
    }
}
