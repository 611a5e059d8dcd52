// Stand-in for MD360Player4Android (com.asha.vrlib, not served by a registry): the bitmap hand-over callback.
package com.asha.vrlib.texture;

import android.graphics.Bitmap;

public class MD360BitmapTexture {
    public interface Callback {
        void texture(Bitmap bitmap);
    }
}
