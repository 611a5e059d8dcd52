/*
 * A timed base fragment that only declares one emotion view bound from its layout.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import butterknife.BindView;

import cn.pelnevik.lib.views.emoji.EmotionView;

import com.aheading.news.langzhong.R;

public class EmotionLayoutFragment extends TimedBaseFragment {
    @BindView(R.id.emotion_view)
    EmotionView emotionView;
}
