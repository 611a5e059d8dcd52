package cn.pelnevik.www.covermedia.ui.adapter;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live booking row's holder: built on its row, with the cover, title, date and book views found in it. */
@RunWith(RobolectricTestRunner.class)
public class LiveBookViewHolderTest {

    static <T extends View> T add(LinearLayout row, T view, int id) {
        view.setId(id);
        row.addView(view);
        return view;
    }

    @Test
    public void aBookingRowGetsAHolderWithItsViews() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout row = new LinearLayout(context);
        ImageView cover = add(row, new ImageView(context), R.id.iv_live_cover);
        TextView title = add(row, new TextView(context), R.id.tv_live_title);
        TextView date = add(row, new TextView(context), R.id.tv_live_date);
        ImageView book = add(row, new ImageView(context), R.id.iv_order);

        LiveBookListAdapter$LiveBookViewHolder holder = new LiveBookListAdapter$LiveBookViewHolder(row);
        assertSame(row, holder.itemView);
        assertSame(cover, holder.liveCoverView);
        assertSame(title, holder.liveTitleView);
        assertSame(date, holder.liveDateView);
        assertSame(book, holder.liveOrderView);
    }
}
