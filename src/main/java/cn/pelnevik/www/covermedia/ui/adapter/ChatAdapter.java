/*
 * Shows a chat thread in a SuperRecyclerView, one Comment per row. The signed-in user's own
 * messages use vw_my_chat rows and everyone else's use vw_other_chat rows. getItemViewType picks 0
 * or 1, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the shared
 * ViewHolder, hiding the time when a message closely follows the previous one. A scroll listener
 * installed by the constructor reports, through the ToggleListener given to setLoadMoreListener,
 * whether the last visible row is more than five rows from the end. isNearEnd answers a related
 * question on demand.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.social.core.LoginManager;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DateUtils2;

import com.aheading.news.langzhong.R;

public class ChatAdapter extends BaseSuperRecyclerViewAdapter<Comment> {

    public ChatAdapter(SuperRecyclerView recyclerView) {
        super(recyclerView);
        // Registered once, in the constructor. The callback reads listener on every scroll, so a
        // ToggleListener set later with setLoadMoreListener still takes effect.
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (listener != null) {
                    if (recyclerView.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                        int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getRecyclerView().getLayoutManager()).findLastVisibleItemPosition();
                        // With 20 messages this is true while findLastVisibleItemPosition()
                        // returns 13 or less, since it must be below 14. An empty list always
                        // gives false, because no position is below -6.
                        if (lastVisiblePosition < getDataList().size() - 1 - 5) {
                            // onChanged is called on every onScrolled event, not only when the
                            // answer changes, so the receiver gets the same value repeatedly while
                            // scrolling.
                            listener.onChanged(true);
                        } else {
                            listener.onChanged(false);
                        }
                    }
                }

            }
        });

    }

    /**
     * Package-visible and normally set through setLoadMoreListener. While it is null, scroll
     * events are ignored.
     */
    ToggleListener listener;

    @Override
    public int getItemViewType(int position) {
        Comment comment = getDataList().get(position);
        // Type 0 means the message's user_id belongs to the signed-in user. With nobody logged in,
        // every row is type 1 and uses the other-user layout.
        if (LoginManager.getInstance().isLoggedIn() && LoginManager.getInstance().isSameUser(comment.user_id))
            return 0;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(ButterKnifeHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            boolean upTime = true;
            Comment currentComment = getDataList().get(position);
            // the time is shown only when at least two minutes passed since the previous message
            if (position > 0) {
                Comment preComment = getDataList().get(position - 1);
                long timeDiff = currentComment.happen_time - preComment.happen_time;
                // 60000 * 2 is 120000. Against a previous happen_time of 0, a current value of
                // 119999 hides the time and 120000 shows it. A current time earlier than the
                // previous one gives a negative gap and also hides it. Row 0 keeps the initial
                // true and always shows its time.
                upTime = timeDiff >= 60000 * 2;
            }
            ((ViewHolder) holder).bind(getDataList().get(position), upTime);
            int lastPos = getItemCount() - 1;
            View rowView = holder.itemView;
            // Rows at or after getItemCount() - 1 get 100 px of bottom padding. The else branch
            // resets it, because recycled holders would otherwise keep the padding.
            if (position >= lastPos) {
                rowView.setPadding(0, 0, 0, 100);
            } else {
                rowView.setPadding(0, 0, 0, 0);
            }
        }

    }

    @Override
    public ButterKnifeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates vw_my_chat and any other value inflates vw_other_chat. Both go into the
        // same ViewHolder class, so both layouts must carry the four bound ids.
        if (viewType == 0) {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.vw_my_chat, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.vw_other_chat, parent, false));
        }
    }

    /**
     * Serves both chat layouts. The four annotated fields are the ones
     * ChatAdapter$ViewHolder_ViewBinding assigns and clears.
     */
    public static class ViewHolder extends ButterKnifeHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.content)
        TextView mContent;

        @BindView(R.id.head_icon)
        ImageView mHead;
        @BindView(R.id.nickname)
        TextView mNickName;
        @BindView(R.id.time)
        TextView mTime;

        public void bind(Comment comment, boolean upTime) {
            ImageLoader.getInstance().loadNoTransition(itemView.getContext(), comment.avatar, mHead, R
                    .mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);
            mContent.setText(comment.content);
            mNickName.setText(comment.nickname);
            // The time text is always set, then hidden with GONE rather than left empty, so a
            // hidden time takes no space in the row.
            mTime.setText(DateUtils2.formatRelativeTime(comment.happen_time));
            mTime.setVisibility(upTime ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Replaces any earlier listener. Passing null stops the scroll reports.
     */
    public void setLoadMoreListener(ToggleListener listener) {
        this.listener = listener;
    }

    /**
     * True when findLastVisibleItemPosition() returns 0 or one of the last two indices, e.g. 0, 8
     * or 9 for ten messages. An empty list always gives true, since any position is at least -2.
     * Without a LinearLayoutManager it gives false.
     */
    public boolean isNearEnd() {
        View view = getRecyclerViewRef().get().getRecyclerView();
        if (view != null && view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                return lastVisiblePosition == 0 || lastVisiblePosition >= getDataList().size() - 2;
            }
        }
        return false;
    }
}
