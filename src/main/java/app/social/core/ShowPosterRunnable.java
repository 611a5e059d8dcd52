/*
 * Shows a finished poster in the controller's dialog; ShareController.sharePoster posts it to the
 * UI thread once poster creation calls back.
 */
package app.social.core;

import android.graphics.Bitmap;

import app.social.R;
import cn.pelnevik.lib.common.dialog.DialogUtils;

class ShowPosterRunnable implements Runnable {
    final ShareController owner;
    final Bitmap posterBitmap;

    ShowPosterRunnable(ShareController controller, Bitmap bitmap) {
        this.owner = controller;
        this.posterBitmap = bitmap;
    }

    @Override
    public void run() {
        // A null poster means creation produced nothing; only a toast is shown.
        if (posterBitmap == null) {
            DialogUtils.showToastResource(owner.activity, R.string.share_info_exception2);
            return;
        }
        if (owner.posterDialog == null) {
            owner.posterDialog = owner.createPosterDialog();
        }
        // A new dispatcher is attached on each run, so the dialog shares this bitmap and the
        // current entity rather than those of an earlier poster.
        owner.posterDialog.setShareListener(new ShareDispatcher(owner.activity, posterBitmap, owner.shareEntity));
        owner.posterDialog.setPosterBitmap(posterBitmap);
        owner.posterDialog.applyDarkTheme(owner.saveAfterShow);
        owner.posterDialog.show();
    }
}
