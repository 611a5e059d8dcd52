/*
 * Checks avatar loading on a story's comment page. A row whose avatar link works shows a bitmap
 * decoded from the served image. A row whose link is broken falls back to the default avatar
 * resource. Both rows come from showRow on the one detail screen opened by openStoryAsReader.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import cn.pelnevik.www.covermedia.AppHost;

import com.aheading.news.langzhong.R;

import org.junit.Test;

import java.time.Duration;

/** ImageLoader on the comment page: an avatar from the server, the error image for a broken link. */
public class CommentAvatarImageTest extends CommentPageTestBase {

    @Test
    public void anAvatarLoadsFromTheServerAndABrokenLinkShowsTheDefaultAvatar() throws Exception {
        NewsDetailActivity detail = openStoryAsReader();
        View row = showRow(detail, "Placeholder comment on the first story.");
        // The drawable is read only after two seconds of app run time, which gives the image load
        // a chance to finish after showRow binds the row.
        AppHost.run(Duration.ofSeconds(2));
        Drawable served = ((ImageView) row.findViewById(R.id.avatar)).getDrawable();
        assertTrue(String.valueOf(served), served instanceof BitmapDrawable);
        assertEquals(8, ((BitmapDrawable) served).getBitmap().getWidth()); // files/avatar.png

        row = showRow(detail, "Placeholder comment whose avatar link is broken.");
        AppHost.run(Duration.ofSeconds(2));
        Drawable broken = ((ImageView) row.findViewById(R.id.avatar)).getDrawable();
        // Robolectric's drawable shadow records the resource id a drawable was created from, so
        // this pins the exact fallback image and not just any drawable.
        assertEquals(R.mipmap.rmt_ic_avatar_default_in_profile, shadowOf(broken).getCreatedFromResId());
    }
}
