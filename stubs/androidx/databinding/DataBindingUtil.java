// Stand-in for AndroidX Data Binding's DataBindingUtil: sDefaultComponent is the default component
// (none), bind(component, view, layoutId) binds a view through the app's generated mapper.
package androidx.databinding;

import android.view.View;

public class DataBindingUtil {
    public static DataBindingComponent sDefaultComponent = null;

    private static final DataBinderMapper mapper = new DataBinderMapperImpl();

    public static ViewDataBinding bind(DataBindingComponent component, View view, int layoutId) {
        return mapper.getDataBinder(component, view, layoutId);
    }
}
