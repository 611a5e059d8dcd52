/*
 * Shows the text passed in the "data" extra at full screen and closes when the user taps either
 * the root view or the text itself.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.widget.RobotEmotionTextView;

import com.aheading.news.langzhong.R;

public class FullscreenTextActivity extends BaseActivity {


    CharSequence text;
    @BindView(R.id.text)
    RobotEmotionTextView mTextView;
    @BindView(R.id.rootView)
    View mRoot;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fullscreen_text;
    }

    @Override
    protected void initParams() {
        super.initParams();
        text=getIntent().getStringExtra("data");
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.mTextView.setText(text);
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Set right after finish, so every exit path, including both tap listeners, uses the fade
        // animations instead of the default transition.
        overridePendingTransition(R.anim.fadein,R.anim.fadeout);
    }
}
