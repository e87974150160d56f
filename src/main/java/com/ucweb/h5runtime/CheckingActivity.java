/*
 * Shows a logo over a default background, then on the first onResume shows a LoadingScreen and
 * starts a worker thread that posts 100 progress messages, one every 20 ms. mHandler applies each
 * message to the LoadingScreen on the main thread. After the last one it handles
 * HANDLER_COPY_FINISHED: it sets 100%, hides the screen, starts H5GameActivity and finishes this
 * activity. mLoadingScreen is written in onAppOpen and read only inside mHandler.
 */
package com.ucweb.h5runtime;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ucweb.h5runtime.utility.LoadingScreen;
import com.ucweb.h5runtime.widget.Alert;

import org.cocos2dx.NinjaRun_2.R;

/**
 * 检查activity，在此完成进入游戏前的加载
 */
public class CheckingActivity extends Activity {

	private static final int HANDLER_COPY_FINISHED = 1;// 拷贝完成消息
	public static final int HANDLER_START_GAME = 2;// 启动游戏
	public static final int HANDLER_UNZIP_PROGRESS = 3;// 解压进度
	public static final String VERSION_CONFIG = "vesionConfig";// 版本配置key

	private FrameLayout mRoot = null;// 最底层容器对象
	private RelativeLayout logoLayout;// logoLayout容器
	private LoadingScreen mLoadingScreen = null;// 启动游戏前的显示走动条的ui对象
	/**
	 * onResume runs on every return to the foreground; without this flag each return would start
	 * another loading thread.
	 */
	private boolean mHasFinishCheckingBeforeEnterGame = false;// 标示位，一但为true了，则resume中不需要再执行checkGame().

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();// 初始化logolayout
	}

	/**
	 * 初始化logo布局
	 */
	private void initView() {
		mRoot = new FrameLayout(this);
		setContentView(mRoot);
		// Inflated with a null parent, then added to mRoot, so it sits above mRoot's default
		// background.
		logoLayout = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.logo, null);// 添加布局
		mRoot.addView(logoLayout);// 添加logo到根布局
		setDefaultBg();// 设置默认背景
	}

	/**
	 * 获得mRoot布局
	 */
	public FrameLayout getRootLayout() {
		return mRoot;
	}

	/**
	 * 设置默认背景图片
	 */
	private void setDefaultBg() {
		Drawable bg = getResources().getDrawable(R.drawable.defaultbg);
		mRoot.setBackgroundDrawable(bg);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!mHasFinishCheckingBeforeEnterGame) {//获得是否有过一次onResume中的检查，
			mHasFinishCheckingBeforeEnterGame = true;
			checkBeforeEnterGame();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 进入游戏前的检查
	 */
	private void checkBeforeEnterGame() {
		checkGame();
	}

	/**
	 * 显示网络连接异常对话框
	 */
	private void showNetworkNotConnectedDialog() {
		// The listener kills the whole process instead of finishing the activity, so no other
		// activity in the task survives.
		Alert.show1("Network occur error!", this, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}

	/**
	 * 进入游戏
	 */
	private void enterGame() {
		Intent intent = new Intent();
		intent.putExtra("url", "newgame");
		// finish() right after the launch removes this activity, so going back from the game does
		// not return to the loading screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		intent.setClass(this, H5GameActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * 隐藏旧的加载界面并开始加载
	 */
	private void checkGame() {
		// Setting the flag here too keeps a later onResume from starting a second load when
		// checkGame is reached directly.
		mHasFinishCheckingBeforeEnterGame = true;
		// A screen left over from an earlier call is hidden before the field is overwritten by a
		// new one.
		if (mLoadingScreen != null) {
			mLoadingScreen.hideLoadingScreen();
		}
		onAppOpen(null);
	}

	/**
	 * The url argument is not read. The worker only posts messages and never touches views, so all
	 * LoadingScreen calls run on the main thread inside mHandler. With values 0..99 at 20 ms each,
	 * the bar takes about 2 s to fill.
	 */
	public void onAppOpen(String url) {
		mLoadingScreen = new LoadingScreen(this, mRoot);
		mLoadingScreen.showLoadingScreen();
		mLoadingScreen.setLoadingMsg(0,
				"Loading resource, please wait...");
		// 显示加载进度条
		Thread th = new Thread() {
			public void run() {
				// 模拟数据
				for (int i = 0; i < 100; i++) {
					try {
						Message m = new Message();
						m.what = HANDLER_UNZIP_PROGRESS;
						// The int is boxed to an Integer here, and mHandler unboxes it with an
						// (Integer) cast.
						m.obj = i;
						mHandler.sendMessage(m);
						sleep(20);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// Sent after the loop ends whether or not any sleep was interrupted, so the game
				// always starts.
				mHandler.sendEmptyMessage(HANDLER_COPY_FINISHED);
			}
		};
		th.start();

	}

	/**
	 * Created while the activity is constructed on the main thread, so it handles messages on the
	 * main looper.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_COPY_FINISHED:
				if(mLoadingScreen!=null){
				mLoadingScreen.setLoadingMsg(100, null);
				mLoadingScreen.hideLoadingScreen();
				}
				enterGame();
				break;
			case HANDLER_UNZIP_PROGRESS:
				int progress = (Integer) msg.obj;
				if(mLoadingScreen!=null)
				mLoadingScreen.setLoadingMsg(progress, null);
				break;
			default:
				break;
			}
		};
	};
	ProgressDialog mOpenDialog = null;
}
