/*
 * A RecyclerView adapter that renders a news channel feed. getMyItemViewType maps each
 * NewsListItemEntity to a view type, onCreateItemViewHolder builds the matching holder, and
 * onBindItemViewHolder dispatches binding to it. Holders read adapter flags such as useLoadUrl,
 * showNewsInfo, showPraiseCount, detailFrom and from24hHotList, so the fluent setters must run
 * before rows are created or bound. Item clicks open the detail screen through NewsActionHelper,
 * mark the item read and persist that on a pool thread. Delete popups remove a row and also drop a
 * trailing null footer entry. When useLoadUrl is on, a scroll listener swaps each item's load_url
 * between its gif and its static image.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.views.imageview.RoundImageView;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.callback.ShareCallback;
import cn.pelnevik.www.covermedia.callback.WhereProvider;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.ListVideoDataEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.TopicListEntity;
import cn.pelnevik.www.covermedia.data.entity.VideoEntity;
import cn.pelnevik.www.covermedia.event.ClickNewsListItemEvent;
import cn.pelnevik.www.covermedia.event.GuessFavouriteChangeEvent;
import cn.pelnevik.www.covermedia.event.NewsSetAudioPlayEvent;
import cn.pelnevik.www.covermedia.event.PraiseEvent;
import cn.pelnevik.www.covermedia.event.ReChooseInteresetEvent;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.decoration.NewsListItemDecoration;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.ui.activity.AudioSubjectActivity;
import cn.pelnevik.www.covermedia.ui.activity.EventListActivity;
import cn.pelnevik.www.covermedia.ui.activity.HotNewsFor24hActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewActiveContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.TopicListActivity;
import cn.pelnevik.www.covermedia.ui.activity.VideoDetailActivity;
import cn.pelnevik.www.covermedia.ui.fragment.ChannelBaseFragment;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.holder.ChannelHotViewHolder;
import cn.pelnevik.www.covermedia.ui.holder.ColumnHolder;
import cn.pelnevik.www.covermedia.ui.holder.GovernmentHolder;
import cn.pelnevik.www.covermedia.ui.holder.ImagesViewHolder;
import cn.pelnevik.www.covermedia.ui.holder.LocationLabelHolder;
import cn.pelnevik.www.covermedia.ui.holder.NewsListHolder;
import cn.pelnevik.www.covermedia.ui.holder.AdviseHolder;
import cn.pelnevik.www.covermedia.ui.holder.ServiceListHolder;
import cn.pelnevik.www.covermedia.ui.holder.SimpleHolder;
import cn.pelnevik.www.covermedia.ui.holder.SkeletonListHolder;
import cn.pelnevik.www.covermedia.ui.view.AutoVerticalScrollTextView;
import cn.pelnevik.www.covermedia.ui.view.AutoVerticalScroller;
import cn.pelnevik.www.covermedia.ui.view.BannerLabelView;
import cn.pelnevik.www.covermedia.ui.view.DeleteOptionPopup;
import cn.pelnevik.www.covermedia.ui.view.RigistrationView;
import cn.pelnevik.www.covermedia.ui.view.SingleImageView;
import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;
import cn.pelnevik.www.covermedia.ui.widget.ImageFourThree;
import cn.pelnevik.www.covermedia.ui.widget.ImageNormal;
import cn.pelnevik.www.covermedia.ui.widget.ImageOneOne;
import cn.pelnevik.www.covermedia.ui.widget.ImageViewCrop;
import cn.pelnevik.www.covermedia.ui.widget.LoopRecyclerViewPager;
import cn.pelnevik.www.covermedia.ui.widget.NewsInfoAtBottom;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.TagImageView;
import cn.pelnevik.www.covermedia.ui.widget.TitleInListView;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.ListVideoView;
import cn.pelnevik.www.covermedia.ui.widget.media.music.AudioPlayStatusManager;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.DensityUtils;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.HighlightUtils;
import cn.pelnevik.www.covermedia.util.ImageUrlUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsListRecyclerAdapter extends BaseSuperRecyclerViewAdapter<NewsListItemEntity> implements WhereProvider {
	/**
	 * Carousel entries shown by the BannerHolder row (-1001); that row reads this adapter-level
	 * list, not its own entity. Replacing it does not notify, so the banner changes on the next
	 * bind.
	 */
	private List<NewsListItemEntity> bannerList;
	/**
	 * Shared by two row types: ColumnHolder (-1007) and ServiceListHolder (-1005) both receive
	 * this same list in onBindItemViewHolder.
	 */
	private List<NewsListItemEntity> columnList;
	/**
	 * Source of titles and news ids for HotNewsViewHolder; while it is null, startScrolling
	 * returns without starting the scroller.
	 */
	private List<NewsListItemEntity> hotNewsList;
	/**
	 * Set only through bindChannel. A channel type of -666 forces every row into the government
	 * layout, and type 11 switches banner pages to the BANNER_IN_COVER route.
	 */
	private ChannelEntity channel;
	/**
	 * Passed to NewsActionHelper when a row is opened. bindChannel overwrites it with (1, channel
	 * id, channel type), so a later setDetailFrom call is what wins. BaseContentViewHolder reads
	 * its from value at construction.
	 */
	private DetailFromWhereEntity detailFrom;
	private ChannelBaseFragment fragment;
	private boolean showNewsInfo = false;
	/**
	 * When true, a clicked row is recolored as read at once and its id is written to the database
	 * off the main thread.
	 */
	private boolean markReadOnClick = true;
	/**
	 * Copied onto every clicked entity through setDetail_from just before the detail screen opens.
	 */
	private int detailFromType = 0;
	private RecordManager.NewsDetailRoute route = RecordManager.NewsDetailRoute.NEWS_LIST;
	private boolean showPraiseCount = false;
	private boolean showInfoAtBottom = true;
	private boolean from24hHotList = false;
	/**
	 * Turns on the gif/static swap in the scroll listener and makes BigOneImageHolder and
	 * DoubleGridViewHolder draw load_url instead of img_url; DoubleGridViewHolder also shows its
	 * tag label only when this is set.
	 */
	private boolean useLoadUrl = false;

	protected ShareCallback shareHandler;

	/**
	 * Alternating flag: each single-image item flips it, so consecutive kind 1 rows alternate
	 * between MODE_RECT and MODE_CIRCLE crops.
	 */
	private boolean imageSharpToggle;
	private SharpToggleListener sharpToggleListener;

	/**
	 * Handed only to AdviseHolder rows (view type 30) when they are created, so a listener set
	 * later does not reach holders that already exist.
	 */
	public interface SharpToggleListener {
		void onToggle(boolean sharp);
	}

	public List<NewsListItemEntity> getBannerList() {
		return bannerList;
	}

	/**
	 * Installs the list item decoration and a scroll-state listener. The listener checks
	 * useLoadUrl on every event, so setUseLoadUrl may be called after construction.
	 */
	public NewsListRecyclerAdapter(SuperRecyclerView recyclerView, ShareCallback shareCallback) {
		super(recyclerView);
		shareHandler = shareCallback;
		recyclerView.setItemDecoration(new NewsListItemDecoration(getContext()));
		setOnScrollStateListener(new BaseSuperRecyclerViewAdapter.OnScrollStateListener() {
			@Override
			public void onScrollStateChanged(RecyclerView view, int newState) {
				if(!useLoadUrl){
					return;
				}
				// Assumes the inner RecyclerView uses a LinearLayoutManager; any other manager
				// makes this cast fail.
				LinearLayoutManager linearLayoutManager = (LinearLayoutManager) view.getLayoutManager();
				// hotPosition and endPosition bound the partly visible range; the fully visible
				// range is read below for the idle case.
				int hotPosition = linearLayoutManager.findFirstVisibleItemPosition();
				int endPosition = linearLayoutManager.findLastVisibleItemPosition();
				// Bails out on an empty list or on positions outside the data, for example
				// NO_POSITION (-1) during layout, so the get(i) calls below stay in bounds.
				if (getDataList().size() <= 0) {
					return;
				}
				if (hotPosition < 0 || hotPosition >= getDataList().size() || endPosition < 0 || endPosition >= getDataList().size()) {
					return;
				}
				// The idle branch uses only fully visible rows, so a gif starts only on an item
				// the user can see in full.
				int firstPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
				int lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
				if (firstPosition < 0 || firstPosition >= getDataList().size() || lastPosition < 0 || lastPosition >= getDataList().size()) {
					return;
				}
				// RecyclerView.SCROLL_STATE_IDLE is 0, so this branch runs while dragging or
				// settling. Any visible item currently pointing at its gif is switched back to
				// img_url, and a single notifyDataSetChanged covers all of them.
				if (newState != 0) {
					//进入滑动状态
					boolean isChangeData = false;
					// A trailing null entry is the footer. Pulling endPosition back one keeps it
					// out of the loop; with 10 entries where index 9 is null, the loop stops at 8.
					if (getDataList().size() > 0 && getDataList().get(endPosition) == null) {
						endPosition--;
					}
					for (int i = hotPosition; i <= endPosition; i++) {
						NewsListItemEntity newsListItemEntity = getDataList().get(i);
						if (TextUtils.isEmpty(newsListItemEntity.getLoad_url())) {
							continue;
						}
						// Items whose load_url is empty are skipped above. Here only items already
						// showing their gif are changed, so static items do not trigger a full
						// refresh.
						if (newsListItemEntity.getLoad_url().equals(newsListItemEntity.getGif_url())) {
							newsListItemEntity.setLoad_url(newsListItemEntity.getImg_url());
							isChangeData = true;
						}
					}
					if (isChangeData) {
						notifyDataSetChanged();
					}
				} else if (newState == 0) {
					//滑动停止
					if(getDataList().get(lastPosition) == null){
						lastPosition--;
					}
					// lastPosition has been pulled back past a null footer. The first fully
					// visible video item (flag 4 or has_video) that has a gif gets it as load_url,
					// and only that row is refreshed; the break means one idle event switches at
					// most one item. With rows 3..6 fully visible and rows 4 and 6 qualifying,
					// only row 4 changes.
					for (int i = firstPosition; i <= lastPosition; i++) {
						NewsListItemEntity newsListItemEntity = getDataList().get(i);
						if ((newsListItemEntity.getFlag() == 4 || newsListItemEntity.isHas_video()) && !TextUtils.isEmpty(newsListItemEntity.getGif_url())) {
							newsListItemEntity.setLoad_url(newsListItemEntity.getGif_url());
							notifyItemChanged(i);
							break;
						}
					}
				}
			}
		});
	}

	/**
	 * Stores the list without notifying; the banner row picks it up on its next bind.
	 */
	public void setBannerList(List<NewsListItemEntity> bannerList) {
		this.bannerList = bannerList;
	}

	public ChannelBaseFragment getFragment() {
		return fragment;
	}

	public ChannelEntity getChannel() {
		return channel;
	}

	public NewsListRecyclerAdapter setFragment(ChannelBaseFragment fragment) {
		this.fragment = fragment;
		return this;
	}

	/**
	 * Binds the adapter to a channel. It rebuilds detailFrom with from value 1, keeps the channel
	 * for click and analytics use, and adds a scroll listener to the inner RecyclerView. Each call
	 * adds one more listener, so binding twice records each drag twice. The unchecked cast to T
	 * lets callers keep a subclass type in a chain; a wrong T fails with ClassCastException where
	 * the result is assigned.
	 */
	public <T extends NewsListRecyclerAdapter> T bindChannel(ChannelEntity channelEntity) {
		this.detailFrom = new DetailFromWhereEntity(1, channelEntity.getChannel_id(), channelEntity.getType());
		this.channel = channelEntity;

		//绑定频道上下的左右滑动监听
		((SuperRecyclerView)this.getRecyclerViewRef().get()).getRecyclerView().addOnScrollListener(
				new RecyclerView.OnScrollListener() {
					@Override
					public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
						super.onScrollStateChanged(recyclerView, newState);
						// 1 is RecyclerView.SCROLL_STATE_DRAGGING, so an event is recorded once
						// when a finger drag starts, not for fling settling. The time is recorded
						// in whole seconds.
						if (newState == 1) {
							HashMap<String, Object> args = new HashMap<>();
							args.put("channelId", channel.getChannel_id());
							args.put("channelType", channel.getType());
							args.put("channelName", channel.getChannel());
							args.put("time", System.currentTimeMillis() / 1000L);
							RecordManager.recordWithOps(RecordManager.Where.NEWS_DISCOVER, RecordManager.Action.SCROLL, args);
						}
					}
				}
		);
		return (T) this;
	}

	public void setColumnList(List<NewsListItemEntity> columnList) {
		this.columnList = columnList;
	}

	/**
	 * Like the other generic setters, this only stores the value and returns the adapter for
	 * chaining. It affects rows bound or clicked after the call, not rows already on screen.
	 */
	public <T extends NewsListRecyclerAdapter> T setDetailFrom(DetailFromWhereEntity fromWhereEntity) {
		this.detailFrom = fromWhereEntity;
		return (T) this;
	}

	public <T extends NewsListRecyclerAdapter> T setDetailFromType(int detailFromType) {
		this.detailFromType = detailFromType;
		return (T) this;
	}

	/**
	 * BaseContentViewHolder copies this flag into NewsInfoAtBottom in its constructor, so it must
	 * be set before rows are created.
	 */
	public void setFrom24hHotList(boolean from24hHotList) {
		this.from24hHotList = from24hHotList;
	}

	/**
	 * Passed to NewsInfoAtBottom.bindWithDelete by BaseContentViewHolder and DoubleGridViewHolder
	 * each time they bind.
	 */
	public <T extends NewsListRecyclerAdapter> T setShowNewsInfo(boolean showNewsInfo) {
		this.showNewsInfo = showNewsInfo;
		return (T) this;
	}

	/**
	 * Read only by DoubleGridViewHolder, and it shows a count only when the item's praise count is
	 * nonzero.
	 */
	public <T extends NewsListRecyclerAdapter> T setShowPraiseCount(boolean showPraiseCount) {
		this.showPraiseCount = showPraiseCount;
		return (T) this;
	}

	/**
	 * When false, onItemClick opens the detail without recoloring the row or writing to the
	 * database.
	 */
	public <T extends NewsListRecyclerAdapter> T setMarkReadOnClick(boolean markReadOnClick) {
		this.markReadOnClick = markReadOnClick;
		return (T) this;
	}

	/**
	 * Not notified; HotNewsViewHolder reads it when startScrolling runs during the next bind of
	 * the -1008 row.
	 */
	public void setHotNewsList(List<NewsListItemEntity> hotNewsList) {
		this.hotNewsList = hotNewsList;
	}

	/**
	 * Also see the scroll listener in the constructor, which returns immediately while this is
	 * false.
	 */
	public <T extends NewsListRecyclerAdapter> T setUseLoadUrl(boolean useLoadUrl){
		this.useLoadUrl = useLoadUrl;
		return (T)this;
	}

	@Override
	public void appendItems(List<NewsListItemEntity> list) {
		// Crop modes are assigned before the base class stores the rows, so holders see a sharp
		// value already set. applyImageSharp resets the toggle, so each appended batch restarts
		// the alternation at MODE_RECT.
		applyImageSharp(list);
		super.appendItems(list);
	}

	public <T extends NewsListRecyclerAdapter> T setRoute(RecordManager.NewsDetailRoute route) {
		this.route = route;
		return (T) this;
	}

	/**
	 * Assigns alternating crop modes to single-image items (kind 1) in list order and returns the
	 * same list after changing it in place. Null entries such as a footer are skipped. For kinds
	 * [1, 0, 1, 1] the toggle goes true, false, true, so the three kind 1 items get RECT, CIRCLE,
	 * RECT.
	 */
	protected List<NewsListItemEntity> applyImageSharp(List<NewsListItemEntity> list){
		if (!EmptyUtils.isListEmpty(list)) {
			setImageSharp(false);
			for (NewsListItemEntity newsListItemEntity : list) {
				if (newsListItemEntity != null && newsListItemEntity.getKind() == 1) {//一张图片
					setImageSharp(!isImageSharp());
					newsListItemEntity.setSharp(isImageSharp() ? ImageViewCrop.MODE_RECT : ImageViewCrop.MODE_CIRCLE);
				}
			}
		}
		return list;
	}

	@Override
	public void refreshItems(List<NewsListItemEntity> list, boolean notify) {
		// Same pre-pass as appendItems, so a refreshed list also starts its alternation from
		// MODE_RECT.
		applyImageSharp(list);
		super.refreshItems(list, notify);
	}

	public boolean isImageSharp(){
		return imageSharpToggle;
	}

	public void setImageSharp(boolean imageSharpToggle){
		this.imageSharpToggle = imageSharpToggle;
	}

	public <T extends NewsListRecyclerAdapter> T setShowInfoAtBottom(boolean showInfoAtBottom) {
		this.showInfoAtBottom = showInfoAtBottom;
		return (T) this;
	}

	@Override
	public int getMyItemViewType(int position) {
		int itemType = getDataList().get(position).getOwnType();
		if(getChannel() != null && getChannel().getType() == -666){
			itemType = -666;
		}
		switch (itemType) {
			case -666:
				return -11001;
			case 1:
				return -1001;
			case 6:
				return -1005;
			case 7:
				return -1006;
			case 8:
				return -1007;
			case 9:
				return -1008;
			case 10:
				return -1101;
			default:
				// Example: ownType 0, ad_type 0 and kind 53 set the big-image flag and return 53,
				// which onCreateItemViewHolder turns into a TopicHolder that shows one cover image
				// instead of the horizontal list.
				NewsListItemEntity newsListItemEntity = getDataList().get(position);

				if (newsListItemEntity.getAd_type() == 10) {
					return 15;
				}
				int kind = newsListItemEntity.getKind();
				// Marks kinds 53 and 54 so TopicHolder and SubjectTopicHolder show their single
				// cover image. The flag lives on the entity, so it holds through rebinds.
				if (kind == 53 || kind == 54) {
					newsListItemEntity.setShowTopicSubjectBigImage(true);
				}
				return kind;
		}
	}

	@Override
	public void onItemClick(View view, int position) {
		// The click event is posted before any filtering, so subscribers hear about taps on every
		// row type, including ones ignored below.
		EventBus.getDefault().post(new ClickNewsListItemEvent());
		// A channel-hot row (-1101) is not handled at all while the adapter is not clickable; the
		// base class never sees the click.
		if(!isClickable() && getMyItemViewType(position) == -1101){
			return;
		}
		super.onItemClick(view, position);
		try {
			Logger.logInfo("skywalker", "getMyItemViewType:" + getMyItemViewType(position));
			// These types either handle taps in their own views or are not openable, so the method
			// returns after the base class has handled the click. A negative position also stops
			// here before any data lookup.
			if (position < 0 || getMyItemViewType(position) == -1001 || getMyItemViewType(position) == -1006
					|| getMyItemViewType(position) == 35
					|| getMyItemViewType(position) == -10028 || getMyItemViewType(position) == -11001 || getMyItemViewType(position) == -11002
					|| getMyItemViewType(position) == -1007 || getMyItemViewType(position) == -1005 || getMyItemViewType(position) == -10031) {
				return;
			}
			// The 24h hot entry opens the hot list with news id 0 instead of a specific article.
			if(getMyItemViewType(position) == -1008){
				HotNewsFor24hActivity.start(getContext(), 0L);
				RecordManager.record(RecordManager.getCurrentWhere(), RecordManager.Action.RECOMMEND_CHANNEL_CLICK_24H_HOT_NEWS);
			} else {
				NewsListItemEntity data = getDataList().get(position);
				Logger.logInfo("skywalker", "data.getKind:" + data.getKind() + ", data.getFlag:" + data.getFlag());
				// Registration rows (kind 27) handle taps inside RigistrationView.
				if (data.getKind() == 27) {
					return;
				}
				// The detail source and channel are written onto the entity before openEventDetail
				// so the detail screen can read them from the item.
				data.setDetail_from(detailFromType);
				data.setFromChannelEntity(channel);
				NewsActionHelper.openEventDetail(getContext(), data, route, detailFrom, channel);
				if (data != null && data.getKind() == 24) {
					HashMap<String, Object> args = new HashMap<>();
					args.put("from", 0);
					RecordManager.recordWithOps(RecordManager.Where.NEWS_MAIN, RecordManager.Action.ROUTE_OF_EVENT, args);
				}
				// Label 10 items record a column-ad click with the channel id, the ad slot and the
				// news id. The channel is read without a null check; anything thrown here is
				// logged by the catch after the detail has already opened.
				if (data.getLabel() == 10) {
					HashMap<String, Object> args = new HashMap<>();
					args.put("channelId", channel.getChannel_id());
					args.put("location", data.getAd_index());
					args.put("adId", data.getNews_id());
					RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.COLUMN_AD_CLICK, args);
				}
				if (markReadOnClick) {
					// The in-memory flag plus notifyItemChanged recolor the title at once (holders
					// use attr b4 for read items). The database write runs on the pool with the id
					// copied into a final local, so the runnable does not hold the entity.
					data.setIsRead(1);
					notifyItemChanged(position);
					final long newsId = data.getNews_id();
					ThreadPoolManager.getInstance().execute(
							new Runnable() {
								@Override
								public void run() {
									DbManager.getInstance().markNewsRead(newsId);
								}
							}
					);
				}
			}

		} catch (Exception e) {
			Logger.logError(e);
		}
	}

	/**
	 * Must be set before any view type 30 row is created, because AdviseHolder receives the
	 * listener only in its constructor.
	 */
	public void setSharpToggleListener(SharpToggleListener listener){
		sharpToggleListener = listener;
	}

	@Override
	public void onItemViewDetached(View view) {
		// Saves the horizontal scroll position of a topic row (kind 16) into its entity when the
		// row leaves the screen, so TopicHolder.bindSubjectList can restore it on the next bind. A
		// detached view can report NO_POSITION (-1); the catch swallows the resulting
		// out-of-bounds error and anything else thrown here.
		super.onItemViewDetached(view);

		//保存recyclerview布局状态
		try {
			int childAdapterPosition = ((SuperRecyclerView)this.getRecyclerViewRef().get()).getRecyclerView().getChildAdapterPosition(view);
			NewsListItemEntity data = getDataList().get(childAdapterPosition);
			if(null == data) {
				return;
			}
			if (data.getKind() == 16) {
				RecyclerView recyclerView = view.findViewById(R.id.recycler_subject_news);
				if (null != recyclerView) {
					data.setLayoutManagerParcelable(recyclerView.getLayoutManager().onSaveInstanceState());
				}
			}
		}catch (Exception e){
			//防止崩溃
		}
	}

	@Override
	public void onBindItemViewHolder(ButterKnifeHolder holder, int position) {
		int ownType = getMyItemViewType(position);
		NewsListItemEntity data = getDataList().get(position);
		if (ownType == -1001) {
			((BannerHolder) holder).setBannerData(bannerList);
		} else if (ownType == -1007) {
			((ColumnHolder)holder).setItems(columnList);
		} else if (ownType == -1005) {
			((ServiceListHolder)holder).showServices(columnList);
		} else if (ownType == -1006) {
			// Uses the item view's own context for the location label, while other rows use the
			// adapter's getContext().
			final Context context = holder.itemView.getContext();
			((LocationLabelHolder)holder).bindLocation(context, data);
		} else if (ownType == -1008) {
			((HotNewsViewHolder)holder).startScrolling();
		} else if (ownType == -1101) {
			ChannelHotViewHolder channelHotHolder = (ChannelHotViewHolder)holder;
			channelHotHolder.bindData(getContext(), data);
		} else if (data.getKind() != 100 && !(holder instanceof SimpleHolder)) {
			((NewsListHolder)holder).bindView(getContext(), data, position);
		}
	}

	@Override
	public void onItemViewAttached(View view) {
		// The channel-top hot layout, recognized by its root view id, skips the base class's
		// attach handling; every other row goes through it.
		if(view.findViewById(R.id.layout_channel_top_hot_root_view) != null){
			return;
		}
		super.onItemViewAttached(view);
	}

	@Override
	public RecordManager.Where getWhere() {
		// Every row of this adapter reports PAGE_HOME as its analytics location, whatever channel
		// it belongs to.
		return RecordManager.Where.PAGE_HOME;
	}

	@Override
	public ButterKnifeHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case -11002:
				return new FullColumnsHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_new_full_columns, parent, false), this);
			case -11001:
				return new GovernmentHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_list_gover_layout, parent, false), this);
			case 0:
				return new DefaultContentHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_new_no_image, parent, false), this);
			case 1:
				return new OneImageHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_new_one_image, parent, false), this);
			case 26:
				return new PlistaHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_plista_ad, parent, false), this);
			case 27:
				return new RegistrationHolder(LayoutInflater.from(getContext()).inflate(R.layout.vw_registration_layout, parent, false), this);
			case 16:
			case 53:
				return new TopicHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_new_topic, parent, false), this);
			case 17:
			case 54:
				return new SubjectTopicHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_new_subject, parent, false), this);
			case -10031:
				return new LoadAllHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_load_all, parent, false), this);
			case -10028: {
				// The skeleton placeholder uses the double-column style when no channel is bound
				// or when the channel's list_style is 0.
				SkeletonListHolder holder = new SkeletonListHolder(LayoutInflater.from(getContext()).inflate(R.layout.list_item_news_skeleton_layout, parent, false), this);
				if (getChannel() == null) {
					holder.setDoubleList(true);
				} else {
					holder.setDoubleList(getChannel().getList_style() == 0);
				}
				return holder;
			}
			case -1101:
				return new ChannelHotViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_channel_hot_layout, parent, false), this);
			case -1022:
				return new VideoSmallVideoHolder(LayoutInflater.from(getContext()).inflate(R.layout.view_small_video_item, parent, false), this);
			case -1011:
				return new VideoRecommendedHolder(LayoutInflater.from(getContext()).inflate(R.layout.view_recommended_item, parent, false), this);
			case -1001:
				return new BannerHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_banner, parent, false), this);
			case 4:
				return new VideoListHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_new_big_single_video, parent, false), this);
			case 13:
				return new RoleHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_rechoose_role, parent, false), this);
			case 24:
				return new EventHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_event, parent, false), this);
			case 37:
				return new SubjectItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.list_item_subject_layout, parent, false), this);
			case 100:
				return new DeleteHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_new_delete, parent, false), this);
			case -1008:
				return new HotNewsViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_hot_news_24h, parent, false), this);
			case -1007:
				return new ColumnHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_list_column, parent, false), this);
			case -1006:
				return new LocationLabelHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_list_location_label, parent, false), this);
			case -1005:
				return new ServiceListHolder(LayoutInflater.from(getContext()).inflate(R.layout.advise_item_img_list, parent, false), this);
			case 15:
				return new BigOneImageHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_new_big_single_image, parent, false), this);
			case 18:
			case 20:
			case 21:
				// The view type is passed on because the three guess variants share one layout but
				// differ in label, request type code and data source.
				return new GuessFavouriteHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_new_guess, parent, false), this, viewType);
			case 19:
				return new MySubscriptionHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_new_my_subscription, parent, false), this);
			case 30:
				// Only this holder type receives sharpToggleListener, and only the value present
				// at creation time.
				return new AdviseHolder(LayoutInflater.from(getContext()).inflate(R.layout.advise_item_img_list, parent, false), this, sharpToggleListener);
			case 31:
				return new SingleAudioHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_audio_one_image, parent, false), this);
			case 32:
				return new AudioSubjectHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_audio_xima_subject, parent, false), this);
			case 39:
			case 40:
				return new DoubleGridViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.double_grid_item_layout, parent, false), this);
			case 41:
				return new ImagesViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_news_images, parent, false), this);
			default:
				return new SimpleHolder(LayoutInflater.from(getContext()).inflate(R.layout.list_item_news_default_layout, parent, false));
		}
	}

	/**
	 * The footer is a trailing null item in the list.
	 */
	public boolean hasFooter() {
		// data is the base class's backing list. An empty list has no footer; [a, b, null] gives
		// true, while [a, b] gives false.
		return !data.isEmpty() && data.get(data.size() - 1) == null;
	}

	public void setNewsLists(List<NewsListItemEntity> newsListItemEntityList, List<NewsListItemEntity> bannerList) {
		// Always notifies; use setNewsListsAndNotify to refresh without a redraw.
		setNewsListsAndNotify(newsListItemEntityList, bannerList, true);
	}

	public void setNewsListsAndNotify(List<NewsListItemEntity> newsListItemEntityList, List<NewsListItemEntity> bannerList, boolean notify) {
		// The banner list is replaced before refreshItems so that, when notify triggers a rebind,
		// the banner row already sees the new list. refreshItems also reassigns the crop modes.
		this.bannerList = bannerList;
		this.refreshItems(newsListItemEntityList, notify);
	}

	/**
	 * Full-width image row (-11002). A tap opens the web container with the item's link URL and
	 * its share data. The entity and context are kept from the last bind for use by the click
	 * handler.
	 */
	protected static class FullColumnsHolder extends NewsListHolder {
		private Context mContext;
		private NewsListItemEntity entity;
		@BindView(R.id.imageView)
		ImageView imageView;

		public FullColumnsHolder(View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);
		}

		@Override
		public void bindView(Context context, NewsListItemEntity entity, int position) {
			super.bindView(context, entity, position);
			mContext = context;
			this.entity = entity;
			// Loads img_url at full size with no placeholder or resize step, unlike the other
			// image rows.
			ImageLoader.getInstance().loadFullImage(mContext, entity.getImg_url(), imageView);
		}

		@OnClick(R.id.imageView)
		public void onImageViewClick() {
			SocialShareEntity shareEntity = new SocialShareEntity(entity.getShare_url(), entity.getShare_img(), entity.getShare_title(),
					entity.getShare_brief());
			Intent intent = new Intent(mContext, NewActiveContainerActivity.class);
			intent.putExtra("URL", entity.getLink_url());
			intent.putExtra("SHARE_INFO", shareEntity);
			mContext.startActivity(intent);
		}
	}

	/**
	 * Text-only row (kind 0); binding, keyword highlight and delete handling all come from
	 * BaseContentViewHolder.
	 */
	protected static class DefaultContentHolder extends BaseContentViewHolder {

		public DefaultContentHolder(View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);
		}

		@Override
		public void bindView(Context context, NewsListItemEntity entity, int position) {
			super.bindView(context, entity, position);
		}

		@Override
		public void bindKeyword(Context context, NewsListItemEntity entity, String newsSearchTitle) {
			super.bindKeyword(context, entity, newsSearchTitle);
		}
	}

	/**
	 * Row that asks the user to pick interests again (kind 13). The tap handler is set once in the
	 * constructor because it posts a ReChooseInteresetEvent that does not depend on the bound
	 * item.
	 */
	protected static class RoleHolder extends NewsListHolder {
		@BindView(R.id.item_bg)
		View itemBg;
		@BindView(R.id.view_effect)
		View viewEffect;

		public RoleHolder(View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);

			viewEffect.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					EventBus.getDefault().post(new ReChooseInteresetEvent());
				}
			});
		}

		@Override
		public void bindView(Context context, NewsListItemEntity entity, int position) {
			super.bindView(context, entity, position);

			// Background uses theme attr g3 and the overlay switches to the night drawable in
			// night mode; most holders below repeat this same pattern.
			itemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g3));
			int nightModeViewEffectId = R.drawable.item_one_image_bg;
			if(NightModeUtils.isNightMode(context)) {
				nightModeViewEffectId = R.drawable.item_one_image_night_bg;
			}
			viewEffect.setBackgroundResource(nightModeViewEffectId);
		}
	}

	/**
	 * Shows today's event summary (kind 24) from entity.getEvent_today(). All of the binding sits
	 * in one try block, so a missing event_today or a bad date leaves the remaining views as the
	 * recycled row had them and only prints the stack trace.
	 */
	protected static class EventHolder extends NewsListHolder {
		@BindView(R.id.bg_img_view)
		ImageOneOne mBgImg;
		@BindView(R.id.event_city_tv)
		TextView mCityTV;
		@BindView(R.id.event_month_tv)
		TextView mMonthTV;
		@BindView(R.id.bg)
		ViewGroup mBg;
		@BindView(R.id.title_view)
		TitleInListView mTitleView;
		@BindView(R.id.image)
		ImageNormal mImageView;
		@BindView(R.id.title_long)
		TextView mTitleLongView;
		@BindView(R.id.subscribe_num_textview)
		TextView mNumTV;

		EventHolder(View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);
		}

		@Override
		public void bindView(final Context context, final NewsListItemEntity entity, int position) {
			super.bindView(context, entity, position);
			try {
				mBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.g3));
				ImageLoader.getInstance().load16x9(context, ImageUrlUtils.resizeImageUrl(entity.getEvent_today().getImg_169(), 2), mImageView);
				// The title's right-hand text shows the unread event count formatted into a string
				// resource, and tapping it opens the event list.
				mTitleView.setRightText(context.getString(R.string.text_event_num_in_list, entity.getEvent_today().getUnread_event_count()));
				mTitleView.setTitleClr(ThemeAttrUtils.resolveThemeColor(context, R.attr.b1));
				mTitleView.setRightClr(ThemeAttrUtils.resolveThemeColor(context, R.attr.b4));
				ImageLoader.getInstance().loadBlurredSized(context, entity.getEvent_today().getImg_back(), mBgImg, R.mipmap.rmt_default_image_cover_in_list, R.mipmap.rmt_default_image_cover_in_list);
				mTitleView.setRightClickEvent(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, EventListActivity.class);
						// bundle_from 0 is passed to EventListActivity as the entry source.
						intent.putExtra("bundle_from", 0);
						context.startActivity(intent);
					}
				});
				mCityTV.setText(entity.getEvent_today().getCity());
				// The month name is derived from the date_update string through DateUtils2.toDate.
				mMonthTV.setText(DateUtils2.getMonthName(itemView.getContext(), DateUtils2.toDate(entity.getEvent_today().getDate_update())));
				mNumTV.setText(context.getString(R.string.text_subscribe_event_num_in_list, entity.getEvent_today().getPin_count()));
				mNumTV.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b1));
				mNumTV.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.g4));
				mTitleLongView.setText(entity.getEvent_today().getTitle());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Subject card (kind 37). big_img is resized and stored as img_url_opt before loading with a
	 * 3dp corner radius, and the top label shows only for label 12.
	 */
	protected static class SubjectItemViewHolder extends NewsListHolder {
		@BindView(R.id.imageView)
		ImageView imageView;
		@BindView(R.id.item_bg)
		LinearLayout itemBg;
		@BindView(R.id.label_top)
		ImageView mLabelTop;
		@BindView(R.id.textView_title)
		TextView newsTitle;

		public SubjectItemViewHolder(View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);
		}

		@Override
		public void bindView(Context context, NewsListItemEntity entity, int position) {
			super.bindView(context, entity, position);
			entity.setImg_url_opt(ImageUrlUtils.resizeImageUrl(entity.getBig_img(), 2));
			ImageLoader.getInstance().loadBlurredWithRadius(imageView.getContext(), entity.getImg_url_opt(), imageView,
					R.mipmap.rmt_no_logo_default_image_16_9, R.mipmap.rmt_no_logo_default_image_16_9,
					(int) DisplayUtils.dpToPxByApp(3.0f));
			mLabelTop.setVisibility(entity.getLabel() == 12 ? View.VISIBLE : View.GONE);
			newsTitle.setText(entity.getSubject_name());
			newsTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b1));
			itemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g3));
		}
	}

	/**
	 * Audio album row (kind 32). Tapping the image or the title opens AudioSubjectActivity for the
	 * last bound entity's subject id with subject_type 1.
	 */
	protected static class AudioSubjectHolder extends NewsListHolder {

		private Context mContext;
		private NewsListItemEntity entity;
		@BindView(R.id.textView_title)
		TextView textViewTitle;
		@BindView(R.id.audio_play_count)
		TextView mAudioPlayCount;
		@BindView(R.id.textView_last_audio)
		TextView mLastAudio;
		@BindView(R.id.imageView)
		ImageView imageView;
		@BindView(R.id.imageView_crop)
		ImageViewCrop imageViewCrop;
		@BindView(R.id.view_effect)
		View viewEffect;
		@BindView(R.id.item_bg)
		RelativeLayout itemBg;

		public AudioSubjectHolder(View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);
		}

		@Override
		public void bindView(Context context, NewsListItemEntity entity, int position) {
			super.bindView(context, entity, position);
			mContext = context;
			this.entity = entity;
			ImageLoader.getInstance().loadSimple(context, entity.getImg_url(), imageView);
			// review_count is used as the play count and formatted by NumberFormatUtils2 with the
			// "次播放" suffix appended.
			mAudioPlayCount.setText(NumberFormatUtils2.formatPlayCount(entity.getReview_count()) + "次播放");
			// The last-audio line is cleared and hidden on every bind, so a recycled view never
			// shows text from a previous item.
			mLastAudio.setText("");
			textViewTitle.setText(entity.getNews_title());
			textViewTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b1));
			mLastAudio.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b4));
			mLastAudio.setVisibility(View.INVISIBLE);
			mAudioPlayCount.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b4));
			itemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g3));
			int nightModeViewEffectId = R.drawable.item_one_image_bg;
			if(NightModeUtils.isNightMode(context)) {
				nightModeViewEffectId = R.drawable.item_one_image_night_bg;
			}
			viewEffect.setBackgroundResource(nightModeViewEffectId);
		}

		@OnClick({R.id.imageView, R.id.textView_title})
		public void onImageClick() {
			Intent intent = new Intent(mContext, AudioSubjectActivity.class);
			intent.putExtra("subject_type", 1);
			intent.putExtra("subject_id", entity.getSubject_id());
			mContext.startActivity(intent);
		}
	}

	/**
	 * Single audio row (kind 31). Tapping the image or the title does not open a detail; both post
	 * a play event for the item's audio id.
	 */
	protected static class SingleAudioHolder extends NewsListHolder {

		@BindView(R.id.textView_title)
		TextView mAudioTitle;
		@BindView(R.id.audio_duration)
		TextView mAudioDuration;
		@BindView(R.id.view_effect)
		View viewEffect;
		@BindView(R.id.item_bg)
		RelativeLayout itemBg;
		@BindView(R.id.imageView_crop)
		ImageViewCrop imageViewCrop;
		@BindView(R.id.imageView)
		ImageView imageView;
		private NewsListItemEntity entity;

		public SingleAudioHolder(View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);
		}

		@Override
		public void bindView(Context context, NewsListItemEntity entity, int position) {
			super.bindView(context, entity, position);
			this.entity = entity;
			ImageLoader.getInstance().load4x3(context, entity.getImg_url(), imageView);
			mAudioTitle.setText(entity.getNews_title());
			// audio_time is in seconds and is scaled to milliseconds for the formatter; for
			// example 95 becomes 95000.
			mAudioDuration.setText(DateUtils2.formatDurationChinese(entity.getAudio_time() * 1000L));
			mAudioDuration.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b4));
			itemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g3));
			int nightModeViewEffectId = R.drawable.item_one_image_bg;
			if(NightModeUtils.isNightMode(context)) {
				nightModeViewEffectId = R.drawable.item_one_image_night_bg;
			}
			viewEffect.setBackgroundResource(nightModeViewEffectId);
		}

		@OnClick(R.id.imageView)
		public void onImageClick() {
			postAudioPlayEvent();
		}

		@OnClick(R.id.textView_title)
		public void onGoDetailClick() {
			postAudioPlayEvent();
		}

		private void postAudioPlayEvent() {
			// When AudioPlayStatusManager refuses playback, no event is posted.
			if (!AudioPlayStatusManager.canPlay()) {
				return;
			}
			NewsSetAudioPlayEvent event = new NewsSetAudioPlayEvent();
			event.audioId = entity.getAudio_id();
			EventBus.getDefault().post(event);
		}
	}

	/**
	 * Registration row (kind 27); its taps are handled inside RigistrationView, which is why
	 * onItemClick returns early for this kind.
	 */
	protected static class RegistrationHolder extends NewsListHolder {
		RigistrationView registrationView;

		public RegistrationHolder(View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);
			// The RigistrationView is stored in the item view's tag, so each inflated view creates
			// at most one instance and later constructions on the same view reuse it. It is marked
			// as coming from source 0.
			if ((registrationView = (RigistrationView) itemView.getTag()) == null) {
				registrationView = new RigistrationView(itemView.getContext(), view);
				itemView.setTag(registrationView);
			}
			registrationView.setFrom(0);
		}

		@Override
		public void bindView(Context context, NewsListItemEntity entity, int position) {
			super.bindView(context, entity, position);
			// The news id is set after loadRegistration on every bind, so the view always carries
			// the id of the currently bound item.
			registrationView.loadRegistration(context, entity.getUrl(), entity.getImg_url(), entity.getThird_config());
			itemView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.g3));
			registrationView.setNewsId(entity.getNews_id());
		}
	}

	/**
	 * Subject row (kinds 17 and 54) that reuses the TopicHolder layout with a
	 * SubjectHorizontalAdapter. TopicHolder's constructor calls the overridden initRecyclerView,
	 * so subjectAdapter is assigned before this class's own field initializers run. The field has
	 * no initializer, so that value is kept; TopicHolder's horizontalAdapter stays null here,
	 * which is why bindSubjectList is overridden too.
	 */
	protected static class SubjectTopicHolder extends TopicHolder {

		private SubjectHorizontalAdapter subjectAdapter;

		public SubjectTopicHolder(View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);
		}

		@Override
		protected void initRecyclerView() {
			// Orientation 0 is LinearLayoutManager.HORIZONTAL.
			LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), 0, false);
			recyclerView.setLayoutManager(layoutManager);
			subjectAdapter = new SubjectHorizontalAdapter<>(adapter.getContext(), adapter);
			recyclerView.setAdapter(subjectAdapter);

			try {
				recyclerView.addOnScrollListener(
						new RecyclerView.OnScrollListener() {
							@Override
							public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
								super.onScrollStateChanged(recyclerView, newState);
							}
						});
			} catch (Exception e) {
			}

		}

		@Override
		public void bindView(Context context, NewsListItemEntity entity, int position) {
			// super.bindView already runs the divider check, the dynamically dispatched
			// bindSubjectList and the "专栏" header. This method repeats the first two and
			// overwrites the header with "专题" and the subject icon.
			super.bindView(context, entity, position);
			bindSubjectList(context, entity);
			updateDividerVisibility(position);
			txtSubject.setText("专题");
			txtSubjectName.setText(entity.getSubject_name());

			// this.context is the field inherited from NewsListHolder, so header colors use the
			// context from the base bind.
			txtSubject.setTextColor(ContextCompat.getColor(this.context, R.color.rmt_default_cor));
			txtSubjectName.setTextColor(ContextCompat.getColor(this.context, R.color.rmt_default_cor));
			itemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g3));
			viewEffect.setBackgroundResource(R.drawable.item_one_image_bg);
			ImageLoader.getInstance().loadDefault(itemView.getContext(), R.mipmap.rmt_news_list_item_subject_icon, topicIcon);
			ImageLoader.getInstance().loadDefault(itemView.getContext(), R.mipmap.rmt_ic_subject_divider_line, line);
		}

		@Override
		protected void bindSubjectList(Context context, NewsListItemEntity item) {

			// Child items are tagged as topic members and inherit the parent's source type before
			// they reach the horizontal adapter.
			if (!EmptyUtils.isListEmpty(item.getSub_list())) {
				for (NewsListItemEntity entity: item.getSub_list()) {
					entity.setBelongToTopic(true);
					entity.setSourceType(item.getSourceType());
				}
			}

			//加载长图
			if(item.isShowTopicSubjectBigImage()){
				// Kinds 53 and 54, flagged in getMyItemViewType, show one cover image and hide the
				// horizontal list.
				mLayoutTopicCover.setVisibility(View.VISIBLE);
				recyclerView.setVisibility(View.GONE);
				ImageLoader.getInstance().loadSized(context, item.getImg_url(), mImageTopicCover, R.color.colorCCCCCC, R.color.colorCCCCCC);
			}else{
				recyclerView.setVisibility(View.VISIBLE);
				mLayoutTopicCover.setVisibility(View.GONE);
				// takeTopicItems copies at most the first 10 children into a new list.
				subjectAdapter.setItems(takeTopicItems(item.getSub_list()));

				try{
					// A topicStayFirst item skips the restore once and clears the flag, so it
					// opens at the start. Later binds restore the state that onItemViewDetached
					// saved. Any failure, such as a null layout manager, is printed and ignored.
					if(item.isTopicStayFirst()){
						item.setTopicStayFirst(false);
					}else {
						recyclerView.getLayoutManager().onRestoreInstanceState(item.getLayoutManagerParcelable());
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Column row (kind 16, and 53 with a cover image) showing up to 10 child news items in a
	 * horizontal list. Its scroll position is saved on detach and restored on rebind through the
	 * entity.
	 */
	protected static class TopicHolder extends NewsListHolder {
		//专题头部
		@BindView(R.id.txt_subject)
		TextView txtSubject;
		@BindView(R.id.txt_subject_name)
		TextView txtSubjectName;

		@BindView(R.id.recycler_subject_news)
		RecyclerView recyclerView;
		@BindView(R.id.imageView_topic_icon)
		ImageView topicIcon;
		@BindView(R.id.imageView_line)
		ImageView line;
		@BindView(R.id.item_bg)
		View itemBg;
		@BindView(R.id.view_effect)
		View viewEffect;
		//专题
		@BindView(R.id.layout_topic_cover)
		ConstraintLayout mLayoutTopicCover;
		@BindView(R.id.image_topic_cover)
		SingleImageView mImageTopicCover;
		//与上条间隔
		@BindView(R.id.view_divider_header)
		View mViewDividerHeader;

		/**
		 * Assigned in the constructor before initRecyclerView runs, because initRecyclerView reads
		 * adapter.getContext().
		 */
		protected NewsListRecyclerAdapter adapter;

		private TopicHorizontalAdapter horizontalAdapter;

		public TopicHolder(View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);
			this.adapter = adapter;
			initRecyclerView();
		}

		/**
		 * Copies the first 10 entries into a new list so the child adapter does not hold a subList
		 * view of the entity's list. Fourteen children give indices 0 to 9; a null or empty list
		 * gives an empty result.
		 */
		List<NewsListItemEntity> takeTopicItems(List<NewsListItemEntity> list) {
			List<NewsListItemEntity> topicItems = new ArrayList<>();
			if (EmptyUtils.isListNotEmpty(list)) {
				topicItems.addAll(list.size() > 10 ? list.subList(0, 10) : list);
			}
			return topicItems;
		}

		protected void initRecyclerView() {
			// Orientation 0 is LinearLayoutManager.HORIZONTAL.
			LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), 0, false);
			recyclerView.setLayoutManager(layoutManager);
			horizontalAdapter = new TopicHorizontalAdapter<>(adapter.getContext(), adapter);
			recyclerView.setAdapter(horizontalAdapter);

			try {
				recyclerView.addOnScrollListener(
						new RecyclerView.OnScrollListener() {
							@Override
							public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
								super.onScrollStateChanged(recyclerView, newState);
							}
						});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void bindView(Context context, NewsListItemEntity item, int position) {
			super.bindView(context, item, position);

			//与上条间隔
			updateDividerVisibility(position);

			bindSubjectList(context, item);
			// The header text "专栏" and the topic icon mark this as a column; SubjectTopicHolder
			// replaces both.
			txtSubject.setText("专栏");
			txtSubjectName.setText(item.getSubject_name());
			txtSubject.setTextColor(ContextCompat.getColor(this.context, R.color.rmt_default_cor));
			txtSubjectName.setTextColor(ContextCompat.getColor(this.context, R.color.rmt_default_cor));
			itemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g3));
			viewEffect.setBackgroundResource(R.drawable.item_one_image_bg);
			ImageLoader.getInstance().loadDefault(itemView.getContext(), R.mipmap.rmt_ic_news_list_item_topic, topicIcon);
			ImageLoader.getInstance().loadDefault(itemView.getContext(), R.mipmap.rmt_ic_subject_divider_line, line);
		}

		protected void bindSubjectList(Context context, NewsListItemEntity item) {
			if (!EmptyUtils.isListEmpty(item.getSub_list())) {
				for (NewsListItemEntity entity: item.getSub_list()) {
					entity.setBelongToTopic(true);
					entity.setSourceType(item.getSourceType());
				}
			}
			//加载长图
			if(item.isShowTopicSubjectBigImage()){
				mLayoutTopicCover.setVisibility(View.VISIBLE);
				recyclerView.setVisibility(View.GONE);
				ImageLoader.getInstance().loadSized(context, item.getImg_url(), mImageTopicCover, R.color.colorCCCCCC, R.color.colorCCCCCC);
			}else{
				recyclerView.setVisibility(View.VISIBLE);
				mLayoutTopicCover.setVisibility(View.GONE);
				horizontalAdapter.setItems(takeTopicItems(item.getSub_list()));

				try{
					if(item.isTopicStayFirst()){
						item.setTopicStayFirst(false);
					}else {
						recyclerView.getLayoutManager().onRestoreInstanceState(item.getLayoutManagerParcelable());
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		}

		/**
		 * Hides the top gap when the row above is also a topic or subject row (kind 16, 17, 53 or
		 * 54), so consecutive groups sit together. Position 0 always shows it. If the row above
		 * has kind 17, the divider is GONE.
		 */
		void updateDividerVisibility(int position) {
			boolean isShow = true;
			if (position > 0) {
				int formerKind = adapter.getDataList().get(position - 1).getKind();
				if (formerKind == 16 || formerKind == 17 || formerKind == 53 || formerKind == 54) {
					isShow = false;
				}
			}
			mViewDividerHeader.setVisibility(isShow? View.VISIBLE: View.GONE);
		}
	}

	protected static class ShortVideoHolder extends NewsListHolder {
		@BindView(R.id.textView_title)
		TextView textViewTitle;
		@BindView(R.id.recycler_subject_news)
		RecyclerView recyclerView;
		@BindView(R.id.imageView_topic_icon)
		ImageView topicIcon;
		@BindView(R.id.item_bg)
		View itemBg;
		@BindView(R.id.view_effect)
		View viewEffect;

		protected ShortVideoHolder () {
			super(null, null);
		}
	}

	/**
	 * My-subscriptions row (kind 19) with a horizontal strip of subscribed items.
	 */
	protected static class MySubscriptionHolder extends NewsListHolder {

		@BindView(R.id.recycler_subject_news)
		RecyclerView recyclerView;
		@BindView(R.id.textView_guess_label)
		TextView textViewLabel;
		@BindView(R.id.item_bg)
		View itemBg;
		@BindView(R.id.view_effect)
		View viewEffect;
		@BindView(R.id.header_view)
		RelativeLayout headerView;
		private MySubscriptionHorizontalAdapter<NewsListItemEntity> horizontalAdapter;


		public MySubscriptionHolder(View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);

			// Orientation 0 is LinearLayoutManager.HORIZONTAL; the strip's adapter is created once
			// per holder and refilled on each bind.
			LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), 0, false);
			recyclerView.setLayoutManager(layoutManager);
			horizontalAdapter = new MySubscriptionHorizontalAdapter<>(adapter.getContext());
			recyclerView.setAdapter(horizontalAdapter);
		}

		@Override
		public void bindView(final Context context, NewsListItemEntity item, final int position) {
			super.bindView(context, item, position);

			// The subscription list is copied and a synthetic entity with ownType 5 is added last,
			// so the strip has at least that one cell even when my_list is empty.
			List<NewsListItemEntity> newsListItemEntityList = new ArrayList<>();
			if (!EmptyUtils.isListEmpty(item.getMy_list())) {
				newsListItemEntityList.addAll(item.getMy_list());
			}

			//查看更多
			NewsListItemEntity newsListItemEntity = new NewsListItemEntity();
			newsListItemEntity.setOwnType(5);
			newsListItemEntityList.add(newsListItemEntity);
			horizontalAdapter.setData(newsListItemEntityList);

			//我的订阅点击
			headerView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					context.startActivity(new Intent(context, TopicListActivity.class));
					RecordManager.record(RecordManager.Where.NEWS_DISCOVER, RecordManager.Action.CLICK_MY_SUBSCRIPTION_LABEL);
				}
			});

			textViewLabel.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b1));
			itemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g3));
			int nightModeViewEffectId = R.drawable.item_one_image_bg;
			if(NightModeUtils.isNightMode(context)) {
				nightModeViewEffectId = R.drawable.item_one_image_night_bg;
			}
			viewEffect.setBackgroundResource(nightModeViewEffectId);
		}
	}

	/**
	 * "Guess you like" row for view types 18, 20 and 21 in a looping horizontal pager. The header
	 * action requests the next batch from the server, replaces the matching list on the entity for
	 * types 20 and 21, and posts a GuessFavouriteChangeEvent.
	 */
	protected static class GuessFavouriteHolder extends NewsListHolder {

		@BindView(R.id.recycler_subject_news)
		LoopRecyclerViewPager recyclerView;
		@BindView(R.id.textView_guess_label)
		TextView textViewLabel;
		@BindView(R.id.item_bg)
		View itemBg;
		@BindView(R.id.view_effect)
		View viewEffect;
		@BindView(R.id.header_view)
		LinearLayout headerView;

		private GuessFavouriteHorizontalAdapter<NewsListItemEntity> horizontalAdapter;

		private int guessType;
		private int typeCode; //接口中的type code，用于换一批
		private long subjectId; //接口中subject id，用于换一批

		public GuessFavouriteHolder(View view, NewsListRecyclerAdapter adapter, int guessType) {
			super(view, adapter);
			horizontalAdapter = new GuessFavouriteHorizontalAdapter<>(adapter.getContext(), adapter);
			// Type 18 keeps the layout's default label and type code -1. Types 20 and 21 set their
			// own label, list type and request code.
			switch (guessType) {
				case 18:
					typeCode = -1;
					break;
				case 20:
					typeCode = 10;
					textViewLabel.setText(R.string.rmt_title_guess_favourite_cover);
					horizontalAdapter.setListType(3);
					break;
				case 21:
					/**
					 * 专题
					 */
					typeCode = 5;
					textViewLabel.setText(R.string.title_guess_favourite_topic);
					horizontalAdapter.setListType(2);
					break;
				default:
					typeCode = -1;
			}
			this.guessType = guessType;
			LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), 0, false);
			// The pager snaps to the next page after a drag of 0.15 of a page, and fling velocity
			// is scaled by 0.25.
			recyclerView.setTriggerOffset(0.15f);
			recyclerView.setFlingFactor(0.25f);
			recyclerView.setLayoutManager(layoutManager);

			recyclerView.setAdapter(horizontalAdapter);
			recyclerView.setHasFixedSize(true);
			recyclerView.setLongClickable(true);

			try {
				recyclerView.addOnScrollListener(
						new RecyclerView.OnScrollListener() {
							@Override
							public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
								super.onScrollStateChanged(recyclerView, newState);
							}
						});
			} catch (Exception e) {
			}

		}

		@Override
		public void bindView(final Context context, final NewsListItemEntity item, int position) {
			super.bindView(context, item, position);
			// The synthetic entity with ownType 5 is added as the last cell of each list.
			final NewsListItemEntity newsListItemEntity = new NewsListItemEntity();
			newsListItemEntity.setOwnType(5);
			switch (this.guessType) {
				case 18:
					// If the source list is empty, setItems is not called and the pager keeps
					// whatever items it had before. subjectId is -1 for type 18 and whenever the
					// source list object is missing.
					if (!EmptyUtils.isListEmpty(item.getGuess_list())) {
						List<NewsListItemEntity> newsListItemEntityList = new ArrayList<>(item.getGuess_list());
						newsListItemEntityList.add(newsListItemEntity);
						horizontalAdapter.setItems(newsListItemEntityList);
					}
					subjectId = -1L;

					break;
				case 20:
					if (item.getGuess_cover_list() != null && !EmptyUtils.isListEmpty(item.getGuess_cover_list().getSub_list())) {
						List<NewsListItemEntity> newsListItemEntityList = new ArrayList<>(item.getGuess_cover_list().getSub_list());
						newsListItemEntityList.add(newsListItemEntity);
						horizontalAdapter.setItems(newsListItemEntityList);
					}
					subjectId = item.getGuess_cover_list() != null ? item.getGuess_cover_list().getSubject_id() : -1L;
					break;
				case 21:
					if (item.getGuess_topic_list() != null && !EmptyUtils.isListEmpty(item.getGuess_topic_list().getSub_list())) {
						List<NewsListItemEntity> newsListItemEntityList = new ArrayList<>(item.getGuess_topic_list().getSub_list());
						newsListItemEntityList.add(newsListItemEntity);
						horizontalAdapter.setItems(newsListItemEntityList);
					}
					subjectId = item.getGuess_topic_list() != null ? item.getGuess_topic_list().getSubject_id() : -1L;
					break;
			}
			// Called on every bind so the looping pager starts from its middle.
			recyclerView.scrollToMiddle();
			//换一批
			headerView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The request carries the type code and subject id captured at the last bind.
					// A blank overlay covers the screen until onFinish removes it, on success and
					// on failure.
					HashMap<String, Object> args = new HashMap<>();
					args.put("type", typeCode);
					args.put("subject_id", subjectId);
					AuxViewManager.getInstance().showBlankOverlay(context);
					HttpUtil.getInstance().postData(
							"getNextSubject", args, TopicListEntity.class,
							new HttpResultObserver<HttpResultEntity<TopicListEntity>>() {
								@Override
								protected void onFailure(int code, String message) {
									super.onFailure(code, message);
								}

								@Override
								protected void onFinish() {
									super.onFinish();
									AuxViewManager.getInstance().removeBlankProgressView(context);
								}

								@Override
								protected void onSuccess(HttpResultEntity<TopicListEntity> topicListEntityHttpResultEntity) {
									super.onSuccess(topicListEntityHttpResultEntity);
									if (headerView == null) {
										return;
									}

									if (topicListEntityHttpResultEntity != null) {
										if (topicListEntityHttpResultEntity.getObject() != null) {
											TopicListEntity topicListEntity = topicListEntityHttpResultEntity.getObject();
											// Only types 20 and 21 replace their list on the
											// entity, but the change event is posted for type 18
											// too. A response without an object shows its message
											// as a toast.
											switch (guessType) {
												case 20:
													item.setGuess_cover_list(topicListEntity);
													break;
												case 21:
													item.setGuess_topic_list(topicListEntity);
													break;
											}
											EventBus.getDefault().post(new GuessFavouriteChangeEvent(item));
										} else {
											ToastUtils.showToast(context, topicListEntityHttpResultEntity.getMessage());
										}

									}
								}
							});
					RecordManager.record(RecordManager.Where.NEWS_DISCOVER, RecordManager.Action.CLICK_GUESS_FAVOURITE_LABEL);
				}
			});
			textViewLabel.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b4));
			itemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g5));
			int nightModeViewEffectId = R.drawable.item_one_image_bg;
			if(NightModeUtils.isNightMode(context)) {
				nightModeViewEffectId = R.drawable.item_one_image_night_bg;
			}
			viewEffect.setBackgroundResource(nightModeViewEffectId);
		}
	}

	/**
	 * Row for kind 100. onBindItemViewHolder skips binding kind 100, so this holder keeps only a
	 * weak reference to the adapter.
	 */
	protected static class DeleteHolder extends ButterKnifeHolder {

		@BindView(R.id.textView_confirm)
		TextView textViewConfirm;
		WeakReference<NewsListRecyclerAdapter> adapterRef;

		public DeleteHolder(View view, NewsListRecyclerAdapter adapter) {
			super(view);
			adapterRef = new WeakReference<>(adapter);

			textViewConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (adapterRef != null) {
						adapterRef.get();
					}
				}
			});
		}
	}

	/**
	 * Ad row (kind 26) showing the brand as its source and a fixed ad label.
	 */
	protected static class PlistaHolder extends NewsListHolder {

		@BindView(R.id.view_effect)
		View viewEffect;
		@BindView(R.id.item_bg)
		LinearLayout itemBg;
		@BindView(R.id.textView_title)
		TextView mTxtTitle;
		@BindView(R.id.textView_source)
		TextView mTxtSource;
		@BindView(R.id.image_label)
		ImageView imageViewLive;
		@BindView(R.id.imageView)
		BigSingleImageView imageView;
		private NewsListItemEntity entity;

		private int position = -1;
		DeleteOptionPopup deletePopup;

		public PlistaHolder(View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);
		}

		@Override
		public void bindView(final Context context, NewsListItemEntity item, int position) {
			super.bindView(context, item, position);
			entity = item;
			// The bound position is kept, and a new delete popup is built for the current news id
			// on every bind.
			this.position = position;
			ImageLoader.getInstance().load16x9(context, item.getImg_url(), imageView);
			mTxtTitle.setText(item.getNews_title());
			if (item.getPlista() != null) {
				mTxtSource.setText(item.getPlista().getBrand());
			}
			imageViewLive.setImageResource(R.mipmap.ic_label_ad);
			imageViewLive.setVisibility(View.VISIBLE);
			// 点过之后的颜色修改
			mTxtTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(context, item.isRead() == 1 ? R.attr.b4 : R.attr.b1));
			itemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g3));
			int nightModeViewEffectId = R.drawable.item_one_image_bg;
			if(NightModeUtils.isNightMode(context)) {
				nightModeViewEffectId = R.drawable.item_one_image_night_bg;
			}
			viewEffect.setBackgroundResource(nightModeViewEffectId);
			deletePopup = new DeleteOptionPopup(this.itemView.getContext(), entity.getNews_id());
		}

		@OnClick(R.id.imageView_delete)
		public void onDeleteClick() {
			NewsListItemEntity deleteEntity = NewsListItemEntity.newDeleteInstance(entity);
			if (deleteEntity != null && adapterRef != null && adapterRef.get() != null) {
				deletePopup.setReasons(entity.getDislike_reason());
				deletePopup.showAtLocation(adapterRef.get().getRecyclerViewRef().get(), 81, 0, 0);

				//打点负反馈删除Action
				HashMap<String, Object> args = new HashMap<>();
				args.put("newsId", deleteEntity.getNews_id());
				RecordManager.recordWithOps(RecordManager.Where.NEWS_MAIN, RecordManager.Action.CLICK_DELETE_NEWS, args);

			}
		}
	}

	/**
	 * Single-image row (kind 1) with a crop overlay whose shape alternates between consecutive
	 * items.
	 */
	protected static class OneImageHolder extends BaseContentViewHolder {
		@BindView(R.id.imageView)
		ImageView imageView;
		@BindView(R.id.imageView_crop)
		ImageViewCrop imageViewCrop;

		public OneImageHolder(View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);
		}

		@Override
		public void bindView(Context context, NewsListItemEntity item, int position) {
			super.bindView(context, item, position);
			item.setImg_url_opt(ImageUrlUtils.resizeImageUrl(item.getImg_url(), 1));
			ImageLoader.getInstance().loadBlurredWithRadius(rootView.getContext(), item.getImg_url(), imageView, R.mipmap.rmt_no_logo_default_image_4_3, R.mipmap.rmt_no_logo_default_image_4_3,
					(int) DisplayUtils.dpToPxByApp(3.0f));
			// A sharp value of 0 means applyImageSharp never saw this item, for example when it
			// was added outside appendItems or refreshItems. The adapter toggle is flipped at bind
			// time instead, so the resulting shape depends on bind order.
			if (item.getSharp() == 0) {
				if (adapterRef != null && adapterRef.get() != null) {
					adapterRef.get().imageSharpToggle = !adapterRef.get().imageSharpToggle;
					item.setSharp(adapterRef.get().imageSharpToggle ? ImageViewCrop.MODE_RECT : ImageViewCrop.MODE_CIRCLE);
				}
			}
			imageViewCrop.setSharp(item.getSharp());
		}
	}

	protected static class ActiveImageHolder extends BaseContentViewHolder {
		@BindView(R.id.imageView)
		BigSingleImageView imageView;

		protected ActiveImageHolder () {
			super(null, null);
		}
	}

	/**
	 * Large-image row (type 15, which includes ad_type 10). A video item (flag 4 or has_video)
	 * shows the inline player; any other item shows the image.
	 */
	protected static class BigOneImageHolder extends BaseContentViewHolder {

		@BindView(R.id.imageView)
		BigSingleImageView imageView;
		@BindView(R.id.list_video_player)
		ListVideoView videoView;
		@BindView(R.id.video_card)
		View videoCardView;
		@BindView(R.id.label_live)
		ImageView imageViewLive;

		public BigOneImageHolder(View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);
		}

		@Override
		public void bindView(Context context, NewsListItemEntity item, int position) {
			super.bindView(context, item, position);
			if (item.getFlag() == 4 || item.isHas_video()) {
				videoCardView.setVisibility(View.VISIBLE);
				videoView.setVisibility(View.VISIBLE);
				imageView.setVisibility(View.GONE);
				// The list position is passed into the video data so the player can identify its
				// row.
				ListVideoDataEntity dataEntity = new ListVideoDataEntity(item.getNews_id(),
						item.getVideo_url(), item.getImg_url(), position);
				dataEntity.setVideoTime(item.getVideo_time());
				videoView.setVideo(dataEntity);
			} else {
				videoCardView.setVisibility(View.GONE);
				videoView.setVisibility(View.GONE);
				imageView.setVisibility(View.VISIBLE);

				// With useLoadUrl, the image comes from load_url, which the scroll listener
				// switches between gif and static image, and the view uses CENTER_CROP. Otherwise
				// img_url is used.
				if(adapterRef.get().useLoadUrl){
					item.setImg_url_opt(item.getLoad_url());
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				}else{
					item.setImg_url_opt(item.getImg_url());
				}

				ImageLoader.getInstance().loadBlurredWithRadius(rootView.getContext(), item.getImg_url_opt(), imageView, R.mipmap.rmt_no_logo_default_image_16_9, R.mipmap.rmt_no_logo_default_image_16_9,
						(int) DisplayUtils.dpToPxByApp(3.0f));
			}
		}
	}

	/**
	 * Inline video row (kind 4); title, tag, time and delete handling come from
	 * BaseContentViewHolder.
	 */
	protected static class VideoListHolder extends BaseContentViewHolder {

		@BindView(R.id.list_video_player)
		ListVideoView videoView;

		public VideoListHolder(View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);
		}

		@Override
		public void bindView(Context context, NewsListItemEntity item, int position) {
			super.bindView(context, item, position);
			ListVideoDataEntity dataEntity = new ListVideoDataEntity(item.getNews_id(),
					item.getVideo_url(), item.getImg_url(), position);
			dataEntity.setVideoTime(item.getVideo_time());
			videoView.setVideo(dataEntity);
		}
	}

	/**
	 * Shared base for content rows: title, tag, play icon with duration, bottom info bar and the
	 * delete popup. from24hHotList and the forced channel display are read from the adapter once
	 * in the constructor, so changing them later does not affect holders that already exist.
	 */
	public static class BaseContentViewHolder extends NewsListHolder {

		@BindView(R.id.textView_title)
		TextView textViewTitle;
		@BindView(R.id.rl)
		NewsInfoAtBottom boxInfo;
		@BindView(R.id.item_bg)
		View itemBg;
		@BindView(R.id.view_effect)
		View viewEffect;
		@BindView(R.id.iv_tag)
		TagImageView tagIv;
		@BindView(R.id.play_iv)
		ImageView playIv;
		@BindView(R.id.video_time_tv)
		TextView timeLengthTv;
		DeleteOptionPopup deletePopup;
		protected View rootView;

		public BaseContentViewHolder (View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);
			rootView = view;
			boxInfo.setFrom24hHotList(adapter.from24hHotList);

			// A detail source of 2 or 3 makes the info bar show the channel name.
			if (adapter.detailFrom != null && (adapter.detailFrom.getFrom() == 2 || adapter.detailFrom.getFrom() == 3)) {
				/**
				 * force show channel
				 */
				boxInfo.setForceShowChannel(true);
			}
		}

		/**
		 * The item's label value selects the tag image.
		 */
		private void updateTag(NewsListItemEntity data) {
			if (tagIv != null) {
				tagIv.setTagType(data.getLabel());
			}
		}

		/**
		 * A video item (flag 4 or has_video) shows the play icon. The duration shows only when
		 * video_time is positive and is formatted by DateUtils2.formatMinutesSeconds; other items
		 * hide both.
		 */
		private void updatePlayAndTime(NewsListItemEntity data) {
			if (data.getFlag() == 4 || data.isHas_video()) {
				if(playIv != null) {
					playIv.setVisibility(View.VISIBLE);
				}
				if (timeLengthTv != null) {
					if (data.getVideo_time() > 0) {
						timeLengthTv.setText(DateUtils2.formatMinutesSeconds(data.getVideo_time()));
						timeLengthTv.setVisibility(View.VISIBLE);
					} else {
						timeLengthTv.setVisibility(View.GONE);
					}
				}
			} else {
				if(playIv != null) {
					playIv.setVisibility(View.GONE);
				}
				if (timeLengthTv != null) {
					timeLengthTv.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void bindView(Context context, NewsListItemEntity item, int position) {
			super.bindView(context, item, position);
			updatePlayAndTime(item);
			updateTag(item);

			// A new popup is built on every bind so it carries the current item's news id.
			deletePopup = new DeleteOptionPopup(this.itemView.getContext(), item.getNews_id());
			textViewTitle.setText(item.getNews_title());

			// With a live adapter the info bar binds with a delete option and follows
			// showNewsInfo; without one it uses the plain bind.
			if (adapterRef != null && adapterRef.get() != null) {
				boxInfo.bindWithDelete(item, adapterRef.get().showNewsInfo);
			} else {
				boxInfo.bind(item);
			}

			// The listener captures the position at bind time. The delete path calls
			// notifyItemRangeChanged so that rows after a removal are rebound and capture their
			// new positions.
			boxInfo.setOnClickDeleteItem(new DeleteClickListener(this, item, position));

			// 点过之后的颜色修改
			textViewTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(context, item.isRead() == 1 ? R.attr.b4 : R.attr.b1));
			boxInfo.clearContent();
			itemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g3));

			int nightModeViewEffectId = R.drawable.item_one_image_bg;
			if(NightModeUtils.isNightMode(context)) {
				nightModeViewEffectId = R.drawable.item_one_image_night_bg;
			}
			viewEffect.setBackgroundResource(nightModeViewEffectId);
		}

		@Override
		public void bindKeyword(Context context, NewsListItemEntity entity, String keyword) {
			SpannableStringBuilder builder = HighlightUtils.highlight(context,
					entity.getNews_title(), keyword);
			textViewTitle.setText(builder);
		}

		/**
		 * Static class, so it holds the holder explicitly rather than through an outer instance;
		 * the popup and adapter reference are read from the holder when the delete is tapped.
		 */
		static class DeleteClickListener implements NewsInfoAtBottom.OnDeleteClickListener {
			private final BaseContentViewHolder holder;
			private final NewsListItemEntity entity;
			private final int position;

			DeleteClickListener(BaseContentViewHolder holder, NewsListItemEntity entity, int position) {
				this.holder = holder;
				this.entity = entity;
				this.position = position;
			}

			@Override
			public void onDeleteClick() {
				// Nothing happens if the item yields no delete instance or the adapter is gone.
				// The popup gets the item's dislike reasons and a listener keyed to the bound
				// position.
				NewsListItemEntity deleteEntity = NewsListItemEntity.newDeleteInstance(entity);
				final WeakReference<NewsListRecyclerAdapter> adapterRef = holder.adapterRef;
				if (deleteEntity == null || adapterRef == null || adapterRef.get() == null) {
					return;
				}
				holder.deletePopup.setReasons(entity.getDislike_reason());
				holder.deletePopup.setListener(position, new DeleteOptionPopup.OnOptionSubmitListener() {
					@Override
					public void onStart() {
					}

					@Override
					public void onSubmitFailed() {
					}

					@Override
					public void onSubmitted(int newsIndexPosition) {
						//删除已经删除的item,此过程需要handle到recyclerview的datachange事件
						NewsListRecyclerAdapter adapter = adapterRef.get();
						// Removes the row at the index the popup reports, then rebinds every
						// following row so their stored positions shift down. When getItemCount
						// equals the list size, deleting index 0 from [a, b, null] leaves [b,
						// null]; the last entry is null, so the footer is removed too and
						// notifyItemRemoved(1) runs.
						if (newsIndexPosition < 0 || adapter == null) {
							return;
						}
						adapter.getDataList().remove(newsIndexPosition);
						adapter.notifyItemRemoved(newsIndexPosition);
						adapter.notifyItemRangeChanged(newsIndexPosition, adapter.getItemCount() - newsIndexPosition);
						if (adapter.getItemCount() > 0 && adapter.getDataList().get(adapter.getItemCount() - 1) == null) {
							adapter.getDataList().remove(adapter.getItemCount() - 1);
							adapter.notifyItemRemoved(adapter.getItemCount());
						}
					}
				});
				// Gravity 81 is BOTTOM | CENTER_HORIZONTAL. The delete tap is recorded with the
				// news id whether or not the user confirms a reason.
				holder.deletePopup.showAtLocation(adapterRef.get().getRecyclerViewRef().get(), 81, 0, 0);

				//打点负反馈删除Action
				HashMap<String, Object> args = new HashMap<>();
				args.put("newsId", deleteEntity.getNews_id());
				RecordManager.recordWithOps(RecordManager.Where.NEWS_MAIN, RecordManager.Action.CLICK_DELETE_NEWS, args);
			}
		}
	}

	/**
	 * Inner, non-static class because it reads the adapter's hotNewsList and context. Row -1008
	 * shows a vertically scrolling ticker of 24h hot titles, and tapping it opens the hot list at
	 * the news currently shown.
	 */
	public class HotNewsViewHolder extends NewsListHolder {

		private AutoVerticalScroller textScroller;
		@BindView(R.id.title_scroll_tv)
		AutoVerticalScrollTextView titleScrollTv;

		public HotNewsViewHolder(View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);
			textScroller = new AutoVerticalScroller(titleScrollTv);

			titleScrollTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The scroller's index lines up with hotNewsList because startScrolling builds
					// its titles from that list in the same order.
					int index = textScroller.getIndex();
					long newsId = hotNewsList.get(index).getNews_id();
					HotNewsFor24hActivity.start(NewsListRecyclerAdapter.this.getContext(), newsId);
					RecordManager.record(RecordManager.getCurrentWhere(), RecordManager.Action.RECOMMEND_CHANNEL_CLICK_24H_HOT_NEWS);
				}
			});
		}

		/**
		 * Called on every bind of the row. It rebuilds the titles from hotNewsList, rotates every
		 * 3000 ms and uses a fixed dark color, two lines and 14sp bold text rather than theme
		 * attributes.
		 */
		public void startScrolling() {
			List<String> data = new ArrayList<>();
			if (hotNewsList == null) {
				return;
			}
			for (NewsListItemEntity entity : hotNewsList) {
				data.add(entity.getTitle());
			}
			textScroller.setItems(data);
			textScroller.setInterval(3000L);
			textScroller.setTextBold(true);
			textScroller.setTextSize(14.0f);
			textScroller.setTextColor(Color.parseColor("#191919"));
			textScroller.setTextMaxLine(2);
			textScroller.start();

		}
	}

	/**
	 * Banner carousel row (-1001) fed from the adapter's bannerList.
	 */
	protected static class BannerHolder extends NewsListHolder {
		@BindView(R.id.banner)
		ConvenientBanner<NewsListItemEntity> banner;

		@BindView(R.id.container)
		LinearLayout mContainer;

		@BindView(R.id.card_view)
		CardView cardView;

		public BannerHolder(View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);

			// The card fills the screen width minus a 15dp margin on each side, at a 1.778
			// width-to-height ratio. With 1080px width and a 45px margin, the width is 990 and the
			// height 990 / 1.778 ≈ 556.8, cast to 556.
			DisplayMetrics dm = new DisplayMetrics();
			int margin = DisplayUtils.dpToPx(view.getContext(), 15.0f);
			WindowManager windowManager = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
			windowManager.getDefaultDisplay().getMetrics(dm);
			float width = dm.widthPixels - margin * 2;
			float height = width / 1.778f;
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, (int) height);
			layoutParams.setMargins(margin, margin, margin, margin);
			cardView.setLayoutParams(layoutParams);

			//设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
			banner.setPageIndicator(new int[]{R.drawable.rmt_banner_indicator_normal, R.drawable.rmt_banner_indicator_selected});

			//设置指示器的方向
			banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
			banner.setCanLoop(true);
			// Auto-paging starts in the constructor with a 5000 ms interval, before any pages are
			// set.
			banner.startTurning(5000L);
		}

		public void setBannerData(List<NewsListItemEntity> bannerList) {
			// Looping is turned off only for exactly one banner; a null or empty list leaves
			// looping on.
			if (!EmptyUtils.isListEmpty(bannerList) && bannerList.size() <= 1) {
				banner.setCanLoop(false);
			} else {
				banner.setCanLoop(true);
			}
			mContainer.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.g3));
			// A page holder is created per page. Its route becomes BANNER_IN_COVER when the bound
			// channel's type is 11; this reads the channel through the adapter, so bindChannel
			// must have run.
			banner.setPages(new CBViewHolderCreator<BannerItemNewsHolderView>() {
				@Override
				public BannerItemNewsHolderView createHolder() {
					BannerItemNewsHolderView holderView = new BannerItemNewsHolderView(adapterRef.get());
					if (adapterRef.get().getChannel().getType() == 11) {
						holderView.setRoute(RecordManager.NewsDetailRoute.BANNER_IN_COVER);
					}
					return holderView;
				}
			}, bannerList);
		}

		/**
		 * One banner page. The route defaults to BANNER_IN_RECOMMEND unless setRoute changes it.
		 */
		public class BannerItemNewsHolderView implements Holder<NewsListItemEntity> {

			View view;
			@BindView(R.id.container)
			RelativeLayout container;
			@BindView(R.id.imageView)
			BigSingleImageView imageInBanner;
			@BindView(R.id.play_iv)
			ImageView playIv;
			@BindView(R.id.textView_title)
			TextView textViewTitle;
			@BindView(R.id.imageView_label)
			BannerLabelView bannerLabelView;
			private WeakReference<NewsListRecyclerAdapter> adapterRef;
			private RecordManager.NewsDetailRoute route = RecordManager.NewsDetailRoute.BANNER_IN_RECOMMEND;

			public BannerItemNewsHolderView(NewsListRecyclerAdapter adapter) {
				this.adapterRef = new WeakReference<>(adapter);
			}

			public BannerItemNewsHolderView setRoute(RecordManager.NewsDetailRoute route) {
				this.route = route;
				return this;
			}

			@Override
			public View createView(Context context) {
				// The page view is inflated without a parent and bound with ButterKnife, so the
				// fields below are valid only after createView.
				view = LayoutInflater.from(context).inflate(R.layout.banner_item_news, null);
				ButterKnife.bind(this, view);
				return view;
			}

			private void updatePlayIcon(NewsListItemEntity data) {
				if (data.getFlag() == 4 || data.isHas_video()) {
					playIv.setVisibility(View.VISIBLE);
				} else {
					playIv.setVisibility(View.GONE);
				}
			}

			@Override
			public void UpdateUI(final Context context, final int position, final NewsListItemEntity entity) {
				updatePlayIcon(entity);
				// The image URL is resized and stored as img_url_opt before loading, so the page
				// shows the resized image.
				entity.setImg_url_opt(ImageUrlUtils.resizeImageUrl(entity.getImg_url(), 2));
				ImageLoader.getInstance().loadSized(view.getContext(), entity.getImg_url_opt(), imageInBanner, R.mipmap.rmt_no_logo_default_image_16_9, R.mipmap.rmt_no_logo_default_image_16_9);
				textViewTitle.setText(entity.getNews_title());
				bannerLabelView.setLabelType(entity.getLabel());
				container.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The channel is attached to the entity when available. Opening uses
						// detail source 105; if the call that reads the channel throws, for
						// example because the adapter has been collected, it is retried without a
						// channel.
						if (adapterRef.get() != null && adapterRef.get().getChannel() != null) {
							entity.setFromChannelEntity(adapterRef.get().getChannel());
						}
						try {
							NewsActionHelper.openEventDetail(context, entity, route, new DetailFromWhereEntity(105), adapterRef.get().getChannel());
						} catch (Exception e) {
							NewsActionHelper.openEventDetail(context, entity, route, new DetailFromWhereEntity(105));
						}
						HashMap<String, Object> args = new HashMap<>();
						if (adapterRef.get() != null && adapterRef.get().getChannel() != null) {
							args.put("channelId", adapterRef.get().getChannel().getChannel_id());
						}
						// Records the page index as location and the news id as slideId, plus the
						// channel id when one is bound.
						args.put("location", position);
						args.put("slideId", entity.getNews_id());
						RecordManager.recordWithOps(adapterRef.get().getWhere(), RecordManager.Action.SLIDE_ITEM_CLICK, args);
					}
				});
				container.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g3));
			}
		}
	}

	/**
	 * Row -10031, shown at the end of the list; onItemClick ignores taps on it and only the
	 * background color is bound.
	 */
	protected class LoadAllHolder extends NewsListHolder {
		@BindView(R.id.item_bg)
		RelativeLayout mItemBg;

		public LoadAllHolder (View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);
		}

		@Override
		public void bindView(Context context, NewsListItemEntity item, int position) {
			super.bindView(context, item, position);
			mItemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g4));
		}
	}

	/**
	 * Small video card (-1022) with a 5dp rounded image and a title.
	 */
	protected class VideoSmallVideoHolder extends NewsListHolder {
		@BindView(R.id.img_bg)
		RoundImageView imageBg;
		@BindView(R.id.tv_title)
		TextView tvTitle;

		VideoSmallVideoHolder (View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);
		}

		@Override
		public void bindView(Context context, NewsListItemEntity item, int position) {
			super.bindView(context, item, position);

			imageBg.setRadius(DensityUtils.dip2px(imageBg.getContext(), 5.0f));
			ImageLoader.getInstance().loadSized(imageBg.getContext(), item.getImg_url(), imageBg, R.mipmap.rmt_icon_default_img_3_4, R.mipmap.rmt_icon_default_img_3_4);
			tvTitle.setText(item.getNews_title());
		}
	}

	/**
	 * Recommended video card (-1011) with an inline player, share, comment and praise actions.
	 */
	protected class VideoRecommendedHolder extends NewsListHolder {
		@BindView(R.id.img_bg)
		AppCompatImageView imageBg;
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.list_video_player)
		ListVideoView videoView;
		@BindView(R.id.img_share)
		AppCompatImageView imageShare;
		@BindView(R.id.img_message)
		AppCompatImageView imageMessage;
		@BindView(R.id.tv_message_num)
		TextView tvMessageNum;
		@BindView(R.id.img_praise)
		AppCompatImageView imageParse;
		@BindView(R.id.tv_praise_num)
		TextView tvPraiseNum;
		@BindView(R.id.tv_time)
		TextView tvTime;

		VideoRecommendedHolder (View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);
		}

		@Override
		public void bindView(final Context context, final NewsListItemEntity item, int position) {
			super.bindView(context, item, position);

			ImageLoader.getInstance().loadWithOption(imageBg.getContext(), item.getImg_url(), imageBg, R.mipmap.rmt_icon_default_img_16_9, R.mipmap.rmt_icon_default_img_16_9, ((int) DisplayUtils.dpToPxByApp(5.0f)), true);
			tvTitle.setText(item.getNews_title());
			ListVideoDataEntity dataEntity = new ListVideoDataEntity(item.getNews_id(),
					item.getVideo_url(), item.getImg_url(), position);
			dataEntity.setVideoTime(item.getVideo_time());
			dataEntity.setVideoTitle(item.getNews_title());
			videoView.setVideo(dataEntity);

			// Counts come from video_detail when present. Otherwise the reply count is read from
			// the item and the praise slot shows its placeholder label. A praise count of 0 also
			// shows the label instead of "0".
			final VideoEntity videoDetail = item.getVideo_detail();
			if (null == videoDetail) {
				tvMessageNum.setText(NumberFormatUtils.formatCountString(item.getReply_count()));
				tvPraiseNum.setText(context.getString(R.string.user_msg_thumb));
				imageParse.setImageResource(R.mipmap.icon_praise);
			} else {
				tvMessageNum.setText(NumberFormatUtils.formatLongCount(videoDetail.getReply_count()));
				tvPraiseNum.setText(videoDetail.getPraise_count() == 0L ? context.getString(R.string.user_msg_thumb) : NumberFormatUtils.formatLongCount(videoDetail.getPraise_count()));
				imageParse.setImageResource(videoDetail.isIs_praise() ? R.mipmap.icon_praised : R.mipmap.icon_praise);
			}

			// Sharing goes through the adapter's shareHandler as a SUBJECT share built from the
			// item's share fields and subject id.
			imageShare.setOnClickListener(view -> {
				if (null != shareHandler
						&& null != adapterRef
						&& adapterRef.get() != null
						&& adapterRef.get().shareHandler != null) {

					adapterRef.get().shareHandler.onShare(
							new SocialShareEntity(item.getShare_url(),
									item.getShare_img(), item.getShare_title(), item.getShare_brief(), item.getSubject_id()),
							item,
							RecordManager.ShareType.SUBJECT
					);
				}
			});

			// The comment icon opens the video detail screen with its dialog flag set to true,
			// passing the adapter's detailFrom.
			imageMessage.setOnClickListener(view -> NewsListRecyclerAdapter.this.getContext().startActivity(VideoDetailActivity.buildIntentWithDialog(NewsListRecyclerAdapter.this.getContext(), item.getVideo_detail(), detailFrom, true)));
			imageParse.setOnClickListener(view -> {
				// Praise is ignored when offline, when there is no video detail or when the item
				// is already praised. Otherwise the icon scales to 1.5x over 500 ms, the listener
				// scales it back, and is_praise becomes true with the count raised by one. For
				// example, 0 becomes 1 and shows the formatted "1".
				if (!NetworkUtils.isNetworkConnected(NewsListRecyclerAdapter.this.getContext())) {
					return;
				}
				if (null == videoDetail) {
					return;
				}
				if (videoDetail.isIs_praise()) {
					return;
				}
				if (!videoDetail.isIs_praise()) {
					ViewPropertyAnimator animator = imageParse.animate()
							.scaleX(1.5f)
							.scaleY(1.5f)
							.setDuration(500L);
					animator.setListener(new VideoRecommendedAnimatorListener());
					animator.start();
				}
				videoDetail.setIs_praise(!videoDetail.isIs_praise());
				imageParse.setImageResource(videoDetail.isIs_praise() ? R.mipmap.icon_praised : R.mipmap.icon_praise);
				if (videoDetail.isIs_praise()) {
					videoDetail.setPraise_count(videoDetail.getPraise_count() + 1L);
				} else {
					videoDetail.setPraise_count(videoDetail.getPraise_count() - 1L);
				}
				tvPraiseNum.setText(videoDetail.getPraise_count() == 0L ? context.getString(R.string.user_msg_thumb) : NumberFormatUtils.formatLongCount(videoDetail.getPraise_count()));
				// Subscribers get the news id and the new praise state.
				EventBus.getDefault().post(new PraiseEvent(item.getNews_id(), videoDetail.isIs_praise())); // 通知点赞
			});
		}

		class VideoRecommendedAnimatorListener implements android.animation.Animator.AnimatorListener {

			VideoRecommendedAnimatorListener () {}

			@Override
			public void onAnimationStart(android.animation.Animator animation) {}

			/**
			 * Returns the praise icon to normal size over 600 ms once the enlarge animation ends.
			 */
			@Override
			public void onAnimationEnd(android.animation.Animator animation) {
				ViewPropertyAnimator scaleBackAnimator = imageParse.animate()
						.scaleX(1)
						.scaleY(1)
						.setDuration(600);
				scaleBackAnimator.start();
			}

			@Override
			public void onAnimationCancel(android.animation.Animator animation) {}

			@Override
			public void onAnimationRepeat(android.animation.Animator animation) {}
		}
	}

	/**
	 * Two-column grid card (kinds 39 and 40). Inner, non-static class because it reads the
	 * adapter's useLoadUrl, showPraiseCount, showInfoAtBottom and showNewsInfo directly.
	 */
	public class DoubleGridViewHolder extends NewsListHolder {

		@BindView(R.id.title)
		TextView title;
		@BindView(R.id.bg_image)
		ImageFourThree bgImage;
		@BindView(R.id.parent_fl)
		FrameLayout parentFl;
		@BindView(R.id.item_ll)
		LinearLayout itemLl;
		@BindView(R.id.time_long_tv)
		TextView timeLongTv;
		@BindView(R.id.label_iv)
		TagImageView labelIv;
		@BindView(R.id.grid_bottom_view)
		NewsInfoAtBottom mInfoAtBottom;
		@BindView(R.id.thumb_tv)
		TextView thumbTv;
		@BindView(R.id.cardView)
		CardView cardView;

		DeleteOptionPopup deletePopup;

		public DoubleGridViewHolder(View view, NewsListRecyclerAdapter adapter) {
			super(view, adapter);
		}

		private void updateLabel(NewsListItemEntity data) {
			if(!useLoadUrl){
				labelIv.setVisibility(View.GONE);
			}else{
				labelIv.setVisibility(View.VISIBLE);
				labelIv.setTagType(data.getLabel());
			}
		}

		@Override
		public void bindView(Context context, final NewsListItemEntity item, final int position) {
			// Subject-channel items use big_img and subject_name. Other items use load_url when
			// useLoadUrl is set (the gif once the scroll listener switches it), or img_url
			// otherwise.
			if(item.isSubjectChannel()){
				item.setImg_url_opt(ImageUrlUtils.resizeImageUrl(item.getBig_img(), 1));
				ImageLoader.getInstance().loadBlurredWithRadius(itemView.getContext(), item.getImg_url_opt(), bgImage,
						R.mipmap.rmt_no_logo_default_image_4_3, R.mipmap.rmt_no_logo_default_image_4_3, (int) DisplayUtils.dpToPxByApp(3.0f));
				title.setText(item.getSubject_name());
			}else{
				item.setImg_url_opt(ImageUrlUtils.resizeImageUrl(useLoadUrl ? item.getLoad_url() : item.getImg_url(), 1));
				ImageLoader.getInstance().loadBlurredWithRadius(itemView.getContext(), item.getImg_url_opt(), bgImage,
						R.mipmap.rmt_no_logo_default_image_4_3, R.mipmap.rmt_no_logo_default_image_4_3, (int) DisplayUtils.dpToPxByApp(3.0f));
				title.setText(item.getNews_title());
			}

			if (showPraiseCount && item.getPraise_count() != 0) {
				thumbTv.setVisibility(View.VISIBLE);

				thumbTv.setText(NumberFormatUtils2.formatShortCount(item.getPraise_count()));

				// setCompoundDrawables draws using the drawable's own bounds, so the bounds are
				// set to the minimum size first; without them the thumb icon would not be drawn.
				Drawable drawable = context.getResources().getDrawable(R.mipmap.thumb_white_bg);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				thumbTv.setCompoundDrawables(drawable, null, null, null);
			} else {
				thumbTv.setVisibility(View.GONE);
			}

			if(showInfoAtBottom){
				mInfoAtBottom.setVisibility(View.VISIBLE);
				// With the info bar visible, the title's bottom margin is set to 0 so the title
				// sits directly above the bar.
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)title.getLayoutParams();
				layoutParams.bottomMargin = 0;
				title.setLayoutParams(layoutParams);
			}else{
				mInfoAtBottom.setVisibility(View.GONE);
			}

			// A video item shows its duration only when video_time is positive, and always binds
			// the info bar with the delete option.
			if (item.getFlag() == 4 || item.isHas_video()) {
				if (item.getVideo_time() > 0) {
					timeLongTv.setText(DateUtils2.formatMinutesSeconds(item.getVideo_time()));
					timeLongTv.setVisibility(View.VISIBLE);
				} else {
					timeLongTv.setVisibility(View.GONE);
				}
				mInfoAtBottom.bindWithDelete(item, showNewsInfo);
			} else {
				if(timeLongTv != null){
					timeLongTv.setVisibility(View.GONE);
				}
				// A non-video item falls back to the plain info bar when the adapter reference is
				// gone.
				if (adapterRef == null || adapterRef.get() == null) {
					mInfoAtBottom.bind(item);
				} else {
					mInfoAtBottom.bindWithDelete(item, showNewsInfo);
				}
			}

			updateLabel(item);

			deletePopup = null;
			mInfoAtBottom.setOnClickDeleteItem(new NewsInfoAtBottom.OnDeleteClickListener() {
				@Override
				public void onDeleteClick() {
					// The popup is created lazily on the first delete tap and reused until this
					// holder is bound to another item.
					if (deletePopup == null) {
						deletePopup = new DeleteOptionPopup(itemView.getContext(), item.getNews_id());
					}

					deletePopup.setReasons(item.getDislike_reason());

					NewsListItemEntity deleteEntity = NewsListItemEntity.newDeleteInstance(item);
					// The listener is attached on every tap with the position captured at bind
					// time. The removal uses this outer adapter's list and the weak reference for
					// notifications; both point to the same adapter, because holders are created
					// with this.
					deletePopup.setListener(position, new DeleteOptionPopup.OnOptionSubmitListener() {
						@Override
						public void onSubmitted(int newsIndexPosition) {
							//删除已经删除的item,此过程需要handle到recyclerview的datachange事件
							if (newsIndexPosition >= 0) {
								NewsListRecyclerAdapter.this.getDataList().remove(newsIndexPosition);
								adapterRef.get().notifyItemRemoved(newsIndexPosition);
								adapterRef.get().notifyItemRangeChanged(newsIndexPosition, adapterRef.get().getItemCount() - newsIndexPosition);
								// After the removal, a trailing null footer is also dropped so the
								// list does not end with an empty footer row.
								if ((adapterRef.get().getItemCount() > 0) && (NewsListRecyclerAdapter.this.getDataList().get(adapterRef.get().getItemCount() - 1) == null)) {
									adapterRef.get().getDataList().remove(adapterRef.get().getItemCount() - 1);
									adapterRef.get().notifyItemRemoved(adapterRef.get().getItemCount());
								}
							}
						}

						@Override
						public void onSubmitFailed() {
						}

						@Override
						public void onStart() {
						}
					});

					// The popup is shown, and the delete tap recorded, only when the item yields a
					// delete instance and the adapter is still reachable. Gravity 81 is BOTTOM |
					// CENTER_HORIZONTAL.
					if (deleteEntity != null && adapterRef != null && adapterRef.get() != null) {
						deletePopup.showAtLocation(adapterRef.get().getRecyclerViewRef().get(), 81, 0, 0);

						//打点负反馈删除Action
						HashMap<String, Object> args = new HashMap<>();
						args.put("newsId", deleteEntity.getNews_id());
						RecordManager.recordWithOps(RecordManager.Where.NEWS_MAIN, RecordManager.Action.CLICK_DELETE_NEWS, args);
					}
				}
			});

		}
	}

}
