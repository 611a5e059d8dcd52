/*
 * Binds PublishDynamicActivity's view fields to views under a source view and wires three click
 * handlers: the back, submit and location views call onBack, onSubmit and getLocation. Views that
 * have handlers are also kept in fields so unbind can detach their listeners; the other views are
 * only assigned to the activity. unbind clears every field it assigned and throws
 * IllegalStateException if called again.
 */
package cn.pelnevik.www.covermedia.module.dynamic.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.business.common.mediapick.ui.ImagePickView;
import cn.pelnevik.lib.views.emoji.EmotionEditText;
import cn.pelnevik.lib.views.emoji.EmotionPopuView;

import com.aheading.news.langzhong.R;

public class PublishDynamicActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run.
     */
    private PublishDynamicActivity target;

    private View backView;

    private View submitView;

    private View locationView;

    public PublishDynamicActivity_ViewBinding(final PublishDynamicActivity target, View source) {
        this.target = target;

        View view;
        // Each handler here takes no arguments, so doClick ignores the clicked view and calls one
        // dedicated method per button.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onBack'");
        target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmit'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmit();
            }
        });
        // Plain lookups with no listener; a missing id or a wrong widget type throws during
        // construction.
        target.txt_topic = Utils.findRequiredViewAsType(source, R.id.txt_topic, "field 'txt_topic'", TextView.class);
        target.imagePickView = Utils.findRequiredViewAsType(source, R.id.imagePickView, "field 'imagePickView'", ImagePickView.class);
        target.edit_topic = Utils.findRequiredViewAsType(source, R.id.edit_topic, "field 'edit_topic'", EmotionEditText.class);
        target.emotionPopuView = Utils.findRequiredViewAsType(source, R.id.emotionPopuView, "field 'emotionPopuView'", EmotionPopuView.class);
        // The location text doubles as a button: tapping it calls getLocation.
        view = Utils.findRequiredView(source, R.id.txt_location, "field 'txt_location' and method 'getLocation'");
        target.txt_location = Utils.castView(view, R.id.txt_location, "field 'txt_location'", TextView.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getLocation();
            }
        });
        target.edit_txt_counter = Utils.findRequiredViewAsType(source, R.id.edit_txt_counter, "field 'edit_txt_counter'", TextView.class);
    }

    @Override
    public void unbind() {
        PublishDynamicActivity target = this.target;
        // target is cleared before the fields, so a second call fails fast instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_back = null;
        target.btn_submit = null;
        target.txt_topic = null;
        target.imagePickView = null;
        target.edit_topic = null;
        target.emotionPopuView = null;
        target.txt_location = null;
        target.edit_txt_counter = null;

        // Detaching the listeners drops the references the anonymous listeners hold to the
        // activity.
        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        locationView.setOnClickListener(null);
        locationView = null;
    }
}
