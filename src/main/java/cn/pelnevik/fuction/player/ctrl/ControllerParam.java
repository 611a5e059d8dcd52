/*
 * Holds the settings that one controller reads and writes, with defaults for a fresh instance. The
 * fields are public and are changed directly by ControllerBuilder and by the controllers, for
 * example userPaused.
 */
package cn.pelnevik.fuction.player.ctrl;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class ControllerParam implements Cloneable {

    /**
     * AppBar偏移变化时触发自动播放（可为 null）
     */
    public AppBarLayout appBarLayout;
    /**
     * 自动播放的RecyclerView
     */
    public RecyclerView recyclerView;
    /**
     * 播放下一个开关默认开启
     */
    public boolean playNextEnabled = true;
    /**
     * 是否启用列表播放
     */
    public boolean listPlayEnabled = false;
    /**
     * 播放器ID
     */
    public int playerResId = 0;

    public int mode = 0;

    public float offset = 0.0F;

    public float ratio = 1.0F;

    public boolean muteOnScroll = false;
    /**
     * 播放开始后自动平滑滚动的flags
     */
    public int scrollFlags = 0;
    /**
     * 用户是否手动暂停
     */
    public boolean userPaused = false;

    public boolean keepPlaying = false;

    public int extra = 0;

    public void clearRecyclerView() {
        recyclerView = null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy: primitive fields are duplicated, but the copy shares
        // the same AppBarLayout and RecyclerView references as the source.
        return super.clone();
    }
}
