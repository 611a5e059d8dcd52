/*
 * Serializable bean of a rule link, a name and a type, each with a getter and a setter; strings
 * start null and type starts at 0.
 */
package cn.pelnevik.business.advise.data;

import java.io.Serializable;

public class AdvisePublishBaseInfo implements Serializable {
    private String ruleUrl;
    private String name;
    private int type;


    public String getRuleUrl() {
        return ruleUrl;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }
}
