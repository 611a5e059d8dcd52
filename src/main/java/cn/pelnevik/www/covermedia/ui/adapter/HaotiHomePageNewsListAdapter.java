/*
 * Extends the news list for an account's home page with two row kinds: type 117, an account head
 * row with avatar, name, article and fan counts and a follow icon, and type 118, a near
 * full-height empty row. onCreateHolder builds the inner holders for these types, and onBindHolder
 * fills the head row before the base adapter binds it too. The follow icon calls FollowActions
 * with the adapter's accountId, which setAccountId sets and the inner holders read at click time.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.callback.ShareCallback;
import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsSubjectListEntity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.holder.NewsListHolder;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;
import cn.pelnevik.www.covermedia.util.ScreenUtils;

import com.aheading.news.langzhong.R;

public class HaotiHomePageNewsListAdapter extends NewsListRecyclerAdapter {


    /**
     * Starts at 0. Follow requests send this value, so setAccountId must run before a follow click
     * to reach a real account.
     */
    private long accountId = 0;

    public HaotiHomePageNewsListAdapter(SuperRecyclerView recyclerView, ShareCallback callback) {
        super(recyclerView, callback);
    }


    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    /**
     * The parent adapter has no empty-row hook of this name, so this answers on its own: true
     * unless the second row is already the empty row (kind 118).
     */
    protected boolean shouldShowEmpty() {
        //第二条数据已经是空视图时，就不加载empty
        NewsListItemEntity newsListItemEntity = getDataList().get(1);
        if (newsListItemEntity.getKind() == 118) {
            return false;
        }
        return true;
    }

    @Override
    public void onBindHolder(ButterKnifeHolder holder, int position) {
        // The row type comes from getItemType, so a 117 position must have been created by
        // onCreateHolder as a ViewHolder for the cast to hold.
        if (getItemType(position) == 117) {
            ViewHolder vh = (ViewHolder) holder;
            vh.bindView(getContext(), getDataList().get(position), position);
        }
        // super runs for every type, including 117 after the custom bind, so the base binding
        // still applies to the head row.
        super.onBindHolder(holder, position);
    }

    @Override
    public ButterKnifeHolder onCreateHolder(ViewGroup parent, int viewType) {

        if (viewType == 117) {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.haoti_home_page_item_head, parent, false), this);
        }else if (viewType == 118) {
            // The empty row needs no layout file: an EmptyMessageView built in code is the row's
            // whole view.
            return new EmptyViewHolder(new EmptyMessageView(getContext()), this);
        }
        return super.onCreateHolder(parent,viewType);
    }


    /**
     * An inner, not static, class, so its click code can read the enclosing adapter's accountId.
     */
    public class ViewHolder extends NewsListHolder {

        @BindView(R.id.head_iv)
        ImageView headIv;

        @BindView(R.id.nick_name_tv)
        TextView nickNameTv;

        @BindView(R.id.article_num_tv)
        TextView articleNumTv;

        @BindView(R.id.fans_num_tv)
        TextView fansNumTv;

        @BindView(R.id.follow_iv)
        ImageView followIv;

        /**
         * Entity from the last bind; onFollowClicked reads its subscribe flag to choose follow or
         * unfollow.
         */
        NewsSubjectListEntity subjectListEntity;


        public ViewHolder(View itemView, NewsListRecyclerAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindView(Context context,NewsListItemEntity position, int itemPosition) {
            subjectListEntity = position.getSubjectListEntity();
            NewsSubjectListEntity entity = position.getSubjectListEntity();
            ImageLoader.getInstance().loadNoTransition(getContext(), entity.getHead_img(), headIv,
                    R.mipmap.rmt_ic_avatar_default_in_profile,R.mipmap.rmt_ic_avatar_default_in_profile);
            nickNameTv.setText(entity.getSubject_name());
            articleNumTv.setText(NumberFormatUtils2.formatNumber(entity.getArticle_count()));
            fansNumTv.setText(NumberFormatUtils2.formatNumber(entity.getFans_count()));
            // The icon reflects the subscribe flag at bind time and changes only on a later
            // rebind.
            followIv.setImageResource(entity.is_subscribe() ? R.mipmap.haoti_followed : R.mipmap.haoti_unfollow);
        }

        @OnClick(R.id.follow_iv)
        public void onViewClicked() {
            onFollowClicked();
        }

        private void onFollowClicked() {
            // The icon is disabled while a request runs and re-enabled in onFinish, which stops a
            // repeat tap from sending a second request.
            followIv.setClickable(false);
            if (subjectListEntity!=null){
                // If already subscribed, the tap unfollows; otherwise it follows. Both paths send
                // the adapter's accountId.
                if (subjectListEntity.is_subscribe()){
                    FollowActions.unfollowUser(getContext(), accountId, new FollowActions.FollowUserFinishCallback() {
                        @Override
                        public void onFailure() {

                        }

                        @Override
                        public void onSuccess(FollowFansEntity result) {

                        }

                        // onFinish re-enables the icon and removes any progress view shown for
                        // this context.
                        @Override
                        public void onFinish() {
                            followIv.setClickable(true);
                            AuxViewManager.getInstance().removeProgressView(getContext());
                        }
                    });
                }else {
                    FollowActions.followUser(getContext(), accountId, new FollowActions.FollowUserFinishCallback() {
                        @Override
                        public void onFailure() {

                        }

                        @Override
                        public void onSuccess(FollowFansEntity result) {

                        }

                        @Override
                        public void onFinish() {
                            followIv.setClickable(true);
                            AuxViewManager.getInstance().removeProgressView(getContext());
                        }
                    });
                }
            }

        }


    }

    public class EmptyViewHolder extends NewsListHolder {

        public EmptyViewHolder(View itemView, NewsListRecyclerAdapter newsListRecyclerAdapter) {
            super(itemView, newsListRecyclerAdapter);
            ((EmptyMessageView)itemView).setEmptyHint(getContext().getString(R.string.no_article_yet));
            ((EmptyMessageView)itemView).setRefreshImage(R.mipmap.rmt_ic_empty_content);
            // Example: on a 1920 px tall screen where dpToPxByApp(135f) gives 405, the row is 1515
            // px high.
            int height = ScreenUtils.getScreenHeight(getContext()) - (int) DisplayUtils.dpToPxByApp(135f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
            params.gravity=Gravity.CENTER;
            itemView.setLayoutParams(params);
        }
    }

}
