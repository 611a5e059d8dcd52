package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.social.core.LoginManager;
import cn.pelnevik.lib.third.data.BaseLoginResultEntity;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.fragment.ApiTestBase;
import cn.pelnevik.www.covermedia.ui.fragment.CommentFragment;

import com.aheading.news.langzhong.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The comment page of a news detail screen (stubs/server/data.json, story 105), opened as the app opens it,
 * signed in as the Sample Reader. Each job runs in its own class: the app keeps its boot in singletons.
 */
public abstract class CommentPageTestBase extends ApiTestBase {

    static NewsDetailActivity openStoryAsReader() throws Exception {
        NewsDetailActivity detail = openStory();
        detail.mContainer.setCurrentItem(1); // the reader swipes to the comments
        AppHost.run(Duration.ofSeconds(1));
        return detail;
    }

    /** Sample Reader, signed in, opens story 105 as a list row does. */
    public static NewsDetailActivity openStory() throws Exception {
        BaseLoginResultEntity reader = new BaseLoginResultEntity();
        reader.setUser_id(1);
        reader.setToken("sample-token-1");
        reader.setMobile("13800000001");
        reader.setNickname("Sample Reader");
        LoginManager.getInstance().getPlatform().setLoginResult(reader);
        NewsListItemEntity story = new NewsListItemEntity();
        story.setNews_id(105);
        story.setFlag(0);
        story.setNews_title("Sample headline with one image");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("data", story);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        return detail;
    }

    /** Scrolls the comment page to the row showing the text and returns it (null when no row shows it). */
    static View showRow(NewsDetailActivity detail, String text) throws Exception {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof CommentFragment)) {
                continue;
            }
            RecyclerView list = firstOfType(f.getView(), RecyclerView.class);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                final int position = i;
                list.scrollToPosition(position);
                AppHost.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, Duration.ofSeconds(1));
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
                CharSequence content = row == null ? null : contentOf(row.itemView);
                if (content != null && content.toString().equals(text)) {
                    return row.itemView;
                }
            }
        }
        return null;
    }

    static CharSequence contentOf(View row) {
        TextView content = row == null ? null : row.findViewById(R.id.content);
        return content == null ? null : content.getText();
    }

    static <T extends View> T firstOfType(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = firstOfType(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
