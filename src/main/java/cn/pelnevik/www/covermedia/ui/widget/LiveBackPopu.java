/*
 * Bottom-anchored Dialog listing LiveBackPoint entries. initView inflates popu_liveback, binds the
 * close button and the list through ButterKnife, stretches the dialog window to full width at the
 * bottom of the screen, and attaches a LiveBackAdapter to the list. setData forwards new points to
 * that adapter, while show and dismiss control the dialog's visibility.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelnevik.www.covermedia.data.entity.LiveBackPoint;
import cn.pelnevik.www.covermedia.ui.adapter.LiveBackAdapter;

import com.aheading.news.langzhong.R;

import java.util.List;

public class LiveBackPopu {
    @BindView(R.id.btn_popu_close)
    ImageView btn_popu_close;
    @BindView(R.id.live_back_list)
    ListView listView;

    private Context context;
    private Dialog dialog;
    private LiveBackAdapter adapter;

    public LiveBackPopu(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.popu_liveback, null);
        // Binding must come before the listener and adapter setup below, since the bound fields
        // are null until then.
        ButterKnife.bind(this, view);
        dialog = new Dialog(context, R.style.dialogLive);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        dialog.setContentView(view);
        //调整dialog背景大小
        WindowManager.LayoutParams lParams = win.getAttributes();
        lParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Zero decor padding lets the MATCH_PARENT width reach the window edges.
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setAttributes(lParams);

        btn_popu_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adapter = new LiveBackAdapter(context);
        listView.setAdapter(adapter);
    }

    public void dismiss() {
        // Does nothing when the dialog is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setData(List<LiveBackPoint> data) {
        adapter.setPoints(data);
    }

    public void show(View view) {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }
}
