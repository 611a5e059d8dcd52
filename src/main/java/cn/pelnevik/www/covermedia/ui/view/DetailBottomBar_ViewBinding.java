/*
 * Connects a DetailBottomBar to its inflated children. The emotion group becomes a plain field,
 * while the collect icon and the four emotion icons are bound and made clickable. The share view
 * gets a click listener but no field on the bar. Clicks pass through DebouncingOnClickListener to
 * collect, thumb or share, and unbind clears the fields, detaches every listener and throws if it
 * is called twice.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class DetailBottomBar_ViewBinding implements Unbinder {
    private DetailBottomBar target;

    /**
     * These views are held only so that unbind can detach the listeners set on them.
     */
    private View viewCollect;
    private View viewEmotion1;
    private View viewEmotion2;
    private View viewEmotion3;
    private View viewEmotion4;
    private View viewShare;

    public DetailBottomBar_ViewBinding(DetailBottomBar target, View source) {
        this.target = target;

        // The emotion group is bound without a listener; only its four icons can be clicked.
        target.emotion = Utils.findRequiredViewAsType(source, R.id.detail_comment_emotion, "field 'emotion'", ViewGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.detail_collect, "field 'collect' and method 'collect'");
        target.collect = Utils.castView(view, R.id.detail_collect, "field 'collect'", ImageView.class);
        viewCollect = view;
        // Debouncing drops a click that comes too soon after the previous one on any such
        // listener, so a double tap calls collect once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.collect();
            }
        });
        // All four emotion icons call thumb with the tapped view, and thumb tells them apart by
        // id.
        view = Utils.findRequiredView(source, R.id.detail_comment_emotion_1, "field 'emotion1' and method 'thumb'");
        target.emotion1 = Utils.castView(view, R.id.detail_comment_emotion_1, "field 'emotion1'", ImageView.class);
        viewEmotion1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.thumb(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_comment_emotion_2, "field 'emotion2' and method 'thumb'");
        target.emotion2 = Utils.castView(view, R.id.detail_comment_emotion_2, "field 'emotion2'", ImageView.class);
        viewEmotion2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.thumb(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_comment_emotion_3, "field 'emotion3' and method 'thumb'");
        target.emotion3 = Utils.castView(view, R.id.detail_comment_emotion_3, "field 'emotion3'", ImageView.class);
        viewEmotion3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.thumb(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_comment_emotion_4, "field 'emotion4' and method 'thumb'");
        target.emotion4 = Utils.castView(view, R.id.detail_comment_emotion_4, "field 'emotion4'", ImageView.class);
        viewEmotion4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.thumb(v);
            }
        });
        // Share has no field on the bar; its view is kept here only so that unbind can detach its
        // listener.
        viewShare = view = Utils.findRequiredView(source, R.id.detail_share, "method 'share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.share();
            }
        });
    }

    @Override
    public void unbind() {
        DetailBottomBar target = this.target;
        // target doubles as the bound flag, so null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emotion = null;
        target.collect = null;
        target.emotion1 = null;
        target.emotion2 = null;
        target.emotion3 = null;
        target.emotion4 = null;

        // Detaching the listeners keeps a late click from calling collect, thumb or share on a bar
        // whose fields are now null.
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewEmotion1.setOnClickListener(null);
        viewEmotion1 = null;
        viewEmotion2.setOnClickListener(null);
        viewEmotion2 = null;
        viewEmotion3.setOnClickListener(null);
        viewEmotion3 = null;
        viewEmotion4.setOnClickListener(null);
        viewEmotion4 = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
