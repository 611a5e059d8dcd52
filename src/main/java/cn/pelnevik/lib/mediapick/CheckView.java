package cn.pelnevik.lib.mediapick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The check mark of a picker cell: shows the item's 1-based place in the selection, or nothing
 * (and is not selected) for Integer.MAX_VALUE or any number below 1.
 */
public class CheckView extends AppCompatTextView {

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setCheckedNum(Integer.MAX_VALUE);
    }

    public void setCheckedNum(int checkedNum) {
        boolean checked = checkedNum >= 1 && checkedNum != Integer.MAX_VALUE;
        setSelected(checked);
        setText(checked ? String.valueOf(checkedNum) : "");
    }
}
