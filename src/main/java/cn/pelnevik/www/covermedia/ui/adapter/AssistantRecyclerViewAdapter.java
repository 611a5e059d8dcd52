/*
 * Drives an assistant chat list: each ChatEntity has an integer type, createItemViewHolder maps
 * that type to a MessageHolder subclass, and bindItemViewHolder passes the row's entity to that
 * holder's bindData. The base class owns the list returned by getItems, which is edited in place
 * here with a notify call after each change. onRefresh adds one wait row of type 90, onItemRemoved
 * swaps it for the answer, onRefreshStart drops it, and addEntity inserts rows before the last
 * one. Holders report user actions, such as picking a question type or resending a failed message,
 * as events on the default EventBus.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.ChatEntity;
import cn.pelnevik.www.covermedia.data.entity.ChatResultDetailEntity;
import cn.pelnevik.www.covermedia.data.entity.ChatResultMyEntity;
import cn.pelnevik.www.covermedia.data.entity.ChatResultNoAnswerEntity;
import cn.pelnevik.www.covermedia.data.entity.ChatResultTextEntity;
import cn.pelnevik.www.covermedia.data.entity.ChatResultTypesEntity;
import cn.pelnevik.www.covermedia.data.entity.ChatResultWaitEntity;
import cn.pelnevik.www.covermedia.event.ChatReSendEvent;
import cn.pelnevik.www.covermedia.event.ChatTypeEvent;
import cn.pelnevik.www.covermedia.ui.activity.FeedBackMsgActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewActiveContainerActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.RobotRecyclerView;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.FileUtils2;
import cn.pelnevik.www.covermedia.util.NetworkUtils;

import com.aheading.news.langzhong.R;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.JsonSyntaxException;

import app.common.base.util.theme.NightModeUtils;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.core.LoginManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * Items are told apart by getType, and each holder casts its entity to the subtype that matches
 * the type it was created for.
 */
public class AssistantRecyclerViewAdapter extends BaseRobotRecyclerViewAdapter<ChatEntity> {



    public AssistantRecyclerViewAdapter(RobotRecyclerView recyclerView){
        super(recyclerView);

    }

