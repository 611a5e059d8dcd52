/*
 * Carries the content of one share: link, cover image, title and brief, plus optional poster, mini
 * program, article id and per-channel titles. The four-argument constructor turns null or empty
 * inputs into empty strings and trims title and brief to fixed lengths. The data constructor only
 * blanks the four main strings. Per-channel titles stay null unless their setters are called, and
 * because the class is Serializable an instance can be passed whole in a Bundle or Intent.
 */
package cn.pelnevik.lib.third.data;

import android.text.TextUtils;

import java.io.Serializable;

public class SocialShareEntity implements Serializable {

	// 分享url
	public String mShareUrl;
	// 摘要封面图（图片url）
	public String mPicUrl;
	// 分享标题
	public String mTitle;
	// 分享内容简介
	public String mBrief;

	public String mMiniProgramId;

	public String mMiniProgramPath;

	public String mMiniProgramType;

	//海报标题
	public String mTitlePoster;
	//海报封面图
	public String mPicUrlPoster;

	// 文章id
	public long news_id = -1L;
	// 分享方式，默认link
	public String type = "link";
	/**
	 * Raw payload for the data constructor; the other constructors set it to an empty string.
	 */
	public String data;
	//小程序图片
	public String mPicUrlMiniProgram;

	// 微信分享标题
	public String mWeixinFriendTitle;
	// 朋友圈分享标题
	public String mWeixinCircleTitle;
	// qq分享标题
	public String mQQTitle;
	// 微博分享title
	public String mWeiboTitle;
	// 钉钉分享title
	public String mDDTitle;
	// 分享消息author
	public String mWeiboAuthor;


	/**
	 * The title is cut to its first 100 characters and the brief to 200: a 150-character title
	 * keeps characters 0 through 99.
	 */
	final int MAX_TITLE_LENGHT = 100;
	final int MAX_DESC_LENGHT = 200;


	/**
	 * Does no trimming, and leaves type as link and news_id as -1.
	 */
	public SocialShareEntity(String data) {
		this.data= data;
		this.mShareUrl = "";
		this.mPicUrl = "";
		this.mTitle = "";
		this.mBrief = "";
	}


	public SocialShareEntity(String shareUrl, String picUrl, String title, String brief) {



		if (TextUtils.isEmpty(shareUrl))
			shareUrl = "";
		if (TextUtils.isEmpty(picUrl))
			picUrl = "";
		if (TextUtils.isEmpty(title))
			title = "";
		if (TextUtils.isEmpty(brief))
			brief = "";

		this.mShareUrl = shareUrl;
		this.mPicUrl = picUrl;

		if (title.length() > MAX_TITLE_LENGHT) {
			this.mTitle = title.substring(0, MAX_TITLE_LENGHT);
		}else {
			this.mTitle = title;
		}
		if (brief.length() > MAX_DESC_LENGHT) {
			this.mBrief = brief.substring(0, MAX_DESC_LENGHT);
		}else {
			this.mBrief = brief;
		}
		this.data = "";

	}

	/**
	 * Normalizes and trims exactly as the four-argument constructor does, then records the article
	 * id.
	 */
	public SocialShareEntity(String shareUrl, String picUrl, String title, String brief, long news_id) {
		this(shareUrl,picUrl,title,brief);
		this.news_id = news_id;
	}
	public void setNewsId(long newsId){
		news_id = newsId;
	}

	public void setQQTitle(String qqTitle){
		mQQTitle = qqTitle;
	}

	public void setShareType(String type){
		this.type = type;
	}
	public void setWeiboTitle(String weiboTitle){
		mWeiboTitle = weiboTitle;
	}

	public void setWeixinCircleTitle(String weixinCircleTitle){
		mWeixinCircleTitle = weixinCircleTitle;
	}
	public void setWeixinFriendTitle(String weixinFriendTitle){
		mWeixinFriendTitle = weixinFriendTitle;
	}
	public void setmDDTitle(String DDTitle){
		mDDTitle = DDTitle;
	}

}
