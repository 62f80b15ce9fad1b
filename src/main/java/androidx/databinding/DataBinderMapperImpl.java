package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil creates. It hands every layout to the app's own mapper,
 * which adds the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solrenia.seach.DataBinderMapperImpl());
    }
}
