package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: it hands each layout to the app's mapper, which lists
 * the mappers of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ar.com.valrorel.androidtv.DataBinderMapperImpl());
  }
}
