/*
 * Builds two code-made views inside a plain Robolectric activity, taps their child views through
 * AppHost.tap and checks what reaches the callbacks they were given. The detail bar test writes
 * every callback into one string, so a single assertion checks the order and the number of calls.
 */
package cn.pelnevik.www.covermedia.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.RobotResultNewsEntity;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Views built in code: they inflate their rows and answer taps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultRowAndBarsTest {
    @Test
    public void aResultRowPassesItsStoryOnWhenTapped() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RobotMultiNewsDetailItemView row = new RobotMultiNewsDetailItemView(activity);
        RobotResultNewsEntity story = new RobotResultNewsEntity();
        // A one-slot array, because the lambda can't assign to a local variable; it stays null if
        // the tap never reaches the listener.
        final RobotResultNewsEntity[] shown = new RobotResultNewsEntity[1];
        activity.setContentView(row);
        row.setNewsEntity(story);
        row.setRobotNewsInterface((context, entity) -> shown[0] = entity);
        AppHost.tap(row.findViewById(R.id.view_bg));
        // assertSame, not assertEquals: the listener must get the very object passed to
        // setNewsEntity.
        assertSame(story, shown[0]);
    }

    @Test
    public void theDetailBarTakesOneEmotionAndTellsCollectAndShare() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DetailBottomBar bar = new DetailBottomBar(activity, null);
        activity.setContentView(bar);
        final StringBuilder told = new StringBuilder();
        bar.setCommentListener(new DetailBottomBar.DetailListener() {
            @Override
            public void onThumb(int position) {
                told.append("thumb ").append(position).append(' ');
            }

            @Override
            public void onCollect() {
                told.append("collect ");
            }

            @Override
            public void share() {
                told.append("share");
            }
        });
        // Two emotions are tapped but only "thumb 2" is expected, so the bar must take the first
        // emotion and let the tap on emotion 3 reach no callback.
        AppHost.tap(bar.findViewById(R.id.detail_comment_emotion_2));
        AppHost.tap(bar.findViewById(R.id.detail_comment_emotion_3));
        bar.setCollect(true);
        AppHost.tap(bar.findViewById(R.id.detail_collect));
        AppHost.tap(bar.findViewById(R.id.detail_share));
        assertEquals("thumb 2 collect share", told.toString());
    }
}
