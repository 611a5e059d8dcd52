/*
 * Renders a question-detail list in which one entry holds a question and the others hold its
 * replies, with BaseMultiItemQuickAdapter picking a layout per entry from the itemType keys
 * registered in the constructor. convert then fills the chosen holder. A question row gets its
 * time, its text prefixed by a tappable "@" plus reporter name that routes to the reporter page, a
 * status label and, only when the data holds more than the question, a reply header. A reply row
 * gets its own time and text.
 */
package reporter.question.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.pelnevik.business.reporter.entity.MultiPersonQuestionEntity;
import cn.pelnevik.business.reporter.entity.PersonQuestionEntity;
import cn.pelnevik.business.reporter.entity.QuestionReplyEntity;
import cn.pelnevik.business.reporter.view.SpannableTextView;
import cn.pelnevik.lib.common.utils.TimeUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import reporter.question.LayoutIds;
import app.res.ids.ViewIds;

import java.util.Date;

public class MultiPersonQuestionAdapter extends BaseMultiItemQuickAdapter<MultiPersonQuestionEntity, BaseViewHolder> {
    public MultiPersonQuestionAdapter() {
        // Keys 0 and 1 are the same itemType values convert tests below: 0 for the question, anything
        // else for a reply.
        addItemType(0, LayoutIds.reporter_person_question_include);
        addItemType(1, LayoutIds.reporter_person_replay_include);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiPersonQuestionEntity item) {
        // Only the field matching the type is read: personQuestionEntity for 0,
        // questionReplyEntity for any other value.
        if(item.itemType == 0) {
            PersonQuestionEntity entity = item.personQuestionEntity;
            // create_time is handed to Date as epoch milliseconds.
            helper.setText(ViewIds.tv_time, TimeUtils.formatTime(new Date(entity.create_time)));
            SpannableTextView contentTextView = helper.getView(ViewIds.tv_content);
            String nickName = "@" + entity.reporter_name;
            String main = entity.content;
            // Name and text are joined with no separator. With reporter_name "ab" and content "hi"
            // the string is "@abhi", and the first 3 characters, the length of "@ab", get both the
            // click span and the color span.
            SpannableString nickNameSpan = new SpannableString(nickName + main);
            nickNameSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // 点击跳转到记者详情
                    ARouter.getInstance()
                            .build("/main/reporter_home")
                            .withLong("EXTRA_REPORTER_ID", entity.reporter_id)
                            .navigation();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super sets the paint's link color and turns the underline on; only the
                    // underline is then switched off.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); // 设置无下划线
                }
            }, 0, nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 昵称部分颜色
            nickNameSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#E3261C")), 0, nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod lets taps on the text reach the ClickableSpan; without it onClick
            // never fires.
            contentTextView.setMovementMethod(LinkMovementMethod.getInstance());

            contentTextView.setText(nickNameSpan);
            contentTextView.setMovementMethod(LinkMovementMethod.getInstance());

            // Status codes other than 0, 1 and 3 leave the label empty, which also clears any text
            // left in a recycled holder.
            String status = "";
            switch (entity.status) {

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
            // Holders are reused, so visibility is set in both branches. The reply header appears
            // only when getData() holds more than one item.
            if(getData().size() <= 1) {
                helper.setGone(ViewIds.tv_replay_name, true);
            } else {
                helper.setGone(ViewIds.tv_replay_name, false);
                helper.setText(ViewIds.tv_replay_name, entity.reporter_name + "回复：");
            }
        } else {
            QuestionReplyEntity entity = item.questionReplyEntity;
            // reply_time is likewise read as epoch milliseconds.
            helper.setText(ViewIds.tv_replay_time, TimeUtils.formatTime(new Date(entity.reply_time)));
            helper.setText(ViewIds.tv_replay_content, entity.reply_content);
        }

    }


}
