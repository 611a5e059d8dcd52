/*
 * Coordinates news read-aloud playback as one shared instance. Callers fill a queue with
 * setEntities or play, then start, pause, skip or stop items, and the manager drives TtsPlayer and
 * passes state to registered NewsAudioPlayView bars and to EventBus subscribers. TtsPlayer reports
 * start and finish through a callback set in the constructor, and each finish sends stop
 * notifications and then advances to the next queued item with a spoken prefix. Two flags track
 * state: ttsActive follows the engine callbacks, while playing follows user actions.
 * togglePlayPause uses the pair to choose between restarting, pausing and resuming. exitMode
 * returns early while the mode is inactive, so enterMode must run first for the duration report to
 * happen.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.news;

import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.NewsAudioPlayEntity;
import cn.pelnevik.www.covermedia.event.NewsAudioCurrentEvent;
import cn.pelnevik.www.covermedia.event.NewsAudioModeEnterEvent;
import cn.pelnevik.www.covermedia.event.NewsAudioModeExitEvent;
import cn.pelnevik.www.covermedia.event.NewsAudioPauseEvent;
import cn.pelnevik.www.covermedia.event.NewsAudioResumeEvent;
import cn.pelnevik.www.covermedia.event.NewsAudioStartEvent;
import cn.pelnevik.www.covermedia.event.NewsAudioStopEvent;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.widget.media.news.callback.NewsAudioPlayView;
import cn.pelnevik.www.covermedia.ui.widget.media.news.callback.TtsCallback;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新闻音频播放管理器（单例，管理朗读模式的全流程）。
 *
 * <p>职责：</p>
 * <ul>
 *   <li>管理朗读模式的进入（{@link #enterMode()}）与退出（{@link #exitMode()}），
 *       退出时记录朗读时长并统计（{@link RecordManager.Action#TIME_USE}）</li>
 *   <li>维护播放队列 {@link #entityList} 并支持上下条（{@link #prev()} / {@link #next()}）</li>
 *   <li>通过 {@link TtsPlayer} 播放朗读内容，管理播放状态（{@link #playing}）</li>
 *   <li>批量通知已注册的 {@link NewsAudioPlayView} UI 组件更新播放状态与按钮可用性</li>
 * </ul>
 *
 * <p>生命周期：全局单例，通过 {@link InstanceHolder} 延迟加载。</p>
 */
public class NewsAudioManager {

    /** 是否处于朗读模式 */
    private boolean modeActive = false;
    /** 朗读队列 */
    private List<NewsAudioPlayEntity> entityList = new ArrayList<>();
    /** 已注册的 UI 监听器列表 */
    private List<NewsAudioPlayView> listeners;
    /** 当前是否正在回放 */
    private boolean playing = false;
    /** TTS 引擎是否正在播放（用于判断是否需要 resume/pause） */
    private boolean ttsActive = false;
    /** 当前朗读的队列索引 */
    private int currentIndex = 0;
    /** 朗读模式进入时间戳（毫秒），退出时用于统计耗时 */
    private long startTime;
    /**
     * Built once in the constructor and never replaced. Its onStart callback is the only place
     * ttsActive becomes true.
     */
    private TtsPlayer ttsPlayer;

    private NewsAudioManager() {
        this.listeners = new ArrayList<>();
        synchronized (this) {
            ttsPlayer = new TtsPlayer(FMApplication.getInstance());
            ttsPlayer.setCallback(new TtsCallback() {

                @Override
                public void onComplete() {
                    // TTS 队列朗读完成回调：通知所有监听器停止播放并播放下一条
                    ttsActive = false;
                    // Listeners get onStop before playNext runs. When another item follows, speak
                    // rebinds them at once, so the stopped look only lasts after the last item,
                    // where playNext returns early.
                    if (!EmptyUtils.isListEmpty(listeners)) {
                        for (int i = 0; i < listeners.size(); i++) {
                            NewsAudioPlayView play = listeners.get(i);
                            if (play != null) {
                                play.onStop();
                            }
                        }
                    }
                    NewsAudioStopEvent event=new NewsAudioStopEvent();
                    EventBus.getDefault().post(event);

                    // 加载下一条音频并继续播放
                    playNext(true);
                }

                @Override
                public void onStart() {
                    // onStart fires synchronously inside TtsPlayer.play, before speak updates the
                    // listeners. Empty text makes play return before this callback, leaving
                    // ttsActive as it was.
                    ttsActive = true;
                    NewsAudioStartEvent event=new NewsAudioStartEvent();
                    EventBus.getDefault().post(event);
                }
            });
        }
    }

