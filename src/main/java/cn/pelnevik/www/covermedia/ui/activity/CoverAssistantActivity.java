/*
 * Runs a chat screen with a help robot, backed by a local chat store and one network call.
 * initViews creates a main-looper Handler, then sets up the title bar, list and input, and loads
 * stored chats on the pool thread; 200 ms after those chats are posted to the list, an opening
 * request goes out. Typed text, resend confirmations and ChatTypeEvent all go through sendMessage,
 * which stores the outgoing record in the background and posts "seekHelpByCover". A good reply
 * goes to showReplies and anything else to onSendFailed. Background tasks update views only by
 * posting to mHandler, and stored chats are trimmed in the background on destroy.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.comment.OnSendListener;
import cn.pelnevik.www.covermedia.data.entity.ChatDBEntity;
import cn.pelnevik.www.covermedia.data.entity.ChatEntity;
import cn.pelnevik.www.covermedia.data.entity.ChatResultDetailEntity;
import cn.pelnevik.www.covermedia.data.entity.ChatResultEntity;
import cn.pelnevik.www.covermedia.data.entity.ChatResultMyEntity;
import cn.pelnevik.www.covermedia.data.entity.ChatResultNoAnswerEntity;
import cn.pelnevik.www.covermedia.data.entity.ChatResultTextEntity;
import cn.pelnevik.www.covermedia.data.entity.ChatResultTypesEntity;
import cn.pelnevik.www.covermedia.event.ChatReSendEvent;
import cn.pelnevik.www.covermedia.event.ChatTypeEvent;
import cn.pelnevik.www.covermedia.event.UserMessageEvent;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.helper.UserMessageHelper;
import cn.pelnevik.www.covermedia.ui.adapter.AssistantRecyclerViewAdapter;
import cn.pelnevik.www.covermedia.ui.widget.ChatEditText;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.RobotRecyclerView;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.common.base.util.theme.NightModeUtils;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:具备小蜂助手
 */

public class CoverAssistantActivity extends BaseActivity{
    @BindView(R.id.recyclerView)
    RobotRecyclerView mRecyclerView;
    @BindView(R.id.superEditText)
    ChatEditText mSuperEditText;
    @BindView(R.id.title_bar)
    CoverToolBarLayout titleBar;
    @BindView(R.id.trigger)
    View triggerView;

    /**
     * Main-looper handler that every background task in this class posts view updates through;
     * initViews creates it before any of those tasks can start.
     */
    private Handler mHandler;

