/*
 * Shows one reporter row: bind fills the name, article count, follow icon and avatar, and installs
 * click handlers. Tapping the follow icon goes through a login check before FollowTask sends the
 * toggle. Tapping the row opens the reporter home page with the reporter id.
 */
package cn.pelnevik.business.reporter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import cn.pelnevik.business.reporter.entity.ReporterEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;

import com.alibaba.android.arouter.launcher.ARouter;

import app.base.holder.BaseHolder;
import app.lazy.Vector3;
import app.pipe.PipeRegistry;
import app.res.ids.CacheItem;
import app.res.ids.CacheSettings;
import app.social.core.LoginManager;

import java.math.BigDecimal;

public class ReporterCenterHolder extends BaseHolder {

    @BindView(2382)
    TextView tvName;

    @BindView(2383)
    TextView tvNewsNum;

    @BindView(2012)
    AppCompatImageView imgStatus;

    @BindView(2006)
    ImageView imgHeader;

    public ReporterCenterHolder(View itemView) {
        super(itemView);
    }

    private void requestFollowToggle(final Context context, final ReporterEntity entity) {
        LoginManager.getInstance().checkLoginWithCallback(context, new FollowTask(this, entity, context));
    }

    private String formatCount(int value) {
        String count;
        // Only counts above 10000 are shortened; exactly 10000 prints as 10000, and 20000 prints
        // as 2.0万 because the double keeps one decimal.
        if (value > 10000) {
            // Float division can land just below a tie, so a tiny amount is added before rounding.
            // For example, 10500 gives 1.05f, stored slightly under 1.05; the nudge lifts it so
            // HALF_UP yields 1.1 and the text reads 1.1万.
            final BigDecimal d = new BigDecimal(value / 10000f).add(new BigDecimal(0.000001f));
            final double i = d.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();//四舍五入
            count = i + "万";
        } else {
            count = value + "";
        }
        return count;
    }

    private void updateFollowIcon(ReporterEntity entity) {
        final CacheSettings ciItem = PipeRegistry.getPipe(CacheItem.class).getSettings();
        if (entity.getIs_followed() == 0) {
            imgStatus.setImageResource(ciItem.unfollowedIcon);
        } else {
            imgStatus.setImageResource(ciItem.followedIcon);
        }
    }

    @SuppressLint("SetTextI18n")
    public void bind(ReporterEntity entity) {
        tvName.setText(entity.getReporter_name());
        tvNewsNum.setText("文章总数：" + formatCount(entity.getArticle_num()) + "篇");
        updateFollowIcon(entity);

        Vector3 ciItem = PipeRegistry.getPipe(CacheItem.class).getSettings();

        ImageLoader.getInstance().loadNoTransition(imgHeader.getContext(), entity.getAvatar(), imgHeader,
                ciItem.yValue, ciItem.yValue);

        // Listeners are reset on every bind, so a recycled row acts on the entity it currently
        // shows.
        imgStatus.setOnClickListener(v -> requestFollowToggle(v.getContext(), entity));

        itemView.setOnClickListener(v -> ARouter.getInstance().build("/main/reporter_home")
                .withLong("EXTRA_REPORTER_ID", entity.getReporter_id()).navigation());
    }

}
