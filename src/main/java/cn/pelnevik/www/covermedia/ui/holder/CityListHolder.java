/*
 * Renders one row of an expandable city tree and handles its clicks. bindItem sets the left indent
 * from indentMode and shows the name plus a location icon, an arrow, or a new or hot badge
 * according to the TreeEntity. It also sets the click listeners. Clicking a parent row splices its
 * children into or out of the CityTreeAdapter's node list and notifies the adapter of that range.
 * Clicking a leaf, or the location row's check button, posts the city channel on EventBus and
 * records the switch. setIndentMode must be called before bindItem for the indent to take effect.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.citylist.TreeEntity;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.CityTreeAdapter;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import app.common.base.util.theme.NightModeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityListHolder extends ButterKnifeHolder {

    @BindView(R.id.list_item_name)
    TextView list_item_name;
    @BindView(R.id.list_item_arrow)
    ImageView list_item_arrow;
    @BindView(R.id.list_item_hot)
    ImageView list_item_hot;
    @BindView(R.id.list_item_check)
    TextView list_item_check;

    /**
     * Tree-level code read by bindItem: 100, 101 and 102 give 15, 30 and 45 dp of left padding,
     * and any other value keeps 15 dp.
     */
    private int indentMode;

    private Context context;

    public void setIndentMode(int mode) {
        this.indentMode = mode;
    }

    public CityListHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public void bindItem(final TreeEntity entity, RecyclerView.Adapter adapter) {
        // The cast throws ClassCastException for any other adapter type; the expand and collapse
        // handler needs this adapter's node list.
        final CityTreeAdapter ca = (CityTreeAdapter) adapter;

        int pleft = (int) DisplayUtils.dpToPxByApp(15);
        int pright = (int) DisplayUtils.dpToPxByApp(15);

        // left indent depends on the tree level
        int pleftMap = 15;
        switch (indentMode) {
            case 100:
                pleftMap = 15;
                break;
            case 101:
                pleftMap = 30;
                break;
            case 102:
                pleftMap = 45;
                break;
            default:
                break;
        }
        // The initial 15 dp left value is replaced by the level indent while the right padding
        // stays 15 dp; for example, indentMode 101 gives 30 dp converted to pixels.
        pleft = (int) DisplayUtils.dpToPxByApp(pleftMap);
        itemView.setPadding(pleft, 0, pright, 0);

        list_item_name.setText(entity.getData().getName());

        // Every optional decoration is reset first, because holders are recycled and a previous
        // row's icons would otherwise stay visible.
        list_item_check.setVisibility(View.GONE);
        list_item_check.setCompoundDrawables(null, null, null, null);
        list_item_arrow.setVisibility(View.GONE);
        list_item_hot.setVisibility(View.GONE);
        list_item_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // 判断是否是定位城市
        if (entity.getViewType() == 103) {
            // The location row gets a day or night pin icon and a visible check button with the
            // change icon, so the check button shows only on this row.
            if (NightModeUtils.isNightMode(context)) {
                list_item_name.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_channel_location_night, 0, 0, 0);
            } else {
                list_item_name.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_channel_location_day, 0, 0, 0);
            }
            list_item_check.setVisibility(View.VISIBLE);
            list_item_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_location_change_btn, 0, 0, 0);
        }
        list_item_name.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b2));

        if (entity.isHasChild()) {
            list_item_arrow.setVisibility(View.VISIBLE);
            if (entity.isExpand()) {
                list_item_arrow.setImageResource(R.mipmap.ic_city_arrow_up);
            } else {
                list_item_arrow.setImageResource(R.mipmap.ic_city_arrow_down);
            }
        } else if (!(entity.getViewType() == 103)) {
            // Badges appear only on non-location leaf rows: label 1 shows the new icon, 2 the hot
            // icon, and any other value shows none.
            if (entity.getData().getLabel() == 1) {
                list_item_hot.setImageResource(R.mipmap.ic_new);
                list_item_hot.setVisibility(View.VISIBLE);
            } else if (entity.getData().getLabel() == 2) {
                list_item_hot.setImageResource(R.mipmap.ic_hot);
                list_item_hot.setVisibility(View.VISIBLE);
            }
        }

        // Because the check button is hidden on every row except the location row, this listener
        // only takes effect there.
        list_item_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换频道
                selectCityChannel(entity.getData());
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location row ignores row clicks; its switch goes through the check button
                // instead.
                if (entity.getViewType() == 103) {
                    return;
                }
                // The position is read at click time, not at bind time, so it locates the row in
                // the current node list.
                int pos = getAdapterPosition();
                if (entity.isHasChild()) {
                    if (entity.isExpand()) {
                        //折叠
                        int count = collapseAndCountItems(entity);
                        // count covers the direct children plus the children of any expanded
                        // child. For example, three children where one expanded child holds two
                        // give 5 rows, which are removed starting right after the parent.
                        ca.getNodes().removeAll(getSubList(pos + 1, count, ca));
                        ca.notifyItemRangeRemoved(pos + 1, count);
                    } else {
                        //展开
                        ca.getNodes().addAll(pos + 1, entity.getList());
                        // Only the direct children are inserted, right after the parent, so the
                        // notified range equals the child list size.
                        ca.notifyItemRangeInserted(pos + 1, entity.getList().size());
                    }
                    // Flips the node's expand flag after the list edit, so both branches above
                    // read the old state; the row is then redrawn to update its arrow.
                    ca.getNodes().get(pos).setExpand(!entity.isExpand());
                    ca.notifyItemChanged(pos);
                } else {
                    // 切换频道
                    selectCityChannel(entity.getData());
                }
            }
        });
    }

    // Posts the chosen city channel as an event and records the switch
    private void selectCityChannel(ChannelEntity channelEntity) {
        // Sets type 999 and eventCode 1 on the passed entity itself, posts it to the default
        // EventBus, then records the switch with its channel id under the home page.
        channelEntity.setType(999);
        channelEntity.eventCode = 1;
        EventBus.getDefault().post(channelEntity);
        HashMap<String, Object> channelparams = new HashMap<>();
        channelparams.put("channelId", channelEntity.getChannel_id());
        RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.LOCAL_CHANNEL_SWITCH_CITY, channelparams);
    }

    /**
     * Counts 1 for each child, plus that child's own children when it is expanded. Children that
     * have children are set collapsed, so a later expand reinserts them closed.
     */
    private int collapseAndCountItems(TreeEntity emitterEntity) {
        int i = 0;
        for (TreeEntity entity : emitterEntity.getList()) {
            if (entity.isExpand()) {
                i = i + entity.getList().size();
            }
            if (entity.isHasChild()) {
                entity.setExpand(false);
            }
            i++;
        }
        return i;
    }

    /**
     * 截取从start开始后面的count个NodesData
     */
    private List<TreeEntity> getSubList(int start, int count, CityTreeAdapter ca) {
        // Copying the range means removeAll does not read a view of the list it is modifying. An
        // out-of-range request prints the exception and returns an empty list, so nothing is
        // removed.
        List<TreeEntity> list = new ArrayList<>();
        try {
            list.addAll(ca.getNodes().subList(start, start + count));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
