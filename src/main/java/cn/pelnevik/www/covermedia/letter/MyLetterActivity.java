/*
 * Hosts the user's letter list: a white toolbar above a container that holds one
 * LetterListFragment, built from a type entity with item type 3 and label 2.
 */
package cn.pelnevik.www.covermedia.letter;

import android.graphics.Color;

import androidx.fragment.app.FragmentTransaction;

import cn.pelnevik.business.advise.data.AdviseTypeEntity;
import cn.pelnevik.business.advise.ui.MyAdviseActivity;

import com.aheading.news.langzhong.R;

/**
 * 我的信件列表页
 */

public class MyLetterActivity extends MyAdviseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_letter;
    }

    @Override
    protected void initViews() {
        // 白色背景
        myToolbarView.setBackgroundColor(Color.WHITE);

        // A fragment already in the container, for example one restored after the activity is
        // recreated, would otherwise get a second list stacked on it, so setup stops here.
        if (getSupportFragmentManager().findFragmentById(R.id.advise_container) != null) {
            return;
        }
        // Item type 3 makes the detail screen open with isMine true. Label 2 becomes the adapter
        // page and the detail type.
        AdviseTypeEntity entity = new AdviseTypeEntity();
        entity.setItemType(3);
        entity.setLabel(2);
        LetterListFragment listFragment = LetterListFragment.newInstance2(entity);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.advise_container, listFragment);
        transaction.commit();
    }
}
