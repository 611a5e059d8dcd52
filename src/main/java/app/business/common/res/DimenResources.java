package app.business.common.res;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class DimenResources {
    public static final int L = R.dimen.L;
    public static final int com_generic_shadow_pop_item_height = R.dimen.com_generic_shadow_pop_item_height;
    public static final int com_generic_shadow_pop_item_margin = R.dimen.com_generic_shadow_pop_item_margin;
}
