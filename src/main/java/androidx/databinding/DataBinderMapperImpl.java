package androidx.databinding;

/**
 * The mapper that data binding generates for the app in Android builds: it lists the app's own
 * mapper, through which DataBindingUtil binds the app's layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        // Binding lookups reach the app's own layouts through this registered mapper.
        addMapper(new lk.pattaapps.pattawadan.DataBinderMapperImpl());
    }
}
