/*
 * Connects a ReporterHeaderHolder to its inflated view. The constructor finds each of the eight
 * views by id, checks its type and stores it in the holder's field, and unbind() clears those
 * fields again. unbind() may run only once for each binding object.
 */
package cn.pelnevik.www.covermedia.reporter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;
import com.yinjin.expandtextview.ExpandTextView;

public class ReporterHeaderHolder_ViewBinding implements Unbinder {

    private ReporterHeaderHolder target;

    public ReporterHeaderHolder_ViewBinding(ReporterHeaderHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and names the field in the message. The header layout must therefore
        // contain all eight ids with matching view classes.
        target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'",
                AppCompatImageView.class);
        target.imgQuestion = Utils.findRequiredViewAsType(source, R.id.img_question, "field 'imgQuestion'",
                AppCompatImageView.class);
        target.imgFact = Utils.findRequiredViewAsType(source, R.id.img_fact, "field 'imgFact'", AppCompatImageView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.tvReporterName = Utils.findRequiredViewAsType(source, R.id.tv_reporter_name, "field 'tvReporterName'", TextView.class);
        target.tvReporterJob = Utils.findRequiredViewAsType(source, R.id.tv_reporter_job, "field 'tvReporterJob'", TextView.class);
        target.tvReporterDes = Utils.findRequiredViewAsType(source, R.id.tv_reporter_des, "field 'tvReporterDes'",
                ExpandTextView.class);
        target.tvReporterNewsNum = Utils.findRequiredViewAsType(source, R.id.tv_reporter_news_num, "field 'tvReporterNewsNum'",
                TextView.class);
    }

    @Override
    public void unbind() {
        ReporterHeaderHolder target = this.target;
        // A second unbind() finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the views.
        target.imgPortrait = null;
        target.imgQuestion = null;
        target.imgFact = null;
        target.tvFollow = null;
        target.tvReporterName = null;
        target.tvReporterJob = null;
        target.tvReporterDes = null;
        target.tvReporterNewsNum = null;
    }
}
