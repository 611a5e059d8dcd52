/*
 * Makes clickable text open NewActiveContainerActivity with its stored link under the "URL" extra,
 * and draws that text in the text_url_color resource with no underline.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.pelnevik.www.covermedia.ui.activity.NewActiveContainerActivity;

import com.aheading.news.langzhong.R;

public class ActivityLinkSpan extends ClickableSpan {

	private Context context;
	private String url;

	public ActivityLinkSpan(Context context, String url) {
		this.context = context;
		this.url = url;
	}


	@Override
	public void onClick(View widget) {

		Intent in = new Intent(this.context, NewActiveContainerActivity.class);
		in.putExtra("URL", url);
		// NEW_TASK is needed because the held Context may not be an Activity, and starting an
		// activity from a non-Activity context requires it.
		in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(in);
	}

	@Override
	public void updateDrawState( TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(context.getResources().getColor(R.color.text_url_color));
		ds.setUnderlineText(false);
	}
}
