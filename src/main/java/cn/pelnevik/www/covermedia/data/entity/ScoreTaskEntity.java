/*
 * Carries a user's points totals and the rule lists that describe how points are earned, as read
 * from input whose shape the sample below shows. The fields are set and returned as is, with no
 * checks or fallbacks. The operationGather field has this same type, so the structure can nest one
 * level or more deep. Any list absent from the input stays null, and callers must check for that
 * before iterating.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.util.List;

public class ScoreTaskEntity {

    /**
     * id : 5
     * integralSum : 2698
     * integralToday : 4
     * integralTodayUpdate : 1540800001
     * operationGather : null
     * operationIntro : 【签到】每日签到送积分
     【登录App】每次登录App可得分
     【绑定手机号】手机号绑定得大额积分
     【社会身份认证】经过实名认证得额外积分
     【评论】每条一级评论得分
     【参与投票】每条投票+每日第一次参与投票得分
     【阅读】每篇文章阅读时长>10s单次得分，每日首次阅读文章得分
     【点赞】每次点赞文章得分（转发、收藏得分同），首次赞同主题得额外积分
     * operationRules : []
     * outChainShareRules : []
     * userId : 6
     */

    private long id;
    /**
     * Running total and today's points, both held as int. integralTodayUpdate sits next to them as
     * a long.
     */
    private int integralSum;
    private int integralToday;
    private long integralTodayUpdate;
    /**
     * Typed as ScoreTaskEntity itself, so it can hold a nested object with the same fields. The
     * sample shows it as null, and the getter hands back null without substitution.
     */
    private ScoreTaskEntity operationGather;
    /**
     * Free text. The sample shows several bracketed items on separate lines in one string, so line
     * breaks are part of the value.
     */
    private String operationIntro;
    /**
     * May be null when the key is missing, as well as empty as in the sample. Unlike the search
     * result entities, the getters here give no empty-list fallback.
     */
    private List<ScoreOpEntity> operationRules;
    /**
     * Has no entry in the sample above, so it remains null unless the input or a caller sets it.
     */
    private List<ScoreOpEntity> operationRules2;
    private List<ScoreOpEntity> outChainShareRules;
    private int userId;

    public long getId() {
        return id;
    }

    public int getIntegralSum() {
        return integralSum;
    }

    public int getIntegralToday() {
        return integralToday;
    }

    public long getIntegralTodayUpdate() {
        return integralTodayUpdate;
    }

    public ScoreTaskEntity getOperationGather() {
        return operationGather;
    }

    public String getOperationIntro() {
        return operationIntro;
    }

    public List<ScoreOpEntity> getOperationRules() {
        return operationRules;
    }

    public List<ScoreOpEntity> getOperationRules2() {
        return operationRules2;
    }

    public List<ScoreOpEntity> getOutChainShareRules() {
        return outChainShareRules;
    }

    public int getUserId() {
        return userId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIntegralSum(int integralSum) {
        this.integralSum = integralSum;
    }

    public void setIntegralToday(int integralToday) {
        this.integralToday = integralToday;
    }

    public void setIntegralTodayUpdate(long integralTodayUpdate) {
        this.integralTodayUpdate = integralTodayUpdate;
    }

    public void setOperationGather(ScoreTaskEntity operationGather) {
        this.operationGather = operationGather;
    }

    public void setOperationIntro(String operationIntro) {
        this.operationIntro = operationIntro;
    }

    public void setOperationRules(List<ScoreOpEntity> operationRules) {
        this.operationRules = operationRules;
    }

    public void setOperationRules2(List<ScoreOpEntity> operationRules2) {
        this.operationRules2 = operationRules2;
    }

    public void setOutChainShareRules(List<ScoreOpEntity> outChainShareRules) {
        this.outChainShareRules = outChainShareRules;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
