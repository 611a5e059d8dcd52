/*
 * RecyclerView for a robot chat list that installs its own smooth-scrolling linear layout manager
 * and item spacing, then exposes message and chat operations that forward to the attached adapter.
 * Each forwarding method acts only when the adapter is a BaseRobotRecyclerViewAdapter, a few
 * require RobotRecyclerViewAdapter, and otherwise nothing happens. setAdapter must come before
 * setRobotRecyclerInterface, because the latter installs a load-more listener on whichever adapter
 * is attached at that moment, and that listener calls back into the registered interface.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.data.entity.ChatEntity;
import cn.pelnevik.www.covermedia.data.entity.RobotMessageEntity;
import cn.pelnevik.www.covermedia.ui.adapter.BaseRobotRecyclerViewAdapter;
import cn.pelnevik.www.covermedia.ui.adapter.RobotRecyclerViewAdapter;
import cn.pelnevik.www.covermedia.util.LinearLayoutManagerWithSmoothScroller;
import cn.pelnevik.www.covermedia.util.Logger;

import com.aheading.news.langzhong.R;

import java.util.List;

public class RobotRecyclerView extends RecyclerView {
    /**
     * Receiver of load-more events; it is read through its getter each time the adapter asks for
     * more.
     */
    private RobotRecyclerView.RobotRecyclerInterface robotInterface;

    public interface RobotRecyclerInterface{
        public void onAdapterAction();
    }
    public RobotRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        applyAttributes(attrs);
        initLayout();
    }

    private void applyAttributes(AttributeSet attrs) {

    }

    private void initLayout() {
        // The layout manager and item decoration are installed once, during construction.
        setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getContext()));
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                int h = (int) getResources().getDimension(R.dimen.robot_list_vertical_space);
                int hForFirst = (int) getResources().getDimension(R.dimen.robot_list_vertical_space_for_first);
                // Top spacing per item: with a null first item, positions 0 and 1 get none; with a
                // non-null first item, position 0 gets the first-item space; every other case gets
                // the regular space. Dimensions are read from resources on each call.
                if ((parent.getChildAdapterPosition(view) == 0 && parent.getAdapter() instanceof RobotRecyclerViewAdapter && ((RobotRecyclerViewAdapter) parent.getAdapter()).getItems().get(0) == null)
                        || (parent.getChildAdapterPosition(view) == 1 && parent.getAdapter() instanceof RobotRecyclerViewAdapter && ((RobotRecyclerViewAdapter) parent.getAdapter()).getItems().get(0) == null)) {
                    outRect.top = 0;
                } else if (parent.getChildAdapterPosition(view) == 0 && parent.getAdapter() instanceof RobotRecyclerViewAdapter && ((RobotRecyclerViewAdapter) parent.getAdapter()).getItems().get(0) != null) {
                    outRect.top = hForFirst;
                } else {
                    outRect.top = h;
                }

            }
        });
    }

    public void clearMessages() {
        if (getAdapter() instanceof BaseRobotRecyclerViewAdapter) {
            ((BaseRobotRecyclerViewAdapter) getAdapter()).onRefreshStart();
        }
    }

    /**
     * Appends through onLoadMoreData, whereas the insert methods below put entries at the head.
     */
    public void addMessages(List<RobotMessageEntity> robotMessageEntities) {
        if (getAdapter() instanceof BaseRobotRecyclerViewAdapter) {
            ((BaseRobotRecyclerViewAdapter) getAdapter()).onLoadMoreData(robotMessageEntities);
        }
    }

    public void addChats(List<ChatEntity> chatEntities) {
        if (getAdapter() instanceof BaseRobotRecyclerViewAdapter) {
            ((BaseRobotRecyclerViewAdapter) getAdapter()).onLoadMoreData(chatEntities);
        }
    }

    public void insertMessages(List<RobotMessageEntity> robotMessageEntities) {
        if (getAdapter() instanceof BaseRobotRecyclerViewAdapter) {
            ((BaseRobotRecyclerViewAdapter) getAdapter()).addAllToHead(robotMessageEntities);
        }
    }

    public void insertChats(List<ChatEntity> chatEntities) {
        if (getAdapter() instanceof BaseRobotRecyclerViewAdapter) {
            ((BaseRobotRecyclerViewAdapter) getAdapter()).addAllToHead(chatEntities);
        }
    }

    /**
     * Null entities are ignored. The message update and remove methods require the
     * RobotRecyclerViewAdapter subtype, while the chat methods need only the base adapter.
     */
    public void updateMessage(RobotMessageEntity robotMessageEntity) {
        if (robotMessageEntity == null) return;
        if (getAdapter() instanceof RobotRecyclerViewAdapter) {
            ((RobotRecyclerViewAdapter) getAdapter()).updateMessageItem(robotMessageEntity);
        }
    }
    public RobotRecyclerView.RobotRecyclerInterface getRobotRecyclerInterface(){
        return robotInterface;
    }
    public void updateChat(ChatEntity chatEntity) {
        if (chatEntity == null) return;
        if (getAdapter() instanceof BaseRobotRecyclerViewAdapter) {
            ((BaseRobotRecyclerViewAdapter) getAdapter()).updateItem(chatEntity);
        }
    }

    public void removeMessage(RobotMessageEntity robotMessageEntity) {
        if (robotMessageEntity == null) return;
        if (getAdapter() instanceof RobotRecyclerViewAdapter) {
            ((RobotRecyclerViewAdapter) getAdapter()).addEntity(robotMessageEntity);
        }
    }

    public void removeChat(ChatEntity chatEntity) {
        if (chatEntity == null) return;
        if (getAdapter() instanceof BaseRobotRecyclerViewAdapter) {
            ((BaseRobotRecyclerViewAdapter) getAdapter()).onItemRemoved(chatEntity);
        }
    }

    public void clearHistory() {
        if (getAdapter() instanceof BaseRobotRecyclerViewAdapter) {
            ((BaseRobotRecyclerViewAdapter) getAdapter()).onRefresh();
        }
    }

    /**
     * Removes the loading header that showLoadMore adds.
     */
    public void refreshAdapter() {
        if (getAdapter() instanceof BaseRobotRecyclerViewAdapter) {
            ((BaseRobotRecyclerViewAdapter) getAdapter()).removeLoadingHeader();
        }
    }

    public void showLoadMore() {
        if (getAdapter() instanceof BaseRobotRecyclerViewAdapter) {
            ((BaseRobotRecyclerViewAdapter) getAdapter()).addLoadingHeader();
        }
    }

    /**
     * The hint text is passed to the adapter's onError2.
     */
    public void setLoadingText(String hint) {
        if (getAdapter() instanceof BaseRobotRecyclerViewAdapter) {
            ((BaseRobotRecyclerViewAdapter) getAdapter()).onError2(hint);
        }
    }

    /**
     * Super is not called, so a child taking focus does not make the list scroll to it, and the
     * request is not passed up to parents.
     */
    @Override
    public void requestChildFocus(View child, View focused) {
    }

    /**
     * Scrolls so the item sits at the top edge with zero offset; with a non-linear layout manager
     * nothing happens, since super is not called.
     */
    @Override
    public void scrollToPosition(int position) {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * The adapter is set even when it has the wrong type; only an error is logged, and every
     * forwarding method then does nothing.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (!(adapter instanceof BaseRobotRecyclerViewAdapter)) {
            Logger.logError("adapter类型错误，必须是BaseRobotRecyclerViewAdapter");
        }

    }
    /**
     * A null interface leaves the adapter's existing listener as it was. A non-null one installs a
     * listener that calls onAdapterAction whenever the adapter triggers onLoadMore.
     */
    public void setRobotRecyclerInterface(RobotRecyclerView.RobotRecyclerInterface robotInterface){
        this.robotInterface = robotInterface;
        if (robotInterface!=null&&getAdapter() instanceof BaseRobotRecyclerViewAdapter) {
            ((BaseRobotRecyclerViewAdapter) getAdapter()).setLoadMoreListener(new BaseRobotRecyclerViewAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    getRobotRecyclerInterface().onAdapterAction();
                }
            });
        }
    }
}
