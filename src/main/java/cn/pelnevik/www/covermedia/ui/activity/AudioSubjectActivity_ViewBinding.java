/*
 * Binds AudioSubjectActivity's title bar, recycler view and audio play bar to views in the layout,
 * found by id inside source. findRequiredViewAsType throws when an id is missing or has the wrong
 * type. unbind sets the three fields back to null and refuses to run twice.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.media.audio.CoverAudioPlayBar;

import com.aheading.news.langzhong.R;

public class AudioSubjectActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null.
     */
    private AudioSubjectActivity target;

    public AudioSubjectActivity_ViewBinding(AudioSubjectActivity target, View source) {
        this.target = target;

        target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mToolBarLayout'", CoverToolBarLayout.class);
        target.mAudioRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mAudioRecyclerView'", SuperRecyclerView.class);
        target.mAudioPlayBar = Utils.findRequiredViewAsType(source, R.id.audio_bar, "field 'mAudioPlayBar'", CoverAudioPlayBar.class);
    }

    @Override
    public void unbind() {
        AudioSubjectActivity target = this.target;
        // Throws on a second unbind, so the activity is never cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBarLayout = null;
        target.mAudioRecyclerView = null;
        target.mAudioPlayBar = null;
    }
}
