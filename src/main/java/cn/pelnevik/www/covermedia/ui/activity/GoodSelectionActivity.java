/*
 * Hosts a GoodSelectionFragment under a toolbar whose title comes from resources; start opens the
 * screen from any Context.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.fragment.GoodSelectionFragment;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class GoodSelectionActivity extends BaseActivity {

    /**
     * Sends no extras, because the screen reads no input from its intent.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,GoodSelectionActivity.class));

    }
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.toolbar)
    CoverToolBarLayout toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_selection;
    }

    @Override
    protected void initViews() {
        toolbar.setMyTitle(getResources().getString(R.string.topic_channel_good_selection));
        super.initViews();
        // After recreation the fragment manager already holds the restored fragment in the frame,
        // so the method returns early instead of stacking a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_layout) != null) {
            return;
        }
        GoodSelectionFragment goodSelectionFragment = new GoodSelectionFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame_layout, goodSelectionFragment);
        transaction.commit();
    }

}
