package cn.pelnevik.lib.imageloader;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;

/**
 * GlideUrl that sends the given headers with the request (ImageLoader.resolveUrl adds the
 * User-Agent).
 */
public class HeaderGlideUrl extends GlideUrl {
    public HeaderGlideUrl(String url, Headers headers) {
        super(url, headers);
    }
}
