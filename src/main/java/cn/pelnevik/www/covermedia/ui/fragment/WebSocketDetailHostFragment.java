/*
 * Fragment with one public WebSocketDetailFragment field, webSocketDetail.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

public class WebSocketDetailHostFragment<T> extends BaseFragment {
    public WebSocketDetailFragment webSocketDetail;
}
