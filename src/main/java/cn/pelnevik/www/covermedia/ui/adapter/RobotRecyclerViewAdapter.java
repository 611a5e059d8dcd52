/*
 * Renders a chat as a RecyclerView list of RobotMessageEntity rows. Each entity's integer type
 * picks a holder class, and that holder's bindData parses the entity's JSON content with Gson into
 * a per-type result object to fill its views. Holders keep the adapter only weakly; they call back
 * into it to play audio, and post EventBus events for avatar taps and resends. The adapter lazily
 * owns one MediaPlayer, remembers the started row in playingPosition, and flags rows with
 * setShouldAudioPlay so that rebinding swaps the wave image. While a reply is pending, one waiting
 * row of type 104 sits in the list, and updateEntity overwrites it with the reply.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.http.data.handler.FileDownLoadHandler;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.views.emoji.EmotionTextView;
import cn.pelnevik.www.covermedia.callback.RobotResultCallback;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.RobotMessageEntity;
import cn.pelnevik.www.covermedia.data.entity.RobotResultAudioEntity;
import cn.pelnevik.www.covermedia.data.entity.RobotResultConstellationEntity;
import cn.pelnevik.www.covermedia.data.entity.RobotResultH5CardEntity;
import cn.pelnevik.www.covermedia.data.entity.RobotResultImageEntity;
import cn.pelnevik.www.covermedia.data.entity.RobotResultMultiNewsEntity;
import cn.pelnevik.www.covermedia.data.entity.RobotResultNewsEntity;
import cn.pelnevik.www.covermedia.data.entity.RobotResultTextEntity;
import cn.pelnevik.www.covermedia.data.entity.RobotResultWeatherEntity;
import cn.pelnevik.www.covermedia.event.ClickXiaoBingAvatarEvent;
import cn.pelnevik.www.covermedia.event.ReSendRobotMessageEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.FullscreenTextActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewActiveContainerActivity;
import cn.pelnevik.www.covermedia.ui.fragment.ConstellationDetailActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.view.MaskedLayout;
import cn.pelnevik.www.covermedia.ui.view.RobotMultiNewsView;
import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;
import cn.pelnevik.www.covermedia.ui.widget.ImageNormal;
import cn.pelnevik.www.covermedia.ui.widget.RobotEmotionTextView;
import cn.pelnevik.www.covermedia.ui.widget.RobotRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.StarView;
import cn.pelnevik.www.covermedia.ui.widget.robot.LeftRoundedGifImageView;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.FileUtils2;
import cn.pelnevik.www.covermedia.util.ImageUrlUtils;
import cn.pelnevik.www.covermedia.util.SoundPlayer;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonSyntaxException;

import app.social.core.LoginManager;
import app.common.base.util.theme.NightModeUtils;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself as the prepared, completion and error listener of the player built in
 * getMediaPlayer, so both completion and error end in stopAudioAt. playingPosition starts at -1.
 * After that it keeps the last row given to startAudioPlayback, even once that row has stopped.
 */
public class RobotRecyclerViewAdapter extends BaseRobotRecyclerViewAdapter<RobotMessageEntity> implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,MediaPlayer.OnCompletionListener {
    //播放音频的index
    public int playingPosition = -1;
    //介绍音频播放器
    private MediaPlayer mediaPlayer;

    /**
     * Only forwards the view to the base; getViewContext and the scroll calls later read it back
     * through getRecyclerView().
     */
    public RobotRecyclerViewAdapter(RobotRecyclerView view) {
        super(view);
    }

