/*
 * Builds untitled dialogs from a layout and shows them at once; show2 wires btn_ok and btn_cancel,
 * show1 fills normal_dialog's textView and wires btn_ok. Each wired button dismisses its dialog,
 * then calls the caller's listener if it is not null.
 */
package com.ucweb.h5runtime.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import org.cocos2dx.NinjaRun_2.R;

/**
 * 对话框：btn_ok、btn_cancel关闭对话框并调用各自的监听
 */
public class Alert
{
	/**
	 * 显示一个布局的对话框（btn_ok，btn_cancel）
	 */
	public static Dialog show2(int layout, Activity context, View.OnClickListener ok, View.OnClickListener cancel)
	{
		Dialog dialog = create(layout, context);
		bind(dialog, R.id.btn_ok, ok);
		bind(dialog, R.id.btn_cancel, cancel);
		dialog.show();
		return dialog;
	}

	/**
	 * 显示一条消息和一个按钮的对话框
	 */
	public static Dialog show1(String message, Activity context, View.OnClickListener ok)
	{
		Dialog dialog = create(R.layout.normal_dialog, context);
		((TextView)dialog.findViewById(R.id.textView)).setText(message);
		bind(dialog, R.id.btn_ok, ok);
		dialog.show();
		return dialog;
	}

	private static Dialog create(int layout, Activity context)
	{
		Dialog dialog = new Dialog(context);
		// Must come before setContentView, because the platform throws if a window feature is
		// requested after the content is set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layout);
		return dialog;
	}

	private static void bind(final Dialog dialog, int id, final View.OnClickListener listener)
	{
		// A layout that lacks this id gives null here, and this call then throws.
		dialog.findViewById(id).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
				if (listener != null)
				{
					listener.onClick(v);
				}
			}
		});
	}
}
