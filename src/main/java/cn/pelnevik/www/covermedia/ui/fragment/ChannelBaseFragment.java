/*
 * Base for fragments tied to one channel. The channel entity is read from the creation arguments
 * and written into the saved state on save. restoreState reads it back when nothing has set it
 * yet. getChannel creates an empty entity on first access, so callers and the save path always get
 * a value. postSuspensionEvent posts a suspension event on the default EventBus while the fragment
 * is visible to the user.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;

import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.event.BaseEvent;
import cn.pelnevik.www.covermedia.event.SuspensionEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;

public abstract class ChannelBaseFragment extends TimedBaseFragment {

    /** 栏目 */
    protected ChannelEntity channel;

    /**
     * Lazily creates an empty entity, so a fragment built without arguments still hands out a
     * non-null channel until setChannel replaces it.
     */
    public ChannelEntity getChannel() {
        if (this.channel == null) {
            this.channel = new ChannelEntity();
        }
        return channel;
    }

    /**
     * 发浮层打开的事件
     */
    protected void postSuspensionEvent() {
        // The event is posted only when getUserVisibleHint() is true, with event_code 1.
        if (getUserVisibleHint()) {
            BaseEvent be = new SuspensionEvent();
            be.event_code = 1;
            EventBus.getDefault().post(be);
        }
    }

    public void onLoadData() {

    }

    public void markTime() {
        long nowTime = System.currentTimeMillis();
    }

    public void setChannel(ChannelEntity entity) {
        this.channel = entity;
    }

    // ------------------------------------------------------------ life cycle / lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Bundle args = getArguments();
        if (args != null) {
            // If the arguments are missing, or hold something other than a ChannelEntity under
            // this key, channel is left as it was.
            Serializable obj = args.getSerializable("EXTRA_CHANNEL_DATA");
            if (obj instanceof ChannelEntity) {
                channel = (ChannelEntity) obj;
            }
        }
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This is stored under a different key from the arguments, and restoreState reads this
        // key. getChannel() makes sure a non-null entity is written.
        outState.putSerializable("bundle_channel_entity", getChannel());
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // 恢复栏目
        if (savedInstanceState != null) {
            if (savedInstanceState.getSerializable("bundle_channel_entity") != null) {
                // A channel that is already set, for instance from the arguments in onCreate, wins
                // over the saved copy.
                if (channel == null) {
                    setChannel((ChannelEntity) savedInstanceState.getSerializable("bundle_channel_entity"));
                }

            }
        }
    }
}
