/*
 * Shows a feedback conversation in a RecyclerView with two row kinds. Type 0 rows are the user's
 * own feedback, with up to three images and the logged-in user's avatar; type 1 rows are replies.
 * setMessages replaces the list, rewrites each entity's type to 0 or 1 and strips empty image
 * URLs, then refreshes. getItemViewType reads that stored type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it and picks day or night bubble backgrounds at
 * every bind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.social.core.LoginManager;
import app.common.base.util.theme.NightModeUtils;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.FeedBackMsgEntity;
import cn.pelnevik.www.covermedia.ui.activity.NewActiveContainerActivity;
import cn.pelnevik.www.covermedia.util.DisplayUtils;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

public class FeedBackMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty and is never reassigned, so getItemCount gives 0 before any data arrives;
     * setMessages fills it with the caller's entity objects, changed in place.
     */
    private List<FeedBackMsgEntity> messages = new ArrayList<>();

    /**
     * Builds a new array of only the non-null, non-empty URLs in their original order; e.g. {"a",
     * "", null, "b"} gives {"a", "b"}. It returns null when the input is null or empty, or when
     * nothing survives, so the bind step sees no images and hides the image row.
     */
    private String[] removeEmptyStrings(String[] urls) {
        String[] result = null;
        if (urls != null && urls.length != 0) {
            List<String> container = new ArrayList<>();
            for (String s : urls) {
                if (!TextUtils.isEmpty(s)) {
                    container.add(s);
                }
            }
            if (container.size() > 0) {
                result = new String[container.size()];
                for (int i = 0; i < container.size(); ++i) {
                    result[i] = container.get(i);
                }
            }
        }
        return result;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        final FeedBackMsgEntity entity = messages.get(position);
        boolean isNightMode = NightModeUtils.isNightMode(holder.itemView.getContext());
        if (type == 0) {//send
            final SendViewHolder sendViewHolder = (SendViewHolder) holder;
            sendViewHolder.content.setText(entity.getContent());
            // The URL count picks how many of the three slots show; e.g. two URLs show img_1 and
            // img_2 and hide img_3. A count above three matches no case and leaves the slots as
            // they were.
            if (entity.getImg_url() != null && entity.getImg_url().length > 0) {
                sendViewHolder.img_layout.setVisibility(View.VISIBLE);
                int count = entity.getImg_url().length;
                switch (count) {
                    case 1:
                        sendViewHolder.img_1.setVisibility(View.VISIBLE);
                        sendViewHolder.img_2.setVisibility(View.GONE);
                        sendViewHolder.img_3.setVisibility(View.GONE);
                        ImageLoader.getInstance().loadSized(holder.itemView.getContext(), 
                                entity.getImg_url()[0], 
                                sendViewHolder.img_1, 
                                R.mipmap.rmt_no_logo_default_image_4_3, 
                                R.mipmap.rmt_no_logo_default_image_4_3);
                        break;
                    case 2:
                        sendViewHolder.img_1.setVisibility(View.VISIBLE);
                        sendViewHolder.img_2.setVisibility(View.VISIBLE);
                        sendViewHolder.img_3.setVisibility(View.GONE);
                        ImageLoader.getInstance().loadSized(holder.itemView.getContext(),
                                entity.getImg_url()[0],
                                sendViewHolder.img_1,
                                R.mipmap.rmt_no_logo_default_image_4_3,
                                R.mipmap.rmt_no_logo_default_image_4_3);
                        ImageLoader.getInstance().loadSized(holder.itemView.getContext(),
                                entity.getImg_url()[1],
                                sendViewHolder.img_2,
                                R.mipmap.rmt_no_logo_default_image_4_3,
                                R.mipmap.rmt_no_logo_default_image_4_3);
                        break;
                    case 3:
                        sendViewHolder.img_1.setVisibility(View.VISIBLE);
                        sendViewHolder.img_2.setVisibility(View.VISIBLE);
                        sendViewHolder.img_3.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().loadSized(holder.itemView.getContext(),
                                entity.getImg_url()[0],
                                sendViewHolder.img_1,
                                R.mipmap.rmt_no_logo_default_image_4_3,
                                R.mipmap.rmt_no_logo_default_image_4_3);
                        ImageLoader.getInstance().loadSized(holder.itemView.getContext(),
                                entity.getImg_url()[1],
                                sendViewHolder.img_2,
                                R.mipmap.rmt_no_logo_default_image_4_3,
                                R.mipmap.rmt_no_logo_default_image_4_3);
                        ImageLoader.getInstance().loadSized(holder.itemView.getContext(),
                                entity.getImg_url()[2],
                                sendViewHolder.img_3,
                                R.mipmap.rmt_no_logo_default_image_4_3,
                                R.mipmap.rmt_no_logo_default_image_4_3);
                        break;
                }
            } else {
                // All slots are hidden explicitly because a recycled holder may come from a row
                // that showed images.
                sendViewHolder.img_layout.setVisibility(View.GONE);
                sendViewHolder.img_1.setVisibility(View.GONE);
                sendViewHolder.img_2.setVisibility(View.GONE);
                sendViewHolder.img_3.setVisibility(View.GONE);
            }
            // The background is reset on every bind so a recycled bubble follows the current
            // night-mode setting.
            if (isNightMode) {
                sendViewHolder.content_layout.setBackgroundResource(R.drawable.ic_feedback_send_bg_night);
            } else {
                sendViewHolder.content_layout.setBackgroundResource(R.drawable.ic_feedback_send_bg_day);
            }
            // A logged-out user leaves the path at its initial value; the default avatar resources
            // are handed to the loader along with a 46dp size converted to pixels.
            String avatarPath = "";
            if (LoginManager.getInstance().isLoggedIn()) {
                avatarPath = LoginManager.getInstance().getLoginResult().getAvatar();
            }
            ImageLoader.getInstance().loadBlurredWithRadius(holder.itemView.getContext(), 
                    avatarPath, 
                    sendViewHolder.avatar, 
                    R.mipmap.rmt_ic_avatar_default_in_profile, 
                    R.mipmap.rmt_ic_avatar_default_in_profile, 
                    (int)DisplayUtils.dpToPxByApp(46f));
        }
        if (type == 1) {//receive
            final ReceiveViewHolder receiveViewHolder = (ReceiveViewHolder) holder;
            // Appending "" turns the reply into a String, so a null reply becomes the text null
            // instead of throwing.
            String reply = entity.getReply() + "";
            if (isNightMode) {
                receiveViewHolder.content_layout.setBackgroundResource(R.drawable.ic_feedback_receive_bg_night);
            } else {
                receiveViewHolder.content_layout.setBackgroundResource(R.drawable.ic_feedback_receive_bg_day);
            }
            // Replies longer than 30 characters are cut to their first 30 plus "..." and show the
            // more button, except at position 0, which always shows in full. E.g. a 45-character
            // reply at position 3 shows 30 characters and the ellipsis.
            if (position != 0 && reply.length() > 30) {
                reply = reply.substring(0, 30) + "...";
                receiveViewHolder.reply.setText(reply);
                receiveViewHolder.btn_more.setVisibility(View.VISIBLE);
                // The tap opens the entity's URL in NewActiveContainerActivity with the "more"
                // title string. An empty URL makes the tap do nothing, and any exception inside is
                // caught and ignored.
                receiveViewHolder.btn_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (TextUtils.isEmpty(entity.getUrl())) {
                                return;
                            }
                            String url = entity.getUrl();
                            Intent intent = new Intent(receiveViewHolder.getContext(), NewActiveContainerActivity.class);
                            intent.putExtra("URL", url);
                            intent.putExtra("title", receiveViewHolder.getContext().getString(R.string.text_feedback_more));
                            receiveViewHolder.getContext().startActivity(intent);
                        } catch (Exception e) {

                        }
                    }
                });
            } else {
                // Hiding the button here matters because a recycled holder may have shown it for a
                // long reply.
                receiveViewHolder.btn_more.setVisibility(View.GONE);
                receiveViewHolder.reply.setText(reply);
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ReceiveViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_msg_receive_layout, parent, false));
        } else if (viewType == 0) {
            return new SendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_msg_send_layout, parent, false));
        }
        return null;
    }

    /**
     * Clears the current rows, then adds each given entity after changing it in place. Type 1
     * stays a reply; any other type becomes 0, with its image URLs filtered, e.g. type 2 with {"",
     * "u"} becomes type 0 with {"u"}. A null list throws at the loop, and notifyDataSetChanged
     * then rebinds every row.
     */
    public void setMessages(List<FeedBackMsgEntity> messages) {
        this.messages.clear();
        for (FeedBackMsgEntity messageEntity : messages) {
            if (messageEntity.getType() == 1) {//add a reply
                messageEntity.setType(1);
                this.messages.add(messageEntity);
            } else {//add a piece of feedback
                String[] noEmptyStrings = removeEmptyStrings(messageEntity.getImg_url());
                messageEntity.setType(0);
                messageEntity.setImg_url(noEmptyStrings);
                this.messages.add(messageEntity);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Because rows are only added by setMessages, the stored type is 0 or 1 and selects both
        // the layout and the holder cast.
        return messages.get(position).getType();
    }

    /**
     * Views of a sent-feedback row, assigned by ButterKnife.bind through the matching binding
     * class when the holder is built.
     */
    static class SendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fb_content)
        TextView content;
        @BindView(R.id.feedback_img_1)
        ImageView img_1;
        @BindView(R.id.feedback_img_2)
        ImageView img_2;
        @BindView(R.id.feedback_img_3)
        ImageView img_3;
        @BindView(R.id.feedback_img_layout)
        LinearLayout img_layout;
        @BindView(R.id.fb_sent_content_layout)
        LinearLayout content_layout;
        @BindView(R.id.img_user_avatar)
        ImageView avatar;

        public SendViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.getContext();
        }
    }

    /**
     * Keeps the row's Context so the more-button listener can build and start its Intent.
     */
    static class ReceiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fb_reply)
        TextView reply;
        @BindView(R.id.fb_btn_more)
        ImageView btn_more;
        @BindView(R.id.fb_receive_content_layout)
        RelativeLayout content_layout;
        private Context context;

        public ReceiveViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        public Context getContext() {
            return context;
        }
    }
}
