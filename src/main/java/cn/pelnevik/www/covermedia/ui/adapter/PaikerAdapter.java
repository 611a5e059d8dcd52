/*
 * Shows a list of users, each row with an avatar, a nickname and a follow toggle. bindItem hands
 * each PaikerEntity to PaikerHolder.bindView, which keeps the entity for the click handlers.
 * Tapping the icon runs a login check, then follows or unfollows depending on the stored status,
 * and updates the icon from the status returned in the callback. Tapping the avatar or the name
 * records a click event. The follow icon is hidden on the signed-in user's own row.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.data.entity.PaikerEntity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.holder.ItemHolder;

import com.aheading.news.langzhong.R;

import app.social.callback.CancelableTask;
import app.social.core.LoginManager;

import java.util.HashMap;

/**
 * 派克用户列表
 */

public class PaikerAdapter extends ListRecyclerAdapter<PaikerEntity>   {

    public PaikerAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }


    @Override
    public void bindItem(ItemHolder<PaikerEntity> holder, int position) {
        // Items are looked up by position in getItems, so the holder gets whichever entity is at
        // that position at bind time.
        holder.bindView(getContext(), getItems().get(position), position);
    }

    @Override
    public ItemHolder<PaikerEntity> createItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot false leaves attaching the row to the RecyclerView, and passing this lets
        // ItemHolder reach the adapter.
        return new PaikerHolder(LayoutInflater.from(getContext()).inflate(R.layout.topic_channel_paiker_item, parent, false), this);
    }


    class PaikerHolder extends ItemHolder<PaikerEntity> {
        @BindView(R.id.iv_head)
        ImageView headIv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.iv_focus)
        ImageView focusIv;

        /**
         * Set on every bindView and read by the click handlers, so they act on the entity the row
         * shows at click time; it is null until the first bind.
         */
        private PaikerEntity paikerEntity;

        public PaikerHolder(View view, ListRecyclerAdapter adapter) {
            super(view, adapter);
        }

        @OnClick(R.id.iv_focus)
        public void onClick() {
            // The follow work runs inside the CancelableTask given to checkLoginWithCallback, so
            // nothing is recorded or sent unless the login check runs the task; cancel does
            // nothing.
            LoginManager.getInstance().checkLoginWithCallback(PaikerAdapter.this.getContext(), new CancelableTask() {
                @Override
                public void run() {
                    // 状态既不是0也不是2时取消关注，否则关注
                    if (paikerEntity.getFollow_status() != 0
                            && paikerEntity.getFollow_status() != 2) {
                        HashMap<String, Object> properties = new HashMap<String, Object>();
                        properties.put("userId", paikerEntity.getAccount_id());
                        // type 1 marks an unfollow and type 0 below marks a follow, both logged
                        // under the same FOCUS_PAIKER_USER action.
                        properties.put("type", 1);
                        RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.FOCUS_PAIKER_USER, properties);
                        FollowActions.unfollowUser(PaikerAdapter.this.getContext(), paikerEntity.getAccount_id(), new FollowActions.FollowUserCallback() {
                            @Override
                            public void onFailure() {
                            }

                            @Override
                            public void onSuccess(FollowFansEntity entity) {
                                // The entity and icon change only on success, using the returned
                                // status; onFailure is empty, so a failed request leaves both as
                                // they were.
                                paikerEntity.setFollow_status(entity.getFollowStatus());
                                updateFollowIcon();
                            }
                        });
                    } else {
                        HashMap<String, Object> properties = new HashMap<String, Object>();
                        properties.put("userId", paikerEntity.getAccount_id());
                        properties.put("type", 0);
                        RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.FOCUS_PAIKER_USER, properties);
                        FollowActions.followUser(PaikerAdapter.this.getContext(), paikerEntity.getAccount_id(), new FollowActions.FollowUserCallback() {
                            @Override
                            public void onFailure() {
                            }

                            @Override
                            public void onSuccess(FollowFansEntity entity) {
                                paikerEntity.setFollow_status(entity.getFollowStatus());
                                updateFollowIcon();
                            }
                        });
                    }
                }

                @Override
                public void cancel() {

                }
            });
        }

        @OnClick({R.id.tv_name, R.id.iv_head})
        public void onClickHead() {
            HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("userId", paikerEntity.getAccount_id());
            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_PAIKER_HEAD, properties);
        }

        /**
         * Any status other than 0 and 2 shows the followed icon; 0 and 2 show the
         * unfollowed one.
         */
        private void updateFollowIcon() {
            if (paikerEntity.getFollow_status() != 0
                    && paikerEntity.getFollow_status() != 2) {
                focusIv.setImageResource(R.mipmap.rmt_ic_followed);
            } else {
                focusIv.setImageResource(R.mipmap.rmt_ic_unfollowed);
            }
        }

        @Override
        public void bindView(Context context, PaikerEntity obj, int pos) {
            paikerEntity = obj;
            // An empty or null avatar skips the loader and sets the default image directly, which
            // also replaces any avatar left from a recycled row.
            if (!TextUtils.isEmpty(obj.getAvatar())) {
                ImageLoader.getInstance().loadNoTransition(context, obj.getAvatar(), headIv, R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);
            } else {
                headIv.setImageResource(R.mipmap.rmt_ic_avatar_default_in_profile);
            }
            nameTv.setText(obj.getNickname());
            // Resets the icon from this entity's status, because a recycled holder may still show
            // the previous user's state.
            updateFollowIcon();
            // GONE removes the icon from the layout on the row whose account matches the logged-in
            // one, so users cannot follow themselves from this list.
            focusIv.setVisibility(LoginManager.getInstance().isSameAccount(obj.getAccount_id()) ? View.GONE : View.VISIBLE);

        }
    }
}
