// Stand-in for AndroidX ConstraintLayout: lays its children out as a LinearLayout does (the
// layouts give it an orientation), without constraints.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