    /**
     * The holder class is loaded only on the first getInstance call, and Java runs class
     * initialization once, so the TtsPlayer and its synthesizer are set up lazily and only once.
     */
    private static class InstanceHolder {
        private static final NewsAudioManager INSTANCE = new NewsAudioManager();
    }

    /**
     * 获取 NewsAudioManager 单例实例。
     *
     * @return 全局唯一的 NewsAudioManager 对象
     */
    public static NewsAudioManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 从朗读队列中取出下一条进行朗读。
     *
     * <p>如果 {@code playTip} 为 true，在正文前拼接提示语。</p>
     *
     * @param playTip 是否在正文前添加"下一条音频"提示
     */
    private void playNext(boolean playTip) {
        // Returns at or past the last index, so an automatic advance after the final item does
        // nothing. With an empty queue, size()-1 is -1 and any index returns here. Example with
        // three items: index 1 passes, index 2 returns.
        if(currentIndex>=entityList.size()-1){
            return;
        }
        // The current utterance is stopped before the index moves, so a manual next cuts off
        // speech in progress.
        ttsPlayer.stop();
        currentIndex++;
        String content;
        content = entityList.get(currentIndex).getContent();

        // The resource prefix is added only when playTip is true, which the completion callback
        // passes and next() does not. For example, completing item 0 speaks the prefix followed by
        // item 1's text.
        speak(playTip&& entityList.size() > 1&&currentIndex!=0
                ? FMApplication.getInstance().getResources().getString(R.string.news_next_audio)+ content
                : content);
        playing=true;
    }

    /**
     * 执行 TTS 朗读并通知所有监听器。
     *
     * <p>流程：设置 {@link #ttsPlayer} 的队列内容 → 重置进度 → {@link TtsPlayer#play} 触发回调</p>
     *
     * @param content 待朗读的文本内容
     */
    private void speak(String content) {
        // The loop below reads entityList at currentIndex for every listener, so currentIndex must
        // be a valid queue index. Button states for three items: index 0 gives prev off and next
        // on; index 2 gives prev on and next off. A single item disables both.
        ttsPlayer.play(content);
        if (!EmptyUtils.isListEmpty(listeners)) {
            for (int i = 0; i < listeners.size(); i++) {
                NewsAudioPlayView play = listeners.get(i);
                if (play != null) {
                    play.bindEntity(entityList.get(currentIndex));
                    play.setPrevEnabled(currentIndex > 0);
                    play.setNextEnabled(currentIndex < entityList.size() - 1);
                }
            }
        }
    }

    /**
     * 向总线发送"朗读已暂停"事件。
     *
     * <p>由 {@link #togglePlayPause()} 在暂停时调用。</p>
     */
    private void postPauseEvent() {
        NewsAudioPauseEvent event=new NewsAudioPauseEvent();
        // Reads the entity at currentIndex, so the queue must still hold that index when pausing.
        event.newsId=entityList.get(currentIndex).getNewsId();
        EventBus.getDefault().post(event);
    }

    /**
     * 向总线发送"朗读已恢复"事件。
     *
     * <p>由 {@link #togglePlayPause()} 在恢复播放时调用。</p>
     */
    private void postResumeEvent() {
        NewsAudioResumeEvent event=new NewsAudioResumeEvent();
        event.newsId=entityList.get(currentIndex).getNewsId();
        EventBus.getDefault().post(event);
    }