    @Override
    public void onRefreshStart() {
        for(int i=getItems().size()-1;i>=0;i--){
            if(getItems().get(i)!=null&&getItems().get(i).getType()==90){
                getItems().remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    @Override
    public void onLoadMoreData(List<ChatEntity> entities) {
        if(entities!=null){
            setItems(entities);
            notifyDataSetChanged();
            if(getRecyclerView()!=null&&getRecyclerView().get()!=null)getRecyclerView().get().scrollToPosition(getItems().size()-1);
        }
    }

    @Override
    public void onRefresh() {
        int waitIndex = -1;
        for(int i=getItems().size()-1;i>=0;i--){
            if(getItems().get(i)!=null&&getItems().get(i).getType()==90){
                waitIndex = i;
                break;
            }
        }
        if(waitIndex==-1){
            ChatEntity waitEntity = ChatEntity.getChatEntity(ChatResultWaitEntity.makeWaitEntity());
            this.addEntity(waitEntity);
        }

    }



    @Override
    public int getItemType(int position) {
        return getItems().get(position).getType();
    }

    @Override
    public void bindItemViewHolder(ButterKnifeHolder holder, int position) {
        if(holder instanceof MessageHolder){
            ((MessageHolder) holder).bindData(this.getRecyclerViewContext(),getItems().get(position),position);
        }

    }

    @Override
    public ButterKnifeHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch(viewType){
            case 91:
                return new HistoryHolder(LayoutInflater.from(getRecyclerViewContext()).inflate(R.layout.robot_item_history, parent, false),this);

            case 90:
                return new WaitHolder(LayoutInflater.from(getRecyclerViewContext()).inflate(R.layout.robot_item_wait, parent, false),this);

            case 92:
                return new BottomStubHolder(LayoutInflater.from(getRecyclerViewContext()).inflate(R.layout.robot_item_bottom_stub, parent, false),this);
            case 104:
                return new TextHolder(LayoutInflater.from(getRecyclerViewContext()).inflate(R.layout.chat_item_text, parent, false),this);
            case 105:
                return new NoAnswerHolder(LayoutInflater.from(getRecyclerViewContext()).inflate(R.layout.chat_item_no_answer, parent, false),this);
            case 103:
                return new QuestionDetailHolder(LayoutInflater.from(getRecyclerViewContext()).inflate(R.layout.chat_item_detail, parent, false),this);
            case 102:
                return new MeTextHolder(LayoutInflater.from(getRecyclerViewContext()).inflate(R.layout.chat_item_my_question, parent, false),this);
            case 100:
            case 101:
                return new QuestionTypesHolder(LayoutInflater.from(getRecyclerViewContext()).inflate(R.layout.chat_item_types, parent, false),this);


        }
        return new TextHolder(LayoutInflater.from(getRecyclerViewContext()).inflate(R.layout.chat_item_text, parent, false),this);
    }





    @Override
    public void onError2(String onlyId) {

        if(!TextUtils.isEmpty(onlyId)){

            for (int i=getItems().size()-1;i>=0;i--){
                ChatEntity chatEntity = getItems().get(i);
                if (chatEntity!=null&&onlyId.equals(chatEntity.getItemId())){
                    if (chatEntity.getType()==102){
                        ChatResultMyEntity meEntity = (ChatResultMyEntity) chatEntity;
                        meEntity.setSendStatus(1);
                        // set puts the same object back in place, and the notify call is what
                        // makes that row rebind.
                        getItems().set(i, meEntity);
                        notifyItemChanged(i);
                        break;
                    }
                }
            }

        }

    }



    protected Context getRecyclerViewContext() {
        return getRecyclerView().get().getContext();
    }

    /**
     * Makes the characters of str from startIndex up to, but not including, endIndex into a link
     * that runs listener when tapped. Example: "Tap here" with start 4 and end 8 links "here".
     * With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge does not join the span. A range
     * outside the string makes setSpan throw.
     */
    private static SpannableString createClickableText(String str,int startIndex,int endIndex,OnClickListener listener){
        SpannableString spString = new SpannableString(str);

        ClickListenerSpan clickSpan = new ClickListenerSpan(listener);
        spString.setSpan(clickSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spString;
    }

    /**
     * Forwards span taps to a plain OnClickListener and draws the linked text underlined in a
     * fixed opaque colour instead of the paint's default link colour. A null listener makes taps
     * do nothing.
     */
    static class ClickListenerSpan extends ClickableSpan{


        private final OnClickListener listener;

        public ClickListenerSpan(OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            if (listener!=null){
                listener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(0xff40a3ff);
            ds.setUnderlineText(true);
        }

    }

    @Override
    public void addEntity(ChatEntity chatEntity){
        if(chatEntity!=null){
            if(getRecyclerView()!=null&&getRecyclerView().get()!=null)getRecyclerView().get().scrollToPosition(getItems().size()-1);
            // 插入到最后一项之前
            int position = getItems().size()-1;
            List<ChatEntity> items = getItems();
            if(position<0){
                items.add(chatEntity);
            } else {
                items.add(position, chatEntity);
            }
            // Math.max turns the -1 position of an empty list into 0 for the notification.
            notifyItemInserted(Math.max(position, 0));
        }
    }


    @Override
    public void onItemRemoved(ChatEntity entity) {

        if(entity!=null){
            // 用结果替换等待项，没有等待项时直接添加
            boolean isFind = false;
            for(int i=getItems().size()-1;i>=0;i--){
                if(getItems().get(i)!=null&&getItems().get(i).getType()==90){
                    getItems().remove(i);
                    getItems().add(i,entity);
                    notifyItemChanged(i);
                    isFind = true;
                    break;
                }
            }

            if(!isFind){
                addEntity(entity);
            }


        }

    }

    /**
     * Base for every row holder here. Subclasses fill their views in bindData, which receives the
     * context, the entity and the row position.
     */
    protected static abstract class MessageHolder extends ButterKnifeHolder{

        public MessageHolder(View itemView,AssistantRecyclerViewAdapter adapter) {
            super(itemView);
            new WeakReference<AssistantRecyclerViewAdapter>(adapter);
        }
        public abstract void bindData(Context context,ChatEntity chatEntity,int position);
    }

    /**
     * Shows the history layout exactly as inflated, because bindData reads nothing;
     * BottomStubHolder below behaves the same way.
     */
    protected static class HistoryHolder  extends MessageHolder{

        public HistoryHolder(View itemView,AssistantRecyclerViewAdapter adapter) {
            super(itemView,adapter);
        }

        @Override
        public void bindData(Context context, ChatEntity chatEntity, int position) {

        }
    }

    protected static class BottomStubHolder  extends MessageHolder{

        public BottomStubHolder(View itemView,AssistantRecyclerViewAdapter adapter) {
            super(itemView,adapter);
        }

        @Override
        public void bindData(Context context, ChatEntity chatEntity, int position) {

        }
    }

    protected static class WaitHolder  extends MessageHolder{

        @BindView(R.id.gif)
        ImageView gifImageView;


        public WaitHolder(View itemView,AssistantRecyclerViewAdapter adapter) {
            super(itemView,adapter);
        }

        @Override
        public void bindData(final Context context, ChatEntity chatEntity, int position) {
            if (NightModeUtils.isNightMode(context)){
                final String GIF_NIGHT = "file:///android_asset/robot_item_waiting_night.gif";
                ImageLoader.getInstance().loadDefault(context,GIF_NIGHT,gifImageView);

            }else {
                final String GIF_DAY = "file:///android_asset/robot_item_waiting_day.gif";
                ImageLoader.getInstance().loadDefault(context,GIF_DAY,gifImageView);
            }
        }
    }

    /**
     * Shows a no-answer reply whose mark content has a tappable range that opens the feedback
     * screen. The context and entity are kept in fields because the click listener and
     * openFeedback use them after bindData returns.
     */
    protected static class NoAnswerHolder extends  MessageHolder{
        @BindView(R.id.textView)
        TextView textView;
        ChatResultNoAnswerEntity entity;
        Context context;
        @BindView(R.id.imageView_avatar)
        ImageView imageViewAvatar;
        public NoAnswerHolder(View itemView,AssistantRecyclerViewAdapter adapter) {
            super(itemView,adapter);

        }

        @Override
        public void bindData(Context cxt, ChatEntity chatEntity, int position) {
            if(chatEntity==null)return;

            entity = (ChatResultNoAnswerEntity) chatEntity;
            context = cxt;
            // Text is set only for type 105. For any other type the recycled view keeps its old
            // text but still gets the background below.
            if (entity.getType()==105){
                try{
                    // An empty mark content clears the text and returns before the background
                    // step, so the row keeps whatever background it already had.
                    if(TextUtils.isEmpty(entity.getMark().getContent())){
                        textView.setText("");
                        return;
                    } else {
                        textView.setText(createClickableText(entity.getMark().getContent(), entity.getMark().getStart(),entity.getMark().getEnd(),new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int flag = entity.getMark().getFlag();
                                openFeedback();
                            }
                        }));
                        // LinkMovementMethod is what routes taps on the TextView to the
                        // ClickableSpan; without it the link would be drawn but would not respond.
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                    }

                } catch (JsonSyntaxException ex){
                    // If reading the mark throws JsonSyntaxException, the text is cleared and
                    // binding goes on to the background.
                    ex.printStackTrace();
                    textView.setText("");
                }
            }

            if(NightModeUtils.isNightMode(cxt)){
                textView.setBackgroundResource(R.drawable.chat_box_bg_night);
            } else {
                textView.setBackgroundResource(R.drawable.chat_box_bg_day);
            }

        }
        private void openFeedback(){
            Intent intent = new Intent(context, FeedBackMsgActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Shows a question, its answer and a "more answers" line whose tappable range opens feedback.
     * It also has an img_more button that opens the question's URL.
     */
    protected static class QuestionDetailHolder extends  MessageHolder{
        ChatResultDetailEntity entity;
        Context context;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.question_name)
        TextView mQuestionName;
        @BindView(R.id.txt_more_answer)
        TextView mTxtMoreAnswer;
        @BindView(R.id.layout_box)
        LinearLayout mLayoutBox;
        public QuestionDetailHolder(View itemView,AssistantRecyclerViewAdapter adapter) {
            super(itemView,adapter);

        }

        @Override
        public void bindData(Context cxt, ChatEntity chatEntity, int position) {
            if(chatEntity==null)return;
            context = cxt;
            entity = (ChatResultDetailEntity) chatEntity;
            // Only type 103 fills the three texts, but the box background is applied for every
            // type.
            if (entity.getType()==103){
                try{
                    mQuestionName.setText(entity.getQuestion());
                    textView.setText(entity.getAnswer());
                    mTxtMoreAnswer.setText(createClickableText(entity.getMark().getContent(), entity.getMark().getStart(),entity.getMark().getEnd(),new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int flag = entity.getMark().getFlag();
                            openFeedback();
                        }
                    }));
                    mTxtMoreAnswer.setMovementMethod(LinkMovementMethod.getInstance());


                } catch (Exception ex){
                    // Any exception while filling the texts, such as a missing mark, clears only
                    // the answer text; fields already set keep their new values.
                    ex.printStackTrace();
                    textView.setText("");
                }
            }

            if(NightModeUtils.isNightMode(cxt)){
                mLayoutBox.setBackgroundResource(R.drawable.chat_box_bg_night);
            } else {
                mLayoutBox.setBackgroundResource(R.drawable.chat_box_bg_day);
            }

        }
        private void openFeedback(){
            Intent intent = new Intent(context, FeedBackMsgActivity.class);
            context.startActivity(intent);
        }

        @OnClick(R.id.img_more)
        public void onMoreImageClick() {
            Intent intent = new Intent(context,NewActiveContainerActivity.class);
            intent.putExtra("URL", entity.getQuestion_url());
            context.startActivity(intent);
        }
    }

    protected static class TextHolder extends  MessageHolder{
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.imageView_avatar)
        ImageView imageViewAvatar;
        public TextHolder(View itemView,AssistantRecyclerViewAdapter adapter) {
            super(itemView,adapter);

        }

        @Override
        public void bindData(Context cxt, ChatEntity chatEntity, int position) {
            if(chatEntity==null)return;
            ChatResultTextEntity entity = (ChatResultTextEntity) chatEntity;
            if (entity.getType()==104){
                try{
                    // Empty text clears the view and returns before the background step.
                    if(TextUtils.isEmpty(entity.getText())){
                        textView.setText("");
                        return;
                    } else {
                        textView.setText(entity.getText());
                    }

                } catch (JsonSyntaxException ex){
                    ex.printStackTrace();
                    textView.setText("");
                }
            }

            if(NightModeUtils.isNightMode(cxt)){
                textView.setBackgroundResource(R.drawable.chat_box_bg_night);
            } else {
                textView.setBackgroundResource(R.drawable.chat_box_bg_day);
            }
        }
    }


    /**
     * Lists tappable question types for entities of type 100 or 101. Each entry posts a
     * ChatTypeEvent, and entries of kind 106 also submit feedback to the server.
     */
    protected static class QuestionTypesHolder  extends  MessageHolder{
        // 问题类型，意见反馈类型
        @BindView(R.id.layout_types)
        LinearLayout mTypeLayout ;
        /**
         * 装饰用的头像
         */
        @BindView(R.id.imageView_avatar)
        ImageView imageViewAvatar;
        @BindView(R.id.tips)
        TextView mTips;

        public QuestionTypesHolder(View itemView,AssistantRecyclerViewAdapter aAdapter) {
            super(itemView,aAdapter);

        }

        // 发送意见反馈
        private void sendFeedback(Context aContext,String problem){
            // Builds the feedback body from the chosen type name and device details: OS, model, OS
            // release, app version name, push device id and network type, with kind fixed at 6. It
            // posts to sendMyFeedBack, and success handling is left to the base observer.
            HashMap<String, Object> map = new HashMap<>();
            map.put("content",problem);
            map.put("kind",6);
            map.put("os","android");
            map.put("phone_style", Build.MODEL);
            map.put("phone_version", Build.VERSION.RELEASE);
            map.put("vno", FileUtils2.getVersionName(aContext));
            map.put("push_id", PushServiceFactory.getCloudPushService().getDeviceId());
            map.put("network_type", NetworkUtils.getNetworkType(aContext));
            HttpUtil.getInstance().postData("sendMyFeedBack", map, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                @Override
                protected void onSuccess(HttpResultEntity<Object> entity) {
                    super.onSuccess(entity);
                }
            });
        }
        @Override
        public void bindData(final Context cxt, ChatEntity chatEntity, int position) {
            final ChatResultTypesEntity entity = (ChatResultTypesEntity) chatEntity;
            try{
                mTips.setText(entity.getName());
                // Removes every child after index 0, counting down so that removals do not shift
                // the indexes still to visit. Example: four children give total 3, and children 3,
                // 2 and 1 are removed.
                int total = mTypeLayout.getChildCount() -1;
                for (int i=total; i >0; i--){
                    mTypeLayout.removeViewAt(i);
                }
                // 添加所有类型
                for (final ChatResultTypesEntity typesEntity :entity.getList()){
                    TextView textView = new TextView(cxt);
                    textView.setTextSize(13);
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, (int) DisplayUtils.dpToPxByApp(6), 0, 0);
                    textView.setLayoutParams(layoutParams);
                    // Label 1 adds a "hot!" marker in a second colour after the name; any other
                    // label shows only the name.
                    if (typesEntity.getLabel()==1){
                        String message = "<u><font color='#40a3ff'>" +
                                typesEntity.getName() +
                                "</font></u>  <font color='#e62f17'>hot!</font>";
                        textView.setText(Html.fromHtml(message));
                    }else {
                        textView.setText(Html.fromHtml("<u><font color='#40a3ff'>" + typesEntity.getName() + "</font></u>"));
                    }
                    textView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The event carries the type's kind, its id as a string, and its
                            // display name.
                            ChatTypeEvent event = new ChatTypeEvent();
                            event.chatKind = typesEntity.getKind();
                            event.chatContent = String.valueOf(typesEntity.getId());
                            event.chatText = typesEntity.getName();

                            EventBus.getDefault().post(event);

                            // 如果是意见反馈类型，则发送意见反馈
                            if (typesEntity.getKind()==106){
                            sendFeedback(cxt,typesEntity.getName());
                            }
                        }
                    });
                    mTypeLayout.addView(textView);
                }
                if(NightModeUtils.isNightMode(cxt)){
                    mTypeLayout.setBackgroundResource(R.drawable.chat_box_bg_night);
                } else {
                    mTypeLayout.setBackgroundResource(R.drawable.chat_box_bg_day);
                }

            } catch (JsonSyntaxException ex){
                // A JsonSyntaxException stops the rebuild where it happened, which can leave a
                // partial list and skip the background update.
                ex.printStackTrace();
            }

        }
    }

    /**
     * Shows a message the user sent, with the logged-in user's avatar and an attention icon when
     * sending failed. Tapping the icon posts a ChatReSendEvent carrying the original send data.
     */
    protected static class MeTextHolder extends  MessageHolder  {
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.imageView_attention)
        ImageView imageViewAttention;
        @BindView(R.id.imageView_avatar)
        ImageView imageViewAvatar;



        public MeTextHolder(View itemView,AssistantRecyclerViewAdapter aAdapter) {
            super(itemView,aAdapter);

        }

        @Override
        public void bindData(Context cxt, ChatEntity chatEntity, int position) {
            if(chatEntity==null)return;
            final ChatResultMyEntity myEntity = (ChatResultMyEntity) chatEntity;

            int sendStatus = myEntity.getSendStatus();

            // Status 0 hides the attention icon. Any other value, such as the 1 set by onError2,
            // shows it.
            if(sendStatus==0){
                imageViewAttention.setVisibility(View.GONE);
            } else {
                imageViewAttention.setVisibility(View.VISIBLE);
            }

            // With a login result, the avatar URL is loaded through loadBlurredWithRadius, passing
            // the default avatar twice and a radius converted from 17.5dp. Without one, the
            // default avatar is shown directly.
            if (LoginManager.getInstance().getLoginResult()!=null){
                ImageLoader.getInstance().loadBlurredWithRadius(cxt,LoginManager.getInstance().getLoginResult().getAvatar(),imageViewAvatar, R.mipmap.rmt_ic_avatar_default_in_profile,
                        R.mipmap.rmt_ic_avatar_default_in_profile,(int)DisplayUtils.dpToPxByApp(17.5f));
            } else {
                imageViewAvatar.setImageResource(R.mipmap.rmt_ic_avatar_default_in_profile);
            }
            try{

                // Empty show text leaves the recycled view's previous text and icon listener in
                // place.
                if(TextUtils.isEmpty(myEntity.getShowText())){

                } else {
                    textView.setText(myEntity.getShowText());
                    // The listener is attached even while the icon is hidden, and it can only be
                    // tapped once a nonzero status makes the icon visible.
                    imageViewAttention.setOnClickListener(new OnClickListener(){

                        @Override
                        public void onClick(View v) {
                            ChatReSendEvent event = new ChatReSendEvent();
                            event.sendKind = myEntity.getSendKind();
                            event.type = myEntity.getType();
                            event.sendData = myEntity.getSendData();
                            event.showText = myEntity.getShowText();

                            EventBus.getDefault().post(event);
                        }
                    });
                }

            } catch (JsonSyntaxException ex){
                ex.printStackTrace();
            }


        }
    }





}
