// Stand-in for androidx.percentlayout:percentlayout (not served by the registry this build reaches): the
// FrameLayout the fullscreen dialog uses; only its constructor is called, no percent attributes.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PercentFrameLayout extends FrameLayout {
    public PercentFrameLayout(Context context) {
        super(context);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
