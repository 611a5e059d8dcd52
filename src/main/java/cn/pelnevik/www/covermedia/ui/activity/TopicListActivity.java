/*
 * Shows the user's subscribed topics by placing a SubscribedListFragment in the container under a
 * toolbar titled from a string resource, re-themes the toolbar on reload, and identifies the page
 * as MY_SUBSCRIPTION_PAGE through getWhere().
 */
package cn.pelnevik.www.covermedia.ui.activity;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.fragment.SubscribedListFragment;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class TopicListActivity extends BaseActivity {


    @BindView(R.id.my_toolbar)
    CoverToolBarLayout myToolBarLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_list;
    }


    @Override
    protected void initViews() {
        super.initViews();
        myToolBarLayout.setMyTitle(getString(R.string.text_my_column));
        // A new fragment instance is created only when the container holds none yet.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        SubscribedListFragment fragment = new SubscribedListFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container,fragment);
        // commit() is asynchronous, so the fragment is attached on a later pass of the main thread
        // rather than before this method returns.
        transaction.commit();

    }

    @Override
    public void onReload() {
        super.onReload();
        // The null check skips re-theming whenever the toolbar is not bound at the time of the
        // reload.
        if (myToolBarLayout != null) {
            myToolBarLayout.applyNightTheme();
        }
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.MY_SUBSCRIPTION_PAGE;
    }
}
