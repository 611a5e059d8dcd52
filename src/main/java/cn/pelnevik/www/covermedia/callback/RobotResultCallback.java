/*
 * Single callback that receives a robot answer result together with a Context to present it.
 */
package cn.pelnevik.www.covermedia.callback;

import android.content.Context;

import cn.pelnevik.www.covermedia.data.entity.RobotResultNewsEntity;

/**
 * 用来刷新机器人答题结果
 */
public interface RobotResultCallback {

    void showRobotResult(Context context, RobotResultNewsEntity resultNewsEntity);

}
