/*
 * Lists departments in a recycler view and opens a government channel list when a row is tapped.
 * Every row uses the same department holder whatever its type; it binds a medal for the top three
 * ranks, a logo, a new-content dot and the name. onItemClick turns the tapped department into a
 * ChannelEntity and starts GovernmentListActivity with it.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.DepartListEntity;
import cn.pelnevik.www.covermedia.ui.activity.GovernmentListActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class DepartmentListAdapter extends BaseSuperRecyclerViewAdapter<DepartListEntity> {
    public DepartmentListAdapter(SuperRecyclerView mRecyclerView) {
        super(mRecyclerView);
    }

	@Override
	public void appendData( List<DepartListEntity> list ){
		super.appendData(list);
	}

    /**
     * Returns the entity's own type, but createItemHolder ignores it and builds the same holder
     * for every value.
     */
    @Override
    public int getItemType(int position) {
        return getDataList().get(position).getType();
    }


    /**
     * Copies the department's name, related channel id and channel type into a new ChannelEntity,
     * passed under the extra key data. An out-of-range position is ignored after the base
     * handling.
     */
    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
    	if( !isValidPosition(position)){
    		return;
		}
	    DepartListEntity entity = getDataList().get(position);
	    ChannelEntity channelEntity = new ChannelEntity();
	    channelEntity.setChannel(entity.getName());
	    channelEntity.setChannel_id(entity.getRelateChannelId());
	    channelEntity.setType(entity.getChannelType());
	    Intent intent = new Intent(v.getContext(), GovernmentListActivity.class);
	    intent.putExtra("data",channelEntity);
	    v.getContext().startActivity(intent);
    }


    @Override
    public void bindItemHolder(ButterKnifeHolder holder, int position) {

	    DepartListEntity entity = getDataList().get(position);
	    ((BaseDepartmentHolder)holder).bind(getContext(), entity, position);
    }

    /**
     * Only the default branch exists, so every view type inflates item_department_list.
     */
    @Override
    public ButterKnifeHolder createItemHolder(ViewGroup parent, int viewType) {
        ButterKnifeHolder holder = null;
        switch (viewType){
            default:
                holder = new DepartmentItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_department_list,parent,false),this);
        }
        return holder;
    }

    /**
     * Base type that bindItemHolder casts to; its bind does nothing, so subclasses supply all row
     * content.
     */
    public static class BaseDepartmentHolder extends ButterKnifeHolder{

	    public BaseDepartmentHolder(View itemView,DepartmentListAdapter adapter) {
		    super(itemView);
		    new WeakReference<>(adapter);
	    }

	    public void bind(Context context,DepartListEntity entity, int position){}
    }


	class DepartmentItemViewHolder extends BaseDepartmentHolder{
		@BindView(R.id.img_medal)
		ImageView mImMedal;
		@BindView(R.id.img_depart_logo)
		ImageView mImgDepartLogo;
		@BindView(R.id.img_red_point)
		ImageView mImdRed;
		@BindView(R.id.txt_department_name)
		TextView mTxtDepartName;
		public DepartmentItemViewHolder(View itemView, DepartmentListAdapter adapter) {
			super(itemView, adapter);
		}

		@Override
		public void bind(Context context, DepartListEntity entity, int position) {
			super.bind(context, entity, position);
			setMedalRank(entity.getOrder());
			ImageLoader.getInstance().loadNoTransition(context, entity.getLogo(), mImgDepartLogo, R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);
			// INVISIBLE rather than GONE keeps the dot's space, so the name stays in the same
			// place whether or not the department has new content.
			mImdRed.setVisibility(entity.isNew_tips()? View.VISIBLE:View.INVISIBLE);
			mTxtDepartName.setText(entity.getName());

		}

		/**
		 * Ranks 1, 2 and 3 each get their own medal image; any other rank, including 0 or a
		 * negative value, hides the medal but keeps its space. Visibility is reset to visible
		 * first because a reused holder may have hidden it for a lower-ranked row.
		 */
		public void setMedalRank(int rank) {
			mImMedal.setVisibility(View.VISIBLE);
			switch (rank) {
				case 1:
					mImMedal.setImageResource(R.mipmap.ic_depart_medal_1);
					break;
				case 2:
					mImMedal.setImageResource(R.mipmap.ic_depart_medal_2);
					break;
				case 3:
					mImMedal.setImageResource(R.mipmap.ic_depart_medal_3);
					break;
				default:
					mImMedal.setVisibility(View.INVISIBLE);
					break;
			}
		}

	}

}
