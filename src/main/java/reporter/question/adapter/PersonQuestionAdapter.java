/*
 * Binds each question of a paged list to one row layout, and through LoadMoreModule lets the base
 * adapter append further pages at the end. Each row shows the question's time and its text cut to
 * three lines, prefixed by a tappable colored "@" name that routes to the reporter page. It also
 * shows a status label and a preview of the first reply only, which is hidden when there are no
 * replies.
 */
package reporter.question.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.pelnevik.business.reporter.entity.PersonQuestionEntity;
import cn.pelnevik.business.reporter.entity.QuestionReplyEntity;
import cn.pelnevik.business.reporter.view.SpannableTextView;
import cn.pelnevik.lib.common.utils.ListUtils;
import cn.pelnevik.lib.common.utils.TimeUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import reporter.question.LayoutIds;
import app.res.ids.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.Date;
import java.util.List;

public class PersonQuestionAdapter extends BaseQuickAdapter<PersonQuestionEntity, BaseViewHolder> implements LoadMoreModule {
    public PersonQuestionAdapter() {
        super(LayoutIds.reporter_person_question_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, PersonQuestionEntity item) {
        helper.setText(ViewIds.tv_time, TimeUtils.formatTime(new Date(item.create_time)));
        SpannableTextView contentTextView = helper.getView(ViewIds.tv_content);
        // The line cap is set on every bind because the holder may be reused.
        contentTextView.setMaxLines(3);
        String nickName = "@" + item.reporter_name;
        String main = item.content;
        // Name and text are joined with no separator: reporter_name "ab" and content "hi" give
        // "@abhi", and the spans cover the first 3 characters.
        SpannableString nickNameSpan = new SpannableString(nickName + main);
        nickNameSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 点击跳转到记者详情
                ARouter.getInstance()
                        .build("/main/reporter_home")
                        .withLong("EXTRA_REPORTER_ID", item.reporter_id)
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // 设置无下划线
            }
        }, 0, nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 昵称部分颜色
        nickNameSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#E3261C")), 0, nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpan on the name would never receive taps.
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());

        contentTextView.setText(nickNameSpan);

        // Codes other than 0, 1 and 3 give an empty label, overwriting whatever a reused row
        // showed.
        String status = "";
        switch (item.status) {

            case 0:
                status = "待处理X";
                break;
            case 1:
                status = "已处理";
                break;
            case 3:
                status = "已撤回";
                break;
        }
        helper.setText(ViewIds.tv_status, status);

        List<QuestionReplyEntity> questionReplys = item.replies;
        // The reply block and its header are hidden together when there are no replies and shown
        // together otherwise. Both branches set visibility because rows are recycled.
        if(ListUtils.isEmpty(questionReplys)) {
            helper.setGone(ViewIds.include_person_replay, true);
            helper.setGone(ViewIds.tv_replay_name, true);
        } else {
            helper.setGone(ViewIds.include_person_replay, false);
            helper.setGone(ViewIds.tv_replay_name, false);
            // Only the first reply is shown, cut to three lines with an ellipsis at the end; any
            // later replies do not appear in this row. The header uses the question's
            // reporter_name, not a field of the reply.
            TextView replayTextView = helper.getView(ViewIds.tv_replay_content);
            replayTextView.setMaxLines(3);
            replayTextView.setEllipsize(TextUtils.TruncateAt.END);
            helper.setText(ViewIds.tv_replay_name, item.reporter_name + "回复：");
            // reply_time is read as epoch milliseconds.
            helper.setText(ViewIds.tv_replay_time, TimeUtils.formatTime(new Date(questionReplys.get(0).reply_time)));
            helper.setText(ViewIds.tv_replay_content, questionReplys.get(0).reply_content);
        }
    }
}
