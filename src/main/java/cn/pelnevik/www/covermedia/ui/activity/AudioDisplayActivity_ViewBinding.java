/*
 * Butter Knife binder for the audio screen: the constructor looks up three required views in
 * source (the title TextView, the RecyclerView and the SwipeRefreshLayout) and assigns them to the
 * activity's fields. unbind clears its activity reference before nulling those fields, so calling
 * it a second time throws IllegalStateException and does not run again.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class AudioDisplayActivity_ViewBinding implements Unbinder {
    private AudioDisplayActivity activity;

    public AudioDisplayActivity_ViewBinding(AudioDisplayActivity activity, View source) {
        this.activity = activity;
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.mAudioRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mAudioRecyclerView'", RecyclerView.class);
        activity.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AudioDisplayActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.tvTitle = null;
        activity.mAudioRecyclerView = null;
        activity.swipeLayout = null;
    }
}
