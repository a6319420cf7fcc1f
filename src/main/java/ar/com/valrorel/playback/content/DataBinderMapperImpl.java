package ar.com.valrorel.playback.content;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The data-binding mapper of the playback content module, which the app's mapper lists among its
 * dependencies. The module has no data-binding layouts of its own, so every layout id is unknown
 * here and only the property names of its BR are known.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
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
}
