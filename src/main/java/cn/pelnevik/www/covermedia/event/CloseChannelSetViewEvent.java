/*
 * Event whose only payload is a ChannelSetView.MoveToChannelListener, set directly on its public
 * field.
 */
package cn.pelnevik.www.covermedia.event;

import cn.pelnevik.www.covermedia.ui.view.ChannelSetView;

@SuppressWarnings("unused")
public class CloseChannelSetViewEvent extends BaseEvent {
    public ChannelSetView.MoveToChannelListener iMoveToChannel;
}