    /**
     * Removes at most one waiting row (type 104), the one nearest the end, and tells the view
     * about that single removal.
     */
    @Override
    public void onRefreshStart() {
        // The scan runs from the end so the newest waiting row is found first. The break limits
        // removal to one row, and notifyItemRemoved follows remove so the view's row count matches
        // the list.
        for (int i = getItems().size() - 1; i >= 0; i--) {
            if (getItems().get(i)!=null&&getItems().get(i).getType() == 104) {
                getItems().remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    @Override
    public void onLoadMoreData(List<RobotMessageEntity> list) {
        if (list != null) {
            //将需要加载的历史数据加入到集合中，刷新适配器。
            setItems(list);
            notifyDataSetChanged();
            if (getRecyclerView()!=null&&getRecyclerView().get()!=null)
                getRecyclerView().get().scrollToPosition(getItems().size() - 1);
        }
    }

    @Override
    public void onRefresh() {
        // Adds a waiting row only when none is in the list, so repeated calls leave at most one.
        // The scan stops at the first type 104 row found from the end.
        boolean isNeed = true;
        for (int i = getItems().size() - 1; i >= 0; i--) {
            if (getItems().get(i)!=null&&getItems().get(i).getType() == 104) {
                isNeed = false;
                break;
            }
        }
        if (isNeed) {
            //如果请求小冰中车没有等待页面，添加一条
            addEntity(RobotMessageEntity.makeWaitingEntity());
        }
    }

    /**
     * 获取适配器里对应位置的数据类型
     */
    @Override
    public int getItemType(int position) {
        // The entity's own type is the view type, so the numbers createItemViewHolder switches on
        // are the same values stored in RobotMessageEntity.getType().
        return getItems().get(position).getType();
    }

    /**
     * 根据Holder绑定数据
     */
    @Override
    public void bindItemViewHolder(ButterKnifeHolder holder, final int position) {
        // Every holder made by createItemViewHolder extends BaseHolder, so this check passes for
        // all of them. The item at position is handed over together with the view context and the
        // position itself.
        if (holder instanceof BaseHolder) {
            ((BaseHolder) holder).bindData(getViewContext(), getItems().get(position), position);
        }
    }

    /**
     * 调用事件创建不同类型的Holder
     */
    @Override
    public ButterKnifeHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ButterKnifeHolder holder = null;
        // Maps each stored type to a holder and layout: 1 image, 3 news, 4 weather, 5
        // constellation, 6 H5 card, 7 audio, 8 multi news, 100 user text, 101 history divider, 103
        // bottom stub, 104 waiting animation, 105 user GIF, 106 user audio. Type 0 and every
        // number not listed, such as 102, fall to TextHolder. For 102, TextHolder shows the
        // robot_hint_5m string.
        switch (viewType) {
            case 3:
                // NewsHolder and H5CardHolder inflate the same robot_item_news_detail layout. That
                // layout must therefore carry every id either binding looks up, including
                // imageView_detail_label, which only the H5 card uses.
                holder = new NewsHolder(LayoutInflater.from(getViewContext()).inflate(R.layout.robot_item_news_detail, parent, false), this);
                break;
            case 6:
                holder = new H5CardHolder(LayoutInflater.from(getViewContext()).inflate(R.layout.robot_item_news_detail, parent, false), this);
                break;
            case 8:
                holder = new MultiNewsHolder(LayoutInflater.from(getViewContext()).inflate(R.layout.robot_item_multi_news, parent, false), this);
                break;
            case 5:
                holder = new ConstellationHolder(LayoutInflater.from(getViewContext()).inflate(R.layout.robot_item_constellation, parent, false), this);
                break;
            case 4:
                holder = new WeatherHolder(LayoutInflater.from(getViewContext()).inflate(R.layout.robot_item_weather, parent, false), this);
                break;
            case 1:
                holder = new ImageHolder(LayoutInflater.from(getViewContext()).inflate(R.layout.robot_item_image, parent, false), this);
                break;
            case 101:
                holder = new HistoryHolder(LayoutInflater.from(getViewContext()).inflate(R.layout.robot_item_history, parent, false), this);
                break;
            case 100:
                holder = new MeTextHolder(LayoutInflater.from(getViewContext()).inflate(R.layout.robot_item_me_text, parent, false), this);
                break;
            case 103:
                holder = new BottomStubHolder(LayoutInflater.from(getViewContext()).inflate(R.layout.robot_item_bottom_stub, parent, false), this);
                break;
            case 104:
                holder = new WaitHolder(LayoutInflater.from(getViewContext()).inflate(R.layout.robot_item_wait, parent, false), this);
                break;
            case 105:
                holder = new MeGifHolder(LayoutInflater.from(getViewContext()).inflate(R.layout.robot_item_me_gif, parent, false), this);
                break;
            case 106:
                holder = new MeAudioHolder(LayoutInflater.from(getViewContext()).inflate(R.layout.robot_item_me_audio, parent, false), this);
                break;
            case 7:
                holder = new AudioHolder(LayoutInflater.from(getViewContext()).inflate(R.layout.robot_item_audio, parent, false), this);
                break;
            case 0:
            default:
                holder = new TextHolder(LayoutInflater.from(getViewContext()).inflate(R.layout.robot_item_text, parent, false), this);
                break;
        }

        return holder;
    }

    /**
     * 将对应itemId的消息标记为发送失败
     */
    @Override
    public void markSendFailed(String itemId) {
        // Empty or null ids are ignored. The scan runs from the end and stops at the first entity
        // whose item id matches, so with duplicate ids only the newest is marked. Rebinding then
        // shows the attention icon in the user holders, and tapping it posts a resend event. No
        // match leaves the list unchanged.
        if (!TextUtils.isEmpty(itemId)) {
            for (int i = getItems().size() - 1; i >= 0; i--) {
                RobotMessageEntity entity = getItems().get(i);
                if (entity != null && itemId.equals(entity.getItemId())) {
                    entity.sendFail();
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * 所有类型Holder的基类
     */
    protected static abstract class BaseHolder extends ButterKnifeHolder {
        /**
         * Weak, so a holder does not keep the adapter reachable. Every use below checks both the
         * reference and get() for null before calling into the adapter.
         */
        public WeakReference<RobotRecyclerViewAdapter>adapterRef;
        public BaseHolder(View itemView, RobotRecyclerViewAdapter adapter) {
            super(itemView);
            adapterRef = new WeakReference<RobotRecyclerViewAdapter>(adapter);
        }
        /**
         * Receives the RecyclerView's context, the entity at position, and position itself.
         * Listeners set inside capture position as it was at bind time.
         */
        public abstract void bindData(Context context, RobotMessageEntity entity, int position);
    }

    /**
     * 用户发的文本消息
     */
    protected static class MeTextHolder extends BaseHolder {
        @BindView(R.id.textView)
        RobotEmotionTextView textView;
        @BindView(R.id.imageView_avatar)
        ImageView imageViewAvatar;
        @BindView(R.id.imageView_attention)
        ImageView imageViewAttention;
        /**
         * Taps on the text are counted in pairs. Only the second tap of a pair is compared with
         * the first, and the counter returns to 0 after every second tap, whether or not it opened
         * the fullscreen view.
         */
        int clickCount = 0;
        /**
         * Times are System.currentTimeMillis() cast to int, which keeps the low 32 bits. Int
         * subtraction of two such values still gives the true gap for gaps under about 24 days, so
         * the 500 ms test holds.
         */
        int firstClickTime = 0;
        int secondClickTime = 0;
        public MeTextHolder(View itemView, RobotRecyclerViewAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindData(final Context context, final RobotMessageEntity entity, int position) {
            // The attention icon shows only for a message whose send failed, as set by
            // markSendFailed; tapping it asks for a resend.
            if (entity.isSendSuccess()) {
                imageViewAttention.setVisibility(View.GONE);
            } else {
                imageViewAttention.setVisibility(View.VISIBLE);
            }
            // The logged-in user's avatar is loaded with a 17.5 dp value converted to pixels, and
            // with the default profile drawable for both resource arguments. With no login result,
            // only that default drawable is shown.
            if (LoginManager.getInstance().getLoginResult() != null)
                ImageLoader.getInstance().loadBlurredWithRadius(context, LoginManager.getInstance().getLoginResult().getAvatar(), imageViewAvatar, R.mipmap.rmt_ic_avatar_default_in_profile,R.mipmap.rmt_ic_avatar_default_in_profile,(int) DisplayUtils.dpToPxByApp(17.5f));
            else
                imageViewAvatar.setImageResource(R.mipmap.rmt_ic_avatar_default_in_profile);

            try {
                // A row with null content returns here, before the text and both listeners are
                // set.
                if (entity.getContent() == null) {
                    return;
                }
                // Content is the JSON of a RobotResultTextEntity. Malformed JSON throws
                // JsonSyntaxException, which the catch below only logs.
                RobotResultTextEntity textEntity = GsonProvider.getGson().fromJson(entity.getContent(), RobotResultTextEntity.class);
                if (textEntity!=null){
                    textView.setText(textEntity.getText());
                    //双击弹出全屏消息
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickCount++;
                            if(clickCount == 1){
                                firstClickTime = (int) System.currentTimeMillis();//记录第一次点击时的时间
                            } else if(clickCount == 2){
                                secondClickTime = (int) System.currentTimeMillis();//记录第二次点击时的时间
                                // Example: taps at 1000 and 1300 ms give a gap of 300, under 500,
                                // so the fullscreen view opens. Taps at 1000 and 1800 give 800, so
                                // nothing opens, the counter resets, and the third tap starts a
                                // new pair.
                                if(secondClickTime - firstClickTime < 500){//判断两次点击的时间间隔（默认设置为0.5秒）
                                    // Passes the text currently shown in the bubble, not the
                                    // parsed entity.
                                    openFullscreenText(itemView.getContext(),textView.getText().toString());
                                }
                                secondClickTime = 0;//重置点击状态
                                firstClickTime = 0;
                                clickCount = 0;
                            }
                        }
                    });
                }
                imageViewAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The resend event is rebuilt from the data and type stored with the
                        // original send. A null event from makeTextEvent means nothing is posted.
                        final ReSendRobotMessageEvent event = ReSendRobotMessageEvent.makeTextEvent(entity.getSendData(), entity.getSendType());
                        if (event != null) {
                            EventBus.getDefault().post(event);
                        }

                    }
                });

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts FullscreenTextActivity with the text under the extra key "data" and a fade
     * transition. The cast requires context to be an Activity; otherwise ClassCastException is
     * thrown after the activity has already been started.
     */
    private static void openFullscreenText(Context context, String text) {
        final Intent intent =new Intent(context, FullscreenTextActivity.class);
        intent.putExtra("data",text);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.fadein,R.anim.fadeout);
    }

    /**
     * 小冰发的文本消息
     */
    protected static class TextHolder extends BaseHolder {
        @BindView(R.id.textView)
        RobotEmotionTextView textView;
        @BindView(R.id.imageView_avatar)
        ImageView imageViewAvatar;
        int clickCount = 0;
        int firstClickTime = 0;
        int secondClickTime = 0;
        public TextHolder(View itemView, RobotRecyclerViewAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindData(Context context, RobotMessageEntity entity, int position) {
            // A null entity blanks the bubble and skips the background, avatar and tap listeners.
            if (entity == null) {
                textView.setText("");
                return;
            }
            // Only type 0 carries JSON text. Type 102, also routed here by createItemViewHolder's
            // default, shows a fixed string resource. Any other type reaching this holder leaves
            // the text as it was.
            if (entity.getType() == 0) {
                try {
                    if (entity.getContent() == null) {
                        textView.setText("");
                        return;
                    }
                    RobotResultTextEntity textEntity = GsonProvider.getGson().fromJson(entity.getContent(), RobotResultTextEntity.class);

                    if (textEntity != null) {
                        textView.setText(textEntity.getText());
                    } else {
                        textView.setText("");
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // A parse failure blanks the bubble but still falls through to the styling and
                    // listeners below.
                    textView.setText("");
                }
            } else if (entity.getType() == 102) {
                textView.setText(R.string.robot_hint_5m);
            }

            //根据日夜间模式修改背景样式
            if (NightModeUtils.isNightMode(context)) {
                // The bubble background is set on every bind, so a recycled view picks up the
                // current day or night mode.
                textView.setBackgroundResource(R.drawable.chat_robot_bg_night);
            } else {
                textView.setBackgroundResource(R.drawable.chat_robot_bg_day);
            }

            //头像点击事件
            imageViewAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The event carries nothing from this row; subscribers only learn that the
                    // avatar was tapped.
                    EventBus.getDefault().post(new ClickXiaoBingAvatarEvent());
                }
            });

            // The double-tap listener is installed only when the bubble now shows non-empty text.
            // Taps pair up and time out exactly as in MeTextHolder.
            if (!TextUtils.isEmpty(textView.getText())) {
                //双击弹出全屏消息
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickCount++;
                        if(clickCount == 1){
                            //First click
                            //Get time via system
                            firstClickTime = (int) System.currentTimeMillis();//记录第一次点击时的时间
                        } else if(clickCount == 2){
                            secondClickTime = (int) System.currentTimeMillis();//记录第二次点击时的时间
                            if(secondClickTime - firstClickTime < 500){//判断两次点击的时间间隔（默认设置为0.5秒）
                                openFullscreenText(itemView.getContext(),textView.getText().toString());
                            }
                            secondClickTime = 0;//重置点击状态
                            firstClickTime = 0;
                            clickCount = 0;
                        }
                    }
                });
            }
        }
    }

    /**
     * 用户发的动画表情
     */
    protected static class MeGifHolder extends BaseHolder {
        @BindView(R.id.imageView_gif)
        ImageView imageView;
        @BindView(R.id.imageView_avatar)
        ImageView imageViewAvatar;
        @BindView(R.id.imageView_attention)
        ImageView imageViewAttention;

        public MeGifHolder(View itemView, RobotRecyclerViewAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindData(Context context, final RobotMessageEntity entity, int position) {
            if (entity.isSendSuccess()) {
                imageViewAttention.setVisibility(View.GONE);
            } else {
                imageViewAttention.setVisibility(View.VISIBLE);
            }

            if (LoginManager.getInstance().getLoginResult() != null)
                ImageLoader.getInstance().loadBlurredWithRadius(context, LoginManager.getInstance().getLoginResult().getAvatar(), imageViewAvatar, R.mipmap.rmt_ic_avatar_default_in_profile,R.mipmap.rmt_ic_avatar_default_in_profile,(int) DisplayUtils.dpToPxByApp(17.5f));
            else
                imageViewAvatar.setImageResource(R.mipmap.rmt_ic_avatar_default_in_profile);
            try {
                if (entity.getContent() == null) {
                    return;
                }
                // The GIF's address travels in the text field of a RobotResultTextEntity and is
                // handed to loadSimple as the image source.
                RobotResultTextEntity textEntity = GsonProvider.getGson().fromJson(entity.getContent(), RobotResultTextEntity.class);
                if (textEntity!=null){
                    ImageLoader.getInstance().loadSimple(context, textEntity.getText(), imageView);
                }
                imageViewAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final ReSendRobotMessageEvent event = ReSendRobotMessageEvent.makeTextEvent(entity.getSendData(), entity.getSendType());
                        if (event != null) {
                            EventBus.getDefault().post(event);
                        }
                    }
                });

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 历史消息分隔条
     */
    protected static class HistoryHolder extends BaseHolder {
        public HistoryHolder(View itemView, RobotRecyclerViewAdapter adapter) {
            super(itemView, adapter);
        }

        /**
         * The history divider's layout is static, so nothing is bound.
         */
        @Override
        public void bindData(Context context, RobotMessageEntity entity, int position) {
        }
    }

    /**
     * 图片
     */
    protected static class ImageHolder extends BaseHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.imageViewSub)
        ImageView imageViewSub;
        @BindView(R.id.box_image)
        CardView boxImage;
        @BindView(R.id.imageView_avatar)
        ImageView imageViewAvatar;

        /**
         * Built once per holder. It caches both source and transformed images on disk, crops to
         * fill the view, and rounds corners by 3 dp converted to pixels.
         */
        RequestOptions imageOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .transform(new RoundedCorners((int)DisplayUtils.dpToPxByApp(3)));

        /**
         * Pool-thread work in the image click listener posts its result back through this
         * main-thread handler, because views may only be touched on the main thread.
         */
        Handler mainHandler = new Handler(Looper.getMainLooper());
        public ImageHolder(View itemView, final RobotRecyclerViewAdapter adapter) {
            super(itemView, adapter);

        }

        @Override
        public void bindData(final Context context, final RobotMessageEntity entity, int position) {

            try {
                if (entity.getContent() == null) {
                    return;
                }
                // The image row's content is the JSON of a RobotResultImageEntity; only its url is
                // read here.
                RobotResultImageEntity imageEntity = GsonProvider.getGson().fromJson(entity.getContent(), RobotResultImageEntity.class);
                if (imageEntity!=null){
                    // Glide loads into imageView. On success the secondary imageViewSub is hidden;
                    // on failure, a default GIF from assets is loaded into imageViewSub. Both
                    // callbacks return false, so Glide still applies its own result handling to
                    // imageView.
                    Glide.with(context).load(imageEntity.getUrl()).apply(imageOptions).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imageViewSub.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ImageLoader.getInstance().loadDefault(context, "file:///android_asset/robot_image_default.gif", imageViewSub);
                            return false;
                        }
                    }).into(imageView);
                }
                // Tapping the image reads the stored user messages off the main thread and
                // collects each one's image URL plus the index of this message. It then hands both
                // to showImagePreview on the main thread. Nothing is posted when the database
                // returns no messages.
                boxImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ThreadPoolManager.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                final List<String> imgUrls = new ArrayList<>();
                                List<RobotMessageEntity> dbEntities = DbManager.getInstance().getRobotUserMessages();
                                if (!EmptyUtils.isListEmpty(dbEntities)) {
                                    // Defaults to the last index when no stored entity equals this
                                    // row's entity. indexOf returns the first equal entry, so
                                    // duplicates resolve to the earliest one. Entries whose
                                    // content fails to parse, or parses to null, throw inside the
                                    // try and are left out of imgUrls.
                                    int imgIndex = dbEntities.size() - 1;
                                    for (RobotMessageEntity e : dbEntities) {
                                        if(e.equals(entity)){
                                            imgIndex = dbEntities.indexOf(e);
                                        }
                                        try {
                                            RobotResultImageEntity imageEntity = GsonProvider.getGson().fromJson(e.getContent(), RobotResultImageEntity.class);
                                            imgUrls.add(imageEntity.getUrl());
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                    final int finalPosition = imgIndex;
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showImagePreview(context,imgUrls,finalPosition);
                                        }
                                    });
                                }
                            }
                        });
                    }
                });
                //头像点击事件
                imageViewAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new ClickXiaoBingAvatarEvent());
                    }
                });

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

        }

        final void showImagePreview(Context context, List<String> imgUrls, int finalPosition) {
        }
    }

    /**
     * 新闻
     */
    protected static class NewsHolder extends BaseHolder {
        @BindView(R.id.imageView)
        ImageNormal imageView;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.rootView)
        MaskedLayout rootView;
        @BindView(R.id.imageView_avatar)
        ImageView imageViewAvatar;

        public NewsHolder(View itemView, RobotRecyclerViewAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindData(final Context context, final RobotMessageEntity entity, int position) {

            try {
                if (entity.getContent() == null) {
                    return;
                }

                //配置日夜间模式下暂无网络图片占位效果
                int resId;
                // The placeholder follows the day or night mode, and the same id is passed for
                // both resource arguments of the picture load.
                if (NightModeUtils.isNightMode(context)) {
                    resId = R.drawable.robot_image_bg_night;
                } else {
                    resId = R.drawable.robot_image_bg_day;
                }

                //新闻详情
                final RobotResultNewsEntity newsEntity = GsonProvider.getGson().fromJson(entity.getContent(), RobotResultNewsEntity.class);
                // The news card reads img169 for the picture, title for the text, and news_id and
                // original_url for the tap.
                if (newsEntity!=null){
                    final ImageLoader imageLoader = ImageLoader.getInstance();
                    //新闻图片
                    imageLoader.loadBlurredSized(context, ImageUrlUtils.resizeImageUrl(newsEntity.getImg169(), 2), imageView, resId, resId);
                    //新闻标题
                    textView.setText(newsEntity.getTitle());
                    //背景
                    if (NightModeUtils.isNightMode(context)) {
                        rootView.setBackgroundResource(R.drawable.chat_robot_news_bg_night);
                    } else {
                        rootView.setBackgroundResource(R.drawable.chat_robot_news_bg_day);
                    }

                    //新闻列表数据
                    final NewsListItemEntity newsListItemEntity = new NewsListItemEntity();
                    // The list item is built once per bind and reused by every tap on this row. It
                    // holds only the news id and the fixed flag.
                    newsListItemEntity.setNews_id(newsEntity.getNews_id());
                    newsListItemEntity.setFlag(10000);
                    //条目点击事件
                    rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap opens the news detail and records the click against the
                            // current channel. When original_url is present, it also posts that
                            // url with news_id to chatBotBack. The observer overrides nothing, so
                            // the response is not used here.
                            NewsActionHelper.openDetail(context, newsListItemEntity, new DetailFromWhereEntity(7));
                            RecordManager.record(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_RECOMMEDNDED_NEWS_CARD_INNER_XIAOBING);
                            if(!TextUtils.isEmpty(newsEntity.getOriginal_url())){
                                HashMap params = new HashMap<>();
                                params.put("original_url", newsEntity.getOriginal_url());
                                params.put("news_id", newsEntity.getNews_id());
                                HttpUtil.getInstance().postData("chatBotBack", params, Object.class, new HttpResultObserver<HttpResultEntity<Object>>(){
                                });
                            }
                        }
                    });

                    //头像点击事件
                    imageViewAvatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBus.getDefault().post(new ClickXiaoBingAvatarEvent());
                        }
                    });
                }

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 组新闻
     */
    protected static class MultiNewsHolder extends BaseHolder implements RobotResultCallback{
        @BindView(R.id.multi_news_view)
        RobotMultiNewsView robotMultiNewsView;

        public MultiNewsHolder(View itemView, RobotRecyclerViewAdapter adapter) {
            super(itemView, adapter);
        }
        @Override
        public void bindData(final Context context, final RobotMessageEntity entity, int position) {
            try {
                if (entity.getContent() == null) {
                    return;
                }
                // The parsed list goes to RobotMultiNewsView, and this holder becomes its
                // callback, so a choice inside the view arrives in showRobotResult. applyNightMode
                // runs on every bind to match the current mode.
                RobotResultMultiNewsEntity multiNewsEntity = GsonProvider.getGson().fromJson(entity.getContent(), RobotResultMultiNewsEntity.class);
                robotMultiNewsView.setDataList(multiNewsEntity.getChatBotNews());
                robotMultiNewsView.setRobotNewsInterface(this);
                robotMultiNewsView.applyNightMode();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

        }

        /**
         * Opens the chosen news the same way NewsHolder's tap does, with the same flag, the same
         * DetailFromWhereEntity value and the same chatBotBack post, but without the RecordManager
         * call.
         */
        @Override
        public void showRobotResult(Context context,RobotResultNewsEntity resultEntity) {
            final NewsListItemEntity newsListItemEntity = new NewsListItemEntity();
            newsListItemEntity.setNews_id(resultEntity.getNews_id());
            newsListItemEntity.setFlag(10000);
            NewsActionHelper.openDetail(context, newsListItemEntity, new DetailFromWhereEntity(7));
            if(!TextUtils.isEmpty(resultEntity.getOriginal_url())){
                HashMap params = new HashMap<>();
                params.put("original_url", resultEntity.getOriginal_url());
                params.put("news_id", resultEntity.getNews_id());
                HttpUtil.getInstance().postData("chatBotBack", params, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                });
            }

        }
    }

    /**
     * 天气
     */
    protected static class WeatherHolder extends BaseHolder {
        @BindView(R.id.textView_title)
        TextView textViewTitle;
        @BindView(R.id.imageView_bg)
        ImageView imageViewBg;
        @BindView(R.id.textView_tempNow)
        TextView textViewTempNow;
        @BindView(R.id.textView_location)
        TextView textViewLocation;
        @BindView(R.id.textView_date)
        TextView textViewDate;
        @BindView(R.id.textView_temperature)
        TextView textViewTemperature;
        @BindView(R.id.textView_weather)
        TextView textViewWeather;
        @BindView(R.id.textView_wind)
        TextView textViewWind;
        @BindView(R.id.textView_air)
        TextView textViewAir;

        public WeatherHolder(View itemView, RobotRecyclerViewAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindData(final Context context, final RobotMessageEntity entity, int position) {
            try {
                if (entity.getContent() == null) {
                    return;
                }
                // Each text view gets its getter's value unchanged: text, temp_now, city, date,
                // temp, weather, wind and aqi. The background image loads from url.
                RobotResultWeatherEntity weatherEntity = GsonProvider.getGson().fromJson(entity.getContent(), RobotResultWeatherEntity.class);
                if (weatherEntity!=null){
                    //标题
                    textViewTitle.setText(weatherEntity.getText());

                    //配置占位背景
                    int resId;
                    if (NightModeUtils.isNightMode(context)) {
                        resId = R.drawable.robot_image_bg_day;
                    } else {
                        resId = R.drawable.robot_image_bg_day;
                    }

                    //加载天气背景图片
                    ImageLoader.getInstance().loadBlurredSized(context, weatherEntity.getUrl(), imageViewBg, resId, resId);

                    textViewTempNow.setText(weatherEntity.getTemp_now());
                    textViewLocation.setText(weatherEntity.getCity());
                    textViewDate.setText(weatherEntity.getDate());
                    textViewTemperature.setText(weatherEntity.getTemp());
                    textViewWeather.setText(weatherEntity.getWeather());
                    textViewWind.setText(weatherEntity.getWind());
                    textViewAir.setText(weatherEntity.getAqi());
                }


            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 星座
     */
    protected static class ConstellationHolder extends BaseHolder {
        @BindView(R.id.textView_title)
        TextView textViewTitle;
        @BindView(R.id.imageView_bg)
        LeftRoundedGifImageView imageViewBg;
        @BindView(R.id.textView_name)
        TextView textViewName;
        @BindView(R.id.textView_date)
        TextView textViewDate;
        @BindView(R.id.textView_rank)
        TextView textViewRank;
        @BindView(R.id.star_luck)
        StarView starViewLuck;
        @BindView(R.id.star_wealth)
        StarView starViewWealth;
        @BindView(R.id.star_health)
        StarView starViewHealth;
        @BindView(R.id.textView_luckyColor)
        TextView textViewLuckyColor;
        @BindView(R.id.textView_detail)
        TextView textViewDetail;
        @BindView(R.id.imageView_more)
        ImageView imageViewMore;

        /**
         * Opens ConstellationDetailActivity with the detail text under the extra "content" and a
         * fade transition. context must be an Activity for the cast to succeed.
         */
        private void openDetail(Context context, String content) {
            final Intent intent = new Intent(context, ConstellationDetailActivity.class);
            intent.putExtra("content", content);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.fadein,R.anim.fadeout);
        }

        public ConstellationHolder(View itemView, RobotRecyclerViewAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindData(final Context context, final RobotMessageEntity entity, int position) {
            try {
                if (entity.getContent() == null) {
                    return;
                }
                //星座信息
                final RobotResultConstellationEntity constellationEntity = GsonProvider.getGson().fromJson(entity.getContent(), RobotResultConstellationEntity.class);
                // The card reads text, url, constellation, date, rank, luck, fortune, health,
                // color and detail from the parsed entity.
                if (constellationEntity!=null){
                    //标题
                    textViewTitle.setText(constellationEntity.getText());
                    //占位图加载
                    int resId;
                    if (NightModeUtils.isNightMode(context)) {
                        resId = R.drawable.robot_image_bg_day;
                    } else {
                        resId = R.drawable.robot_image_bg_day;
                    }
                    //星座背景图
                    ImageLoader.getInstance().loadBlurredSized(context, constellationEntity.getUrl(), imageViewBg, resId, resId);

                    textViewName.setText(constellationEntity.getConstellation());
                    textViewDate.setText(constellationEntity.getDate());
                    textViewRank.setText(constellationEntity.getRank());
                    // The three star widgets take the luck, fortune and health values. fortune
                    // feeds the view bound to star_wealth.
                    starViewLuck.setStar(constellationEntity.getLuck());
                    starViewWealth.setStar(constellationEntity.getFortune());
                    starViewHealth.setStar(constellationEntity.getHealth());
                    textViewLuckyColor.setText(constellationEntity.getColor());
                    textViewDetail.setText(constellationEntity.getDetail());
                    // The more icon opens the detail screen with the same detail text the card
                    // already shows.
                    imageViewMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openDetail(context, constellationEntity.getDetail());
                        }
                    });
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 等待回复时显示的动画
     */
    protected static class WaitHolder extends BaseHolder {
        @BindView(R.id.gif)
        ImageView gifImageView;

        public WaitHolder(View itemView, RobotRecyclerViewAdapter adapter) {
            super(itemView, adapter);

        }

        @Override
        public void bindData(final Context context, final RobotMessageEntity entity, int position) {
            //加载gif
            String gifUrl;
            // The entity is not used. The row shows only a waiting GIF from assets, chosen by day
            // or night mode on each bind.
            if (NightModeUtils.isNightMode(context)) {
                gifUrl = "file:///android_asset/robot_item_waiting_night.gif";
            } else {
                gifUrl = "file:///android_asset/robot_item_waiting_day.gif";
            }
            ImageLoader.getInstance().loadDefault(context, gifUrl, gifImageView);
        }
    }

    /**
     * 底部留白
     */
    protected static class BottomStubHolder extends BaseHolder {
        public BottomStubHolder(View itemView, RobotRecyclerViewAdapter adapter) {
            super(itemView, adapter);
        }

        /**
         * Nothing to bind; the inflated stub layout is used as is.
         */
        @Override
        public void bindData(Context context, RobotMessageEntity entity, int position) {
        }
    }

    /**
     * 其它类型通知
     */
    protected static class H5CardHolder extends BaseHolder {
        @BindView(R.id.imageView)
        ImageNormal imageView;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.rootView)
        MaskedLayout rootView;
        @BindView(R.id.imageView_avatar)
        ImageView imageViewAvatar;
        @BindView(R.id.imageView_detail_label)
        ImageView imageViewLabel;
        public H5CardHolder(View itemView, RobotRecyclerViewAdapter adapter) {
            super(itemView, adapter);

        }

        @Override
        public void bindData(final Context context, final RobotMessageEntity entity, int position) {
            try {
                if (entity.getContent() == null) {
                    return;
                }

                //配置暂无网络图片时的占位图
                int resId;
                if (NightModeUtils.isNightMode(context)) {
                    resId = R.drawable.robot_image_bg_day;
                } else {
                    resId = R.drawable.robot_image_bg_day;
                }

                //新闻详情
                final RobotResultH5CardEntity newsEntity = GsonProvider.getGson().fromJson(entity.getContent(), RobotResultH5CardEntity.class);
                // The H5 card uses coverurl for the picture and title for the text, and keeps url
                // for the tap.
                if (newsEntity!=null){
                    final ImageLoader imageLoader = ImageLoader.getInstance();
                    //新闻图片
                    imageLoader.loadBlurredSized(context, ImageUrlUtils.resizeImageUrl(newsEntity.getCoverurl(), 2), imageView, resId, resId);
                    //新闻标题
                    textView.setText(newsEntity.getTitle());
                    // The detail label from the shared news layout is hidden on every H5 card
                    // bind.
                    imageViewLabel.setVisibility(View.GONE);
                    //背景
                    if (NightModeUtils.isNightMode(context)) {
                        rootView.setBackgroundResource(R.drawable.chat_robot_news_bg_night);
                    } else {
                        rootView.setBackgroundResource(R.drawable.chat_robot_news_bg_day);
                    }

                    //条目点击事件
                    rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Taps open NewActiveContainerActivity with the card's url under the
                            // extra key "URL". Unlike the news card, no record or chatBotBack call
                            // is made.
                            Intent intent = new Intent(context, NewActiveContainerActivity.class);
                            intent.putExtra("URL", newsEntity.getUrl());
                            context.startActivity(intent);
                        }
                    });

                    //头像点击事件
                    imageViewAvatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBus.getDefault().post(new ClickXiaoBingAvatarEvent());
                        }
                    });
                }

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 介绍语音
     */
    protected static class AudioHolder extends BaseHolder {
        @BindView(R.id.textView)
        RobotEmotionTextView textView;
        @BindView(R.id.imageView_avatar)
        ImageView imageViewAvatar;
        @BindView(R.id.textView_duration)
        TextView textViewDuration;
        @BindView(R.id.imageView_wave)
        ImageView gifImageViewWave;
        @BindView(R.id.imageView_circle)
        ImageView imageViewCircle;

        public AudioHolder(View itemView, RobotRecyclerViewAdapter adapter) {
            super(itemView, adapter);

        }
        /**
         * Failed state: hides the circle and duration, shrinks the bubble to the one-second width,
         * removes the play listener, and shows the failure icon for the current mode. An empty
         * url, a failed download, and a success callback without a file all end here.
         */
        private void showLoadFailed(Context context) {
            imageViewCircle.setVisibility(View.GONE);
            textViewDuration.setVisibility(View.GONE);
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            params.width = getAudioBubbleWidth(1);
            textView.setLayoutParams(params);
            textView.setOnClickListener(null);
            if (NightModeUtils.isNightMode(context)) {
                gifImageViewWave.setImageResource(R.mipmap.ic_audio_fail_night);
            } else {
                gifImageViewWave.setImageResource(R.mipmap.ic_audio_fail_day);
            }
        }

        @Override
        public void bindData(final Context context, final RobotMessageEntity entity, final int position) {
            try {
                if (entity.getContent() == null) {
                    return;
                }

                final RobotResultAudioEntity audioEntity = GsonProvider.getGson().fromJson(entity.getContent(), RobotResultAudioEntity.class);
                if (audioEntity != null) {
                    //没有缓存需要先下载
                    if(TextUtils.isEmpty(audioEntity.getLocalFilePath())) {
                        // No local path yet, so the bubble first switches to a loading state with
                        // no duration, minimum width and no tap action. The file is then fetched
                        // or found on disk.
                        imageViewCircle.setVisibility(View.GONE);
                        textViewDuration.setVisibility(View.GONE);
                        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                        params.width = getAudioBubbleWidth(1);
                        textView.setLayoutParams(params);
                        textView.setOnClickListener(null);
                        String gifUrl;
                        if (NightModeUtils.isNightMode(context)) {
                            gifUrl = "file:///android_asset/audio_loading_night.gif";
                        } else {
                            gifUrl = "file:///android_asset/audio_loading_day.gif";
                        }
                        // While the download runs, the wave view shows a loading GIF for the
                        // current mode.
                        ImageLoader.getInstance().loadDefault(context, gifUrl, gifImageViewWave);
                        // An empty url cannot be fetched, so the row goes straight to the failed
                        // state.
                        if (TextUtils.isEmpty(audioEntity.getUrl())) {
                            showLoadFailed(context);
                        } else {
                            // The file name is derived from the url by FileUtils2.toSafeFileName
                            // inside the audio directory. The same url therefore always maps to
                            // the same file, and a file from an earlier download is reused without
                            // a network call.
                            final String fileName = FileUtils2.toSafeFileName(audioEntity.getUrl());
                            final File file = new File(FileUtils2.getAudioDir(context), fileName);
                            if (!file.exists()) {
                                // Downloads straight into that file; the handler treats status 200
                                // as success.
                                HttpUtil.getInstance().downloadFile(audioEntity.getUrl(), file, new FileDownLoadHandler(context) {
                                    @Override
                                    public int getSuccessCode() {
                                        return 200;
                                    }

                                    @Override
                                    public void onSuccess(int statusCode, String responseString) {
                                        super.onSuccess(statusCode, responseString);
                                    }

                                    @Override
                                    public void onFailure(int statusCode, Throwable error, String responseString) {
                                        super.onFailure(statusCode, error, responseString);
                                        // A failed download replaces the loading GIF with the
                                        // failed state.
                                        showLoadFailed(context);
                                    }

                                    @Override
                                    public void onLoading(long totalSize, long currentSize) {
                                        super.onLoading(totalSize, currentSize);
                                    }

                                    @Override
                                    public void onStart() {
                                        super.onStart();
                                    }

                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                    }

                                    @Override
                                    public void onSuccess(int statusCode, File downloadedFile) {
                                        super.onSuccess(statusCode, downloadedFile);
                                        // On success, the path and the duration in seconds are
                                        // written into the parsed entity and re-serialised into
                                        // the row's content. The next bind of this row then takes
                                        // the playable branch.
                                        if (downloadedFile != null && downloadedFile.exists()) {
                                            audioEntity.setLocalFilePath(file.getAbsolutePath());
                                            audioEntity.setDuration(SoundPlayer.getInstance().getDurationSeconds(context, file.getAbsolutePath()));
                                            // The database copy is then rewritten on a pool
                                            // thread, after which the row is refreshed from the
                                            // main looper, using the position captured at bind
                                            // time.
                                            entity.setContent(GsonProvider.getGson().toJson(audioEntity));
                                            //子线程本地化
                                            ThreadPoolManager.getInstance().execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    //更新db缓存
                                                    DbManager.getInstance().updateRobotContent(entity.getItemId(), GsonProvider.getGson().toJson(audioEntity));
                                                    //更新view
                                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (adapterRef!=null&&adapterRef.get()!=null)
                                                                adapterRef.get().notifyItemChanged(position);
                                                        }
                                                    });
                                                }
                                            });
                                        } else {
                                            // A success callback whose file is missing on disk is
                                            // handled like a failure.
                                            showLoadFailed(context);
                                        }

                                    }
                                });
                            } else {
                                // The file is already on disk, so the entity gets the same path,
                                // duration and content update as after a download, without a
                                // database write.
                                audioEntity.setLocalFilePath(file.getAbsolutePath());
                                audioEntity.setDuration(SoundPlayer.getInstance().getDurationSeconds(context, file.getAbsolutePath()));
                                entity.setContent(GsonProvider.getGson().toJson(audioEntity));
                                // notifyItemChanged is posted rather than called directly.
                                // bindData runs while the RecyclerView is binding, and
                                // RecyclerView throws IllegalStateException for change
                                // notifications made during layout.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (adapterRef!=null&&adapterRef.get()!=null)
                                            adapterRef.get().notifyItemChanged(position);
                                    }
                                });

                            }
                        }

                    } else {
                        //根据时间设置时间显示和背景动态长度
                        if (entity.isHead()) {
                            imageViewCircle.setVisibility(View.GONE);
                        } else {
                            imageViewCircle.setVisibility(View.VISIBLE);
                        }
                        textViewDuration.setVisibility(View.VISIBLE);
                        // Example: a duration of 12 shows 12 followed by a space and a double
                        // quote. The bubble width below is then 158 dp in pixels.
                        textViewDuration.setText(audioEntity.getDuration() + " \"");//设置语音时间
                        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                        params.width = getAudioBubbleWidth(audioEntity.getDuration());
                        textView.setLayoutParams(params);
                        // Tapping plays the cached file and passes hasHeard true with the item id,
                        // so the row is also marked heard, in memory and in the database.
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (adapterRef!=null&&adapterRef.get()!=null)
                                //点击播放音频
                                    adapterRef.get().startAudioPlayback(position, audioEntity.getLocalFilePath(), true, entity.getItemId());
                            }
                        });

                        // isShouldAudioPlay is set by startAudioPlayback and cleared by
                        // stopAudioAt, so the animated wave GIF shows only while this row is
                        // flagged as playing. Otherwise the static wave image for the mode is
                        // used.
                        if (entity.isShouldAudioPlay()) {
                            String gifUrl;
                            //根据日夜间和是否正在播放设置空间样式
                            if (NightModeUtils.isNightMode(context)) {
                                gifUrl = "file:///android_asset/audio_wave_night.gif";
                            } else {
                                gifUrl = "file:///android_asset/audio_wave_day.gif";
                            }
                            ImageLoader.getInstance().loadDefault(context, gifUrl, gifImageViewWave);
                        } else {
                            if (NightModeUtils.isNightMode(context)) {
                                gifImageViewWave.setImageResource(R.mipmap.ic_robot_wave_night);
                            } else {
                                gifImageViewWave.setImageResource(R.mipmap.ic_robot_wave_day);
                            }
                        }
                    }
                    // The bubble background is set after both branches, so a recycled view matches
                    // the current mode whether or not the audio is ready.
                    if (NightModeUtils.isNightMode(context)) {
                        textView.setBackgroundResource(R.drawable.chat_robot_bg_night);
                    } else {
                        textView.setBackgroundResource(R.drawable.chat_robot_bg_day);
                    }
                } //audioEntity
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

            //头像点击事件
            imageViewAvatar.setOnClickListener(new View.OnClickListener() {
                // This listener is set after the try, so it is reached after a parse error but
                // skipped by the null-content return above.
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new ClickXiaoBingAvatarEvent());
                }
            });
        }
    }

    /**
     * 用户发出的语音
     */
    protected static class MeAudioHolder extends BaseHolder {
        @BindView(R.id.textView)
        EmotionTextView textView;
        @BindView(R.id.imageView_avatar)
        ImageView imageViewAvatar;
        @BindView(R.id.imageView_attention)
        ImageView imageViewAttention;
        @BindView(R.id.textView_duration)
        TextView textViewDuration;
        @BindView(R.id.imageView_wave)
        ImageView gifImageViewWave;

        public MeAudioHolder(View itemView, RobotRecyclerViewAdapter adapter) {
            super(itemView, adapter);

        }

        @Override
        public void bindData(final Context context, final RobotMessageEntity entity, final int position) {
            if (entity.isSendSuccess()) {
                imageViewAttention.setVisibility(View.GONE);
            } else {
                imageViewAttention.setVisibility(View.VISIBLE);
            }
            if (LoginManager.getInstance().getLoginResult() != null)
                ImageLoader.getInstance().loadBlurredWithRadius(context, LoginManager.getInstance().getLoginResult().getAvatar(), imageViewAvatar, R.mipmap.rmt_ic_avatar_default_in_profile,R.mipmap.rmt_ic_avatar_default_in_profile,(int) DisplayUtils.dpToPxByApp(17.5f));
            else
                imageViewAvatar.setImageResource(R.mipmap.rmt_ic_avatar_default_in_profile);
            try {
                if (entity.getContent() == null) {
                    return;
                }

                final RobotResultAudioEntity audioEntity = GsonProvider.getGson().fromJson(entity.getContent(), RobotResultAudioEntity.class);
                if (audioEntity != null) {
                    // Duration text and bubble width come from the stored duration directly;
                    // unlike AudioHolder, there is no download step.
                    textViewDuration.setText(audioEntity.getDuration() + " \"");
                    final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                    params.width = getAudioBubbleWidth(audioEntity.getDuration());
                    textView.setLayoutParams(params);

                    // Tapping plays through playAudio, which does not mark the message heard.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (adapterRef!=null&&adapterRef.get()!=null)
                            adapterRef.get().playAudio(position, audioEntity.getLocalFilePath());
                        }
                    });

                    //根据是否正在播放设置样式
                    if (entity.isShouldAudioPlay()) {
                        // While the row is flagged as playing, the wave is an animated GIF from
                        // assets. Otherwise it is the static user wave image, with no day or night
                        // variant.
                        String gifUrl = "file:///android_asset/me_audio_wave.gif";
                        ImageLoader.getInstance().loadDefault(context, gifUrl, gifImageViewWave);
                    } else {
                        gifImageViewWave.setImageResource(R.mipmap.ic_wave_me);
                    }
                }
                imageViewAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final ReSendRobotMessageEvent event = ReSendRobotMessageEvent.makeTextEvent(entity.getSendData(), entity.getSendType());
                        if (event != null) {
                            EventBus.getDefault().post(event);
                        }
                    }
                });

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plays the user's own audio with no heard flag and an empty item id, so no database write
     * follows.
     */
    public void playAudio(final int position, final String localFilePath) {
        startAudioPlayback(position, localFilePath, false, "");
    }

    /**
     * Acts as a toggle. Example: row 3 is playing and row 3 is tapped, so isPlayingCurrent is
     * true, row 3 is stopped, and the method returns. If row 5 is tapped instead, row 3 is
     * stopped, playingPosition becomes 5, and row 5 is prepared asynchronously, starting in
     * onPrepared. isPlaying stays false until then, so a second tap on row 5 during preparation
     * restarts it instead of stopping it.
     */
    public void startAudioPlayback(final int position, String localFilePath, final boolean hasHeard, final String itemId ){
        boolean isPlayingCurrent = false;
        //判断当前在播预料为否是用户选中的。（暂停状态）
        if (getMediaPlayer().isPlaying()&&position==playingPosition) {
            isPlayingCurrent = true;
        }
        //停止当前在播语音
        stopAudioAt(playingPosition);

        // Stopping happens before the toggle decision, so both outcomes leave the previously
        // flagged row unflagged.
        if (isPlayingCurrent)
            return;
        else
            playingPosition = position;

        if (!TextUtils.isEmpty(localFilePath)) {
            try {
                // Requests lasting focus on the music stream, with no focus-change listener,
                // before the player is reset.
                AudioManager am = (AudioManager) getViewContext().getSystemService(Context.AUDIO_SERVICE);
                am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                // reset returns the player to the idle state that setDataSource requires, whatever
                // state the previous clip left it in.
                getMediaPlayer().reset();
                getMediaPlayer().setDataSource(getViewContext(), Uri.parse(localFilePath));
                // Preparation runs asynchronously; onPrepared starts playback when it finishes.
                getMediaPlayer().prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                // An unreadable file shows a toast and returns before the row is flagged, while
                // playingPosition already points to that row.
                ToastUtils.showToast(getViewContext(), "该文件已删除！");
                return;
            }
        }
        try {
            // The row is flagged as playing so that its rebind shows the animated wave. With
            // hasHeard, it is also marked heard in memory now and in the database on a pool
            // thread.
            getItems().get(position).setShouldAudioPlay(true);
            if (hasHeard){
                getItems().get(position).sendHeard();
            }
            notifyItemChanged(position);
            //设置已读
            if (hasHeard){
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        DbManager.getInstance().markRobotHeard(itemId);
                    }
                });
            }
        } catch (Exception e) {
            // The generic catch also covers a position outside the list.
            e.printStackTrace();
        }

    }
    /**
     * Frees the native resources of the player created in getMediaPlayer.
     */
    public void releasePlayer(){
        getMediaPlayer().release();
    }

    public void stopCurrentAudio() {
        stopAudioAt(playingPosition);
    }
    /**
     * Stops the player if it is playing, and unflags the given row so it rebinds with the static
     * wave; -1 skips the row update. isPlaying on a released player throws IllegalStateException,
     * which is caught here, and the generic catch covers an index outside the list.
     */
    public void stopAudioAt(int currPosition) {
        try {
            if (getMediaPlayer().isPlaying()) {
                getMediaPlayer().stop();
            }
            if (currPosition > -1) {
                getItems().get(currPosition).setShouldAudioPlay(false);
                notifyItemChanged(currPosition);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * RobotRecyclerView's name for updateEntity.
     */
    public void updateMessageItem(RobotMessageEntity entity) {
        updateEntity(entity);
    }

    /**
     * 更新消息不显示等待动画，若没有等到消息，添加。
     */
    @Override
    public void updateEntity(RobotMessageEntity entity) {
        // Reuses the newest waiting row: its data is copied from the reply, so the row keeps its
        // position and changes in place. Without a waiting row, the reply goes through addEntity.
        // Either way, the list ends scrolled to the last index. A null entity does nothing.
        if (entity != null) {
            //找到等待中条目消息，更新为新的消息
            boolean isNeedAdd = true;
            for (int i = getItems().size() - 1; i >= 0; i--) {
                if (getItems().get(i)!=null&&getItems().get(i).getType() == 104) {
                    getItems().get(i).copy(entity);
                    isNeedAdd = false;
                    notifyItemChanged(i);
                    break;
                }
            }
            if (isNeedAdd) {
                //没有等待中条目消息，添加一条消息
                addEntity(entity);
            } else {
                if (getRecyclerView()!=null&&getRecyclerView().get()!=null)
                    getRecyclerView().get().scrollToPosition(getItems().size() - 1);
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The end of a clip clears the flag on the playing row; playingPosition itself stays
        // unchanged.
        stopAudioAt(playingPosition);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        stopAudioAt(playingPosition);
        ToastUtils.showToast(getViewContext(), "该文件已删除！");
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Runs once the prepareAsync started in startAudioPlayback has finished.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }
    @Override
    public void addEntity(RobotMessageEntity entity) {
        if (entity != null) {
            int pos = getItems().size() - 1;
            //添加更新的entity
            if (pos < 0){
                getItems().add(entity);
            }else {
                getItems().add(pos, entity);
            }
            notifyItemInserted(pos);
            if (getRecyclerView()!=null&&getRecyclerView().get()!=null)
                getRecyclerView().get().scrollToPosition(getItems().size() - 1);
        }
    }
    /**
     * 获取音频文件展示长度
     *
     * @param duration 秒数
     * @return 像素值
     */
    private static int getAudioBubbleWidth(int duration) {
        // Width in dp: 68 for up to 2 seconds. From 3 to 10 seconds it is 68 + 10 per second above
        // 2, so 10 gives 148. From 11 to 60 seconds it is 68 + 10 * (duration / 10 + 8) with
        // integer division, so 11 gives 158, 25 gives 168 and 60 gives 208. Above 60 it is a fixed
        // 208, and negative values fall in the first case. The cap keeps the result at most 208 dp
        // before conversion to pixels.
        int width = 68;
        if (duration <= 2) {
            width += 0;
        } else if (duration <= 10) {
            width += 10 * (duration - 2);
        } else if (duration <= 60) {
            width += 10 * (duration / 10 + 8);
        } else {
            width += 10 * 14;
        }
        if (width > 208) {
            width = 208;
        }
        return (int) DisplayUtils.dpToPxByApp(width);
    }

    protected Context getViewContext() {
        // Reads the RecyclerView without a null check, so the view must still be reachable
        // whenever the adapter needs a context.
        return getRecyclerView().get().getContext();
    }
    protected MediaPlayer getMediaPlayer() {
        // Created on first use and reused after that. A partial wake lock keeps the CPU running
        // during playback, which requires the WAKE_LOCK permission. All three listeners point back
        // at this adapter.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setWakeMode(getViewContext(), PowerManager.PARTIAL_WAKE_LOCK);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
        }
        return mediaPlayer;
    }

}
