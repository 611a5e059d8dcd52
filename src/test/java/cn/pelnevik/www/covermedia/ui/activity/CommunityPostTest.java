/*
 * Exercises the community feed against the stub server: opening the feed as a channel screen,
 * opening posts, liking and replying, publishing with text, pictures, an emoji or a topic,
 * deleting, and reaching an author's home page. Navigation is checked through nextStarted, which
 * yields the intent a click started; the test then builds that activity itself with Robolectric.
 * Text checks go through shown, which flattens the visible TextViews under a view into one
 * '|'-separated string. card and recycler use that string to find a list and a row by text.
 * Several tests sign in first and then discard the next started intent.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.business.common.gallery.ui.ImageGalleryActivity;
import cn.pelnevik.lib.mediapick.model.MediaItem;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.module.dynamic.DynamicListAdapter;
import cn.pelnevik.www.covermedia.module.dynamic.detail.DynamicDetailActivity;
import cn.pelnevik.www.covermedia.module.dynamic.publish.PublishDynamicActivity;
import cn.pelnevik.www.covermedia.module.topic.home.TopicHomeActivity;
import cn.pelnevik.www.covermedia.module.user.center.UserCenterActivity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Community posts: the list, a post with its comments and its picture, like and reply, publishing (text, pictures, emoji, topic), delete, the author's home page. */
@Config(qualifiers = "w400dp-h1600dp") // a tall screen, so a post and its comments are laid out together
public class CommunityPostTest extends AccountTestBase {