    /**
     * 向总线发送"当前朗读已清空"事件，newsId 为 -1 表示无当前朗读内容。
     *
     * <p>由 {@link #stopPlayback()} 停止播放时调用。</p>
     */
    private void postCurrentCleared() {
        NewsAudioCurrentEvent event=new NewsAudioCurrentEvent();
        event.newsId=-1;
        EventBus.getDefault().post(event);
    }

    /**
     * 注册 UI 监听器（如 {@link NewsAudioPlayBar}）。
     *
     * <p>注册后会收到播放状态的通知。</p>
     *
     * @param listener UI 组件
     */
    public void addListener(NewsAudioPlayView listener){
        // contains compares with equals, so registering the same bar twice keeps one entry, and
        // the bar is notified once per change.
        if(!listeners.contains(listener)){
            listeners.add(listener);
        }
    }

    /**
     * 进入朗读模式（幂等：已在朗读模式时直接返回）。
     *
     * <p>记录进入时间戳用于退出时统计播放时长</p>
     */
    public void enterMode(){
        if(modeActive){
            return;
        }
        modeActive=true;
        NewsAudioModeEnterEvent event=new NewsAudioModeEnterEvent();
        EventBus.getDefault().post(event);
        // 记录进入时间，用于退出时统计朗读时长
        this.startTime=System.currentTimeMillis();
    }

    /**
     * 退出朗读模式：停止播放→清空队列和监听器→记录时长→发送退出事件。
     *
     * <p>统计朗读时长（类型=12），上报给 {@link RecordManager}。</p>
     */
    public void exitMode(){
        if(!modeActive){
            return;
        }
        // Playback stops first, which posts the cleared-current event, before the queue and
        // listeners are wiped. Bars only receive updates again after addListener is called again.
        stopPlayback();
        modeActive=false;
        currentIndex=0;
        listeners.clear();
        entityList.clear();

        // 统计本次朗读模式使用时长
        long times=System.currentTimeMillis()-startTime;
        HashMap<String,Object> params=new HashMap<>();
        // Duration is sent in whole seconds by integer division, so 125,900 ms becomes 125.
        params.put("time", times/1000);
        params.put("type", 12);
        RecordManager.recordWithOps(null, RecordManager.Action.TIME_USE, params);
        // Zeroed here; enterMode sets it again on the next entry.
        startTime = 0;
        NewsAudioModeExitEvent event=new NewsAudioModeExitEvent();
        EventBus.getDefault().post(event);
    }

    public boolean isModeActive() {
        return modeActive;
    }

    /**
     * 当前是否正在回放。
     *
     * @return true 表示 TTS 正在朗读中
     */
    public boolean isPlaying() {
        // Set true by play, prev, playNext and the restart branch of togglePlayPause. It is
        // cleared only by stopPlayback and the pause toggle; the completion callback leaves it as
        // it is.
        return playing;
    }

    /**
     * 手动播放下一条（跳過当前正在播放的内容）。
     *
     * <p>由 {@link NewsAudioPlayBar} 的"下一条"按钮触发。</p>
     */
    public void next(){
        Logger.logInfo("tts","next");
            // Passes false so no spoken prefix is added. At the last item playNext returns and
            // nothing changes.
            playNext(false);
    }

    /**
     * 切换播放/暂停状态。
     *
     * <p>逻辑：</p>
     * <ul>
     *   <li>TTS 正在播放（ttsActive=true）→ 暂停或恢复切换</li>
     *   <li>TTS 未启动（ttsActive=false）→ 从当前队列项开始播放</li>
     * </ul>
     */
    public void togglePlayPause(){
        // ttsActive is false before the first play, after stopPlayback and after the last item
        // completes. In each case the current item restarts from its beginning instead of
        // resuming.
        if(!ttsActive){// TTS 未在播放，从当前索引重新开始
            // Also covers an empty queue, where 0 >= 0 returns.
            if(currentIndex>=entityList.size()){
                return;
            }
            speak(entityList.get(currentIndex).getContent());
            playing=true;
        }else {
            // TTS 正在播放中，切换暂停/恢复状态
            if(playing){
                // playing true means speech is running, so the engine pauses and bars switch to
                // the play icon.
                ttsPlayer.pause();
                if (!EmptyUtils.isListEmpty(listeners)) {
                    for (int i = 0; i < listeners.size(); i++) {
                        NewsAudioPlayView play = listeners.get(i);
                        if (play != null) {
                            play.showPaused();
                        }
                    }
                }
                postPauseEvent();
            }else {
                ttsPlayer.resume();
                if (!EmptyUtils.isListEmpty(listeners)) {
                    for (int i = 0; i < listeners.size(); i++) {
                        NewsAudioPlayView play = listeners.get(i);
                        if (play != null) {
                            play.showPlaying();
                        }
                    }
                }
                postResumeEvent();
            }
            // Flipped only in this branch; the restart branch sets playing to true directly.
            playing=!playing;
        }
    }

