/*
 * Connects a ScoreActivity to the views of its inflated layout and sends clicks on five of them to
 * its handler methods, following ButterKnife's Unbinder contract. The constructor looks up each
 * view by id in the source view, puts the typed views into the activity's fields and attaches
 * debounced click listeners. unbind undoes all of this and may run only once. Views that carry a
 * listener are also kept in this object's own fields so their listeners can be removed later.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class ScoreActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ScoreActivity target;
    /**
     * Each of these five fields holds a view with a click listener, kept so unbind can detach it;
     * explainView and exchangeView are not stored on the activity at all.
     */
    private View signDetailView;
    private View signView;
    private View backView;
    private View explainView;
    private View exchangeView;

    public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted text names the field in that error message.
        target.txt_score_total_num = Utils.findRequiredViewAsType(source, R.id.txt_score_total_num, "field 'txt_score_total_num'", TextView.class);
        target.txt_score_today_num = Utils.findRequiredViewAsType(source, R.id.txt_score_today_num, "field 'txt_score_today_num'", TextView.class);
        // One lookup serves both the field and the click handler, so the view is fetched untyped
        // first, then cast for the field and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.txt_score_sign_detail, "field 'txt_score_sign_detail' and method 'goSignRecord'");
        target.txt_score_sign_detail = Utils.castView(view, R.id.txt_score_sign_detail, "field 'txt_score_sign_detail'", TextView.class);
        signDetailView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // processed, so a double tap calls goSignRecord once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goSignRecord();
            }
        });
        target.txt_score_sign_count_time = Utils.findRequiredViewAsType(source, R.id.txt_score_sign_count_time, "field 'txt_score_sign_count_time'", TextView.class);
        target.recycler_sign_record = Utils.findRequiredViewAsType(source, R.id.recycler_sign_record, "field 'recycler_sign_record'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_score_btn_sign, "field 'img_score_btn_sign' and method 'sign'");
        target.img_score_btn_sign = Utils.castView(view, R.id.img_score_btn_sign, "field 'img_score_btn_sign'", ImageView.class);
        signView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sign();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'goBack'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goBack();
            }
        });
        target.recycler_score_task = Utils.findRequiredViewAsType(source, R.id.recycler_score_task, "field 'recycler_score_task'", RecyclerView.class);
        // txt_score_btn_explain and img_btn_exchange have no activity field; they are looked up
        // only to attach listeners.
        view = Utils.findRequiredView(source, R.id.txt_score_btn_explain, "method 'goInfo'");
        explainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_btn_exchange, "method 'exchange'");
        exchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exchange();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before clearing so the activity's fields can still be nulled below.
        ScoreActivity target = this.target;
        if (target == null) {
            // A binding can be unbound only once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txt_score_total_num = null;
        target.txt_score_today_num = null;
        target.txt_score_sign_detail = null;
        target.txt_score_sign_count_time = null;
        target.recycler_sign_record = null;
        target.img_score_btn_sign = null;
        target.img_back = null;
        target.recycler_score_task = null;

        // Clearing the listeners drops the anonymous listeners' hold on the activity, which they
        // capture as target.
        signDetailView.setOnClickListener(null);
        signDetailView = null;
        signView.setOnClickListener(null);
        signView = null;
        backView.setOnClickListener(null);
        backView = null;
        explainView.setOnClickListener(null);
        explainView = null;
        exchangeView.setOnClickListener(null);
        exchangeView = null;
    }
}
