/*
 * Asks the user to confirm deleting a dynamic item, then posts its dynamic_id to the
 * /topic/dynamicDel endpoint. On a response with status 0, it posts a DynamicDeleteEvent, which
 * list fragments use to drop the item, and shows a success toast. Any other status or a request
 * failure shows the failure toast.
 */
package cn.pelnevik.www.covermedia.module.dynamic;

import android.content.Context;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;
import cn.pelnevik.www.covermedia.event.DynamicDeleteEvent;
import cn.pelnevik.www.covermedia.ui.widget.CommonDialog;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class DynamicDeleteDialog {
    public static void showDeleteDialog(Context context, DynamicItemData item) {
        final CommonDialog dialog = new CommonDialog(context, true);
        dialog.setTitleText(context.getString(R.string.delete_dynamic_dialog_title));
        dialog.setConfirmListener(view -> {
            HashMap map = new HashMap<>();
            map.put("dynamic_id", item.getDynamicId());
            HttpUtil.getInstance().postData("/topic/dynamicDel", map, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                @Override
                protected void onSuccess(HttpResultEntity<Object> objectHttpResultEntity) {
                    // Starts as the failure message and switches to success only when the response
                    // status is 0.
                    int resId = R.string.dynamic_item_delete_fail;
                    if (objectHttpResultEntity.getStatus() == 0) {
                        DynamicDeleteEvent event = new DynamicDeleteEvent();
                        event.dynamicId = item.getDynamicId();
                        EventBus.getDefault().post(event);
                        resId = R.string.dynamic_item_delete_success;
                    }
                    ToastUtils.showToast(context, resId);
                }

                @Override
                protected void onFailure(int code, String msg) {
                    ToastUtils.showToast(context, R.string.dynamic_item_delete_fail);
                }
            });
        });
        // Cancel dismisses the dialog.
        dialog.setCancelListener(view -> dialog.dismiss());
        dialog.show();
    }
}