    /** The texts the user sees in a view tree, each followed by '|'. */
    static String shown(View v) {
        // This is a depth-first walk. A visible TextView adds its text and a '|', then each child
        // is visited in order. For a row showing "A" then "B" the result is "A|B|", so checks such
        // as "|1|" match a whole text and not part of one. Views for which isShown is false,
        // including those under a hidden parent, add nothing.
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView && v.isShown()) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(shown(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The row of the screen's list that shows the given text. */
    static View card(Activity screen, String text) {
        // The search covers the first RecyclerView whose shown text contains the text. Only rows
        // attached as children are checked, so the row must already be on screen.
        RecyclerView rows = recycler(screen.getWindow().getDecorView(), text);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            if (shown(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        // The failure message carries the whole screen's shown text, which reveals what was on
        // screen instead.
        throw new AssertionError("no row shows " + text + ": " + shown(screen.getWindow().getDecorView()));
    }

    static RecyclerView recycler(View v, String text) {
        // A list is matched as a whole before its children are searched, so an outer list holding
        // the text wins over an inner one.
        if (v instanceof RecyclerView && shown(v).contains(text)) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aPostOpensFromTheCommunityListWithItsComments() throws Exception {
        SubChannelActivity community = openCommunity();
        card(community, "Placeholder community post.").findViewById(R.id.view_dynamic_effect).performClick();
        // nextStarted yields the intent the click started. Robolectric does not launch started
        // activities, so the detail screen is built from that intent here.
        Intent intent = nextStarted();
        assertEquals(DynamicDetailActivity.class.getName(), intent.getComponent().getClassName());
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        AppHost.run(Duration.ofSeconds(3));
        String text = shown(detail.getWindow().getDecorView());
        assertTrue(text, text.contains("Placeholder community post."));
        assertTrue(text, text.contains("First comment on the community post."));
    }

    @Test
    public void theRefreshRowOfTheCommunityListLoadsTheListAgain() throws Exception {
        SubChannelActivity community = openCommunity();
        RecyclerView rows = recycler(community.getWindow().getDecorView(), "Share");
        DynamicItemEntity refreshRow = new DynamicItemEntity();
        // A row entity with own_type 2 is put at the top, and the test then expects the list to
        // show a row reading "Tap to refresh".
        refreshRow.setOwn_type(2);
        ((DynamicListAdapter) rows.getAdapter()).getDataList().add(0, refreshRow);
        rows.getAdapter().notifyItemInserted(0);
        rows.scrollToPosition(0);
        AppHost.run(Duration.ofMillis(300));
        // The count of "community/list" requests before the tap is the baseline; exactly one more
        // afterwards shows the tap reloaded the feed.
        int asked = (int) server.log.stream().filter(l -> l.contains("community/list")).count();
        CommunityPostTest.click(card(community, "Tap to refresh").findViewById(R.id.view_effect));
        AppHost.run(Duration.ofSeconds(2));
        assertEquals(asked + 1, server.log.stream().filter(l -> l.contains("community/list")).count());
        String text = shown(rows);
        // After the reload, the inserted refresh row is expected to be gone from the list's shown
        // text.
        assertFalse(text, text.contains("Tap to refresh"));
    }

    static DynamicDetailActivity openPost(long id) throws InterruptedException {
        // Opens a post the way app code does, through DynamicDetailActivity.start, then builds the
        // started intent into an activity and gives it three seconds to load.
        AppHost.bindLibraryServices();
        DynamicDetailActivity.start(RuntimeEnvironment.getApplication(), id);
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, nextStarted()).setup().get();
        AppHost.run(Duration.ofSeconds(3));
        return detail;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aLikeAndAReplyShowOnTheNextRead() throws Exception {
        signIn("13800000001", "123456");
        // The intent started by signing in is dropped, so the next nextStarted call sees the
        // screen this test opens.
        nextStarted();
        DynamicDetailActivity detail = openPost(1);
        click(detail, R.id.ll_action_like_layout);
        AppHost.run(Duration.ofSeconds(2));
        View bar = detail.findViewById(R.id.tv_edit_comment);
        AppHost.tap(bar);
        // The comment bar's on-screen top must be at or below the list's bottom edge, both
        // measured with top().
        assertTrue("the comment bar is under the post", top(bar) >= top(detail.findViewById(R.id.list))
                + detail.findViewById(R.id.list).getHeight());
        AppHost.run(Duration.ofSeconds(1));
        // The reply box is a DialogFragment tagged "comment". Its fields live in the dialog's
        // window, not the activity's, so they are found through the dialog's decor view.
        DialogFragment dialog = (DialogFragment)
                detail.getSupportFragmentManager().findFragmentByTag("comment");
        View box = dialog.getDialog().getWindow().getDecorView();
        ((EditText) box.findViewById(R.id.emotion_editText)).setText("A reply from the test reader");
        box.findViewById(R.id.textView_send).performClick();
        AppHost.run(Duration.ofSeconds(2));

        DynamicDetailActivity reread = openPost(1);
        // The reread is a fresh screen, so a like count of "1" must come from what the server
        // stored, not from the first screen's state.
        assertEquals("1", ((TextView) reread.findViewById(R.id.tv_action_like)).getText().toString());
        RecyclerView comments = ((SuperRecyclerView) reread.findViewById(R.id.list)).getRecyclerView();
        // shown only sees attached rows, so the list is scrolled to its last adapter position
        // first.
        comments.scrollToPosition(comments.getAdapter().getItemCount() - 1); // under the post's picture
        AppHost.run(Duration.ofMillis(300));
        String text = shown(reread.getWindow().getDecorView());
        assertTrue(text, text.contains("A reply from the test reader"));
    }

    /**
     * The feed is a SubChannelActivity opened with a ChannelEntity extra under
     * "bundle_channel_entity", then given three seconds to load.
     */
    public static SubChannelActivity openCommunity() throws InterruptedException {
        AppHost.bindLibraryServices();
        ChannelEntity community = new ChannelEntity();
        community.setChannel_id(6);
        community.setChannel("Community");
        community.setType(28);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubChannelActivity.class)
                .putExtra("bundle_channel_entity", community);
        SubChannelActivity screen = Robolectric.buildActivity(SubChannelActivity.class, intent).setup().get();
        AppHost.run(Duration.ofSeconds(3));
        return screen;
    }

    /** The publish form as the community list's publish button opens it. */
    static Activity publishForm(SubChannelActivity community) {
        // Checks that the publish button starts PublishDynamicActivity, then builds it from that
        // intent; each caller in this class signs in first.
        click(community, R.id.iv_dynamic_list_publish);
        Intent next = nextStarted();
        assertEquals(PublishDynamicActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PublishDynamicActivity.class, next).setup().get();
    }

    /** Publishes a text post from the community list's publish button, as the signed-in user. */
    static Activity publishFrom(SubChannelActivity community, String text) throws InterruptedException {
        Activity publish = publishForm(community);
        // An empty form must not be sendable, so submit has to start disabled before any text is
        // typed.
        assertFalse("nothing to send yet", publish.findViewById(R.id.btn_submit).isEnabled());
        type(publish, R.id.edit_topic, text);
        click(publish, R.id.btn_submit);
        AppHost.run(Duration.ofSeconds(2));
        return publish;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aOnePicturePostShowsItsPictureInTheListAndOnItsPageAndATapOpensTheGallery() throws Exception {
        SubChannelActivity community = openCommunity();
        RecyclerView rows = recycler(community.getWindow().getDecorView(), "Share");
        for (int i = 0; i < 10 && !shown(rows).contains("Placeholder community post."); i++) {
            // The loop runs at most ten half-height scrolls. If the post is still not attached
            // afterwards, card below fails and prints the screen's text.
            rows.scrollBy(0, rows.getHeight() / 2); // the other tests' posts come first
        }
        ImageView inList = card(community, "Placeholder community post.").findViewById(R.id.iv_dynamic_single_pic);
        ImageView onPage = openPost(1).findViewById(R.id.iv_dynamic_single_pic);
        // Both pictures get the same checks: a tap must start the gallery, and the drawable must
        // be a bitmap that Robolectric reports as not created from a resource, that is id -1.
        for (ImageView picture : new ImageView[] {inList, onPage}) {
            AppHost.tap(picture);
            assertEquals(ImageGalleryActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertTrue("loaded: " + picture.getDrawable(), picture.getDrawable() instanceof BitmapDrawable
                    && shadowOf(picture.getDrawable()).getCreatedFromResId() == -1); // the served picture
        }
        assertTrue("the page shows it across its width", onPage.getWidth() > inList.getWidth());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void thePublishFormOpensWithoutTheEmojiPanelAndBackLeavesIt() throws Exception {
        signIn("13800000001", "123456");
        nextStarted();
        Activity publish = publishForm(openCommunity());
        assertFalse(publish.findViewById(R.id.emotionPopuView).isShown());
        AppHost.tap(publish.findViewById(R.id.btn_back));
        assertTrue(publish.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void thePublishFormsEmojiSwitchShowsTheFacesAndATapPutsOneInTheText() throws Exception {
        signIn("13800000001", "123456");
        nextStarted();
        Activity publish = publishForm(openCommunity());
        ((EditText) publish.findViewById(R.id.edit_topic)).append("Hello ");
        View content = publish.findViewById(android.R.id.content); // the keyboard opens: the window gets shorter
        // The content height is cut by 260 pixels and laid out again before the emoji switch is
        // tapped, so the panel opens in the shorter window.
        content.getLayoutParams().height = content.getHeight() - 260;
        content.requestLayout();
        AppHost.tap(publish.findViewById(R.id.emotionPopuView).findViewById(R.id.imageView_switch));
        // The first face in the panel's grid is tapped; it must go into the text as a bracketed
        // code after "Hello ".
        AppHost.tap(((GridView) CommentPageTestBase.firstOfType(publish.findViewById(R.id.emotionLayout), GridView.class)).getChildAt(0));
        assertEquals("Hello [face0]", ((TextView) publish.findViewById(R.id.edit_topic)).getText().toString());
    }

    @Test
    public void aPublishedPostAppearsInTheCommunityList() throws Exception {
        signIn("13800000001", "123456");
        nextStarted();
        Activity publish = publishFrom(openCommunity(), "A new post from the test reader");
        // toast() is the failure message, so a publish that does not finish reports what the app
        // said.
        assertTrue(toast(), publish.isFinishing());

        String text = shown(openCommunity().getWindow().getDecorView());
        assertTrue(text, text.contains("A new post from the test reader"));
        assertTrue(text, text.contains("Placeholder community post."));
    }

    @Test
    public void aDeletedPostLeavesTheListAndTheNextRead() throws Exception {
        signIn("13800000001", "123456");
        nextStarted();
        SubChannelActivity community = openCommunity();
        publishFrom(community, "A post to be deleted");
        community = openCommunity();
        // The feed is reopened so the new post is loaded; the delete control in that post's row
        // opens a confirmation dialog.
        card(community, "A post to be deleted").findViewById(R.id.tv_user_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.button_confirm).performClick();
        AppHost.run(Duration.ofSeconds(2));
        // Success is checked by the exact toast text, then by the post's absence on this screen
        // and on a freshly opened feed; the placeholder post must survive.
        assertEquals(community.getString(R.string.dynamic_item_delete_success), toast());
        assertFalse(shown(community.getWindow().getDecorView()).contains("A post to be deleted"));
        String text = shown(openCommunity().getWindow().getDecorView());
        assertFalse(text, text.contains("A post to be deleted"));
        assertTrue(text, text.contains("Placeholder community post."));
    }

    @Test
    public void aPostWithPicturesIsUploadedAndShownWithThemAndTheyOpenTheGallery() throws Exception {
        signIn("13800000001", "123456");
        nextStarted();
        click(openCommunity(), R.id.iv_dynamic_list_publish);
        Activity publish = Robolectric.buildActivity(PublishDynamicActivity.class, nextStarted()).setup().get();
        View addTile = ((ViewGroup) publish.findViewById(R.id.imagePickView)).getChildAt(0).findViewById(R.id.item_media_img);
        // The first tap on the add tile leads to a permission request; once the permissions are
        // granted, the second tap starts the picker.
        click(addTile);
        AppHost.allowRequestedPermissions(publish);
        click(addTile);
        // The picker never runs; its result is delivered below with receiveResult.
        Intent picker = nextStarted();
        ArrayList<MediaItem> chosen = new ArrayList<>();
        for (int i = 0; i < 2; i++) { // two pictures: the post shows them in its grid
            // Each chosen picture is a copy of the stub server's placeholder file in the cache
            // dir, described as a MediaItem with its path, name, mime type and byte size.
            File picture = new File(publish.getCacheDir(), "picked" + i + ".png");
            Files.copy(Path.of("stubs/server/files/placeholder.png"), picture.toPath());
            MediaItem item = new MediaItem();
            item.setUri(picture.getAbsolutePath());
            item.setName(picture.getName());
            item.setMimeType("image/png");
            item.setMediaType(1);
            item.setSize((int) picture.length());
            chosen.add(item);
        }
        // The list goes back under "media_item" as the reply to the picker's own intent, so the
        // form takes it as a real pick.
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("media_item", chosen));
        AppHost.run(Duration.ofSeconds(3));
        type(publish, R.id.edit_topic, "A post with pictures");
        click(publish, R.id.btn_submit);
        AppHost.run(Duration.ofSeconds(2));
        assertTrue(toast(), publish.isFinishing());

        ImageView shown = card(openCommunity(), "A post with pictures").findViewById(R.id.iv_image);
        // The grid tile must be laid out non-empty and square.
        assertTrue(shown.getWidth() > 0 && shown.getHeight() == shown.getWidth());
        assertTrue("loaded: " + shown.getDrawable(), shown.getDrawable() instanceof BitmapDrawable
                && shadowOf(shown.getDrawable()).getCreatedFromResId() == -1); // the served picture, not a resource
        click(shown);
        Intent intent = nextStarted();
        assertEquals(ImageGalleryActivity.class.getName(), intent.getComponent().getClassName());
        Activity gallery = Robolectric.buildActivity(ImageGalleryActivity.class, intent).setup().get();
        View photo = gallery.findViewById(R.id.image);
        assertEquals("fills the page", ((View) photo.getParent()).getHeight(), photo.getHeight());
        String list = new String(new URL(server.baseUrl + "/community/list").openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The Java literal \\\\\" is the regex \\", which matches a backslash followed by a quote.
        // The pattern therefore finds pic_url inside JSON that is itself escaped within a string:
        // for \"pic_url\":\"X\" it captures X, stopping at the next backslash or quote.
        Matcher url = Pattern.compile("\\\\\"pic_url\\\\\":\\\\\"([^\\\\\"]+)").matcher(list);
        assertTrue(list, url.find());
        // The bytes served at the captured URL must equal the placeholder file that was picked, so
        // the upload stored the picture unchanged.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/files/placeholder.png")), new URL(url.group(1)).openStream().readAllBytes());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aTopicPickedWhilePublishingPutsThePostInThatTopicsFeed() throws Exception {
        signIn("13800000001", "123456");
        nextStarted();
        click(openCommunity(), R.id.iv_dynamic_list_publish);
        Activity publish = Robolectric.buildActivity(PublishDynamicActivity.class, nextStarted()).setup().get();
        click(publish, R.id.txt_topic);
        Intent pickTopic = nextStarted();
        assertEquals(TopicSetActivity.class.getName(), pickTopic.getComponent().getClassName());
        TopicSetActivity topics = Robolectric.buildActivity(TopicSetActivity.class, pickTopic).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        // Tapping the topic row picks it: the picker must close and the form's topic label must
        // show the name.
        click(card(topics, "Sample community topic").findViewById(R.id.item_bg));
        assertTrue(topics.isFinishing());
        assertEquals("Sample community topic", ((TextView) publish.findViewById(R.id.txt_topic)).getText().toString());
        type(publish, R.id.edit_topic, "A post in the sample topic");
        click(publish, R.id.btn_submit);
        AppHost.run(Duration.ofSeconds(2));
        assertTrue(toast(), publish.isFinishing());

        String post = shown(card(openCommunity(), "A post in the sample topic"));
        // The pipes around the name make it match the whole topic label, not part of a longer
        // text.
        assertTrue(post, post.contains("|Sample community topic|"));
        // Topic 1 is opened through the app's navigation helper, and its feed must list the new
        // post; tapping the post must open its detail screen.
        FollowActions.openTopicHome(RuntimeEnvironment.getApplication(), 1);
        Activity topicHome = Robolectric.buildActivity(TopicHomeActivity.class, nextStarted()).setup().get();
        AppHost.run(Duration.ofSeconds(3));
        String text = shown(topicHome.getWindow().getDecorView());
        assertTrue(text, text.contains("A post in the sample topic"));
        AppHost.tap(card(topicHome, "A post in the sample topic").findViewById(R.id.weight_dynamic_content));
        assertEquals(DynamicDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theAuthorsHomePageOpensFromAPostWithProfileCountsAndPosts() throws Exception {
        // The author's name in a feed row, then the avatar and the title name on the post page,
        // must each start the user center.
        AppHost.tap(card(openCommunity(), "Placeholder community post.").findViewById(R.id.tv_user_name));
        assertEquals(UserCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
        DynamicDetailActivity detail = openPost(1);
        click(detail, R.id.iv_user_avatar);
        assertEquals(UserCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(detail, R.id.tv_title_name);
        Intent intent = nextStarted();
        assertEquals(UserCenterActivity.class.getName(), intent.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(UserCenterActivity.class, intent).setup().get();
        AppHost.run(Duration.ofSeconds(3));
        assertEquals("Second Reader", ((TextView) home.findViewById(R.id.tv_user_name)).getText().toString());
        View back = home.findViewById(R.id.view_back);
        // Back must end at or above where the avatar starts, and the toolbar's own back button
        // must stay hidden.
        assertTrue("Back is at the top, above the avatar", top(back) + back.getHeight() <= top(home.findViewById(R.id.img_user_avatar)));
        assertFalse(home.findViewById(R.id.toolbar_back).isShown());
        String text = shown(home.findViewById(R.id.tab_dynamic_publish));
        // The publish tab must show a count of exactly 1; the pipes stop "1" from matching inside
        // a larger number.
        assertTrue(text, text.contains("|1|"));
        text = shown(home.findViewById(R.id.page_container));
        assertTrue(text, text.contains("Placeholder community post."));
        AppHost.tap(back);
        assertTrue(home.isFinishing());
    }

    /** Where the view's top is on the screen. */
    static int top(View view) {
        // getLocationOnScreen fills x and then y, so index 1 is the top.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** A tap, as the user would, on a view that is not an activity's own. */
    static void click(View view) {
        // performClick can leave posted work queued; idling the main looper runs it, so the
        // click's effects are visible when this returns.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
