/*
 * Keeps score operation records in one lazily created, process-wide list, in insertion order until
 * clearScoreOps empties it. getInstance creates the instance under the class lock after a second
 * null check.
 */
package cn.pelnevik.www.covermedia.util;

import cn.pelnevik.www.covermedia.data.entity.ScoreOpEntity;

import java.util.ArrayList;

/**
 * 积分操作记录缓存类
 *
 */
public class ScoreOpCache {

    private static ScoreOpCache instance = null;

    private ArrayList<ScoreOpEntity> scoreOps;

    private ScoreOpCache() {
        scoreOps = new ArrayList<>();
    }

    public static ScoreOpCache getInstance() {
        if (instance == null) {
            synchronized (ScoreOpCache.class) {
                if (instance == null)
                    instance = new ScoreOpCache();
            }
        }
        return instance;
    }

    public void addScoreOp(ScoreOpEntity soe) {
        scoreOps.add(soe);
    }

    public void clearScoreOps() {
        scoreOps.clear();
    }

}
