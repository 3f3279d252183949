package androidx.databinding;

/**
 * What the data-binding compiler makes: DataBindingUtil loads this class by name, and it hands
 * every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.callaTra.callaTra.AppDataBinderMapper());
    }
}
