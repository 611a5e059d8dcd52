/*
 * Shows a consent screen before opening a page. It reads an AuthorizeEntity from the
 * "bundle_param" extra; if the entity's preference key is already stored as true, it opens
 * NewActiveContainerActivity with the target URL and finishes at once. Otherwise it lists the
 * provider and permissions. Confirm needs the checkbox to be on, then opens the target, records
 * the key and finishes, while the protocol link opens the protocol URL and leaves this screen
 * open.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.www.covermedia.data.entity.AuthorizeEntity;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.PreferenceUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import java.util.List;

/**
 * 授权确认页
 */

public class CoverAuthorizeActivity extends BaseActivity {


    @BindView(R.id.txt_author)
    TextView mTxtAuthor;
    @BindView(R.id.list_permission_declare)
    ListView mListView;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.img_checkbox)
    ImageView mImgCheckbox;
    @BindView(R.id.txt_user_protocol)
    TextView mUserProtocol;

    private AuthorizeAdapter adapter;
    /**
     * Stays null when the extra is missing; the views are then left unfilled, and confirm and the
     * protocol link do nothing.
     */
    private AuthorizeEntity authorizeEntity;
    // 同意
    private boolean agreed = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cover_authorize;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("bundle_param")) {
            authorizeEntity = (AuthorizeEntity) intent.getSerializableExtra("bundle_param");
        }
        if (authorizeEntity != null) {
            // 是否同意过
            String sharePrefKey = authorizeEntity.getSharePrefKey();
            // With an empty key, consent is never looked up or stored, so this screen shows on
            // every visit.
            if (!TextUtils.isEmpty(sharePrefKey)) {
                if (PreferenceUtils.getBooleanPref(CoverAuthorizeActivity.this, sharePrefKey)) {
                    Intent intent2 = new Intent(CoverAuthorizeActivity.this,
                            NewActiveContainerActivity.class);
                    intent2.putExtra("URL", authorizeEntity.getTargetUrl());
                    startActivity(intent2);
                    finish();
                    // Returning here skips filling the views of a screen that is already
                    // finishing.
                    return;
                }

            }

            mTxtAuthor.setText(authorizeEntity.getAuthProvider());
            adapter = new AuthorizeAdapter(CoverAuthorizeActivity.this,
                    authorizeEntity.getAuthList());
            mListView.setAdapter(adapter);
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirmClick() {
        // While unchecked, confirm only shows a toast and nothing is opened or stored.
        if (!agreed) {
            ToastUtils.showToast(CoverAuthorizeActivity.this, R.string.text_allow_protocol);
            return;
        }
        if (authorizeEntity != null) {
            Intent intent = new Intent(CoverAuthorizeActivity.this, NewActiveContainerActivity.class);
            intent.putExtra("URL", authorizeEntity.getTargetUrl());
            startActivity(intent);
            // 记录已同意授权
            String sharePrefKey = authorizeEntity.getSharePrefKey();
            if (!TextUtils.isEmpty(sharePrefKey)) {
                // Stored only after the target has been started; on the next visit the check in
                // initViews skips this screen.
                PreferenceUtils.putBooleanPref(CoverAuthorizeActivity.this, sharePrefKey, true);
            }
            finish();
        }
    }

    @OnClick(R.id.img_checkbox)
    public void onCheckboxClick() {
        agreed = !agreed;
        // The image is reset from the new state, so it always matches agreed.
        mImgCheckbox.setImageResource(agreed ? R.mipmap.ic_auth_checked : R.mipmap.ic_auth_unchecked);
    }

    @OnClick(R.id.txt_user_protocol)
    public void onProtocolClick() {
        if (authorizeEntity != null) {
            Intent intent = new Intent(CoverAuthorizeActivity.this, NewActiveContainerActivity.class);
            intent.putExtra("URL", authorizeEntity.getProtocolUrl());
            startActivity(intent);
        }
    }

    /**
     * Shows one row per permission string, each in a text view of author_permission_item.
     */
    private static class AuthorizeAdapter extends BaseAdapter {

        private List<String> items;

        private LayoutInflater inflater;

        public AuthorizeAdapter(Context context, List<String> items) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null or empty list gives a count of 0, so no rows are requested.
            return EmptyUtils.isListEmpty(items) ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            // A position past the end returns null instead of throwing, which sets an empty title
            // in getView.
            if (position >= items.size()) {
                return null;
            }
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is; only a new row is inflated, with no parent.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.author_permission_item, null);
            }
            TextView title = (TextView) convertView.findViewById(R.id.txt_permission_tips);
            title.setText((String) getItem(position));
            return convertView;
        }
    }

}
