/*
 * Shows the user section of a combined search result as a horizontal strip of avatars and names.
 * The constructor sets up the horizontal list, the spacing after its last card, and an adapter.
 * The adapter's rows load the avatar, highlight the search keyword in the nickname and open a
 * profile on tap. bind then swaps in the section's users and stores the keyword those rows read.
 * The "more" link posts an event on the EventBus with jump index 1.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.SearchClickMoreJumpEvent;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.ui.activity.HaotiHomeActivity;
import cn.pelnevik.www.covermedia.ui.adapter.BindableSuperRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.HighlightUtils;

import com.aheading.news.langzhong.R;

import org.greenrobot.eventbus.EventBus;

public class SearchMultipleUserHolder extends ButterKnifeHolder {

    @BindView(R.id.user_list)
    SuperRecyclerView userList;

    @BindView(R.id.click_more)
    TextView clickMore;
    @BindView(R.id.category_tv)
    TextView categoryTv;
    @BindView(R.id.divider)
    View divider;


    /**
     * Created once in the constructor and reused across binds; bind only replaces its items.
     */
    private BindableSuperRecyclerAdapter<NewsListItemEntity, SparseViewHolder> userAdapter;
    /**
     * Read when each row binds, to highlight the nickname; bind stores it before the items change.
     */
    private String keyword;

    public SearchMultipleUserHolder(final View itemView) {
        super(itemView);
        // Right padding for the last card, read from the dp15 dimension.
        final int padding = (int) itemView.getContext().getResources().getDimension(R.dimen.dp15);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        userList.getRecyclerView().setLayoutManager(linearLayoutManager);
        // The decoration reads userAdapter only when offsets are computed during layout, which
        // comes after the assignment below. Only the last item gets right padding; for example,
        // with 4 users only position 3 gets the extra space.
        userList.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == userAdapter.getItems().size() - 1) {
                    outRect.right = padding;
                }
            }
        });
        userAdapter = new BindableSuperRecyclerAdapter<NewsListItemEntity, SparseViewHolder>(userList) {
            @NonNull
            @Override
            public ButterKnifeHolder onCreateHolder(@NonNull ViewGroup parent, int viewType) {
                View layout = LayoutInflater.from(getContext()).inflate(R.layout.search_multiple_user_item_layout, parent, false);
                return new SparseViewHolder(layout);
            }

            @Override
            public void bindHolder(SparseViewHolder holder, final NewsListItemEntity entity, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.user_head_image);
                TextView nameTv = (TextView) holder.getView(R.id.user_name_tv);
                RelativeLayout rootRL = (RelativeLayout) holder.getView(R.id.root_ll);
                ImageView starSpecialness = (ImageView) holder.getView(R.id.label_icon);
                //头像
                ImageLoader.getInstance().loadNoTransition(getContext(), entity.getAvatar(), imageView, R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);
                //昵称
                nameTv.setText(!TextUtils.isEmpty(entity.getNickname()) ? HighlightUtils.highlight(getContext(), entity.getNickname(), keyword) : "");
                // The label icon shows only for a user with a positive label kind and flag 0, so
                // flag 1 users never show it.
                starSpecialness.setVisibility(entity.getLabel_kind() > 0 && entity.getFlag() == 0 ? View.VISIBLE : View.GONE);
                //item事件
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flag 1 accounts open HaotiHomeActivity. All others open the user center,
                        // with 0L as the first id and the account id as the second.
                        if (entity.getFlag() == 1) {
                            HaotiHomeActivity.start(getContext(), entity.getAccount_id());
                        } else {
                            FollowActions.openUserCenter(getContext(), 0L, entity.getAccount_id());
                        }
                    }
                });


                // A name tap routes exactly like an avatar tap.
                nameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (entity.getFlag() == 1) {
                            HaotiHomeActivity.start(getContext(), entity.getAccount_id());
                        } else {
                            FollowActions.openUserCenter(getContext(), 0L, entity.getAccount_id());
                        }
                    }
                });
            }
        };
        userList.setAdapter(userAdapter);
    }


    /**
     * The divider hides only on the last row of the outer list; for example, size 3 hides it at
     * position 2. The keyword is stored before setItems so rows rebound from the new items
     * highlight with it.
     */
    public void bind(NewsListItemEntity newsListItemEntity, String keyWord, int size, int position) {
        if (position == size - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        this.keyword = keyWord;
        if(newsListItemEntity.getSearchResultUserEntity().isHas_more()){
            clickMore.setVisibility(View.VISIBLE);
        }else{
            clickMore.setVisibility(View.GONE);
        }
        userAdapter.setItems(newsListItemEntity.getSearchResultUserEntity().getList());
        categoryTv.setText(R.string.follow_tab_user);
    }


    /**
     * Posts jump index 1 on the default EventBus; the moment holder posts 2 for its section.
     */
    @OnClick(R.id.click_more)
    public void onViewClicked() {
        SearchClickMoreJumpEvent searchClickMoreJumpEvent=new SearchClickMoreJumpEvent();
        searchClickMoreJumpEvent.setJumpToIndex(1);
        EventBus.getDefault().post(searchClickMoreJumpEvent);
    }

}
