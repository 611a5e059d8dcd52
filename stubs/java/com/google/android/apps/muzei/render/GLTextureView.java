// Stand-in for the GL texture view bundled with the 360-degree video library MD360Player4Android (not served by a
// registry): a plain TextureView that the stand-in MDVRLibrary draws into.
package com.google.android.apps.muzei.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class GLTextureView extends TextureView {
    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
