/*
 * Pairs a tab display name with a search_type code. The string constants give the codes callers
 * compare against.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class SearchTypeEntity implements Serializable {


    /**
     * Codes to compare against search_type. The sample also shows codes such as "all", "recommend"
     * and "ask" that have no constant here, and "general" does not appear in the sample.
     */
    public static final String SEARCH_TYPE_VIDEO = "video";

    public static final String SEARCH_TYPE_LIVE = "live";

    public static final String SEARCH_TYPE_USER = "user";

    public static final String SEARCH_TYPE_DYNAMIC= "dynamic";

    public static final String SEARCH_TYPE_GENERAL= "general";

    /**
     * name : 所有
     * search_type : all
     */

    private String name;
    /**
     * The code string, compared against the constants above; the sample value is "all".
     */
    private String search_type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSearch_type() {
        return search_type;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }

}
