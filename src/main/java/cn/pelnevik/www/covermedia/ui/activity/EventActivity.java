/*
 * Shows one event's detail page: a header with banner, title, subscription button and subscriber
 * count, an expandable list of two news groups, and knowledge-card and comment popups. initParams
 * takes the event summary from the intent, and initViews sets the adapter and calls loadEventData.
 * That call posts "getEvent" and, on success, stores the full detail in eventEntity, then builds
 * the header, the tips popup and the list groups. Subscription is toggled through TopicSubscriber,
 * and each UpdateTopicEvent flips the local subscribed state and count.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.EventEntity;
import cn.pelnevik.www.covermedia.data.entity.EventInListEntity;
import cn.pelnevik.www.covermedia.data.entity.EventListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.UpdateTopicEvent;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.navigation.TopicSubscriber;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.EventAdapter;
import cn.pelnevik.www.covermedia.ui.view.CommentOptionsPopup;
import cn.pelnevik.www.covermedia.ui.view.TipsPopup;
import cn.pelnevik.www.covermedia.ui.widget.ImageOneOne;
import cn.pelnevik.www.covermedia.ui.widget.eventlist.AsyncExpandableListView;
import cn.pelnevik.www.covermedia.ui.widget.media.video.views.RtmpVideoView;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.DisplayUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;
import app.social.callback.ShareDataProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 事件详情页
 */
public class EventActivity extends BaseActivity {

  @BindView(R.id.root)
  ViewGroup mRoot;

  @BindView(R.id.banner)
  ImageView mBannerImage;

  @BindView(R.id.list)
  AsyncExpandableListView mAsyncExpandableListView;

  @BindView(R.id.knowledge_float_btn)
  View mTipsBtn;

  /**
   * Set by addHeaderView, so these stay null until the first successful load.
   */
  ImageView subscribeBtn;
  TextView subscribeNumText;

  TipsPopup tipsPopup;
  CommentOptionsPopup commentPopup;

  private EventAdapter adapter;

  /**
   * eventEntity is the full detail returned by the server. eventInListEntity is the summary passed
   * in by the caller; it supplies the request id and is handed to the subscription callbacks.
   */
  EventListEntity eventEntity;
  EventInListEntity eventInListEntity;

  /**
   * Builds the share payload from the loaded detail, adding the 16:9 image and title used for the
   * poster share.
   */
  private SocialShareEntity buildShareEntity() {
    SocialShareEntity shareEntity = new SocialShareEntity(eventEntity.getShare_url(),
            eventEntity.getShare_img(), eventEntity.getShare_title(),
            eventEntity.getShare_brief(), eventEntity.getId());
    shareEntity.mPicUrlPoster = eventEntity.getImg_169();
    shareEntity.mTitlePoster = eventEntity.getTitle();
    return shareEntity;//分享参数设置
  }

