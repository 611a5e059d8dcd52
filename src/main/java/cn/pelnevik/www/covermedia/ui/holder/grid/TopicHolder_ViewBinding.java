/*
 * Fills the five view fields of a TopicHolder from the source view and clears them in unbind.
 * viewEffect and itemBg are fetched as plain View. The title, list and icon must have their
 * declared types or construction throws.
 */
package cn.pelnevik.www.covermedia.ui.holder.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class TopicHolder_ViewBinding implements Unbinder {
    private TopicHolder target;

    public TopicHolder_ViewBinding(TopicHolder target, View source) {
        this.target = target;
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_subject_news, "field 'recyclerView'", RecyclerView.class);
        target.viewEffect = Utils.findRequiredView(source, R.id.view_effect, "field 'viewEffect'");
        target.itemBg = Utils.findRequiredView(source, R.id.item_bg, "field 'itemBg'");
        target.topicIcon = Utils.findRequiredViewAsType(source, R.id.imageView_topic_icon, "field 'topicIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        TopicHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a second unbind fails at the check above instead of running
        // again.
        this.target = null;

        target.textViewTitle = null;
        target.recyclerView = null;
        target.viewEffect = null;
        target.itemBg = null;
        target.topicIcon = null;
    }
}
