package cn.pelnevik.www.covermedia.helper;

import android.app.Activity;

import app.social.callback.ShareActions;
import app.social.callback.ShareDataProvider;
import app.social.core.ShareController;
import cn.pelnevik.lib.third.data.SocialShareEntity;

/**
 * Shares an article from its "more" sheet: the platform shares of ShareController, plus showing,
 * hiding and closing the poster share dialog once a poster has been made.
 */
public class ArticleShareHelper extends ShareController implements ShareActions {

    public ArticleShareHelper(Activity activity, SocialShareEntity shareEntity, ShareDataProvider callback) {
        super(activity, shareEntity, callback);
    }

    @Override
    public void showShareDialog() {
        if (posterDialog != null && !posterDialog.isShowing()) {
            posterDialog.show();
        }
    }

    @Override
    public void hideShareDialog() {
        if (posterDialog != null) {
            posterDialog.hide();
        }
    }

    @Override
    public void dismissShareDialog() {
        if (posterDialog != null) {
            posterDialog.dismiss();
        }
    }
}
