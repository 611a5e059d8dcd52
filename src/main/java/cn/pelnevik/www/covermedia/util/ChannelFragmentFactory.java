/*
 * Maps a channel's numeric type to the fragment that renders that channel. createFragment reads
 * ce.getType() once and picks one branch of a switch. Each branch hands the chosen fragment's
 * factory the whole entity, a single field of it, or nothing. Types not listed fall to the news
 * list fragment, so every call assigns a fragment.
 */
package cn.pelnevik.www.covermedia.util;

import app.http.client.HttpUtil;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.module.community.CommunityChannelFragment;
import cn.pelnevik.www.covermedia.ui.fragment.AudioChannelFragment;
import cn.pelnevik.www.covermedia.ui.fragment.ChannelBaseFragment;
import cn.pelnevik.www.covermedia.ui.fragment.ChannelNewsFragment;
import cn.pelnevik.www.covermedia.ui.fragment.DepartmentListFragment;
import cn.pelnevik.www.covermedia.ui.fragment.GovernmentFragment;
import cn.pelnevik.www.covermedia.ui.fragment.HaotiChannelListFragment;
import cn.pelnevik.www.covermedia.ui.fragment.LiveListFragment;
import cn.pelnevik.www.covermedia.ui.fragment.LiveTvRadioListFragment;
import cn.pelnevik.www.covermedia.ui.fragment.MatrixFragment;
import cn.pelnevik.www.covermedia.ui.fragment.MyFansFollowFragment;
import cn.pelnevik.www.covermedia.ui.fragment.NewsListFragment;
import cn.pelnevik.www.covermedia.ui.fragment.NewsQmFragment;
import cn.pelnevik.www.covermedia.ui.fragment.RecommendNewsFragment;
import cn.pelnevik.www.covermedia.ui.fragment.ServiceListFragment;
import cn.pelnevik.www.covermedia.ui.fragment.SubjectListFragment;
import cn.pelnevik.www.covermedia.ui.fragment.WebFragment;
import cn.pelnevik.www.covermedia.ui.fragment.WebViewFragment;

public class ChannelFragmentFactory {

    /**
     * ce must be non-null, because getType() is called on it before any branch runs. Example: type
     * 11 and type 37 both reach HaotiChannelListFragment, while an unlisted type such as 7 reaches
     * the default branch.
     */
    public static ChannelBaseFragment createFragment(ChannelEntity ce) {
        ChannelBaseFragment fragment = null;
        int type = ce.getType();
        switch (type) {
            case 100:
                // Only the channel's action_url is passed on; no other field of the entity is used
                // for this type.
                fragment = WebFragment.newInstance(ce.action_url);
                break;
            case 34:
                // The page address is the HTTP client's base URL plus a fixed relative path and
                // query, so the entity plays no part here. Changing the base URL changes where
                // this page loads from.
                fragment = WebViewFragment.newInstance(HttpUtil.getInstance().getBaseUrl() + "files/pages/newspaper.html?act=layout&layountIndex=0&siteID=1&id=11", null);
                break;
            /**
             * 政务
             */
            case -666:
                fragment = GovernmentFragment.newInstance(ce);
                break;

            case 32:
                fragment = MatrixFragment.newInstance();
                break;
            case 28:
                fragment = CommunityChannelFragment.newInstance(ce);
                break;
            case 12:
                fragment = LiveListFragment.newInstance(ce);
                break;
            case -1666:
                // Types -1666 and -1555 share one fragment class and differ only in the int
                // passed: 1 here and 2 below.
                fragment = LiveTvRadioListFragment.newInstance(1);
                break;
            case -1555:
                fragment = LiveTvRadioListFragment.newInstance(2);
                break;
            case 26:
                fragment = AudioChannelFragment.newInstance();
                break;
            /**
             * 服务列表
             */
            case -10011:
                fragment = ServiceListFragment.newInstance(ce);
                break;
            case -10010:
                // Passes only channel_id, together with the fixed values 6 and 0L, rather than the
                // entity.
                fragment = MyFansFollowFragment.newInstance(6, ce.channel_id, 0L);
                break;
            case 37:
            case 11:
                fragment = HaotiChannelListFragment.newInstance(ce);
                break;

            /**
             * 部门列表
             */
            case 33:
                fragment = DepartmentListFragment.newInstance(ce);
                break;

            case 29:
                fragment = SubjectListFragment.newInstance(ce);
                break;
            case 1:
                fragment = NewsQmFragment.newInstance(ce, 1);
                break;
            case 14:
                fragment = RecommendNewsFragment.newInstance(ce, 1);
                break;
            case 999:
                fragment = ChannelNewsFragment.newInstance(ce, 2);
                break;
            default:
                // Catches every type not matched above, so a new channel type renders as a news
                // list until it gets its own case.
                fragment = NewsListFragment.newInstanceWithFrom(ce, 1);
        }
        return fragment;
    }

}
