// Stand-in for AndroidX Data Binding's DataBinderMapper: gives the binding for a layout, or null.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
