/*
 * Extends the base content holder's binding: the parent binds the shared views, and this class
 * adds the nine views of the three-image layout. The parent constructor runs first, then each view
 * is found by id and cast to its field type. unbind clears these fields before it hands over to
 * the parent's unbind.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.pelnevik.lib.views.imageview.BaseImageView;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter$BaseContentViewHolder_ViewBinding;
import cn.pelnevik.www.covermedia.ui.widget.TagImageView;

import com.aheading.news.langzhong.R;

public class ImagesViewHolder_ViewBinding extends NewsListRecyclerAdapter$BaseContentViewHolder_ViewBinding {
  /**
   * Kept apart from the parent's own reference, so this class can clear its fields and detect a
   * repeated unbind.
   */
  private ImagesViewHolder target;

  public ImagesViewHolder_ViewBinding(ImagesViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // A missing id, or a view of another class, throws with the field named in the message.
    target.childIv1 = Utils.findRequiredViewAsType(source, R.id.item_images_child_iv_1, "field 'childIv1'", BaseImageView.class);
    target.childTagIv1 = Utils.findRequiredViewAsType(source, R.id.img_play_1, "field 'childTagIv1'", ImageView.class);
    target.childIv2 = Utils.findRequiredViewAsType(source, R.id.item_images_child_iv_2, "field 'childIv2'", BaseImageView.class);
    target.childTagIv2 = Utils.findRequiredViewAsType(source, R.id.img_play_2, "field 'childTagIv2'", ImageView.class);
    target.childIv3 = Utils.findRequiredViewAsType(source, R.id.item_images_child_iv_3, "field 'childIv3'", BaseImageView.class);
    target.childTagIv3 = Utils.findRequiredViewAsType(source, R.id.img_play_3, "field 'childTagIv3'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.images_container, "field 'container'", ViewGroup.class);
    target.mImageCount = Utils.findRequiredViewAsType(source, R.id.txt_image_count, "field 'mImageCount'", TextView.class);
    target.mTagView = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mTagView'", TagImageView.class);
  }

  @Override
  public void unbind() {
    ImagesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childIv1 = null;
    target.childTagIv1 = null;
    target.childIv2 = null;
    target.childTagIv2 = null;
    target.childIv3 = null;
    target.childTagIv3 = null;
    target.container = null;
    target.mImageCount = null;
    target.mTagView = null;

    // The parent's fields are released last, after this class's own.
    super.unbind();
  }
}