    /**
     * Created in initRecyclerView; onAdapterAction uses its first item as the anchor for loading
     * older chats.
     */
    private AssistantRecyclerViewAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cover_assistant;
    }


    /**
     * Sets the title, makes back navigation finish the screen, and makes the right menu item open
     * FeedBackMsgActivity; the icon for that item comes from updateFeedbackIcon.
     */
    private void initTitleBar(){
        titleBar.setMyTitle(getString(R.string.cover_assistant_title));
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        updateFeedbackIcon();
        titleBar.setMenuItemRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //意见反馈
                Intent intent = new Intent(CoverAssistantActivity.this,FeedBackMsgActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Picks one of four icons: the "point" variant when the unread help count is above zero, the
     * plain one otherwise, each in a night or day form. For example, a count of 3 in day mode
     * gives ic_toolbar_feedback_point_day, and a count of 0 at night gives ic_toolbar_feedback.
     */
    private void updateFeedbackIcon(){
        titleBar.setMenuItemRightImage(UserMessageHelper.getHelpUnreadCount(CoverAssistantActivity.this) > 0 ? (NightModeUtils.isNightMode(this)?
                R.mipmap.ic_toolbar_feedback_point:R.mipmap.ic_toolbar_feedback_point_day):(NightModeUtils.isNightMode(this)?
                R.mipmap.ic_toolbar_feedback:R.mipmap.ic_toolbar_feedback_day));
    }
    private void initRecyclerView() {
        adapter = new AssistantRecyclerViewAdapter(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // 设置一些接口
        mRecyclerView.setRobotRecyclerInterface(new RobotRecyclerView.RobotRecyclerInterface() {
            @Override
            public void onAdapterAction() {
                // Read on the main thread before the task is queued, so the query is anchored to
                // whatever was at the top when the action fired.
                final ChatEntity firstChat = adapter.getItems().get(0);

                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {

                        // An empty list or a missing adapter means there is no anchor, so nothing
                        // is loaded.
                        if (adapter == null || adapter.getItems().size() <= 0) {
                            return;
                        }

                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                mRecyclerView.showLoadMore();
                            }
                        });

                        // Only the id is set on this record; getChatsBefore receives it purely as
                        // the anchor.
                        ChatDBEntity firstChatDB = new ChatDBEntity();
                        firstChatDB.set_id(firstChat.getId());
                        final List<ChatDBEntity> history = DbManager.getInstance().getChatsBefore(firstChatDB);


                        // The rows are inserted 350 ms after the query finishes, on the main
                        // thread, once the load-more indicator has been posted.
                        mHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                mRecyclerView.refreshAdapter();
                                List<ChatEntity> addChats = ChatEntity.getChatEntityList(history);
                                mRecyclerView.insertChats(addChats);
                            }
                        }, 350);
                    }
                });
            }
        });
        // Tapping the list hides the keyboard.
        mRecyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSuperEditText.hideKeyboard();
            }
        });
        // Both overrides only call super, so scrolling adds no behaviour here.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void initInputListeners() {
        // Sending passes the text to sendText and hides the trigger overlay.
        mSuperEditText.setOnSendClick(new OnSendListener() {
            @Override
            public boolean onSend(String content, boolean closeKeyboard) {
                sendText(content);
                triggerView.setVisibility(View.GONE);
                return false;
            }
        });
        // Touching the editor shows the full-area trigger view; tapping that view runs
        // hideSoftInput, which hides it again.
        mSuperEditText.setOnTouch(new ChatEditText.OnEditTouchListener() {
            @Override
            public void onEditTouched() {
                triggerView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Stored chats are read on the pool thread, and the display step is posted before the delayed
     * opening request, so the history reaches the list first. The display step is skipped if the
     * list field has been cleared.
     */
    private void loadChatHistory() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final List<ChatDBEntity> history = DbManager.getInstance().getLatestChats();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecyclerView == null) {
                            return;
                        }
                        List<ChatEntity> addChats = ChatEntity.getChatEntityList(history);
                        mRecyclerView.addChats(addChats);
                    }
                });
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 100: 进入页面时的初始请求
                        sendMessage(100, 100, "", "");
                    }
                }, 200);
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Created first because loadChatHistory and the list callbacks post through it.
        mHandler = new Handler(Looper.getMainLooper());
        initTitleBar();
        initRecyclerView();
        initInputListeners();
        // Called last so all views and listeners are ready when the history arrives.
        loadChatHistory();
    }

    private void closeInput() {
        mSuperEditText.hideKeyboard();
    }

    /**
     * On failure, the failed message id is passed to setLoadingText, the messages are cleared and
     * the list scrolls to the last item. The stored outgoing record is then marked through
     * markCoverSent on the pool thread. The input is closed whether or not the views are still
     * present.
     */
    private void onSendFailed(final int type, final String messageId) {
        if (mRecyclerView != null && adapter != null) {
            mRecyclerView.setLoadingText(messageId);
            mRecyclerView.clearMessages();
            // The last index is itemCount minus one; with 5 rows, the list scrolls to position 4.
            mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    DbManager.getInstance().markCoverSent(messageId);
                }
            });
        }
        closeInput();
    }

    /**
     * Each message in the reply gets a fresh UUID and an entity built from its type: 100 or 101
     * make a types entity, 103 a detail entity, 105 a no-answer entity, and any other type a text
     * entity from the content. Each entity is saved and then shown.
     */
    private void showReplies(int type, ChatResultEntity robotReply) {
        // A null reply, a cleared list or an empty message list is logged, the input is closed,
        // and nothing is shown.
        if (robotReply == null || mRecyclerView == null || EmptyUtils.isListEmpty(robotReply.getMessages())) {
            Logger.logError("CoverChatResultEntity为空");
            closeInput();
            return;
        }

        int replyCount = robotReply.getMessages().size();
        for (int index = 0; index < replyCount; index++) {
            ChatResultEntity result = robotReply.getMessages().get(index);
            String id = UUID.randomUUID().toString();
            ChatDBEntity entity;
            switch (result.getType()) {
                case 100:
                case 101:
                    entity = ChatResultTypesEntity.makeTypesEntity(id, result);
                    break;
                case 103:
                    entity = ChatResultDetailEntity.makeDetailEntity(id, result);
                    break;
                case 105:
                    entity = ChatResultNoAnswerEntity.makeNoAnswerEntity(id, result);
                    break;
                default:
                    entity = ChatResultTextEntity.makeTextEntity(id, result.getContent().getContent());
                    break;
            }
            // Saved directly on the calling thread, not through the pool, before the list is
            // updated.
            DbManager.getInstance().saveChat(entity);
            ChatEntity chatEntity = ChatEntity.getChatEntity(entity);
            mRecyclerView.updateChat(chatEntity);
            if (mSuperEditText != null) {
                // The editor text is cleared again for each message shown.
                mSuperEditText.setContent("");
            }
            //隐藏输入法表情键盘
            if (robotReply.getMessages().size() - 1 == 0) {
                closeInput();
            }
        }
    }

    /**
     * Only type 100 may go out with empty sendData, which is how the opening call from
     * loadChatHistory passes this check. The request sends sendKind as "type" and sendData as
     * "req_content", while type itself is only checked here and handed on to showReplies or
     * onSendFailed.
     */
    private void sendMessage(final int type, int sendKind, String sendData, String sendText) {
        if (type != 100 && TextUtils.isEmpty(sendData)) {
            ToastUtils.showToast(CoverAssistantActivity.this,getString(R.string.robot_empty_hint));
            return;
        }
        final HashMap<String, Object> params = new HashMap<>();
        params.put("type", sendKind);
        params.put("req_content", sendData);
        // This random id names the outgoing record, and onSendFailed later uses it to mark that
        // record.
        final String messageId = UUID.randomUUID().toString();
        final ChatDBEntity dbEntity = ChatResultMyEntity.makeMyTextEntity(messageId, sendKind, sendData, sendText);
        //文本,存
        if (dbEntity != null && !TextUtils.isEmpty(dbEntity.getSendData()) && !TextUtils.isEmpty(sendData)) {
            mRecyclerView.removeChat(ChatEntity.getChatEntity(dbEntity));
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    DbManager.getInstance().saveChat(dbEntity);
                }
            });
        }
        // The list's history is cleared on every send, before the request is made.
        mRecyclerView.clearHistory();

        HttpUtil.getInstance().postData("seekHelpByCover", params, ChatResultEntity.class,
                new HttpResultObserver<HttpResultEntity<ChatResultEntity>>() {
                    @Override
                    protected void onFailure(int status, String message) {
                        super.onFailure(status, message);
                        onSendFailed(type, messageId);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<ChatResultEntity> robotReply) {
                        super.onSuccess(robotReply);
                        // A reply arriving while the screen is finishing is dropped, so no views
                        // are touched after the user leaves.
                        if (isFinishing()) {
                            return;
                        }
                        // Success needs a non-null result, status 0 and a non-null object;
                        // anything else takes the same failure path as a network error, using the
                        // same messageId.
                        if (robotReply != null && robotReply.getStatus() == 0 && robotReply.getObject() != null) {
                            showReplies(type, robotReply.getObject());
                        } else {
                            onSendFailed(type, messageId);
                        }
                    }
                });


    }

    /**
     * Empty text only shows a toast; otherwise the text goes out as type and kind 102, used both
     * as the request data and as the shown text.
     */
    private void sendText(String sendText) {
        if (TextUtils.isEmpty(sendText)) {
            ToastUtils.showToast(CoverAssistantActivity.this,getString(R.string.robot_empty_hint));
            return;
        }
        sendMessage(102, 102, sendText, sendText);
    }

    @OnClick(R.id.trigger)
    public void hideSoftInput() {
        mSuperEditText.hideKeyboard();
        triggerView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ChatReSendEvent resendEvent) {
        if (resendEvent == null) {
            return;
        }
        ToastUtils.showConfirmDialog(CoverAssistantActivity.this, "", "重发该消息?", "重发", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage(resendEvent.type, resendEvent.sendKind, resendEvent.sendData, resendEvent.showText);
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final UserMessageEvent userMessageEvent) {
        // Any user-message event re-runs the unread check, so the feedback icon follows the
        // current count.
        updateFeedbackIcon();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so the keyboard stays closed whenever the screen comes back to the
        // front.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stored chats are trimmed on the pool thread after the base teardown has run.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                DbManager.getInstance().trimCoverChats();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ChatTypeEvent typeEvent) {
        // Always sent as type 102, so an empty chatContent shows the empty-text toast instead of
        // making a request.
        sendMessage(102, typeEvent.chatKind, typeEvent.chatContent, typeEvent.chatText);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The trigger overlay is hidden after the base back handling has run.
        triggerView.setVisibility(View.GONE);
    }
}
