package cn.pelnevik.www.covermedia.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.social.core.LoginManager;
import cn.pelnevik.lib.third.data.BaseLoginResultEntity;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class CommentPostTest extends ApiTestBase {
    @Test
    public void aCommentSentFromTheDetailScreenShowsInTheNextRead() throws Exception {
        BaseLoginResultEntity reader = new BaseLoginResultEntity();
        reader.setUser_id(1);
        reader.setToken("sample-token-1");
        reader.setMobile("13800000001");
        LoginManager.getInstance().getPlatform().setLoginResult(reader);
        NewsListItemEntity story = new NewsListItemEntity();
        story.setNews_id(105);
        story.setFlag(0);
        story.setNews_title("Sample headline with one image");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("data", story);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        AppHost.run(Duration.ofSeconds(2));

        detail.onSend("A comment from the test reader", false);
        AppHost.run(Duration.ofSeconds(2));
        CommentFragment comments = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommentFragment) {
                comments = (CommentFragment) f;
            }
        }
        comments.loadComments(true);
        AppHost.run(Duration.ofSeconds(2));

        List<String> read = new ArrayList<>();
        for (Object row : comments.adapter.getData()) {
            if (row instanceof Comment) {
                read.add(((Comment) row).content);
            }
        }
        assertTrue(read.toString(), read.contains("A comment from the test reader"));
    }
}