  /**
   * 头部样式
   */
  private void addHeaderView(EventListEntity event) {
    // The banner image is the activity's own bound view, not part of this inflated header.
    View view = LayoutInflater.from(this).inflate(R.layout.vw_event_header, null);
    ImageLoader.getInstance()
            .loadSized(this, event.getImg_169(), mBannerImage,
                    R.mipmap.rmt_no_logo_default_image_16_9, R.mipmap.rmt_no_logo_default_image_16_9);
    view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    TextView titleText = (TextView) view.findViewById(R.id.title_textview);
    titleText.setText(event.getTitle());
    subscribeBtn = (ImageView) view.findViewById(R.id.subscribe_btn);
    if (event.is_subscribe()) {
      subscribeBtn.setImageResource(R.mipmap.icon_event_subscribed_in_detail);
    } else {
      subscribeBtn.setImageResource(R.mipmap.icon_event_subscribe_in_detail);
    }
    ImageOneOne headerIconImage = (ImageOneOne) view.findViewById(R.id.header_icon_image);
    View container = view.findViewById(R.id.container);
    ImageLoader.getInstance()
            .loadBlurredWithRadius(this,
                    event.getImg_11(), headerIconImage, R.mipmap.rmt_default_image_cover_in_list,
                    R.mipmap.rmt_default_image_cover_in_list, (int) DisplayUtils.dpToPxByApp(4.0f));
    if (NightModeUtils.isNightMode(this)) {
      headerIconImage.setBackgroundResource(R.drawable.circle_4_image_bg_night);
      container.setBackgroundResource(R.drawable.circle_4_bg_night);
    } else {
      container.setBackgroundResource(R.drawable.circle_4_image_bg);
      headerIconImage.setBackgroundResource(R.drawable.circle_4_bg);
    }

    subscribeBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toggleSubscribe();
      }
    });
    // Adjusts the count on the passed entity, which is eventEntity when called from loadEventData,
    // so a subscribed event shows at least 1 subscriber.
    if (event.is_subscribe() && event.getPin_count() == 0) {
      event.setPin_count(1);
    }
    subscribeNumText = (TextView) view.findViewById(R.id.subscribe_num_textview);
    String textStr = this.getString(R.string.text_subscribe_event_num, eventEntity.getPin_count());
    SpannableStringBuilder ssb = new SpannableStringBuilder(textStr);
    // The three spans cover only the last three characters of the formatted text. For example, in
    // a 10-character string they apply to indices 7 to 9, which get 0.75 size, theme color b4 and
    // normal weight.
    ssb.setSpan(new RelativeSizeSpan(0.75f), ssb.length() - 3, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    ssb.setSpan(new ForegroundColorSpan(ThemeAttrUtils.resolveThemeColor(this, R.attr.b4)), ssb.length() - 3, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    ssb.setSpan(new StyleSpan(Typeface.NORMAL), ssb.length() - 3, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    subscribeNumText.setText(ssb);
    ImageView backBtn = (ImageView) view.findViewById(R.id.back_btn);
    ImageView shareBtn = (ImageView) view.findViewById(R.id.share_btn);
    backBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    shareBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        share();
      }
    });
    adapter.setHeaderView(view);
  }

  /**
   * Chooses unsubscribe or subscribe from the detail's current flag, but passes the list summary
   * to the callback. The visible button and count change later, in the UpdateTopicEvent handler.
   */
  private void toggleSubscribe() {
    if (eventEntity.is_subscribe()) {
      TopicSubscriber.getInstance().unsubscribe(this, eventEntity.getId(), eventEntity.getTitle(), new TopicSubscriber.UnsubscribeCallback(this, eventInListEntity));
    } else {
      TopicSubscriber.getInstance().subscribe(this, eventEntity.getId(), eventEntity.getTitle(), new TopicSubscriber.SubscribeCallback(this, eventInListEntity));
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_event;
  }

  @Override
  protected void initParams() {
    super.initParams();
    // A news item that wraps the event takes priority; its event_today is used. Without one, the
    // activity falls back to the "bundle_event_item" extra.
    NewsListItemEntity entity = (NewsListItemEntity) getIntent()
            .getSerializableExtra("bundle_news_item");
    if (entity == null) {
      eventInListEntity = (EventInListEntity) getIntent().getSerializableExtra("bundle_event_item");
    } else {
      eventInListEntity = entity.getEvent_today();
    }
  }

  @Override
  protected void initViews() {
    super.initViews();
    adapter = new EventAdapter(this);
    mAsyncExpandableListView.setAdapter(adapter);
    loadEventData();
  }


  /**
   * 请求数据
   */
  void loadEventData() {
    // The progress view is shown first and removed in onFinish. The early return below leaves it
    // in place and shows the empty view with a retry click.
    AuxViewManager.getInstance().showProgress(this);

    HashMap<String, Object> params = new HashMap<>();
    EventEntity event = eventInListEntity;
    if (event == null) {
      AuxViewManager.getInstance().showEmptyView(this, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          loadEventData();
        }
      });
      return;
    }
    params.put("event_id", event.getId());

    HttpUtil.getInstance().postData("getEvent", params, EventListEntity.class,
            new HttpResultObserver<HttpResultEntity<EventListEntity>>() {
              @Override
              protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                if (isFinishing()) {
                  return;
                }
                AuxViewManager.getInstance().showEmptyView(EventActivity.this,
                        new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                            loadEventData();
                          }
                        });
              }

              @Override
              protected void onFinish() {
                super.onFinish();
                // Progress removal is delayed 300 ms on the content view's queue, after either
                // outcome.
                AuxViewManager.getInstance().getContentView(EventActivity.this).postDelayed(new Runnable() {
                  @Override
                  public void run() {
                    AuxViewManager.getInstance().removeProgressView(EventActivity.this);
                  }
                }, 300);
              }

              @Override
              protected void onSuccess(HttpResultEntity<EventListEntity> result) {
                super.onSuccess(result);
                if (isFinishing()) {
                  return;
                }
                if (result != null && result.getObject() != null) {
                  eventEntity = result.getObject();
                  addHeaderView(eventEntity);
                  // The tips popup is built from the third group, and the list gets the first and
                  // second groups.
                  initTipsPopup(eventEntity.getEvent_sub3_news_list());
                  adapter.setEvents(eventEntity.getEvent_sub1_news_list(), eventEntity.getEvent_sub2_news_list());
                } else {
                  // A response without an object shows the server's message with a retry click
                  // that reruns the whole load.
                  AuxViewManager.getInstance().showHintEmptyView(EventActivity.this, result.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      loadEventData();
                    }
                  });
                }
              }
            });
  }

  /**
   * 初始化卡片弹框
   */
  void initTipsPopup(List<EventEntity> knows) {
    // With no knowledge cards, the floating button is hidden.
    if (EmptyUtils.isListEmpty(knows)) {
      mTipsBtn.setVisibility(View.GONE);
      return;

    }
    // Maps each card's index to its news title, and keeps card names in list order. For example,
    // two cards give keys 0 and 1.
    HashMap<Integer, String> mapInfo = new HashMap<>();
    ArrayList<String> titleInfo = new ArrayList<>();
    for (int i = 0; i < knows.size(); i++) {
      mapInfo.put(i, knows.get(i).getNews_title());
      titleInfo.add(knows.get(i).getEvent_know_name());
    }
    // Only the first call with a non-empty list creates the popup; later calls leave it unchanged.
    if (tipsPopup == null) {
      tipsPopup = new TipsPopup(this, mapInfo, titleInfo);
    }

  }

  /**
   * 评论按钮
   */
  @OnClick({R.id.comment_btn})
  void clickCommentBtn() {
    // Created lazily, once, for the loaded event's id. The knowledge-card popup is dismissed so
    // that only one of the two shows at a time.
    if (commentPopup == null) {
      commentPopup = new CommentOptionsPopup(this, getSupportFragmentManager(), eventEntity.getId());
    }
    commentPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    if (tipsPopup != null) {
      tipsPopup.dismiss();
    }
  }

  /**
   * 知识卡片
   */
  @OnClick({R.id.knowledge_float_btn})
  void clickTipsBtn() {
    // Builds the popup on first use if the load did not create it, and dismisses the comment
    // popup.
    if (tipsPopup == null) {
      initTipsPopup(eventEntity.getEvent_sub3_news_list());
    }
    tipsPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    if (commentPopup != null) {
      commentPopup.dismiss();
    }
  }


  /**
   * 分享内容
   */
  void share() {
    // The ShareHelper receives the payload built from the loaded detail.
    ShareMenuDialog dialog = new ShareMenuDialog(this);
    dialog.setShareListener(new ShareHelper(this, buildShareEntity(), new ShareDataProvider() {
      @Override
      public void onShareStart() {
        recordShare(RecordManager.Platform.WeiXin, RecordManager.ShareType.EVENT);
      }

      @Override
      public SocialShareEntity getShareEntity() {
        return null;
      }

      private void recordShare(RecordManager.Platform platform, RecordManager.ShareType shareType) {
        RecordManager.recordShare(null, platform, shareType);
      }
    }));
    dialog.setPostShareEnabled(true);
    dialog.show();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the video player through a static call when the page is destroyed.
    RtmpVideoView.stopPlayback();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Landscape goes fullscreen. Portrait clears the fullscreen bit in the window attributes and
    // also clears FLAG_LAYOUT_NO_LIMITS.
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
    } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      WindowManager.LayoutParams attr = getWindow().getAttributes();
      attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
      getWindow().setAttributes(attr);
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
  }

  /**
   * The event's contents are not read: each post inverts the subscribed flag, moves the count by
   * one, and swaps the button icon. Every post must therefore match exactly one real change.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(UpdateTopicEvent event) {
    if (eventEntity.is_subscribe()) {
      eventEntity.setIs_subscribe(false);
      eventEntity.setPin_count(eventEntity.getPin_count() - 1);
      subscribeBtn.setImageResource(R.mipmap.icon_event_subscribe_in_detail);
    } else {
      eventEntity.setIs_subscribe(true);
      eventEntity.setPin_count(eventEntity.getPin_count() + 1);
      subscribeBtn.setImageResource(R.mipmap.icon_event_subscribed_in_detail);
    }
    if (subscribeNumText != null) {
      // This plain string replaces the spanned text set in addHeaderView.
      subscribeNumText.setText(getString(R.string.text_subscribe_event_num, eventEntity.getPin_count()));
    }
  }

  /**
   * Reapplies theme colors: the root background from attribute g2, the header style in the
   * adapter, and a rebind of the list rows.
   */
  @Override
  public void onReload() {
    if (mRoot != null) {
      mRoot.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g2));
    }
    if (adapter != null) {
      adapter.refreshHeaderStyle();
    }
    boolean hasAdapter=mAsyncExpandableListView!=null && mAsyncExpandableListView.getAdapter()!= null;
    if (hasAdapter) {
      mAsyncExpandableListView.getAdapter().notifyDataSetChanged();
    }
  }
}
