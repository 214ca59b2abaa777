/*
 * Clickable text span that routes a tapped link by its scheme: web links go to JumpCenter, tel:
 * opens the dialer and mailto: opens a compose screen.
 */
package com.dordelio.post.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dordelio.post.common.JumpCenter;

/**
 * textview的点击事件
 */
public class MyTextViewURLSpan extends ClickableSpan {
	private String url;
	private Context mContext;

	public MyTextViewURLSpan(String url, Context mContext) {
		this.url = url;
		this.mContext = mContext;
	}

	@Override
	public void onClick(View widget) {
		// Each prefix is tested on its own, and a URL that matches none of them does nothing when
		// clicked.
		if (url.startsWith("http:") || url.startsWith("https:")) {// 网址，进入h5
			JumpCenter.jumepCenter(mContext, 5, url);
		}
		
		 if(url.startsWith("tel:")){  
		       Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse(url));   
		       mContext.startActivity(intent);   
		}

		if (url.startsWith("mailto:")) {
			Intent it=new Intent(Intent.ACTION_SENDTO,Uri.parse(url));    
			mContext.startActivity(it);    
		}
	}
}
