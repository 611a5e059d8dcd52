/*
 * Binds AudioLiveDetailActivity's seven view fields to views in the layout, found by id inside
 * source. findRequiredViewAsType throws when an id is missing or the view has another type, so the
 * layout must contain every one of these ids. unbind sets the fields to null again.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.imageview.RoundImageView;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.TvVideoView;

import com.aheading.news.langzhong.R;

public class AudioLiveDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the activity; set to null once unbinding is done.
     */
    private AudioLiveDetailActivity target;

    /**
     * Writes straight into the activity's package-private fields, which is why they cannot be
     * private.
     */
    public AudioLiveDetailActivity_ViewBinding(AudioLiveDetailActivity target, View source) {
        this.target = target;

        target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", TvVideoView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAudioName = Utils.findRequiredViewAsType(source, R.id.tv_audio_name, "field 'tvAudioName'", TextView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", RoundImageView.class);
        target.imgPlayStatus = Utils.findRequiredViewAsType(source, R.id.img_play_status, "field 'imgPlayStatus'", AppCompatImageView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        AudioLiveDetailActivity target = this.target;
        // A second unbind call fails fast here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.player = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvAudioName = null;
        target.imgIcon = null;
        target.imgPlayStatus = null;
        target.tvShare = null;
    }
}
