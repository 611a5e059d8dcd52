package cn.pelnevik.www.covermedia.ui.widget.media.exo;

import android.text.TextUtils;

public class StreamTypes {

    // 2 for RTMP streams, 1 for HTTP(S) m3u8 playlists, 0 otherwise
    public static int getStreamType(String url) {
        if (TextUtils.isEmpty(url))
            return 0;
        if (url.startsWith("rtmp://") || url.startsWith("RTMP://"))
            return 2;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            if (url.endsWith(".m3u8") || url.endsWith(".M3U8"))
                return 1;
        }

        return 0;
    }
}
