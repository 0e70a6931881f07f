// Stand-in for a Glide bitmap transformation, under the short name the files use; it is not
// applied.
package com.bumptech.glide.load.resource.bitmap;

public class q {
}
