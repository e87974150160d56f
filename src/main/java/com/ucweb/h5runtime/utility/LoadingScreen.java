/*
 * Shows a full-screen loading overlay on top of a given FrameLayout. The constructor inflates the
 * overlay once and chooses one of two progress bars. Showing and hiding then attach and detach
 * that same view from the root. setLoadingMsg updates the bar, the percentage text and the message
 * while the overlay is up.
 */
package com.ucweb.h5runtime.utility;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.cocos2dx.NinjaRun_2.R;

public class LoadingScreen
{
	private TextView loadingProgress;
	private TextView loadingMsg;
	private boolean indeterminate = false;//是否一直显示进度条

	private FrameLayout root;
	private LinearLayout loadingLayout;
	/**
	 * Tracks whether loadingLayout is currently attached to root, so repeated show or hide calls
	 * do nothing.
	 */
	private boolean show;
	private ProgressBar progressBar;

	public LoadingScreen(Activity context, FrameLayout mainLayout)
	{
		this(context, mainLayout, false);
	}

	public LoadingScreen(Activity context, FrameLayout mainLayout, boolean indeterminate)
	{
		this.indeterminate = indeterminate;//是否一直显示进度条
		root = mainLayout;
		// Inflated with no parent, so nothing appears until showLoadingScreen adds it to root.
		loadingLayout = (LinearLayout)context.getLayoutInflater().inflate(R.layout.fullscreen_loading, null);
		loadingProgress = loadingLayout.findViewById(R.id.progress);
		loadingMsg = loadingLayout.findViewById(R.id.msg);
		View progressbarbg = loadingLayout.findViewById(R.id.progressbarbg);
		ProgressBar progressBar1 = loadingLayout.findViewById(R.id.progressBar1);
		ProgressBar progressBar2 = loadingLayout.findViewById(R.id.progressBar2);
		// Indeterminate mode uses progressBar2, clears the bar background and hides the
		// percentage. Otherwise progressBar1 is used with the percentage shown, so only one bar is
		// ever visible.
		if (indeterminate)
		{
			 progressBar1.setVisibility(ProgressBar.GONE);
			 progressBar = progressBar2;
			 progressBar.setVisibility(ProgressBar.VISIBLE);
			 progressbarbg.setBackgroundDrawable(new ColorDrawable());
			 loadingProgress.setVisibility(TextView.GONE);
		}
		else
		{
			 progressBar2.setVisibility(ProgressBar.GONE);
			 progressBar = progressBar1;
			 progressBar.setVisibility(ProgressBar.VISIBLE);
		}
	}
	
	public void showLoadingScreen()
	{
		if (!show)
		{
			root.addView(loadingLayout);
			// Each show resets the bar to 0 and "0%". The null message keeps whatever text was set
			// before.
			setLoadingMsg(0, null);
			show = true;
		}
	}
	
	public void hideLoadingScreen()
	{
		if(show)
		{
			root.removeView(loadingLayout);
			show = false;
		}
	}

	public void setLoadingMsg(int progress, String message)
	{
		// Clamped only from above, so 150 becomes 100 and shows "100%", while negative values pass
		// through unchanged.
		if (progress > 100)
		{
			progress = 100;
		}

		progressBar.setProgress(progress);

		loadingProgress.setText(String.valueOf(progress) + "%");
		if (message != null)
		{
			loadingMsg.setText(message);
		}
	}

	/**
	 * Changes only the message text and leaves the bar and percentage as they are.
	 */
	public void setLoadingMsg(String message)
	{
		if (message != null)
		{
			loadingMsg.setText(message);
		}
	}
}
