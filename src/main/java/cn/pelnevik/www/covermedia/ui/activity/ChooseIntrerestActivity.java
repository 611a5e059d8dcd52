/*
 * Lets the user pick interest tags from a server-supplied list and submit them. At start and
 * whenever the change button is pressed, getInterestFromServer clears the container and the
 * current selection, fetches "getDataInterest", and hands the list to renderTiles. renderTiles
 * lays out up to ten tappable TextView tiles that slide out from the container centre. Tapping a
 * tile toggles it in selectedInterests and enables submit only while that list is non-empty.
 * Submitting joins the chosen texts with commas, posts them to "setDataInterest", and on status 0
 * replaces any ContainerActivity with a fresh one and closes this screen.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.FeedbackTypeEntity;
import cn.pelnevik.www.covermedia.data.entity.FeedbackTypeListEntity;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.common.manager.ActivityStack;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 兴趣标签选择页面
 */
public class ChooseIntrerestActivity extends BaseActivity {
    @BindView(R.id.submit_interest_btn)
    TextView mSubmitBtn;
    @BindView(R.id.container)
    FrameLayout mContainer;
    /**
     * Tags the user has toggled on, in tap order. It is created on the first tile tap, emptied on
     * every reload, and read by setInterestToServer to build the request.
     */
    List<FeedbackTypeEntity> selectedInterests;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_interest;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Loading starts as soon as the views exist; the change button calls the same method.
        getInterestFromServer();
    }

    @OnClick(R.id.back_btn)
    public void back() {
        onBackPressed();
    }

    /**
     * Places one tile per entry and stops after tilePositions.length (ten) entries. Positions are
     * scaled from a 1080x1920 reference layout to the container's measured size with integer
     * division; a 540x960 container maps the first slot (365, 306) to (182, 153). Each animation
     * starts offset by the distance to the container centre and translates to zero, so tiles fly
     * out from the middle over 300 ms.
     */
    private void renderTiles(List<FeedbackTypeEntity> list) {
        final int W = mContainer.getMeasuredWidth();
        final int H = mContainer.getMeasuredHeight();
        Point centerPoint = new Point(W / 2, H / 2);

        int index = 0;
        for (final FeedbackTypeEntity interest : list) {
            if (index >= tilePositions.length) break;
            final InterestItem item = new InterestItem();
            item.left = W * tilePositions[index][0] / 1080;
            item.top = H * tilePositions[index][1] / 1920;
            item.animation = new TranslateAnimation(centerPoint.x - item.left, 0, centerPoint.y - item.top, 0);
            // Unselected tiles share the last, default background and selected ones take their
            // slot's own. Text colours are the reverse: coloured when unselected, default when
            // selected.
            item.backgroundRes = tileBackgrounds[tileBackgrounds.length - 1];
            item.selectedBackgroundRes = tileBackgrounds[index];
            item.textColor = tileTextColors[index];
            item.selectedTextColor = tileTextColors[tileTextColors.length - 1];

            final TextView tile = new TextView(this);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tile.getLayoutParams();
            if (lp == null) lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = item.left;
            lp.topMargin = item.top;
            // Slots 5 and 6 get a larger tile and text (101x32 dp, 17sp) than the others (85x27
            // dp, 16sp).
            if (index == 5 || index == 6) {
                item.textSize = 17;
                lp.width = (int) DisplayUtils.dpToPxByApp(101);
                lp.height = (int) DisplayUtils.dpToPxByApp(32);
            } else {
                item.textSize = 16;
                lp.width = (int) DisplayUtils.dpToPxByApp(85);
                lp.height = (int) DisplayUtils.dpToPxByApp(27);
            }
            tile.setLayoutParams(lp);
            tile.setGravity(Gravity.CENTER);
            tile.setTextSize(item.textSize);
            tile.setText(interest.getText());
            tile.setTextColor(getResources().getColor(item.textColor));
            tile.setBackgroundResource(item.backgroundRes);
            tile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entity itself is the toggle key, so contains and remove depend on
                    // FeedbackTypeEntity equality. item and tile are captured per tile, so each
                    // listener restores its own colours.
                    if (selectedInterests == null) selectedInterests = new ArrayList<>();
                    if (selectedInterests.contains(interest)) {
                        tile.setBackgroundResource(item.backgroundRes);
                        tile.setTextColor(getResources().getColor(item.textColor));
                        selectedInterests.remove(interest);
                    } else {
                        selectedInterests.add(interest);
                        tile.setBackgroundResource(item.selectedBackgroundRes);
                        tile.setTextColor(getResources().getColor(item.selectedTextColor));
                    }
                    // Submit is enabled exactly while at least one tag is selected.
                    mSubmitBtn.setEnabled(selectedInterests.size() > 0);
                }
            });
            tile.setAnimation(item.animation);
            item.animation.setDuration(300);
            mContainer.addView(tile);
            item.animation.start();
            ++index;
        }
    }

    @OnClick(R.id.change_interest_btn)
    public void getInterestFromServer() {
        // Old tiles are removed first; otherwise a reload would stack new tiles over the old ones
        // at the same positions.
        mContainer.removeAllViews();
        // Clearing matters because entities of the removed tiles would otherwise stay selected and
        // be submitted. The button is disabled at the same time because the list is now empty.
        if (selectedInterests != null) {
            selectedInterests.clear();
            mSubmitBtn.setEnabled(false);
        }
        HashMap<String, Object> params = new HashMap<>();
        HttpUtil.getInstance().postData("getDataInterest", params,
                FeedbackTypeListEntity.class, new HttpResultObserver<HttpResultEntity<FeedbackTypeListEntity>>() {
                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<FeedbackTypeListEntity> result) {
                        super.onSuccess(result);
                        // The reply can arrive after the screen has started closing; rendering is
                        // skipped then.
                        if (isFinishing()) {
                            return;
                        }
                        // renderTiles reads the container's measured size, so tile positions are
                        // only meaningful once the container has been laid out.
                        renderTiles(result.getObject().getList());
                    }
                });
    }

    @OnClick(R.id.submit_interest_btn)
    void setInterestToServer() {
        HashMap<String, Object> params = new HashMap<>();
        StringBuilder interest = new StringBuilder();
        // Builds "text1,text2," and then cuts at the last comma; with "Sports" and "Music"
        // selected the parameter becomes "Sports,Music".
        for (FeedbackTypeEntity entity : selectedInterests) interest.append(entity.getText()).append(",");
        params.put("interest", interest.substring(0, interest.lastIndexOf(",")));
        // The progress overlay shown here is taken down in onFinish.
        if (!isFinishing()) {
            AuxViewManager.getInstance().showProgress(this);
        }
        HttpUtil.getInstance().postData("setDataInterest", params,
                Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        if (!isFinishing()) {
                            AuxViewManager.getInstance().removeProgressView(ChooseIntrerestActivity.this);
                        }
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<Object> result) {
                        super.onSuccess(result);
                        if (isFinishing()) {
                            return;
                        }
                        // On status 0, any ContainerActivity already in ActivityStack is finished
                        // before a new one is started, so only the new one remains, and then this
                        // screen closes. Any other status shows the server's message and keeps the
                        // selection for another try.
                        if (result.getStatus() == 0) {
                            Activity activity = ActivityStack.getInstance().findActivity(ContainerActivity.class);
                            if (activity != null) activity.finish();
                            startActivity(new Intent(ChooseIntrerestActivity.this, ContainerActivity.class));
                            finish();
                        } else {
                            ToastUtils.showMessage(ChooseIntrerestActivity.this, result.getMessage());
                        }
                    }
                });

    }

    /**
     * Per-tile state captured by that tile's click listener: the scaled position, the selected and
     * unselected colour and background resources, the text size and the entrance animation.
     */
    private class InterestItem {
        int top, left, textColor, selectedTextColor, backgroundRes, selectedBackgroundRes;
        float textSize;
        Animation animation;
    }
    /**
     * Top-left corners of the tiles in the 1080x1920 reference space, in slot order. The number of
     * entries caps how many tiles are shown.
     */
    private int[][] tilePositions = new int[][] {
        { 365, 306 }, { 237, 476 }, { 638, 445 }, { 160, 676 }, { 555, 622 },
        { 370, 825 }, { 226, 1006 }, { 700, 964 }, { 120, 1286 }, { 470, 1186 }
    };
    /**
     * Text colours indexed by slot: the first ten are each slot's unselected colour and the final
     * entry is the shared selected colour.
     */
    private int[] tileTextColors = new int[] {
            R.color.choose_interest_color_1, R.color.choose_interest_color_2, R.color.choose_interest_color_3,
            R.color.choose_interest_color_4, R.color.choose_interest_color_5, R.color.choose_interest_color_2,
            R.color.choose_interest_color_5, R.color.choose_interest_color_4, R.color.choose_interest_color_3,
            R.color.choose_interest_color_1, R.color.choose_interest_color_default
    };
    /**
     * Backgrounds indexed by slot: the first ten are each slot's selected drawable and the final
     * entry is the shared unselected drawable.
     */
    private int[] tileBackgrounds = new int[] {
            R.drawable.choose_interest_drawable_1, R.drawable.choose_interest_drawable_2, R.drawable.choose_interest_drawable_3,
            R.drawable.choose_interest_drawable_4, R.drawable.choose_interest_drawable_5, R.drawable.choose_interest_drawable_2,
            R.drawable.choose_interest_drawable_5, R.drawable.choose_interest_drawable_4, R.drawable.choose_interest_drawable_3,
            R.drawable.choose_interest_drawable_1, R.drawable.choose_interest_drawable_default
    };

}
