/*
 * Looks up the single EmotionView of an EmotionLayoutFragment by id when constructed and clears it
 * on unbind. The lookup throws when the view is absent or of another type, and a second unbind
 * throws because the target is already null.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.emoji.EmotionView;

import com.aheading.news.langzhong.R;

public class EmotionLayoutFragment_ViewBinding implements Unbinder {
    private EmotionLayoutFragment target;

    public EmotionLayoutFragment_ViewBinding(EmotionLayoutFragment target, View source) {
        this.target = target;

        target.emotionView = Utils.findRequiredViewAsType(source, R.id.emotion_view, "field 'emotionView'", EmotionView.class);
    }

    @Override
    public void unbind() {
        EmotionLayoutFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emotionView = null;
    }
}
