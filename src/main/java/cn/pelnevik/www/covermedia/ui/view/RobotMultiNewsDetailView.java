/*
 * One page of robot news results: a vertical RecyclerView backed by a RobotMultiNewsAdapter. Pages
 * are built through create, which inflates the layout, installs the adapter and then hands it the
 * entity list. setClickInterface later forwards the tap callback to the same adapter, which holds
 * both the items and the listener.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelnevik.www.covermedia.callback.RobotResultCallback;
import cn.pelnevik.www.covermedia.data.entity.RobotResultNewsEntity;
import cn.pelnevik.www.covermedia.ui.adapter.RobotMultiNewsAdapter;

import com.aheading.news.langzhong.R;

import java.util.List;

public class RobotMultiNewsDetailView extends LinearLayout {
    @BindView(R.id.robot_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.container_view)
    LinearLayout containerView;
    private RobotMultiNewsAdapter adapter;

    public RobotMultiNewsDetailView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // The layout must be inflated and bound before the recycler is configured, because
        // recyclerView is null until bind runs.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.robot_multi_news_page_layout,this,true));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RobotMultiNewsAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    public static RobotMultiNewsDetailView create(Context context, List<RobotResultNewsEntity> newsEntityList) {
        RobotMultiNewsDetailView detailView = new RobotMultiNewsDetailView(context);
        // The list is handed over only here, so a page's items are fixed when it is created.
        detailView.setDataList(newsEntityList);
        return detailView;
    }

    private void setDataList(List<RobotResultNewsEntity> newsEntityList) {
        if (adapter != null) {
            adapter.setItems(newsEntityList);
        }
    }

    public void setClickInterface(RobotResultCallback robotResultCallback) {
        if (adapter != null) {
            adapter.setListener(robotResultCallback);
        }
    }
}
