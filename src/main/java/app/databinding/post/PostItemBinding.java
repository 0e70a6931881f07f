/*
 * Base binding for a post item layout: it holds the image view and the bound post, and subclasses
 * implement setPost to push that post into the views.
 */
package app.databinding.post;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.model.Post;

public abstract class PostItemBinding extends ViewDataBinding {
  public final SimpleDraweeView imageView;

  public Post mPost;

  public PostItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setPost(Post post);
}
