/*
 * Two-level grouping: a list of AccountListEntity groups, each holding a channel name and
 * channel_id with its HaotiAccountItemEntity accounts; all fields are read-only.
 */
package cn.pelnevik.www.covermedia.data.entity.haoti;

import java.io.Serializable;
import java.util.List;

public class HaotiCategoryAccountEntity implements Serializable {
    private List<HaotiCategoryAccountEntity.AccountListEntity> list;


    public List<HaotiCategoryAccountEntity.AccountListEntity> getList() {
        return list;
    }

    /**
     * Static, so it can be created without an enclosing HaotiCategoryAccountEntity instance.
     */
    public static class AccountListEntity implements Serializable {
        private List<HaotiAccountItemEntity> accounts;
        private String channel;
        private int channel_id;


        public List<HaotiAccountItemEntity> getAccounts() {
            return accounts;
        }

        public String getChannel() {
            return channel;
        }

        public int getChannel_id() {
            return channel_id;
        }
    }
}
