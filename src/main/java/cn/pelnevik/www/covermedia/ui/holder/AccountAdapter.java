/*
 * Binds the recommended-account rows of AdviseHolder's strip. Each row shows an avatar, a nickname
 * and a follow icon, except an entry whose own type is -10000, which is drawn as a "more" tile
 * with the follow icon hidden. Taps on the icon go to a FollowClickListener built from this
 * adapter, the entity and the icon. The follow callbacks later reach this adapter's toggleListener
 * through that listener when a request fails.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.adapter.BindableSuperRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

/**
 * The type Account adapter.
 */
class AccountAdapter extends BindableSuperRecyclerAdapter<NewsListItemEntity, SparseViewHolder> {

    final View parentView;
    /**
     * May be null; the follow callbacks check it before calling onToggle(true) on failure.
     */
    final NewsListRecyclerAdapter.SharpToggleListener toggleListener;

    AccountAdapter(AdviseHolder holder, SuperRecyclerView recyclerView, View parentView, NewsListRecyclerAdapter.SharpToggleListener toggleListener) {
        super(recyclerView);
        this.parentView = parentView;
        this.toggleListener = toggleListener;
    }

    @Override
    public ButterKnifeHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext()).inflate(
                R.layout.item_list_hao_child,
                parent, false);
        return new SparseViewHolder(itemView);
    }

    @Override
    public void bindHolder(SparseViewHolder holder, final NewsListItemEntity entity, int i) {

        final ImageView imageView = (ImageView) holder.getView(R.id.hao_head_img);
        TextView textView = (TextView) holder.getView(R.id.hao_name_tv);
        final ImageView sharpImgTxt = (ImageView) holder.getView(R.id.focus_img);
        imageView.setPadding(0, 0, 0, 0);
        // -10000 is the own type that AdviseHolder.bindView gives the trailing entry it appends
        // after the recommends.
        if (entity.getOwnType() == -10000) {
            imageView.setImageDrawable(parentView.getContext().getResources().getDrawable(R.mipmap.hao_more_icon));
            textView.setText(R.string.cover_type_more);
            // Hidden and unclickable so the more tile has no follow action; the else branch
            // restores both because a recycled view may arrive in this state.
            sharpImgTxt.setVisibility(View.INVISIBLE);
            sharpImgTxt.setClickable(false);
        } else {
            textView.setText(entity.getNickname());
            ImageLoader.getInstance().loadNoTransition(getContext(), entity.getAvatar(), imageView, R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);
            sharpImgTxt.setVisibility(View.VISIBLE);
            sharpImgTxt.setClickable(true);
            // Statuses 1 and 3 both show as followed, the same rule the follow callbacks apply to
            // a request's result.
            if (entity.getFollow_status() == 1 || entity.getFollow_status() == 3) {
                sharpImgTxt.setImageResource(R.mipmap.rmt_ic_followed);
            } else {
                sharpImgTxt.setImageResource(R.mipmap.rmt_ic_unfollowed);
            }

            // A new listener is made on each bind, so a recycled view acts on its current entity
            // and icon.
            sharpImgTxt.setOnClickListener(new FollowClickListener(this, entity, sharpImgTxt));
        }

    }
}
