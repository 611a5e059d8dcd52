/*
 * Shows the signed-in user's invite code, and asks the server whether a code was activated to
 * decide whether the input area stays. The user can copy the code or share it with the app's
 * download link. Copy and share both read the code from the text view, so they use whatever
 * initViews put there.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.core.LoginManager;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.www.covermedia.data.entity.InviteCodeCheckInfo;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.util.AppConfigManager;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

/**
 * 邀请好友：显示自己的邀请码，可复制、分享；未激活过邀请码时显示输入区。
 * The invite code is the signed-in user's id.
 */
public class InviteActivity extends BaseActivity {
    @BindView(R.id.input_code_container)
    LinearLayout mLayout;
    @BindView(R.id.banner)
    ImageView mBanner;
    @BindView(R.id.my_invite_code_textview)
    TextView mInviteCodeTextView;
    @BindView(R.id.invited_num)
    TextView mInvitedNumTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initViews() {
        // With no user signed in, the code view keeps the text its layout gives it, and copy and
        // share use that text.
        if (LoginManager.getInstance().isLoggedIn()) {
            mInviteCodeTextView.setText(String.valueOf(LoginManager.getInstance().getLoginResult().getUser_id()));
        }
        // Sent with an empty body. The answer only drives the input area, so a failed or unusable
        // answer leaves the area as the layout set it.
        HttpUtil.getInstance().postData("/invite/check", new HashMap<String, Object>(), InviteCodeCheckInfo.class, new HttpResultObserver<HttpResultEntity<InviteCodeCheckInfo>>() {
            @Override
            protected void onSuccess(HttpResultEntity<InviteCodeCheckInfo> result) {
                super.onSuccess(result);
                // The input area stays only while no code has been activated.
                if (isResultUsable(result)) {
                    mLayout.setVisibility(result.getObject().isActive() ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.copy_my_invite_code_textview)
    void clip() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The clip's label is "invite_code"; its text is exactly what the code view shows.
            clipboard.setPrimaryClip(ClipData.newPlainText("invite_code", mInviteCodeTextView.getText()));
            // The event and the toast follow only when the clipboard service exists; without it
            // the tap does nothing.
            RecordManager.record(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.MINE_SCORE_TASK_COPY_INVITE_CODE_SUCCESS);
            ToastUtils.showToast(this, R.string.copy_success);
        }
    }

    @OnClick(R.id.share)
    void share() {
        RecordManager.record(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_MINE_SCORE_TASK_SHARE_INVITE_FRIEND);
        // The download link is null when the app config or its urls are not loaded, and the share
        // still goes ahead.
        String url = AppConfigManager.getConfig() != null && AppConfigManager.getConfig().getUrls() != null
                ? AppConfigManager.getConfig().getUrls().getDownload_url() : null;
        // The share text is the invite wording, a space, then the shown code.
        SocialShareEntity entity = new SocialShareEntity(url, null, getString(R.string.share_to_invite_friends),
                getString(R.string.text_invite) + " " + mInviteCodeTextView.getText());
        onShare(entity, null, RecordManager.ShareType.INVITE);
    }

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }
}
