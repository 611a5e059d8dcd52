/*
 * A play bar for audio, built from an inflated layout with a scrolling title, a duration text, a
 * stop area, a play/pause icon and a seek bar. It holds no playback state: callers push the icon
 * state, progress and track data in, and attach their own click listeners for the title,
 * play/pause and stop controls.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.pelnevik.www.covermedia.data.entity.MusicPlayEntity;
import cn.pelnevik.www.covermedia.util.DateUtils2;

import com.aheading.news.langzhong.R;

public class CoverAudioPlayBar extends RelativeLayout {

    private View rootView;

    private TextView titleView;
    private TextView timeView;
    private RelativeLayout stopLayout;
    private ImageView playOrPauseView;

    private SeekBar progressBar;

    public CoverAudioPlayBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    private void initViews(Context context) {
        // With attachToRoot true, inflate returns the root it was given, so rootView and getView()
        // refer to this bar itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.cover_audio_bar_layout, this, true);
        titleView = (TextView) rootView.findViewById(R.id.txt_audio_title);
        timeView = (TextView) rootView.findViewById(R.id.txt_audio_time);
        stopLayout = (RelativeLayout) rootView.findViewById(R.id.layout_stop);
        playOrPauseView = (ImageView) rootView.findViewById(R.id.img_playOrPause);
        progressBar = (SeekBar) rootView.findViewById(R.id.sb_progress);
        // Removes the SeekBar's default padding so the track reaches the bar's edges.
        progressBar.setPadding(0, 0, 0, 0);


        // The selected state lets a marquee ellipsize scroll, if the layout gives the title one.
        titleView.setSelected(true);
    }

    /**
     * Shows the play icon and makes the bar visible. resetPlayIcon sets the same icon but leaves
     * visibility alone.
     */
    public void showPaused() {
        playOrPauseView.setImageResource(R.mipmap.ic_audio_bar_play);

        setVisibility(VISIBLE);
    }

    public void resetPlayIcon(){
        playOrPauseView.setImageResource(R.mipmap.ic_audio_bar_play);
    }

    /**
     * Shows the pause icon and makes the bar visible.
     */
    public void showPlaying() {
        playOrPauseView.setImageResource(R.mipmap.ic_audio_bar_pause);

        setVisibility(VISIBLE);
    }

    /**
     * Also resets progress to 0, so call it when a new track starts. Send later setPlayProgress
     * values in the same units as max.
     */
    public void setMaxProgress(int max) {
        progressBar.setMax(max);
        progressBar.setProgress(0);
    }

    public void setPlayProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public View getView() {
        return rootView;
    }

    /**
     * A null entity is ignored and the previous title and time stay. The duration is formatted by
     * DateUtils2 and inserted into the play_bar_audio_duration string.
     */
    public void setAudioEntity(MusicPlayEntity playEntity) {
        if (playEntity != null) {
            titleView.setText(playEntity.getTitle());
            String duration = getResources().getString(R.string.play_bar_audio_duration,
                    DateUtils2.formatDurationQuote(playEntity.getDuration()));
            timeView.setText(duration);
        }
    }

    /**
     * The null checks only matter before initViews. The constructor sets every view, so later
     * calls always find them set.
     */
    public void setOnTitleClickListener(View.OnClickListener listener) {
        if (titleView != null)
            titleView.setOnClickListener(listener);
    }

    public void setPlayOrPauseOnClickListener(View.OnClickListener listener) {
        if (playOrPauseView != null) {
            playOrPauseView.setOnClickListener(listener);
        }
    }

    public void setStopOnClickListener(View.OnClickListener listener) {
        if (stopLayout != null) {
            stopLayout.setOnClickListener(listener);
        }
    }

}
