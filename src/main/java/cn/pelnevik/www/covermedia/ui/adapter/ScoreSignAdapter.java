/*
 * Shows a row of daily check-in cells from a list of ScoreSignEntity. setData swaps in the list
 * and redraws everything. Each cell shows either the signed icon with a blank score, or the
 * unsigned icon with the score followed by "分". The day label comes from a string resource filled
 * with the position plus one, except at position 7, which gets a fixed label.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.data.entity.ScoreSignEntity;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

public class ScoreSignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private List<ScoreSignEntity> list = new ArrayList<>();
    /**
     * Used only to read the day-label string resource in onBindViewHolder.
     */
    private Context context;

    public ScoreSignAdapter(Context context) {
        this.context = context;

    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ScoreSignViewHolder scoreSignViewHolder = (ScoreSignViewHolder) holder;
        // The entity is looked up by adapter position, while the day label below uses the position
        // argument.
        ScoreSignEntity item = list.get(scoreSignViewHolder.getAdapterPosition());
        if (item.isSign()) {
            // The score text is cleared so that a recycled cell does not keep a previous unsigned
            // cell's score.
            scoreSignViewHolder.scoreText.setText("");
            scoreSignViewHolder.signIcon.setImageResource(R.mipmap.rmt_ic_score_signed);
        } else {
            scoreSignViewHolder.scoreText.setText(item.getScore() + "分");
            scoreSignViewHolder.signIcon.setImageResource(R.mipmap.ic_score_unsign);
        }
        // Position 7 is the eighth cell; for example position 0 gives the label built from "1",
        // and position 6 from "7".
        if (position == 7) {
            scoreSignViewHolder.dayText.setText("第7天后连续签到");
        } else {
            scoreSignViewHolder.dayText.setText(String.format(context.getString(R.string.score_task_day_num), (position + 1) + ""));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_score_sign_layout, parent, false);
        return new ScoreSignViewHolder(view);
    }

    /**
     * The given list is stored as is, not copied, and it must not be null because getItemCount
     * calls size() on it.
     */
    public void setData(List<ScoreSignEntity> signData) {
        list = signData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ScoreSignViewHolder extends RecyclerView.ViewHolder {


        TextView dayText;
        TextView scoreText;
        ImageView signIcon;

        public ScoreSignViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.item_list_score_day);
            scoreText = itemView.findViewById(R.id.item_list_score_day_num);
            signIcon = itemView.findViewById(R.id.item_list_score_img_day_sign);
        }
    }
}
