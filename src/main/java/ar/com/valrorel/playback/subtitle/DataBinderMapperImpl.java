/*
 * Maps this module's two layout resources to their binding classes for the data binding runtime. A
 * layout resource id is first turned into a local index, 1 or 2, by INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag string then confirms the layout and picks the Impl class. getLayoutId goes the
 * other way, from tag text to resource id. collectDependencies adds the base adapters mapper to
 * the set of mappers in use.
 */
package ar.com.valrorel.playback.subtitle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.playback.subtitle.databinding.DialogAudioSubtitleCastBindingImpl;
import ar.com.valrorel.playback.subtitle.databinding.DialogAudioSubtitleCastItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_DIALOGAUDIOSUBTITLECAST = 1;
    private static final int LAYOUT_DIALOGAUDIOSUBTITLECASTITEM = 2;
    /**
     * Maps a layout resource id to a local index. SparseIntArray.get returns 0 for a missing key,
     * so index 0 is never assigned and means the layout is not from this module.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_subtitle_cast, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_subtitle_cast_item, 2);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A layout id from another module looks up 0 and gets null here instead of an exception.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // For a known layout, a root with no tag is an error, not a null result.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case 1:
                // The tag must match exactly, including the _0 suffix. For example, the item
                // layout's tag arriving with the cast layout id reaches case 1 and throws.
                if ("layout/dialog_audio_subtitle_cast_0".equals(tag)) {
                    return new DialogAudioSubtitleCastBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_audio_subtitle_cast is invalid. Received: " + tag);
            case 2:
                if ("layout/dialog_audio_subtitle_cast_item_0".equals(tag)) {
                    return new DialogAudioSubtitleCastItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_audio_subtitle_cast_item is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for a null or empty array, for an unknown layout, or when the first view
        // has a tag. It throws only for a known layout whose first view has no tag, and it never
        // builds a binding.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null or unlisted tag gives 0. For example, "layout/dialog_audio_subtitle_cast_0" gives
        // R.layout.dialog_audio_subtitle_cast.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name here, "_all". Any other id is absent from the SparseArray and
        // yields null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on every call, holding exactly one mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class: sKeys is filled when the class is first used, on the first convertBrIdToString
     * call.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        private InnerBrLookup() {
        }

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Holder class: the tag-to-layout map is built on the first getLayoutId call that has a
     * non-null tag.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(2);

        private InnerLayoutIdLookup() {
        }

        static {
            sKeys.put("layout/dialog_audio_subtitle_cast_0", Integer.valueOf((int) R.layout.dialog_audio_subtitle_cast));
            sKeys.put("layout/dialog_audio_subtitle_cast_item_0", Integer.valueOf((int) R.layout.dialog_audio_subtitle_cast_item));
        }
    }
}
