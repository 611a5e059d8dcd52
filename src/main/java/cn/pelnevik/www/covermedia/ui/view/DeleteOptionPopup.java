/*
 * Full-screen popup where the user picks reasons from a two-column grid and submits a "dislike"
 * for one news item. setReasons fills the grid once from a comma-separated string.
 * OptionViewHolder toggles each tapped reason in selectedReasons, which both binding and
 * submitDislike read. Submitting joins the selected reasons with a fixed final reason, posts
 * "delDislikeNews", and reports start, then success with the stored position or failure, to the
 * listener given to setListener. A release above the container dismisses the popup.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DeleteOptionPopup extends PopupWindow {
    private OnOptionSubmitListener listener;
    /**
     * Caller's item position, handed back unchanged in onSubmitted; it stays -1 until setListener
     * is called.
     */
    int position = -1;
    private OptionAdapter optionAdapter;
    /**
     * Reasons in the order they were tapped; unselecting one removes it.
     */
    private List<String> selectedReasons;

    public DeleteOptionPopup(Context context, final long newsId) {
        View root = LayoutInflater.from(context).inflate(R.layout.vw_news_list_delete_option_popup, null);
        this.setContentView(root);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);

        RecyclerView listView = (RecyclerView) root.findViewById(R.id.options_list);
        optionAdapter = new OptionAdapter();
        listView.setAdapter(optionAdapter);
        listView.setLayoutManager(new GridLayoutManager(context, 2));

        View submit = root.findViewById(R.id.submit_btn);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes as soon as the request is sent, and the outcome arrives later
                // through the listener callbacks.
                submitDislike(newsId);
                dismiss();
            }
        });

        selectedReasons = new ArrayList<>();

        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int bottom = root.findViewById(R.id.pop_window_container).getTop();
                int y = (int) event.getY();

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < bottom) {
                        dismiss();
                    }
                }

                return true;
            }
        });

        // 夜间模式需要对版面进行重绘
        boolean nightMode = NightModeUtils.isNightMode(getViewContext());
        ViewGroup content = (ViewGroup) root.findViewById(R.id.pop_window_container);
        content.setBackgroundResource(nightMode ? R.drawable.delete_popup_window_night_bg : R.drawable.delete_popup_window_bg);
    }

    private boolean isReasonSelected(String reason) {
        // Linear equality check, used when binding so that a recycled view shows the correct
        // selected background.
        for (String selected : selectedReasons) {
            if (reason.equals(selected)) {
                return true;
            }
        }
        return false;
    }


    private void submitDislike(long newsId) {
        // Example: selected "A" then "B" gives "A,B," followed by the fixed reason. With nothing
        // selected, only the fixed reason is sent.
        StringBuilder stringBuilder = new StringBuilder();
        for (String reason : selectedReasons) {
            stringBuilder.append(reason).append(",");
        }
        stringBuilder.append("不感兴趣");
        HashMap params = new HashMap();
        params.put("news_id", newsId);
        params.put("dislike_reason", stringBuilder.toString());
        // The listener is called without a null check, so setListener must be called before the
        // submit button is pressed.
        listener.onStart();
        HttpUtil.getInstance().postData("delDislikeNews", params, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
            @Override
            protected void onFailure(int i, String s) {
                super.onFailure(i, s);
                listener.onSubmitFailed();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<Object> objectHttpResultEntity) {
                super.onSuccess(objectHttpResultEntity);
                listener.onSubmitted(position);
            }
        });
    }

    public void setReasons(String reasons) {
        if (TextUtils.isEmpty(reasons)) {
            return;
        }

        // Only the first non-empty call fills the grid; later calls are ignored while items is
        // non-empty. For example, "a,b,c" yields three options.
        if (EmptyUtils.isListEmpty(optionAdapter.items)) {
            optionAdapter.addItems(reasons.split(","));
        }
    }

    public void setListener(int position, OnOptionSubmitListener listener) {
        this.position = position;
        this.listener = listener;
    }

    // 获得上下文
    private Context getViewContext() {
        return getContentView().getContext();
    }

    /**
     * 不喜欢选项等待提交的回调
     */
    public interface OnOptionSubmitListener {
        void onStart();
        void onSubmitted(int position);
        void onSubmitFailed();
    }


    private class OptionAdapter extends RecyclerView.Adapter<OptionViewHolder> {
        List<String> items = new ArrayList<>();

        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Item views are inflated with the popup's own context and no parent.
            return new OptionViewHolder(LayoutInflater.from(getViewContext()).inflate(R.layout.vw_delete_item, null));
        }

        void addItems(String[] reasons) {
            Collections.addAll(items, reasons);
        }

        @Override
        public void onBindViewHolder(OptionViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private class OptionViewHolder extends RecyclerView.ViewHolder {

        OptionViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(final String reason) {
            final TextView textView = (TextView) itemView.findViewById(R.id.text);
            textView.setText(reason);
            // Selection is read back from selectedReasons on every bind, not kept in the view
            // holder.
            boolean selected = isReasonSelected(reason);
            textView.setBackgroundResource(selected ? R.drawable.delete_item_selected_bg : R.drawable.delete_item_bg);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Matching is by string equality, so two identical reason strings share one
                    // selected state, and a single tap toggles both.
                    if (selectedReasons.contains(reason)) {
                        selectedReasons.remove(reason);
                        textView.setBackgroundResource(R.drawable.delete_item_bg);
                    } else {
                        selectedReasons.add(reason);
                        textView.setBackgroundResource(R.drawable.delete_item_selected_bg);
                    }
                }
            });
        }
    }
}
