/*
 * Binds a news entry that shows up to three images in a row, with a label tag and a play marker on
 * each image. The base content holder binds the shared fields first. The label type is then
 * applied, and the image row is either filled from the entry's image list or hidden when that list
 * is empty.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.views.imageview.BaseImageView;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.TagImageView;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

public class ImagesViewHolder extends NewsListRecyclerAdapter.BaseContentViewHolder {


    @BindView(R.id.item_images_child_iv_1)
    BaseImageView childIv1;
    @BindView(R.id.img_play_1)
    ImageView childTagIv1;
    @BindView(R.id.item_images_child_iv_2)
    BaseImageView childIv2;
    @BindView(R.id.img_play_2)
    ImageView childTagIv2;
    @BindView(R.id.item_images_child_iv_3)
    BaseImageView childIv3;
    @BindView(R.id.img_play_3)
    ImageView childTagIv3;
    @BindView(R.id.images_container)
    ViewGroup container;
    @BindView(R.id.txt_image_count)
    TextView mImageCount;
    @BindView(R.id.iv_tag)
    TagImageView mTagView;

    public ImagesViewHolder(View itemView, NewsListRecyclerAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindView(Context context, NewsListItemEntity item, int position) {
        super.bindView(context, item, position);
        mTagView.setTagType(item.getLabel());
        // When EmptyUtils reports the list empty, the whole row is hidden and no image loads
        // start.
        if (EmptyUtils.isListEmpty(item.getImg_list())) {
            container.setVisibility(View.GONE);
        } else {
            // Each of the first three URLs loads into its own view with the same placeholder and
            // error image, and 3 dp converted to pixels is passed as the radius.
            ImageLoader.getInstance().loadBlurredWithRadius(
                    itemView.getContext(),
                    item.getImg_list().get(0),
                    childIv1,
                    R.mipmap.default_image_4_3,
                    R.mipmap.default_image_4_3,
                    (int) DisplayUtils.dpToPxByApp(3)
            );
            ImageLoader.getInstance().loadBlurredWithRadius(
                    itemView.getContext(),
                    item.getImg_list().get(1),
                    childIv2,
                    R.mipmap.default_image_4_3,
                    R.mipmap.default_image_4_3,
                    (int) DisplayUtils.dpToPxByApp(3)
            );
            ImageLoader.getInstance().loadBlurredWithRadius(
                    itemView.getContext(),
                    item.getImg_list().get(2),
                    childIv3,
                    R.mipmap.default_image_4_3,
                    R.mipmap.default_image_4_3,
                    (int) DisplayUtils.dpToPxByApp(3)
            );

            // Flag 4 shows only the second play marker, and any other flag hides the first two.
            // The third marker is hidden in every case.
            if (item.getFlag() == 4) {
                childTagIv1.setVisibility(View.GONE);
                childTagIv2.setVisibility(View.VISIBLE);
            } else {
                childTagIv1.setVisibility(View.GONE);
                childTagIv2.setVisibility(View.GONE);
            }
            childTagIv3.setVisibility(View.GONE);
        }
    }

}
