/*
 * Binds the cover image and the name text view of TopicView by id, and nulls both on unbind. Each
 * lookup is required, so a missing view or a wrong type throws with the quoted field name. Calling
 * unbind a second time throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.module.topic.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class TopicView_ViewBinding implements Unbinder {
    private TopicView target;

    public TopicView_ViewBinding(TopicView target, View source) {
        this.target = target;

        target.cover = Utils.findRequiredViewAsType(source, R.id.iv_topic_cover, "field 'cover'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        TopicView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cover = null;
        target.name = null;
    }
}
