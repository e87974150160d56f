/*
 * Shows a string resource in one given TextView and makes it visible; endMsg hides it with GONE,
 * so it stops taking layout space.
 */
package com.ucweb.h5runtime.widget;

import android.view.View;
import android.widget.TextView;

/**
 * logo上的提示消息
 */
public class FlashMsg
{
	private TextView msgView;

	public FlashMsg(TextView msgView)
	{
		this.msgView = msgView;
	}

	/**
	 * 显示一条消息（字符串资源id）
	 */
	public void updateLogoMsg(int msgId)
	{
		msgView.setText(msgId);
		msgView.setVisibility(View.VISIBLE);
	}

	public void endMsg()
	{
		msgView.setVisibility(View.GONE);
	}
}
