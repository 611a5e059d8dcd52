package cn.pelnevik.www.covermedia.helper;

import android.app.Activity;
import android.content.DialogInterface;

import app.social.callback.ShareActions;
import app.social.callback.ShareDataProvider;
import app.social.core.ShareController;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.www.covermedia.event.TextSizeChangeEvent;
import cn.pelnevik.www.covermedia.util.ArticleReportUtil;
import cn.pelnevik.www.covermedia.util.TextSizeUtil;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

/**
 * Shares an article from its "more" sheet: the platform shares of ShareController, plus the sheet's
 * disclose (showShareDialog), text size (hideShareDialog) and report (dismissShareDialog) entries.
 */
public class ArticleShareHelper extends ShareController implements ShareActions {

    public ArticleShareHelper(Activity activity, SocialShareEntity shareEntity, ShareDataProvider callback) {
        super(activity, shareEntity, callback);
    }

    /**
     * Opens the tip form, as the app's other disclose buttons do.
     */
    @Override
    public void showShareDialog() {
        ARouter.getInstance().build("/advise/new").navigation(activity);
    }

    /**
     * Lets the reader pick small, medium or large, as SetActivity does, and tells the open pages.
     */
    @Override
    public void hideShareDialog() {
        ToastUtils.showListDialog(activity, activity.getString(R.string.font_size), R.array.text_size, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    TextSizeUtil.setTextSizeSmall(activity);
                } else if (which == 1) {
                    TextSizeUtil.setTextSizeMedium(activity);
                } else {
                    TextSizeUtil.setTextSizeLarge(activity);
                }
                TextSizeChangeEvent textSizeChangeEvent = new TextSizeChangeEvent();
                textSizeChangeEvent.data = TextSizeUtil.getTextSize(activity);
                EventBus.getDefault().post(textSizeChangeEvent);
            }
        });
    }

    /**
     * Shows the server's report reasons for the story and sends the ones picked.
     */
    @Override
    public void dismissShareDialog(long newsId) {
        ArticleReportUtil.showReportDialog(activity, newsId);
    }
}