    /**
     * 播放队列中指定索引的内容。
     *
     * @param index 队列索引
     */
    public void playAt(int index){
        // Only the upper bound is checked. play finds the entity again by equals, so if item 0
        // equals item 2, playAt(2) ends with currentIndex 0.
        if(EmptyUtils.isListEmpty(entityList)) return;
        if(index>=entityList.size()) return;
        play(entityList.get(index));
    }

    /**
     * 播放指定实体的朗读内容。
     *
     * <p>如果实体已在队列中则跳转到其索引位置，否则替换整个队列为单项列表。</p>
     *
     * @param entity 新闻音频实体
     */
    public void play(NewsAudioPlayEntity entity){
        String content = "";
        if(!EmptyUtils.isListEmpty(entityList)){
            boolean exist=false;
            for (int i = 0; i < entityList.size(); i++) {
                // A match keeps the whole queue and only moves currentIndex, so prev and next
                // still work around the chosen item.
                if(entityList.get(i).equals(entity)) {
                    exist=true;
                    currentIndex=i;
                    content=entityList.get(i).getContent();
                    break;
                }
            }
            // 队列中不存在该实体，替换整个队列
            if(!exist){
                // An unknown entity replaces the queue with a single item, which disables both
                // prev and next in speak.
                entityList.clear();
                entityList.add(entity);
                currentIndex=0;
                content=entityList.get(currentIndex).getContent();
            }
        }else {// 队列为空，直接追加
            entityList.add(entity);
            currentIndex=0;
            content=entityList.get(currentIndex).getContent();
        }
        speak(content);
        playing=true;
    }

    /**
     * 播放上一条音频。
     */
    public void prev(){
        Logger.logInfo("tts", "prev");
        // Index 0 has no previous item, so nothing is stopped or spoken.
        if (currentIndex <= 0) {
            return;
        }
        ttsPlayer.stop();
        currentIndex--;
        speak(entityList.get(currentIndex).getContent());
        playing=true;
    }

    /**
     * 注销 UI 监听器。
     *
     * @param listener UI 组件
     */
    public void removeListener(NewsAudioPlayView listener){
        if(listeners.contains(listener)){
            listeners.remove(listener);
        }
    }

    /**
     * 替换朗读队列。
     *
     * <p>null 或空列表时仅清空队列。</p>
     *
     * @param mNewsAudioPlayEntities 新的音频实体列表，null 或空表示清空
     */
    public void setEntities(List<NewsAudioPlayEntity> mNewsAudioPlayEntities) {
        this.entityList.clear();
        // On null or empty input the queue stays empty and currentIndex keeps its old value.
        // togglePlayPause and playAt compare the index with the queue size before reading it.
        if(EmptyUtils.isListEmpty(mNewsAudioPlayEntities)) return;
        this.entityList.addAll(mNewsAudioPlayEntities);
        currentIndex=0;
    }

    /**
     * 停止所有朗读播放。
     *
     * <p>停止 TTS 并清空状态标志，最后通过总线发送"当前已清空"事件</p>
     */
    public void stopPlayback() {
        // Clearing ttsActive makes the next togglePlayPause restart the current item from its
        // start instead of resuming. The queue and currentIndex are kept.
        ttsPlayer.stop();
        playing=false;
        ttsActive=false;

        postCurrentCleared();
    }
}
