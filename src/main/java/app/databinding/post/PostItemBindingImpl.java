/*
 * Concrete binding that tracks pending work in a bit mask: setting a post marks bit 0x1,
 * construction marks bit 0x2, and executeBindings clears the mask under the object lock and then
 * loads the post's medium image into the image view. Each change ends with requestRebind, so the
 * framework runs executeBindings later rather than at once.
 */
package app.databinding.post;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Post;
import lk.pattaapps.pattawadan.R;

public class PostItemBindingImpl extends PostItemBinding {

  // views
  public final CardView cardView;

  // dirty flag
  public long dirtyFlags = -1L;

  public PostItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root));
  }
  private PostItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
      );
    this.imageView.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Marks the initial-bind bit so the first executeBindings pushes the image even before any
      // post is set.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // Collects the layout's views: [0] the root card, [1] the image
  private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
    Object[] bindings = new Object[2];
    ViewDataBinding.mapBindings(bindingComponent, root, bindings, null, true);
    return bindings;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setPost(Post Post) {
    this.mPost = Post;
    synchronized(this) {
      // Dirty bits change only under this lock, so the rebind pass reads a consistent mask.
      dirtyFlags |= 0x1L;
    }
    synchronized(this) {
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a post set during binding raises a fresh bit
      // and gets another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
      Post post = mPost;
      java.lang.String PostMediumImg = null;

      // 0x3 covers both bits; for example, the initial mask 0x2 with no post passes a null
      // reference to setImageURI.
      if ((dirtyFlags & 0x3L) != 0) {
                    // read post == null ? null : post.mediumImg
                    PostMediumImg = (post == null) ? null : post.mediumImg;
      }
    if ((dirtyFlags & 0x3L) != 0) {
                this.imageView.setImageURI(PostMediumImg);
        }
  }
  /* flag mapping
      flag 0 (0x1L): post
      flag 1 (0x2L): null
    flag mapping end*/
}
