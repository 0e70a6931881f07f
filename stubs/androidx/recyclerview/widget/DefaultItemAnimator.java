// Stand-in for AndroidX RecyclerView's DefaultItemAnimator; mSupportsChangeAnimations tells whether
// change animations run (this stand-in animates nothing).
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
    public boolean mSupportsChangeAnimations = true;
}
