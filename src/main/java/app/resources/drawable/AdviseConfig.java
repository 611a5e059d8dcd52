package app.resources.drawable;

import com.aheading.news.langzhong.R;

/**
 * Settings of the tips module: names, titles, icons and colours it shows, the channels it lists and
 * the rule links. AdviseService.getConfig() hands out one instance, filled in by its configure().
 */
public class AdviseConfig {
    public int clueNameRes = R.string.advise_news_clue;
    public int politicsNameRes = R.string.advise_news_politics;
    public int innovateNameRes = R.string.advise_news_innovate;
    public int clueTitleRes = R.string.advise_news_clue;
    public int adviseTitleRes = R.string.advise_news_politics;
    public int otherTitleRes = R.string.advise_news_innovate;
    public int newAdviseNameRes = R.string.advise_news_clue;
    public int titleRes = R.string.advise_my;
    public int primaryColor = R.color.rmt_default_cor;
    public int themeColor = R.color.rmt_default_cor;
    public int refreshColor = R.color.rmt_default_cor;
    public int tabBarColorRes = R.color.white;
    public int toolbarColorRes = R.color.rmt_default_cor;
    public int cluePostIcon = R.mipmap.advise_rmt_ic_clue_publish;
    public int advisePostIcon = R.mipmap.advise_rmt_ic_clue_publish;
    public int default_avatar = R.mipmap.advise_rmt_ic_avatar_default;
    public int defaultAvatarRes = R.mipmap.advise_rmt_ic_avatar_default;
    public int mediaImageSize = R.mipmap.advise_default_image_in_list;
    /** 0 keeps the built-in empty text. */
    public int customEmptyRes;
    public int emptyTipRes;
    public String clueActionUrl = "";
    public String politicsActionUrl = "";
    public String newAdviseRuleUrl = "";
    /** Channel labels in tab order: 1 tips, 2 politics. */
    public int[] channelTypes = {1, 2};
    public boolean showRule = true;
}
