/*
 * Shows a titled page whose body is a TopicCollectionFragment placed in R.id.frame_layout. The
 * toolbar and frame layout are bound from activity_good_selection. initViews sets the title and
 * adds the fragment only if the frame layout has none yet, so a restored fragment is not doubled.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.fragment.TopicCollectionFragment;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class TopicCollectionActivity  extends BaseActivity {

    @BindView(R.id.toolbar)
    CoverToolBarLayout toolbar;

    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_selection;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The title comes from resources, so it follows the device locale.
        toolbar.setMyTitle(getResources().getString(R.string.topic_collection_title));
        // A new fragment is created with no arguments when the container does not already hold one.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_layout) == null) {
            TopicCollectionFragment fragment = new TopicCollectionFragment() ;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction supportFragmentManagerTransaction = supportFragmentManager.beginTransaction();
            supportFragmentManagerTransaction.add(R.id.frame_layout, fragment);
            // A plain commit is used here, which throws if the activity's state has already been
            // saved; TopHotActivity uses commitAllowingStateLoss instead.
            supportFragmentManagerTransaction.commit();
        }


    }

}
