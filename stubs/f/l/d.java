// Stand-in for AndroidX Data Binding's DataBindingUtil, under the short names the files use: a is
// the default component (none), a(component, view, layoutId) binds a view through the app's
// generated mapper.
package f.l;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

public class d {
    public static DataBindingComponent a = null;

    private static final DataBinderMapper mapper = new DataBinderMapperImpl();

    public static ViewDataBinding a(DataBindingComponent component, View view, int layoutId) {
        return mapper.getDataBinder(component, view, layoutId);
    }
}
