// Stand-in for AndroidX RecyclerView's default item animator, under the short name the files use;
// g tells whether change animations run (this stand-in animates nothing).
package f.u.b;

import androidx.recyclerview.widget.RecyclerView;

public class k_2 extends RecyclerView.ItemAnimator {
    public boolean g = true;
}
