/*
 * Binds the views of a praise row to its holder. Four header views each get a debouncing listener
 * that calls goUserCenter: the avatar, the nickname, the tips text and the time. The news-content
 * block gets a listener that calls goNewsDetail. The praise count, news image, play icon, title,
 * background and separator are bound only as fields. Each listener view is stored so unbind can
 * set its listener to null once the holder's fields are cleared. A missing id or a view of the
 * wrong widget type throws during construction, and a second unbind throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class UserMessageItemAdapter$UserMessageThumbHolder_ViewBinding implements Unbinder {
    private UserMessageItemAdapter.UserMessageThumbHolder target;

    /**
     * One field per click binding, five in all, and unbind clears exactly these five.
     */
    private View avatarView;
    private View nicknameView;
    private View tipsView;
    private View timeView;
    private View newsContentView;

    public UserMessageItemAdapter$UserMessageThumbHolder_ViewBinding(final UserMessageItemAdapter.UserMessageThumbHolder target, View source) {
        this.target = target;

        View view;
        // The view is cast after the lookup, so the same view serves as the field and as the
        // listener target.
        view = Utils.findRequiredView(source, R.id.img_user_avatar, "field 'mImageAvatar' and method 'goUserCenter'");
        target.mImageAvatar = Utils.castView(view, R.id.img_user_avatar, "field 'mImageAvatar'", ImageView.class);
        avatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goUserCenter();
            }
        });
        // The praise count is bound only as a field and gets no listener of its own.
        target.mThumbNumber = Utils.findRequiredViewAsType(source, R.id.thumb_number, "field 'mThumbNumber'", TextView.class);

        view = Utils.findRequiredView(source, R.id.nickname, "field 'mTextNickName' and method 'goUserCenter'");
        target.mTextNickName = Utils.castView(view, R.id.nickname, "field 'mTextNickName'", TextView.class);
        nicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goUserCenter();
            }
        });

        // The tips text also opens the user page, so the nickname, tips and time all act as one
        // tap target.
        view = Utils.findRequiredView(source, R.id.thumb_tips, "field 'mThumbTips' and method 'goUserCenter'");
        target.mThumbTips = Utils.castView(view, R.id.thumb_tips, "field 'mThumbTips'", TextView.class);
        tipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goUserCenter();
            }
        });

        // The time id comes from the app R, not the app's R, so the layout's time view must
        // carry that same id.
        view = Utils.findRequiredView(source, R.id.time, "field 'mTextTime' and method 'goUserCenter'");
        target.mTextTime = Utils.castView(view, R.id.time, "field 'mTextTime'", TextView.class);
        // Stored like the other listener views so unbind can detach it.
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goUserCenter();
            }
        });


        // Image, play icon, title and background are bound only as fields in this row.
        target.mImageNews = Utils.findRequiredViewAsType(source, R.id.img_news_image, "field 'mImageNews'", ImageView.class);
        target.mLayoutNewsImage = Utils.findRequiredViewAsType(source, R.id.layout_news_image, "field 'mLayoutNewsImage'", RelativeLayout.class);
        target.mVideoPlay = Utils.findRequiredViewAsType(source, R.id.img_video_play, "field 'mVideoPlay'", ImageView.class);
        target.mTextNewsTitle = Utils.findRequiredViewAsType(source, R.id.textView_news_title, "field 'mTextNewsTitle'", TextView.class);
        target.mItemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'mItemBg'", RelativeLayout.class);

        // The content block is both the field mLayoutNewsContent and the only view here that
        // triggers goNewsDetail.
        view = Utils.findRequiredView(source, R.id.layout_news_content, "field 'mLayoutNewsContent' and method 'goNewsDetail'");
        target.mLayoutNewsContent = Utils.castView(view, R.id.layout_news_content, "field 'mLayoutNewsContent'", LinearLayout.class);
        newsContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNewsDetail();
            }
        });
        // A plain View separator, bound without a cast.
        target.lines = Utils.findRequiredView(source, R.id.hLine, "field 'lines'");
    }

    @Override
    public void unbind() {
        UserMessageItemAdapter.UserMessageThumbHolder target = this.target;
        // A second unbind throws here, before it reaches the nulled listener views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the holder's fields drops its references to the inflated views before the
        // listeners are detached.
        target.mImageAvatar = null;
        target.mThumbNumber = null;
        target.mTextNickName = null;
        target.mThumbTips = null;
        target.mTextTime = null;

        target.mImageNews = null;
        target.mLayoutNewsImage = null;
        target.mVideoPlay = null;
        target.mTextNewsTitle = null;
        target.mItemBg = null;

        target.mLayoutNewsContent = null;
        target.lines = null;

        // All five listeners are removed, including the four that share goUserCenter.
        this.avatarView.setOnClickListener(null);
        this.avatarView = null;
        this.nicknameView.setOnClickListener(null);
        this.nicknameView = null;
        this.tipsView.setOnClickListener(null);
        this.tipsView = null;
        this.timeView.setOnClickListener(null);
        this.timeView = null;
        this.newsContentView.setOnClickListener(null);
        this.newsContentView = null;
    }
}
