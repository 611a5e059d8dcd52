/*
 * Runs the points page. It shows total and today's points, eight sign-in slots with per-slot
 * rewards, a task list, and a countdown to the next sign-in. initViews wires the adapters and
 * fires two independent POST requests. getUserSign feeds showSignState and buildSignRecord.
 * getOperationParm fills the totals, the intro URL and the task list. Tapping sign posts
 * setUserSign and, on success, redraws the sign state and reloads tasks. A ScoreTaskEvent, or the
 * end of the countdown, refreshes the data again. signRecordMap and operationIntro are filled from
 * responses and read later when the user opens the record or intro pages.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.ScoreEntity;
import cn.pelnevik.www.covermedia.data.entity.ScoreOpEntity;
import cn.pelnevik.www.covermedia.data.entity.ScoreSignEntity;
import cn.pelnevik.www.covermedia.data.entity.ScoreTaskEntity;
import cn.pelnevik.www.covermedia.data.entity.SignRecordListEntity;
import cn.pelnevik.www.covermedia.event.ScoreTaskEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.ScoreSignAdapter;
import cn.pelnevik.www.covermedia.ui.adapter.ScoreTaskAdapter;
import cn.pelnevik.www.covermedia.util.DateUtils2;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScoreActivity extends BaseActivity {



    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.txt_score_total_num)
    TextView txt_score_total_num;

    @BindView(R.id.txt_score_today_num)
    TextView txt_score_today_num;

    @BindView(R.id.recycler_sign_record)
    RecyclerView recycler_sign_record;

    @BindView(R.id.img_score_btn_sign)
    ImageView img_score_btn_sign;

    @BindView(R.id.txt_score_sign_detail)
    TextView txt_score_sign_detail;

    @BindView(R.id.txt_score_sign_count_time)
    TextView txt_score_sign_count_time;

    @BindView(R.id.recycler_score_task)
    RecyclerView recycler_score_task;

    private ScoreSignAdapter signAdapter;

    private ScoreTaskAdapter taskAdapter;

    /**
     * Created only while today is signed. It is replaced on each signed refresh and cancelled in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * Keyed by month number as a string, in the order the response lists months. buildSignRecord
     * replaces it whole, and goSignRecord hands it to SignRecordActivity. It stays empty until
     * getUserSign succeeds.
     */
    private LinkedHashMap<String, List<ScoreSignEntity>> signRecordMap = new LinkedHashMap<>();

    /**
     * Intro URL taken from getOperationParm. While it is empty, goInfo does nothing.
     */
    private String operationIntro = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onTick or onFinish from touching views or starting reloads
        // after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Delivered on the main thread, so the text views can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScoreTaskEvent event) {
        {
            // Any exception, such as a null event.data, is only printed, and the display keeps its
            // previous values.
            try {
                ScoreTaskEntity data = event.data;
                int intSum = data.getIntegralSum();
                int intToday = data.getIntegralToday();

                // Values longer than nine characters keep their first nine plus "...". For
                // example, 2147483647 becomes "214748364..." and -123456789 becomes
                // "-12345678...".
                String sum = String.valueOf(intSum).trim();
                if (sum.length() > 9) {
                    sum = sum.substring(0, 9) + "...";
                }
                String tmp = String.format(getString(R.string.score_task_total_num), sum);

                SpannableString s = new SpannableString(tmp);
                // Enlarges the text to 1.5 times its size, except the first two and last two
                // characters of the formatted string, which keep normal size.
                s.setSpan(new RelativeSizeSpan(1.5f), 2, s.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txt_score_total_num.setText(s);

                String today = String.valueOf(intToday).trim();
                if (today.length() > 9) {
                    today = sum.substring(0, 9) + "...";
                }
                txt_score_today_num.setText(String.format(getString(R.string.score_task_today_num), today));

                // Code 1 also reloads the task list and totals from the server, on top of the
                // local update above.
                if (event.event_code == 1) {
                    loadScoreTask();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Eight columns match the eight slots that showSignState always builds, so the slots fill
        // one row.
        recycler_sign_record.setLayoutManager(new GridLayoutManager(this, 8));
        signAdapter = new ScoreSignAdapter(this);
        recycler_sign_record.setAdapter(signAdapter);

        taskAdapter = new ScoreTaskAdapter(this);
        recycler_score_task.setLayoutManager(new LinearLayoutManager(this));
        recycler_score_task.setAdapter(taskAdapter);

        updateBackIcon();

        // The two requests run independently, and their callbacks may arrive in either order.
        loadUserSign();
        loadScoreTask();
    }

    //查询签到记录/签到状态
    private void loadUserSign() {
        HashMap map = new HashMap<>();
        HttpUtil.getInstance().postData("getUserSign", map, ScoreEntity.class, new HttpResultObserver<HttpResultEntity<ScoreEntity>>() {
            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);
                // Skips UI work when the response arrives after the activity has started
                // finishing.
                if (isFinishing()) {
                    return;
                }
                if (!TextUtils.isEmpty(message))
                    Toast.makeText(ScoreActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<ScoreEntity> result) {
                super.onSuccess(result);
                if (isFinishing()) {
                    return;
                }
                // A successful call that carries no object is treated as an error, and its message
                // is shown if there is one.
                if (result != null) {
                    if (result.getObject() != null) {
                        ScoreEntity data = result.getObject();
                        showSignState(data);
                        buildSignRecord(data);
                    } else {
                        String message = result.getMessage();
                        if (!TextUtils.isEmpty(message))
                            Toast.makeText(ScoreActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    //查询积分任务表 和 积分总数
    private void loadScoreTask() {
        HashMap map = new HashMap<>();
        HttpUtil.getInstance().postData("getOperationParm", map, ScoreTaskEntity.class, new HttpResultObserver<HttpResultEntity<ScoreTaskEntity>>() {
            @Override
            protected void onFailure(int code, String message) {
                // Failures here only go through the base handling, with no toast, so the previous
                // totals and tasks stay on screen.
                super.onFailure(code, message);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<ScoreTaskEntity> result) {
                super.onSuccess(result);
                if (isFinishing()) {
                    return;
                }
                // Needs a non-empty raw response. If the object or its gather part is still null,
                // the exception is caught below and the display is left as it was.
                if (result != null && !TextUtils.isEmpty(result.getResponse())) {
                    try {
                        ScoreTaskEntity data = result.getObject();

                        int intSum = data.getOperationGather().getIntegralSum();
                        int intToday = data.getOperationGather().getIntegralToday();

                        String sum = String.valueOf(intSum).trim();
                        if (sum.length() > 9) {
                            sum = sum.substring(0, 9) + "...";
                        }
                        String tmp = String.format(getString(R.string.score_task_total_num), sum);

                        SpannableString s = new SpannableString(tmp);
                        s.setSpan(new RelativeSizeSpan(1.5f), 2, s.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        txt_score_total_num.setText(s);

                        String today = String.valueOf(intToday).trim();
                        if (today.length() > 9) {
                            today = sum.substring(0, 9) + "...";
                        }
                        txt_score_today_num.setText(String.format(getString(R.string.score_task_today_num), today));

                        // Saved so that goInfo can open it later.
                        operationIntro = data.getOperationIntro();
                        List<ScoreOpEntity> lst = data.getOperationRules2();
                        // A null rule list keeps whatever the adapter already shows.
                        if (lst != null) {
                            taskAdapter.setData(lst);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    //签到记录按月规划排序
    private void buildSignRecord(ScoreEntity data) {
        long dateNow = data.getDateNow();
        Calendar calendar = Calendar.getInstance(Locale.CHINESE);
        calendar.setTimeInMillis(dateNow);

        LinkedHashMap<String, List<ScoreSignEntity>> map = new LinkedHashMap<>();

        // Walks years, then months, then day numbers, and builds one entry per calendar day with a
        // signed flag. For example, month 4 gives 30 entries, and a day list of {1, 3} marks
        // entries 0 and 2 as signed.
        List<ScoreEntity.DateList> years = data.getUserSignTimeList();
        if (years != null && years.size() > 0) {
            for (ScoreEntity.DateList yearEntry : years) {
                int year = yearEntry.getValue();
                List<ScoreEntity.DateList> months = yearEntry.getUserSignTimeList();
                List<ScoreSignEntity> lstSign;
                if (months != null && months.size() > 0) {
                    for (ScoreEntity.DateList monthEntry : months) {
                        int month = monthEntry.getValue();
                        int[] iDays = monthEntry.getDayList();

                        Calendar cal = Calendar.getInstance(Locale.CHINESE);
                        // The server's month is 1-based, while Calendar months are 0-based. set
                        // leaves the hour fields from getInstance, so each stored millis carries
                        // the current clock time rather than midnight.
                        cal.set(year,month-1,1);
                        int MaxDays=cal.getActualMaximum(Calendar.DAY_OF_MONTH);

                        lstSign = new ArrayList<>();
                        // Every day of the month is checked against the whole day list, so days in
                        // the list that are outside 1..MaxDays simply match nothing.
                        for (int k=0;k<MaxDays;k++) {
                            ScoreSignEntity sign = new ScoreSignEntity();
                            if (iDays != null) {
                                for (int day : iDays) {
                                    if (k==(day-1)) {
                                        sign.setSign(true);
                                    }
                                }
                            }

                            cal.set(year,month-1,k+1);
                            sign.setDate(cal.getTimeInMillis());
                            lstSign.add(sign);
                        }
                        // The key is the month number alone, so the same month in a later year
                        // overwrites the earlier list but keeps the first insertion position.
                        map.put(month+"",lstSign);
                    }
                }
            }

        }
        // Replaces the whole map. A response with no years leaves an empty map.
        signRecordMap = map;
    }

    //展示累计签到天数和签到倒计时
    private void showSignState(ScoreEntity data) {
        int signDays = data.getContinuous();

        List<ScoreSignEntity> lst = new ArrayList<>();
        // There are always eight slots. Slot k takes rule k's reward if the rule list is that
        // long, and the first min(continuous, 8) slots are marked signed. For example, continuous
        // 3 marks slots 0 to 2.
        for (int k=0;k<8;k++) {
            ScoreSignEntity sign=new ScoreSignEntity();
            if (data.getUserSignRuleList() != null) {
                if (k < data.getUserSignRuleList().size()) {
                    sign.setScore(data.getUserSignRuleList().get(k));
                }
            }
            if (k < signDays) {
                sign.setSign(true);
            }
            lst.add(sign);
        }
        signAdapter.setData(lst);

        //今天是否已签到
        boolean isNowSigned = data.isTodaySign();

        // Once signed, the button is disabled and a countdown runs to the next local midnight.
        if (isNowSigned) {
            long dateNow = data.getDateNow();
            img_score_btn_sign.setClickable(false);
            img_score_btn_sign.setImageResource(R.mipmap.ic_btn_score_signed);

            txt_score_sign_count_time.setVisibility(View.VISIBLE);

            Calendar calendar = Calendar.getInstance(Locale.CHINESE);
            calendar.setTimeInMillis(dateNow);
            //当前日期加一天
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            //并把时间置为0点
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            long dateTomorrow = calendar.getTimeInMillis();
            long remain = dateTomorrow - dateNow;
            // The old timer is cancelled first, so two timers never both fire reloads.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // Ticks every second with the remaining milliseconds.
            countDownTimer = new CountDownTimer(remain, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    txt_score_sign_count_time.setText(DateUtils2.formatDurationChineseFull(millisUntilFinished) + "后来签到");
                }

                @Override
                public void onFinish() {
                    // At midnight the label is hidden, and both requests rerun so the new day's
                    // state appears.
                    txt_score_sign_count_time.setVisibility(View.GONE);
                    //签到记录刷新
                    loadUserSign();
                    loadScoreTask();
                }
            };
            countDownTimer.start();
        } else {
            txt_score_sign_count_time.setVisibility(View.GONE);
            img_score_btn_sign.setClickable(true);
            img_score_btn_sign.setImageResource(R.mipmap.rmt_ic_btn_score_sign);
            countDownTimer = null;
        }
    }

    //点击签到
    @OnClick(R.id.img_score_btn_sign)
    public void sign() {
        // Disabled at once to block repeat taps while the request is pending. Both callbacks
        // re-enable it, and showSignState disables it again if today is signed.
        img_score_btn_sign.setClickable(false);
        postSign();
        // Records the tap for analytics under the current channel.
        RecordManager.record(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_MINE_SCORE_TASK_SIGN);
    }

    private void postSign() {
        HashMap map = new HashMap<>();
        HttpUtil.getInstance().postData("setUserSign", map, ScoreEntity.class, new HttpResultObserver<HttpResultEntity<ScoreEntity>>() {
            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);
                if (isFinishing()) {
                    return;
                }
                img_score_btn_sign.setClickable(true);
                if (!TextUtils.isEmpty(message))
                    Toast.makeText(ScoreActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<ScoreEntity> result) {
                super.onSuccess(result);
                if (isFinishing()) {
                    return;
                }
                // Re-enabled before showSignState, so that a signed state can still turn it back
                // off.
                img_score_btn_sign.setClickable(true);
                if (result != null) {
                    // Success requires status 0 and an object. Otherwise the message is toasted,
                    // and 426 and every other status are handled the same way.
                    if (result.getStatus() == 0 && result.getObject() != null) {
                        ScoreEntity data = result.getObject();
                        showSignState(data);
                        buildSignRecord(data);

                        //完成签到任务之后查询积分
                        loadScoreTask();

                        // Reports the check-in to ScoreTaskManager only after the screen has been
                        // updated.
                        ScoreTaskManager.getInstance().onCheckIn();

                    } else {
                        int status = result.getStatus();
                        String response = result.getMessage();
                        if (status == 426) {
                            if (!TextUtils.isEmpty(response)) {
                                Toast.makeText(ScoreActivity.this, response, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (!TextUtils.isEmpty(response)) {
                                Toast.makeText(ScoreActivity.this, response, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });

    }

    //点击跳转兑换
    @OnClick(R.id.txt_score_exchange)
    public void exchange() {
        Intent intent = new Intent(this, WebViewActivity.class);
        // The exchange page gets only the from code and no URL, unlike goInfo.
        intent.putExtra("from", 10005);
        startActivity(intent);
        RecordManager.record(RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.SCORE_EXCHANGE);
    }

    //点击说明跳转
    @OnClick(R.id.txt_score_sign_detail)
    public void goInfo() {
        // Does nothing until getOperationParm has supplied a URL.
        if (TextUtils.isEmpty(operationIntro)) {
            return;
        }

        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("from", 10006);
        intent.putExtra("URL", operationIntro);
        startActivity(intent);

    }

    //签到记录
    @OnClick(R.id.txt_score_sign_record)
    public void goSignRecord() {
        Intent intent = new Intent(this, SignRecordActivity.class);
        // Wraps the current map. If the user taps before getUserSign returns, the map is empty.
        SignRecordListEntity entity = new SignRecordListEntity(signRecordMap);
        intent.putExtra("data", entity);
        startActivity(intent);
    }

    @OnClick(R.id.img_back)
    public void goBack() {
        finish();
    }


    private void updateBackIcon() {
        // Picks the back icon to match night mode. It is called from initViews and onReload so
        // that it follows theme switches.
        if (NightModeUtils.isNightMode(this)) {
            img_back.setImageResource(R.mipmap.ic_back_night);
        } else {
            img_back.setImageResource(R.mipmap.ic_back_day);
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        // Reapplies the back icon after the base reload, in case the theme changed.
        updateBackIcon();
    }
}
