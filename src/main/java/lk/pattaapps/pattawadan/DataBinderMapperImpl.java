/*
 * Supplies the data-binding lookup for this module. A layout id is mapped through layoutIds to a
 * small local number, and for the one registered layout the view's tag is checked before a
 * PostItemBindingImpl is built; any unregistered layout gets null.
 */
package lk.pattaapps.pattawadan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.post.PostItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource ids to local case numbers. A missing key reads as 0, which
     * getDataBinder treats as not handled and answers with null.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.card_view_profile, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only this exact tag string is accepted; any other tag on this layout throws
                    // instead of falling through to null.
                    if ("layout/card_view_profile_0".equals(tag)) {
                        return new PostItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for card_view_profile is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }
}
