// Stand-in for CardStackView's StackFrom: where the cards behind the top one show.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None
}
