/*
 * Adds two row kinds to the subject list adapter: a row of subject tags and a subject title row.
 * Position 0 is bound as a header, other rows go by the entity's kind, and any other kind falls
 * back to the superclass. Tags come from setSubjectTags and are shared by all tag rows. Tapping a
 * tag scrolls the list to that subject, and tapping a foldable title opens the category screen.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.callback.ShareCallback;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.CategoryActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.holder.NewsListHolder;
import cn.pelnevik.www.covermedia.ui.view.FlowLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubjectAdapter extends SubjectListRecyclerAdapter {
    /**
     * Read by AllTypeHolder.bindTags; null or empty means the tag row stays blank.
     */
    private List<SubjectTag> subjectTags;

    public SubjectAdapter(SuperRecyclerView listView, ShareCallback callback, FollowListener listener) {
        super(listView, callback, listener);
    }

    /**
     * Only stores the list and triggers no refresh; a tag row that has already added its tags
     * keeps them.
     */
    public void setSubjectTags(List<SubjectTag> tags) {
        this.subjectTags = tags;
    }

    @Override
    public void onBindItemViewHolder(ButterKnifeHolder holder, int position) {
        // Any failure, including a cast error when a holder does not match its row kind, is logged
        // and the row is left as it was.
        try {
            // Position 0 is always treated as the header and cast to HeaderHolder.
            if (position > 0) {
                final NewsListItemEntity newsListItemEntity = getDataList().get(position);
                if (newsListItemEntity != null) {
                    // 116: row with all subject tags, -30: subject title row
                    if (newsListItemEntity.getKind() == 116) {
                        // The cast matches onCreateItemViewHolder, which makes an AllTypeHolder
                        // for view type 116; any other holder here throws and is caught below.
                        AllTypeHolder typeHolder = (AllTypeHolder) holder;
                        typeHolder.bindTags();
                        return;
                    } else if (newsListItemEntity.getKind() == -30) {
                        SubjectTypeHolder hodler = (SubjectTypeHolder) holder;
                        hodler.bind((newsListItemEntity));
                        return;
                    }
                }
                // Null entities and all other kinds use the superclass binding.
                super.onBindItemViewHolder(holder, position);
            } else {
                ((HeaderHolder) holder).bindView(getContext(), getDataList().get(position), position);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public ButterKnifeHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // -104: empty list placeholder
        if (viewType == -104) {
            return new SubjectListRecyclerAdapter.EmptyListHolder(LayoutInflater.from(getContext()).inflate(R.layout.vw_topic_list_data_empty, parent, false));
        } else if (viewType == -30) {
            return new SubjectTypeHolder(LayoutInflater.from(getContext()).inflate(R.layout.vw_subject_type, parent, false));
        } else if (viewType == 116) {
            return new SubjectAdapter.AllTypeHolder(LayoutInflater.from(getContext()).inflate(R.layout.vw_subject_all_type, parent, false));
        } else {
            return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    /**
     * Row that shows one tag view per SubjectTag in a FlowLayout; tagsAdded keeps a recycled
     * holder from appending the same tags again on rebind.
     */
    protected class AllTypeHolder extends NewsListHolder {
        @BindView(R.id.type_list)
        FlowLayout mListView;
        boolean tagsAdded = false;

        AllTypeHolder(View itemView) {
            super(itemView, null);
        }

        public void bindTags() {
            // An empty or null list leaves tagsAdded false, so a later bind after tags arrive
            // still fills the row.
            if (EmptyUtils.isListEmpty(subjectTags) || tagsAdded) {
                return;
            }
            for (SubjectTag item : subjectTags) {
                LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
                // Inflated without a parent, so the layout root's own layout parameters are
                // dropped and set explicitly below.
                TextView textView = (TextView) inflater.inflate(R.layout.item_subject_tag, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Tags are spaced by 12dp to the right and 9dp below, converted to pixels for the
                // current display.
                layoutParams.rightMargin = ((int) DisplayUtils.dpToPxByApp(12.0f));
                layoutParams.bottomMargin = ((int) DisplayUtils.dpToPxByApp(9.0f));
                textView.setLayoutParams(layoutParams);
                textView.setText(item.subjectName);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loop variable is captured per tag, so each view scrolls to its own
                        // subjectId.
                        SubjectAdapter.this.getRecyclerViewRef().get().scrollToItem(item.subjectId);
                    }
                });
                mListView.addView(textView);
            }
            // Set only after every tag is added; a later change of subjectTags is not shown by
            // this holder.
            tagsAdded = true;
        }
    }

    /**
     * Title row for one subject: it shows the name, shows the more label only for foldable
     * subjects, and makes the title area open the category screen.
     */
    class SubjectTypeHolder extends NewsListHolder {
        @BindView(R.id.title)
        TextView mTitleTextView;

        @BindView(R.id.title_layout)
        ViewGroup mTitleContainer;

        @BindView(R.id.tv_more)
        TextView mMoreTv;

        SubjectTypeHolder(View itemView) {
            super(itemView, null);
        }

        public void bind(NewsListItemEntity entity) {
            // Color is resolved from the current theme on each bind, so a recycled row picks up
            // theme changes.
            mTitleTextView.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b1));
            mTitleTextView.setText(entity.getSubject_name());

            // 标准话题列表，控用更多
            if (entity.getIs_fold() == 1) {
                mMoreTv.setVisibility(View.VISIBLE);
            } else {
                mMoreTv.setVisibility(View.GONE);
            }

            // A new listener replaces the old one on each bind and captures this row's entity.
            mTitleContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 标准话题列表，控用更多
                    if (entity.getIs_fold() == 1) {
                        HashMap<String, Object> ops = new HashMap<>();
                        ops.put("subjectId", entity.getSubject_id());
                        // Records the more-click with the subject id before navigating, under the
                        // current channel from ChannelSession.
                        RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_MORE_IN_TOPIC_LIST, ops);
                        Intent intent = new Intent(itemView.getContext(), CategoryActivity.class);
                        // The category screen gets the subject id and name, the entity's news id
                        // as category id, and this adapter's channel id and type.
                        intent.putExtra("subject_id", entity.getSubject_id());
                        intent.putExtra("category_name", entity.getSubject_name());
                        intent.putExtra("category_id", entity.getNews_id());
                        intent.putExtra("channel_id", SubjectAdapter.this.getChannel().channel_id);
                        intent.putExtra("channel_type", SubjectAdapter.this.getChannel().type);

                        itemView.getContext().startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Id and display name of one subject; the fields are package-private and are read by the tag
     * row.
     */
    public static class SubjectTag {
        public SubjectTag(int subjectId, String subjectName) {
            this.subjectId = subjectId;
            this.subjectName = subjectName;
        }

        int subjectId;
        String subjectName;
    }
}
