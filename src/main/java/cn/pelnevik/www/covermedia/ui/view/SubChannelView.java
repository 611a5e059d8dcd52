/*
 * Holds one TextView that its generated binding fills from R.id.text.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.widget.TextView;

import butterknife.BindView;
import com.aheading.news.langzhong.R;

public class SubChannelView {
  @BindView(R.id.text)
  TextView mTextView;
}
