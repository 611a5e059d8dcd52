/*
 * Shows a bottom-anchored four-column grid of share options and routes a tapped option to a
 * ShareChannel method, chosen by the option's icon resource id. The constructor inflates and binds
 * the layout and builds an adapter over the default icon list. That adapter has no items until
 * show() calls filterItems, which drops options whose platform is absent from the registry or
 * whose enable flag is off. The flags and listener must therefore be set before show(); without a
 * listener, show() only raises a toast. The cancel button dismisses and notifies the cancel
 * callback.
 */
package cn.pelnevik.lib.third.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelnevik.lib.common.dialog.DialogUtils;

import app.core.base.view.holder.BaseViewHolder;
import com.aheading.news.langzhong.R;
import app.social.callback.ShareChannel;
import app.social.core.PlatformRegistry;
import app.lib.module.social.util.ShareImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareMenuDialog extends Dialog {

    @BindView(1969)
    RecyclerView mListView;
    @BindView(2136)
    TextView mCancelTv;
    private Context context;
    private ShareChannel shareListener;
    private CancelCallback cancelCallback;
    private ShareMenuAdapter adapter;
    /**
     * Optional-item flags, read by filterItems on every show: the screenshot and poster items
     * start hidden, and copy link starts shown.
     */
    private boolean screenShotEnabled = false ;
    private boolean copyLinkEnabled = true ;
    private boolean postShareEnabled = false;
    public interface CancelCallback {
        void cancel();
    }

    public ShareMenuDialog(Context context) {
        super(context, R.style.MyTheme_CustomDialog);
        setContentView(R.layout.new_share_menu_dialog);
        ButterKnife.bind(this);
        this.context = context;
        // Both arrays are null, so this constructor always gets the default icon and name lists.
        setupList(null , null);
    }

    /**
     * The custom adapter is used only when both arrays are non-null and non-empty; otherwise the
     * defaults apply. The arrays are paired by index, so the names must be at least as long as the
     * icons.
     */
    private void setupList(Integer[] iconResIds , String[] nameResIds) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ShareImageUtil.getScreenWidth(context);
            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.share_dialog_anim);
        }
        mListView.setLayoutManager(new GridLayoutManager(context , 4));
        if (iconResIds == null || iconResIds.length <= 0 || nameResIds == null || nameResIds.length <= 0) {
            adapter = new ShareMenuAdapter(context);
        }else {
            adapter = new ShareMenuAdapter(context,iconResIds,nameResIds);
        }
        mListView.setAdapter(adapter);
    }

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }
    
    public void setShareListener(ShareChannel shareListener) {
        this.shareListener = shareListener;
    }

    public void setCopyLinkEnabled(boolean copyLinkEnabled) {
        this.copyLinkEnabled = copyLinkEnabled;
    }

    public void setPostShareEnabled(boolean postShareEnabled) {
        this.postShareEnabled = postShareEnabled;
    }

    public void setScreenShotEnabled(boolean screenShotEnabled) {
        this.screenShotEnabled = screenShotEnabled;
    }

    /**
     * Dismisses only when showing, but always notifies the callback if one is set.
     */
    @OnClick(2136)
    public void onClick() {
        if (isShowing()) {
            dismiss();
        }
        if (cancelCallback != null) {
            cancelCallback.cancel();
        }
    }

    public class ShareMenuAdapter extends RecyclerView.Adapter {

        /**
         * Candidate lists paired by index. itemIcons and itemNames hold the displayed subset and
         * stay null until filterItems first runs, which getItemCount reports as zero items.
         */
        final Integer[] iconResIds;
        final String[] nameResIds;
        private List<Integer> itemIcons;
        private List<String> itemNames;


        private LayoutInflater inflater;

        /**
         * Rebuilds the shown lists from scratch on every call, so a flag changed between shows
         * takes effect. Icons not tested here, such as ones given to the custom constructor, are
         * always kept. Example with the defaults and every platform registered: the poster and
         * screenshot items drop out because their flags are off, leaving seven items, laid out as
         * rows of 4 and 3.
         */
        private void filterItems() {
            itemIcons = new ArrayList<>();
            itemNames = new ArrayList<>();
            for (int i = 0; i < iconResIds.length; i++) {
                int icon = iconResIds[i];
                // Each pair shares one registry check, so both items of the pair vanish together.
                if ((icon == R.drawable.icon_wechat || icon == R.drawable.icon_frend) && PlatformRegistry.getPlatform(3) == null) {
                    continue;
                }
                if ((icon == R.drawable.icon_qq || icon == R.drawable.icon_zone) && PlatformRegistry.getPlatform(1) == null) {
                    continue;
                }
                if (icon == R.drawable.icon_weibo && PlatformRegistry.getPlatform(2) == null) {
                    continue;
                }
                if (icon == R.drawable.icon_dingding && PlatformRegistry.getPlatform(4) == null) {
                    continue;
                }
                if (icon == R.drawable.icon_post_share && !postShareEnabled) {
                    continue;
                }
                if (icon == R.drawable.icon_post_share && !postShareEnabled) {
                    continue;
                }
                if (icon == R.drawable.icon_screen_shot && !screenShotEnabled) {
                    continue;
                }
                if (icon == R.drawable.icon_copy_link && !copyLinkEnabled) {
                    continue;
                }
                // The same index i reads nameResIds, so a shorter name array throws
                // ArrayIndexOutOfBoundsException.
                itemIcons.add(iconResIds[i]);
                itemNames.add(nameResIds[i]);
            }
            notifyDataSetChanged();
        }

        public ShareMenuAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            // This order sets the grid order. The share_name strings are matched by position, so
            // they must follow it.
            this.iconResIds = new Integer[]{R.drawable.icon_post_share,R.drawable.icon_wechat,
                    R.drawable.icon_frend, R.drawable.icon_qq,
                    R.drawable.icon_zone, R.drawable.icon_weibo, R.drawable.icon_dingding, R.drawable.icon_screen_shot, R.drawable.icon_copy_link};
            this.nameResIds = context.getResources().getStringArray(R.array.share_name);
        }

        public ShareMenuAdapter(Context context , Integer[] iconResIds, String[] nameResIds) {
            inflater = LayoutInflater.from(context);
            this.nameResIds = nameResIds;
            this.iconResIds = iconResIds;
        }



        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ItemHolder) holder).bind(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.new_share_menu_dialog_item, null);
            return new ItemHolder(view);
        }

        @Override
        public int getItemCount() {
            return itemNames != null ? itemNames.size() : 0;
        }

        protected class ItemHolder extends BaseViewHolder {

            @BindView(R.id.tv_name)
            TextView nameTv;
            @BindView(R.id.iv_icon)
            ImageView iconIv;
            @BindView(R.id.rl_item)
            RelativeLayout itemRL;

            public ItemHolder(View itemView) {
                super(itemView);
            }

            /**
             * The icon resource id is also the item's identity: stored as the container's tag, it
             * is what onItemClick branches on.
             */
            public void bind(int position) {
                nameTv.setText(itemNames.get(position));
                iconIv.setImageResource(itemIcons.get(position));
                itemRL.setTag(itemIcons.get(position));
            }

            /**
             * Dismisses before checking the listener, so a tap always closes the menu. A tag
             * matching no branch dispatches nothing.
             */
            @OnClick(R.id.rl_item)
            public void onItemClick(View view) {
                ShareMenuDialog.this.dismiss();
                if (shareListener == null) {
                    return;
                }
                int tag = (int) view.getTag();
                if (tag == R.drawable.icon_wechat) {
                    shareListener.shareToWeChat();
                } else if (tag == R.drawable.icon_frend) {
                    shareListener.shareToWeChatMoments();
                } else if (tag == R.drawable.icon_qq) {
                    shareListener.shareToQq(false);
                } else if (tag == R.drawable.icon_zone) {
                    shareListener.shareToQq(true);
                } else if (tag == R.drawable.icon_weibo) {
                    shareListener.shareToWeibo();
                } else if (tag == R.drawable.icon_dingding) {
                    shareListener.shareToDingTalk();
                } else if (tag == R.drawable.icon_post_share) {
                    shareListener.sharePoster();
                } else if (tag == R.drawable.icon_screen_shot) {
                    shareListener.shareScreenShot();
                } else if (tag == R.drawable.icon_copy_link) {
                    shareListener.copyLink();
                }
            }

        }
    }

    @Override
    public void show() {
        if (shareListener == null) {
            DialogUtils.showToastResource(context, R.string.share_info_exception);
            return;
        }
        // Filtering runs before the window appears on each show, so the grid reflects the current
        // registry and flags.
        adapter.filterItems();
        if (!isShowing()) {
            super.show();
        }
    }
}
