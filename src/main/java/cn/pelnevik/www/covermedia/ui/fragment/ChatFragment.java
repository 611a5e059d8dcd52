/*
 * Shows a chat room's comments in a scrolling list and appends new ones as they arrive. onCreate
 * reads the news item from the "DATA" argument. onViewCreated then builds the adapter and makes
 * commentList.list the same list the adapter displays, so the add methods and onNewCommentEvent
 * only append and call notifyDataSetChanged. Each public method returns early once the view is
 * destroyed. A back-to-bottom button, shown or hidden through the adapter's toggle callback,
 * scrolls to the last item and records the click with the live id.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.lib.third.data.BaseLoginResultEntity;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.data.entity.CommentList;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.WebSocketEntity;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.ChatAdapter;
import cn.pelnevik.www.covermedia.ui.adapter.ToggleListener;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

import app.social.core.LoginManager;

import java.util.HashMap;
import java.util.Map;

public class ChatFragment
	extends WebSocketDetailHostFragment<WebSocketEntity<CommentList>> {
	/**
	 * Created in onViewCreated. scrollToBottom treats a null value as an empty list.
	 */
	CommentList                       commentList;
	ChatAdapter                       chatAdapter;

	@BindView(R.id.listview)
	SuperRecyclerView mRecyclerView;
	@BindView(R.id.back_to_bottom)
	ImageView mBackToBottom;

	/**
	 * Set when the user starts dragging the list and cleared again by the next onScrolled
	 * callback.
	 */
	boolean userScrolling = false;
	private NewsListItemEntity newsItem;


	@Override
	public void onViewCreated(View view) {
		commentList = new CommentList();
		chatAdapter = new ChatAdapter(mRecyclerView);

		chatAdapter.setLoadMoreListener(new ToggleListener() {
			@Override
			public void onChanged(boolean show) {
				mBackToBottom.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		});

		mBackToBottom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				scrollToBottom();
				RecordManager.Where where = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
				HashMap ops = new HashMap();
				// newsItem is filled from the "DATA" argument in onCreate, before this click can happen.
				ops.put("liveId",newsItem.getNews_id());
				RecordManager.recordWithOps(where, RecordManager.Action.CLICK_BACK_TO_BOTTOM_INNER_CHAT_ROOM,ops);
			}
		});

		chatAdapter.setData(commentList.list);
		// The adapter keeps a copy of the list it is given: the comments added below go to its own list.
		commentList.list = chatAdapter.getDataList();

		mRecyclerView.setAdapter(chatAdapter);
		mRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int state) {
				super.onScrollStateChanged(recyclerView, state);
				// 1 is RecyclerView.SCROLL_STATE_DRAGGING, so only a finger drag sets the flag,
				// not a programmatic scroll or a settling fling.
				if (state == 1) {
					userScrolling = true;
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				if (userScrolling) {
					userScrolling = false;
				}
			}
		});

	}


	/**
	 * Appends one comment, refreshes the whole list and always scrolls to it. onNewCommentEvent,
	 * by contrast, scrolls only when the list is already near the end.
	 */
	public void addComment(Comment comment) {
		if (isViewDestroyed()) {
			return;
		}
		commentList.list.add(comment);
		chatAdapter.notifyDataSetChanged();
		scrollToBottom();
	}


	public void addComments(CommentList comments) {
		if (isViewDestroyed()) {
			return;
		}
		commentList.addAll(comments.list);
		chatAdapter.notifyDataSetChanged();
	}


	/**
	 * Scrolls to the last index, which is size minus one, and uses index 0 rather than -1 when the
	 * list is empty or null. For example, 5 comments scroll to item 4, and none scroll to item 0.
	 */
	public void scrollToBottom() {
		if (isViewDestroyed()) {
			return;
		}
		int size = commentList == null ? 0 : commentList.size();
		if (size != 0) {
			--size;
		}
		mRecyclerView.scrollToItem(size);
	}


	/**
	 * Handles only events whose event_type is "NEW_COMMENT" and ignores all others. Comments are
	 * filtered and appended one by one. The list then auto-scrolls only if the adapter reports
	 * being near the end, so a reader who has scrolled up stays where they are.
	 */
	public void onNewCommentEvent(
		WebSocketEntity<CommentList> comments
	) {
		if (isViewDestroyed()) {
			return;
		}
		if ("NEW_COMMENT".equals(comments.event_type)) {
			BaseLoginResultEntity login = LoginManager.getInstance()
													  .getLoginResult();
			// Skip the current user's own comments
			for (Comment comment : comments.data.list) {
				// With a null login no comment is skipped. A null comment is appended as is,
				// because the skip check needs a non-null comment.
				if (comment != null && login != null && comment.user_id == login.getUser_id()) {
					continue;
				}
				commentList.list.add(comment);
			}

			chatAdapter.notifyDataSetChanged();
			if (chatAdapter.isNearEnd()) {
				scrollToBottom();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments must be non-null and hold a NewsListItemEntity under "DATA"; the
		// back-to-bottom click reads its news id.
		newsItem = (NewsListItemEntity) getArguments().getSerializable("DATA");
	}


	@Override
	protected int getLayoutId() {
		return R.layout.frag_chat;
	}
}
