// Stand-in for AndroidX Data Binding's base adapters mapper: it binds no layouts.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import f.l.DataBinderMapper;
import f.l.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }
}
