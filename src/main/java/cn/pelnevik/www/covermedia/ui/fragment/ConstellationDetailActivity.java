/*
 * Shows a text passed in the "content" intent extra: initParams reads it, then initViews puts it
 * in the text view and makes the back view close the screen. Closing always plays a fade
 * transition.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aheading.news.langzhong.R;

import cn.pelnevik.www.covermedia.ui.activity.BaseActivity;

public class ConstellationDetailActivity extends BaseActivity {
  String content;
  @BindView(R.id.detail_content)
  TextView mContentTextView;

  @BindView(R.id.detail_back)
  View mBack;

  @Override
  public void finish() {
    super.finish();
    // Called after super.finish, so the fade animations replace the default exit transition.
    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_constellation_detail;
  }

  @Override
  protected void initParams() {
    super.initParams();
    // A missing extra leaves content null, and setText then shows empty text.
    content = getIntent().getStringExtra("content");
  }

  @Override
  protected void initViews() {
    if (mBack != null) {
      mBack.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
        }
      });
    }
    mContentTextView.setText(content);
  }

}
