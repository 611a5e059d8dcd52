/*
 * Handles the channel-list response: a failure or an empty body posts a ChannelModifyEvent with
 * status_code 4 unless silent. On success, a pool thread stores the returned list as the owner-0
 * channels. It then, on the main thread, either calls notifyChannelsChanged when silent or posts
 * the shared ChannelModifyEvent. When the response also carries new channels, a second pool task
 * compares them with the stored owner-3 channels. If any is missing locally, it replaces those,
 * sets the new-channel flag and posts a NewChannelAddedEvent on the main thread.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.http.client.HttpResultObserver;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.ChannelListEntity;
import cn.pelnevik.www.covermedia.event.ChannelModifyEvent;
import cn.pelnevik.www.covermedia.event.NewChannelAddedEvent;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.util.ChannelUtils;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ChannelListCallback extends HttpResultObserver<HttpResultEntity<ChannelListEntity>> {

    private Context context;
    /**
     * When true, failures post nothing and a successful refresh calls notifyChannelsChanged
     * instead of posting ChannelModifyEvent.
     */
    private boolean silent = false;

    public ChannelListCallback(Context context) {
        this.context = context;
        silent = false;
    }

    public ChannelListCallback(Context context, boolean isSilent) {
        this.context = context;
        this.silent = isSilent;
    }

    @Override
    protected void onFailure(int code, String message) {
        Logger.logVerbose("get channel fail");
        if (!silent) {
            ChannelModifyEvent event = new ChannelModifyEvent();
            event.status_code = 4;
            EventBus.getDefault().post(event);
        }
    }

    @Override protected void onSuccess(final HttpResultEntity<ChannelListEntity> t) {
        Logger.logVerbose("get channel success");
        // A null body or null data is handled like a failure and posts the same event.
        if ((t == null) || (t.getData() == null)) {
            if (!silent) {
                ChannelModifyEvent event = new ChannelModifyEvent();
                event.status_code = 4;
                EventBus.getDefault().post(event);
            }
            return;
        }

        final ChannelListEntity channelList = t.getData();

        // Database writes run on a pool thread. Each result is posted back through a main-looper
        // Handler, so EventBus subscribers and the hook see it on the main thread.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override public void run() {
                // A null list skips the replace and both notifications, but the new-channel check
                // below still runs.
                if (channelList.getList() != null) {
                    DbManager.getInstance().replaceChannelsOwner0(channelList.getList());
                    if (silent) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override public void run() {
                                notifyChannelsChanged();
                            }
                        });
                    } else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override public void run() {
                                EventBus.getDefault().post(ChannelModifyEvent.getInstance());
                            }
                        });
                    }
                }

                if (!EmptyUtils.isListEmpty(channelList.getNew_channels())) {
                    // Started from inside the first task, so it begins only after the owner-0
                    // replace above has finished.
                    ThreadPoolManager.getInstance().execute(new Runnable() {
                        @Override public void run() {
                            // 和本地库对比，是否有新频道更改
                            List<ChannelEntity> originChannel = DbManager.getInstance().getChannelsOwner3();

                            // Example: new [A, B] against local [A] finds B missing and sets this
                            // flag; new [A] against local [A, B] leaves it false. Matching uses
                            // ChannelEntity.equals.
                            boolean isNeedChange = false;
                            if (!EmptyUtils.isListEmpty(originChannel)) {
                                for (ChannelEntity channelEntity : channelList.getNew_channels()) {
                                    boolean contain = false;
                                    for (ChannelEntity local : originChannel) {
                                        if (channelEntity.equals(local)) {
                                            contain = true;
                                            break;
                                        }
                                    }
                                    if (!contain) {
                                        isNeedChange = true;
                                        break;
                                    }
                                }
                            } else {
                                // With no stored owner-3 channels, any non-empty new list counts
                                // as a change.
                                isNeedChange = true;
                            }

                            if (isNeedChange) {
                                // 替换本地新频道
                                DbManager.getInstance()
                                        .replaceChannelsOwner3(channelList.getNew_channels());
                                ChannelUtils.setNewChannelFlag(context, true);

                                // 发送通知
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override public void run() {
                                        EventBus.getDefault().post(new NewChannelAddedEvent());
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs on the main thread after a silent refresh; it does nothing here, so subclasses can
     * override it to react.
     */
    public void notifyChannelsChanged() {

    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

}
