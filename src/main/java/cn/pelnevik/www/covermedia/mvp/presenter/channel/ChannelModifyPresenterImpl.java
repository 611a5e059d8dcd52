/*
 * Links ChannelModifyRemote to ChannelModifyView. Bubble and news-item loads are requests whose
 * callbacks pass each result straight to the view. A modification event instead reads the channel
 * list from the remote directly and hands it to the view together with the event. The only state
 * kept is the latest channel list.
 */
package cn.pelnevik.www.covermedia.mvp.presenter.channel;

import android.content.Context;

import cn.pelnevik.www.covermedia.data.entity.BubbleEntity;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.ChannelModifyEvent;
import cn.pelnevik.www.covermedia.mvp.model.channel.ChannelModifyRemote;
import cn.pelnevik.www.covermedia.mvp.view.channel.ChannelModifyView;

import java.util.List;

public class ChannelModifyPresenterImpl implements ChannelModifyPresenter{

    private Context context;
    private ChannelModifyView view;
    private ChannelModifyRemote remote;
    /**
     * Latest list read by onChannelModified; package-private and replaced on each non-null event.
     */
    List<ChannelEntity> channels;
    
    public ChannelModifyPresenterImpl(Context context, ChannelModifyView view, ChannelModifyRemote remote) {
        this.context = context;
        this.view = view;
        this.remote = remote;
    }

    @Override
    public void loadBubble(String currentChannelId, String currentChannelTag) {
        remote.requestBubble(context, currentChannelId, currentChannelTag, new ChannelModifyRemote.BubbleCallback() {
            @Override
            public void onBubbleLoaded(BubbleEntity bubbleEntity) {
                view.showBubble(bubbleEntity);
            }
        });
    }

    @Override
    public void loadNewsList() {
        remote.requestNewsList(context, new ChannelModifyRemote.NewsListCallback() {
            @Override
            public void onNewsLoaded(NewsListItemEntity item) {
                view.showNewsItem(item);
            }
        });

    }

    @Override
    public void onChannelModified(ChannelModifyEvent event, boolean fromPager) {
        // A null event leaves channels and the view untouched.
        if (event == null) {
            return;
        }
        channels = remote.getChannels();
        view.onChannelsChanged(channels, event);
    }
}
