/*
 * Shows the days of one month as cells, each with a signed or unsigned icon and a day number. The
 * constructor takes the month's entity list, and each bind reads one entity by adapter position.
 * The day number comes from the cell's position, not from the entity.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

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

/*
 *签到月天adapter
 */
public class ScoreSignRecordSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays empty when the constructor gets null, so getItemCount returns 0 instead of failing.
     */
    private List<ScoreSignEntity> signs = new ArrayList<>();

    public ScoreSignRecordSubAdapter(List<ScoreSignEntity> signs) {
        if (signs != null) {
            // The list is kept by reference, not copied.
            this.signs = signs;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SignDayViewHolder signDayViewHolder = (SignDayViewHolder) holder;
        // Read by adapter position; the day number below uses the position argument.
        ScoreSignEntity entity = signs.get(signDayViewHolder.getAdapterPosition());
        if (entity.isSign()) {
            signDayViewHolder.signIcon.setImageResource(R.mipmap.ic_score_sign_record_signed);
        } else {
            signDayViewHolder.signIcon.setImageResource(R.mipmap.ic_score_sign_record_unsign);
        }
        // The addition runs before the string join, so position 4 shows "5", not "41".
        signDayViewHolder.dayNumText.setText(position + 1 + "");

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_score_sign_record_sub_layout, parent, false);
        return new SignDayViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return signs.size();
    }

    class SignDayViewHolder extends RecyclerView.ViewHolder {
        ImageView signIcon;
        TextView dayNumText;

        public SignDayViewHolder(View itemView) {
            super(itemView);
            signIcon = itemView.findViewById(R.id.item_list_score_sign_record_day_sign);
            dayNumText = itemView.findViewById(R.id.item_list_score_sign_record_day_num);
        }
    }
}
