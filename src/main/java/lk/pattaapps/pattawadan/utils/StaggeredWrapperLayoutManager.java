package lk.pattaapps.pattawadan.utils;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The staggered grid that the post lists use.
 */
public class StaggeredWrapperLayoutManager extends StaggeredGridLayoutManager {

    /**
     * Adds no behaviour; spanCount and orientation go straight to the staggered grid.
     */
    public StaggeredWrapperLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
