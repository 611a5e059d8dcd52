// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout, not served by a registry): one tab of the bar.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class TabView extends FrameLayout implements Checkable, ITabView {
    public TabView(Context context) {
        super(context);
    }

    public abstract TextView getTitleView();
}
