/*
 * Fills one page of the faces grid: five cells showing faces page*5 to page*5+4, with a check icon
 * on the selected face. Each cell's global face index is kept in its image's tag so the click
 * handler can read it back.
 */
package cn.pelnevik.www.covermedia.ui.widget.emotionview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.aheading.news.langzhong.R;

public class FaceAdapter extends BaseAdapter {

    public FaceAdapter(Context context, int page){
        this.context = context;
        this.page = page;
    }

    /**
     * The index is global across pages, so only the page holding that face shows the check.
     */
    public void setSelected(int index){
        selectedPosition = index;
    }

    @Override
    public int getCount() {
        // Fixed at five per page; FaceView's per-page count must stay the same.
        return 5;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_face_item, parent, false);
            holder = new ViewHolder();
            holder.faceImage = (ImageView) convertView.findViewById(R.id.iv_face);
            holder.chooseIcon = (ImageView) convertView.findViewById(R.id.iv_choose);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Page 1, position 2 gives face 7.
        int index = page*5+position;
        holder.faceImage.setImageResource(EmotionManager.getInstance(context).getFaceRes(index));
        holder.faceImage.setTag(index);
        holder.chooseIcon.setVisibility(index==selectedPosition?View.VISIBLE:View.GONE);
        return convertView;
    }

    class ViewHolder{
        public ImageView faceImage;
        public ImageView chooseIcon;
    }

    private Context context;
    private int selectedPosition;
    private int page;
}
