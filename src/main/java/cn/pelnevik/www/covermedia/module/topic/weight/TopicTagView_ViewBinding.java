/*
 * Binds the chip's title text view by id when TopicTagView is bound, and clears it on unbind. The
 * lookup throws if the view is missing or has the wrong type. A second unbind throws
 * IllegalStateException, because target is already null.
 */
package cn.pelnevik.www.covermedia.module.topic.weight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class TopicTagView_ViewBinding implements Unbinder {
    private TopicTagView target;

    public TopicTagView_ViewBinding(TopicTagView target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        TopicTagView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
