/*
 * Adapts the clue publish screen to letters. Submissions go to letter/add, the publish info is
 * preset with the letter title and type 3, and both the private/public toggle and the rules button
 * are hidden.
 */
package cn.pelnevik.www.covermedia.letter;

import android.view.View;

import cn.pelnevik.business.advise.data.AdvisePublishBaseInfo;
import cn.pelnevik.business.advise.ui.NewsClueActivity;

import com.aheading.news.langzhong.R;

public class LetterPublishActivity extends NewsClueActivity {
    @Override
    protected String getSubmitUrl() {
        return "letter/add";
    }

    @Override
    protected void initParams() {
        super.initParams();
        // super runs first, and publishInfo is replaced afterwards, so the letter name and type
        // win over anything the parent set.
        AdvisePublishBaseInfo submitInfo = new AdvisePublishBaseInfo();
        submitInfo.setName(getResources().getString(R.string.letter_title));
        submitInfo.setType(3);
        publishInfo = submitInfo;
    }

    @Override
    protected void updatePublishToggle() {
        // 屏蔽私有、公开选项
        tvPrivateView.setVisibility(View.GONE);
        tvPublicView.setVisibility(View.GONE);
    }

    @Override
    protected void updateTitleAndIcons() {
        // The parent sets the title and icons first. Hiding the rule icon afterwards keeps it
        // hidden.
        super.updateTitleAndIcons();
        // 屏蔽规则按钮
        ruleImageView.setVisibility(View.GONE);
    }
}
