/*
 * Groups one search response: a news list, the search type tabs, and nested dynamic and user
 * sections, each with its own list and has_more flag. Field names match the JSON keys in the
 * sample so they map directly.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class SearchResultEntity implements Serializable {


    /**
     * dynamic_info : {"list":[],"has_more":false}
     * list : [{"brief":"登杭高速合肥往宿州方向在安徽省泗县境内发生一起重大事故，已造成3死4伤。","created_time":1541046136,"id":"21588","img_11":"","isshowimg04":0,"jump_url":"","relate_id":0,"share_brief":"","share_img":"","share_title":"","share_url":"","source":"合肥晚报v2","title":"222222登杭高速泗县段连环车祸 致3死4伤"}]
     * type : [{"name":"所有","search_type":"all"},{"name":"精选","search_type":"recommend"},{"name":"美拍","search_type":"video"},{"name":"问答","search_type":"ask"},{"name":"直播","search_type":"live"},{"name":"用户","search_type":"user"},{"name":"动态","search_type":"dynamic"}]
     * user_info : {"list":[],"has_more":false}
     */

    private SearchResultDynamicEntity dynamic_info;

    /**
     * The top-level result list. Its getter returns null when the key is absent, with no
     * empty-list fallback as the nested sections have.
     */
    private List<NewsListItemEntity> list;
    /**
     * Tab entries, each pairing a display name with a search_type code, as in the sample.
     */
    private List<SearchTypeEntity> type;
    /**
     * Both nested sections may themselves be null. Only their inner getList guards against a null
     * list, so check the section before calling it.
     */
    private SearchResultUserEntity user_info;

    public SearchResultDynamicEntity getDynamic_info() {
        return dynamic_info;
    }

    public void setDynamic_info(SearchResultDynamicEntity dynamic_info) {
        this.dynamic_info = dynamic_info;
    }

    public List<NewsListItemEntity> getList() {
        return list;
    }

    public void setList(List<NewsListItemEntity> list) {
        this.list = list;
    }

    public List<SearchTypeEntity> getType() {
        return type;
    }

    public void setType(List<SearchTypeEntity> type) {
        this.type = type;
    }

    public SearchResultUserEntity getUser_info() {
        return user_info;
    }

    public void setUser_info(SearchResultUserEntity user_info) {
        this.user_info = user_info;
    }

}
