package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.pelnevik.www.covermedia.data.entity.ReportItemEntity;

/**
 * One reason cell of the article report dialog: shows the reason's text, and a tap selects or
 * deselects it (the view's selected state follows the item).
 */
public class ArticleReportItemView extends AppCompatTextView {

    private ReportItemEntity item;

    public ArticleReportItemView(Context context) {
        super(context);
    }

    public ArticleReportItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArticleReportItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setItemContent(ReportItemEntity item) {
        this.item = item;
        setText(item == null ? "" : item.getTip());
        setSelected(item != null && item.isSelect());
    }

    public void toggleSelect() {
        if (item == null) return;
        item.setSelect(!item.isSelect());
        setSelected(item.isSelect());
    }
}
