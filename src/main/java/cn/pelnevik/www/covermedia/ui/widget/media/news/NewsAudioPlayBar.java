/*
 * Bottom playback bar that inflates its layout into itself and forwards prev, play/pause, next and
 * close taps to the NewsAudioManager singleton. It repaints itself when the manager calls back
 * through NewsAudioPlayView. The manager calls bindEntity and the two enable setters for each new
 * item, showPaused or showPlaying on toggles, and onStop when an item finishes. Of the taps, only
 * close changes the bar directly: it exits the mode and hides the bar.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnevik.www.covermedia.data.entity.NewsAudioPlayEntity;
import cn.pelnevik.www.covermedia.event.NewsAudioCurrentEvent;
import cn.pelnevik.www.covermedia.ui.widget.media.news.callback.NewsAudioPlayView;
import cn.pelnevik.www.covermedia.util.Logger;

import com.aheading.news.langzhong.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 新闻音频朗读条（底部播放栏），实现 NewsAudioPlayView。
 *
 * <p>UI 结构：{@code news_audio_bar_layout.xml}</p>
 *
 * <p>prev/toggle/next/关闭 操作交由 {@link NewsAudioManager} 处理。</p>
 */
public class NewsAudioPlayBar extends RelativeLayout implements NewsAudioPlayView {

    private static final String TAG = "NewsAudioPlayBar";

    /** 根布局 */
    private View rootView;
    /** 标题或状态文本 */
    private TextView titleView;
    /** 关闭按钮 */
    private ImageView closeButton;
    /** 上一条按钮 */
    private ImageView prevButton;
    /** 播放/暂停按钮 */
    private ImageView playPauseButton;
    /** 下一条按钮 */
    private ImageView nextButton;
    private TextView labelView;

    /**
     * This two-argument constructor is the one Android uses when the bar is declared in an XML
     * layout. All child views are found before it returns.
     */
    public NewsAudioPlayBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * 初始化布局组件并设置默认点击行为。
     *
     * <p>点击根布局为空回调。</p>
     */
    private void initViews(Context context) {
        // With attachToRoot true, the layout's children are added to this bar and inflate returns
        // the bar itself, so rootView and getView refer to this bar rather than to a separate
        // child.
        rootView = LayoutInflater.from(context).inflate(
                R.layout.news_audio_bar_layout, this, true);

        titleView = rootView.findViewById(R.id.tv_title);
        labelView = rootView.findViewById(R.id.tv_label);
        prevButton = rootView.findViewById(R.id.img_prev);
        playPauseButton = rootView.findViewById(R.id.img_playOrPause);
        nextButton = rootView.findViewById(R.id.img_next);
        closeButton = rootView.findViewById(R.id.img_close);

        // A TextView runs marquee scrolling only while selected or focused, so this keeps a long
        // title scrolling if the layout sets marquee ellipsizing.
        titleView.setSelected(true);

        // 整个栏可点击，但不做任何处理（仅消费点击事件）
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // ---- 关闭按钮：退出朗读模式并隐藏整个 Bar ----
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // exitMode clears the manager's listener list, this bar included, so the bar gets
                // no further callbacks until it is added again.
                NewsAudioManager.getInstance().exitMode();
                NewsAudioPlayBar.this.setVisibility(View.GONE);
            }
        });

        // ---- 上一条按钮 ----
        prevButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsAudioManager.getInstance().prev();
            }
        });

        // ---- 播放/暂停按钮 ----
        playPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsAudioManager.getInstance().togglePlayPause();
            }
        });

        // ---- 下一条按钮 ----
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsAudioManager.getInstance().next();
            }
        });
    }

    /** {@inheritDoc} 切换播放按钮图标为"暂停"。 */
    @Override
    public void showPlaying() {
        Logger.logInfo(TAG, "onResume");
        playPauseButton.setImageResource(R.mipmap.ic_news_audio_pause);
    }

    /** {@inheritDoc} 显示当前条目标题并发送当前朗读新闻事件。 */
    @Override
    public void bindEntity(NewsAudioPlayEntity entity) {
        // Shows the pause icon because a bound item is about to be spoken. The event is posted
        // once per registered bar, so with two bars subscribers receive two events per item.
        playPauseButton.setImageResource(R.mipmap.ic_news_audio_pause);
        titleView.setText(entity.getTitle());
        NewsAudioCurrentEvent event=new NewsAudioCurrentEvent();
        event.newsId=entity.getNewsId();
        EventBus.getDefault().post(event);
    }

    /** {@inheritDoc} 切换播放按钮图标为"播放"。 */
    @Override
    public void showPaused() {
        Logger.logInfo(TAG, "onPause");
        playPauseButton.setImageResource(R.mipmap.ic_news_audio_play);
    }

    /** {@inheritDoc} 设置上一条按钮的 enabled 状态和图标。 */
    @Override
    public void setPrevEnabled(boolean enabled) {
        // setEnabled stops taps on a disabled button, and the icon changes alongside it.
        prevButton.setEnabled(enabled);
        prevButton.setImageResource(enabled
                ? R.mipmap.ic_news_audio_prev_normal
                : R.mipmap.ic_news_audio_prev_disable);
    }

    /** {@inheritDoc} 设置下一条按钮的 enabled 状态和图标。 */
    @Override
    public void setNextEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
        nextButton.setImageResource(enabled
                ? R.mipmap.ic_news_audio_next_normal
                : R.mipmap.ic_news_audio_next_disable);
    }

    /** 返回播放栏根布局。 */
    public View getView() {
        return rootView;
    }

    @Override
    public void onStop() {
        Logger.logInfo(TAG, "onStop");
        // When another item follows, the manager's speak call rebinds the bar right after this, so
        // the stopped look remains only after the last item. The enabled states of the buttons are
        // not changed here.
        playPauseButton.setImageResource(R.mipmap.ic_news_audio_play);
        prevButton.setImageResource(R.mipmap.ic_news_audio_prev_disable);
        nextButton.setImageResource(R.mipmap.ic_news_audio_next_disable);
        titleView.setText(getContext().getResources().getString(R.string.news_audio_hint));
    }
}
