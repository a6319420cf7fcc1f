/*
 * Turns a layout resource id and an inflated view into the matching binding, and answers the
 * reverse lookups that data binding makes across modules. getDataBinder first maps the layout id
 * to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the tag that layout expects before it builds the binding. getLayoutId goes the other
 * way, from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString names
 * BR ids through InnerBrLookup. All three tables are filled in static initializers, so they are
 * ready before any call.
 */
package ar.com.valrorel.playback.content;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.com.valrorel.playback.content.databinding.FragmentNewCastEpisodesBindingImpl;
import ar.com.valrorel.playback.content.databinding.NewCastEpisodesSeasonsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data-binding mapper of the playback content module, which the app's mapper lists among its
 * dependencies. It knows the module's two data-binding layouts: the episodes panel and the seasons
 * tabs it includes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
     * also means the layout is not one of this module's.
     */
    private static final int LAYOUT_FRAGMENTNEWCASTEPISODES = 1;
    private static final int LAYOUT_NEWCASTEPISODESSEASONS = 2;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        // The key is the resource id and the value is the local constant. For example,
        // R.layout.fragment_new_cast_episodes maps to 1, which selects the first case of the
        // switch below.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_cast_episodes, LAYOUT_FRAGMENTNEWCASTEPISODES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_cast_episodes_seasons, LAYOUT_NEWCASTEPISODESSEASONS);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A layout this mapper does not know gives null instead of an exception.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // A view inflated from a data-binding layout carries a tag that names its layout, so a
        // view with no tag cannot be bound here.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case LAYOUT_FRAGMENTNEWCASTEPISODES:
                // The tag must match exactly, including the _0 suffix. A view with the right
                // layout id but any other tag fails here with an IllegalArgumentException instead
                // of producing a binding.
                if ("layout/fragment_new_cast_episodes_0".equals(tag)) {
                    return new FragmentNewCastEpisodesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_cast_episodes is invalid. Received: " + tag);
            case LAYOUT_NEWCASTEPISODESSEASONS:
                if ("layout/new_cast_episodes_seasons_0".equals(tag)) {
                    return new NewCastEpisodesSeasonsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for new_cast_episodes_seasons is invalid. Received: " + tag);
            // Reached only if the lookup returns a constant that has no case in this switch.
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Both layouts have a single root, so none is built from several views.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            // A known layout whose first view has a tag also gets null here, never a binding.
            return null;
        }
        // Thrown only when the layout is known and the first view has no tag.
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag and an unknown tag both give 0. The assignment inside the condition saves a
        // second map lookup.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // An id that is not in the table gives null, because SparseArray.get has no default value.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // The base adapters mapper is the only dependency listed, and the list is sized for that
        // one entry.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * The capacity of 13 matches the thirteen names put below, and the ids come from this
         * module's BR class.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(13);

        private InnerBrLookup() {
        }

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.args, "args");
            sKeys.put(BR.avatar, "avatar");
            sKeys.put(BR.isSerie, "isSerie");
            sKeys.put(BR.navItem, "navItem");
            sKeys.put(BR.position, "position");
            sKeys.put(BR.profileItem, "profileItem");
            sKeys.put(BR.showSpinner, "showSpinner");
            sKeys.put(BR.textButton, "textButton");
            sKeys.put(BR.viewmodel, "viewmodel");
            sKeys.put(BR.viewmodelEpg, "viewmodelEpg");
            sKeys.put(BR.viewmodelPalyer, "viewmodelPalyer");
            sKeys.put(BR.viewmodelRec, "viewmodelRec");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP: it maps each layout's root tag to its
         * resource id, for example layout/new_cast_episodes_seasons_0 to
         * R.layout.new_cast_episodes_seasons.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(2);

        private InnerLayoutIdLookup() {
        }

        static {
            sKeys.put("layout/fragment_new_cast_episodes_0", R.layout.fragment_new_cast_episodes);
            sKeys.put("layout/new_cast_episodes_seasons_0", R.layout.new_cast_episodes_seasons);
        }
    }
}
