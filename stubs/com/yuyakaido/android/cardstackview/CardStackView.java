// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view): a RecyclerView whose layout
// manager is a CardStackLayoutManager.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {
    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
