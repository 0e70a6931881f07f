// Stand-in for CardStackView's Direction; f lists every direction (FREEDOM).
package com.yuyakaido.android.cardstackview;

import java.util.Arrays;
import java.util.List;

public enum Direction {
    Left, Right, Top, Bottom;

    public static final List<Direction> f = Arrays.asList(values());
}
