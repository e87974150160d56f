/*
 * Full-screen landscape game screen built around a payment SDK (SDKCore). onCreate creates the
 * static handler, shows a loading text animated by loadingThread and initializes the SDK with this
 * activity as the callback listener. SDK callbacks never touch views; they post messages to
 * handler, which does all UI work. An init success (type 100) or the first error schedules message
 * 20002 three seconds later. That message replaces the loading view with a title layout whose
 * spinner and button call SDKCore.pay. Payment results (type 101) update the item and coin
 * counters.
 */
package com.ucweb.h5runtime;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ninegame.payment.sdk.Product;
import com.ninegame.payment.sdk.Response;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.ninegame.payment.sdk.SDKCore;
import com.ninegame.payment.sdk.SDKError;
import com.ucweb.h5runtime.utility.SpinnerUtils;
import com.ucweb.h5runtime.widget.Alert;
import com.ucweb.h5runtime.widget.FlashMsg;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.NinjaRun_2.R;
import org.json.JSONObject;

/**
 * H5游戏activity
 */
public class H5GameActivity extends Activity implements SDKCallbackListener{
	private static final String TAG = "H5GameActivity";
	/**
	 * Reassigned on each initHandler call. loadingThread and the SDK callbacks post to it, so it
	 * must exist before createLoadingLayout starts the thread.
	 */
	private static Handler handler;
	public static final int HANDLER_HIDE_LOADING = 19;// 隐藏loading
	public static final int HANDLER_SDK_CALLBACK = 14;// SDK客户端成功返回值
	private static final int HANDLER_SHOW_ERRORDIALOG = 2;
	private static final int HANDLER_FINISH_GAME = 12;

	public static final int HANDLER_LOADING_STEP = 18;// 当前loading步骤
	/**
	 * Written only by loadingThread and passed through arg1, so the main thread reads a copy.
	 */
	private int loadingStep = 0;

	FrameLayout root;
	private RelativeLayout loadingLayout;
	private LinearLayout anyKeyLayout;
	/**
	 * volatile so that stop, set on the main thread, becomes visible to loadingThread's loop.
	 */
	private volatile boolean stop = false;
	/**
	 * The step wraps from 5 back to 0, so steps run 1, 2, 3, 4, 0, 1, ... with one message every
	 * 300 ms until stop is set.
	 */
	private Thread loadingThread = new Thread() {
		public void run() {
			while (!stop) {
				loadingStep++;
				if (loadingStep > 4) {
					loadingStep = 0;
				}
				Message m = new Message();
				m.what = HANDLER_LOADING_STEP;
				m.arg1 = loadingStep;
				handler.sendMessage(m);
				try {
					sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	};

	private Drawable bg;
	private FlashMsg flash;
	private TextView textView;
	


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features and flags are set before super.onCreate and setContentView, since
		// requestWindowFeature must come before content is added.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);

		// 初始化handler
		initHandler();
		// 初始化布局
		initLayout();
		// 初始化SDK
		Intent intent = new Intent();
		intent.putExtra("app_id", "YOUR_APP_ID");
		printLog("KKKKKK");
		try {
			// Results arrive through onSuccessful or onErrorResponse. An exception thrown here is
			// caught and dropped.
			SDKCore.initSDK(H5GameActivity.this, intent, H5GameActivity.this);
		} catch (Exception e) {
		}
	}

	private void initHandler() {
		printLog("initHandler");
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				printLog("" + msg.what);
				switch (msg.what) {
				case HANDLER_SHOW_ERRORDIALOG:
					String message = (String) msg.obj;
					// A null or empty text is shown as "unknown".
					if (TextUtils.isEmpty(message)) {
						message = "unknown";
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(
							H5GameActivity.this);
					builder.setTitle("Tips");
					builder.setMessage(message);
					builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					builder.create().show();

					break;
				case HANDLER_LOADING_STEP:
					setLoadingAnimation(msg.arg1);
					break;

				case HANDLER_FINISH_GAME:
					finishGame((String) msg.obj);
					break;

				case HANDLER_HIDE_LOADING: {
					if (loadingLayout != null) {
						// stop ends loadingThread after its current sleep, and the layout is only
						// hidden, not removed.
						stop = true;
						loadingLayout.setVisibility(View.GONE);
						loadingLayout.invalidate();
					}
					break;
				}
				case HANDLER_SDK_CALLBACK:
					try {
						// msg.obj is the JSON string from response.getData(). PRO_NAME is appended
						// as a new line of text_revice. PRO_TYPE "1" adds one item. PRO_TYPE "2"
						// adds PAY_MONEY times COIN_RATE, truncated by the int cast: "1.5" and "3"
						// give 4.5, so coins rise by 4. Any parse or missing-key exception skips
						// the rest, including the text_revice update.
						TextView text_revice = root.findViewById(R.id.text_revice);
						String s = msg.obj.toString();
						JSONObject obj = new JSONObject(s);
						String revice = text_revice.getText() + "\n"
								+ obj.getString("PRO_NAME");
						String productType = obj.getString("PRO_TYPE");
						if ("1".equalsIgnoreCase(productType)) {
							TextView tv_items = root.findViewById(R.id.tv_items);
							int items = Integer.valueOf(tv_items.getText()
									.toString());
							tv_items.setText(Integer.toString(items + 1));
						}
						if ("2".equalsIgnoreCase(productType)){
							TextView tv_coins = root.findViewById(R.id.tv_coins);
							int coins = Integer.valueOf(tv_coins.getText()
									.toString());
							Double paymoney = Double.valueOf(obj.getString("PAY_MONEY"));
							Double coinrate = Double.valueOf(obj.getString("COIN_RATE"));
							tv_coins.setText(Integer.toString(coins + (int)(paymoney*coinrate)));
						}
						
						text_revice.setText(revice);
					} catch (Exception e) {
						
					}
					break;
				case 20000:
					flash.updateLogoMsg(msg.arg1);
					break;

				case 20001:
					flash.endMsg();
					break;

				case 20002:
					// The counter lookups come after showAnyKeyContinue1 adds the title layout to
					// root, so they search the new views.
					showAnyKeyContinue1();
					TextView tv_items = root.findViewById(R.id.tv_items);
					tv_items.setText("0");
					TextView tv_coins = root.findViewById(R.id.tv_coins);
					tv_coins.setText("0");
					break;

				default:
					break;
				}
			}
		};
	}

	private void initLayout() {
		printLog("initLayout");
		root = new FrameLayout(this);
		root.setBackgroundResource(R.drawable.background);
		// 初始化默认背景图
		initBgDrawable();

		// This starts loadingThread, which is why initHandler has to run first.
		createLoadingLayout(root);

		setContentView(root);
	}

	/**
	 * loading
	 */
	private void createLoadingLayout(FrameLayout root) {
		printLog("createLoadingLayout");
		loadingLayout = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.loading, null);
		textView = loadingLayout.findViewById(R.id.loadingText);
		root.addView(loadingLayout);
		loadingThread.start();
	}

	/**
	 * Step 4 matches no branch, so "loading..." stays for an extra tick before the cycle restarts.
	 */
	private void setLoadingAnimation(int step) {
		if (textView != null) {
			if (step == 0) {
				textView.setText("loading");
			} else if (step == 1) {
				textView.setText("loading.");
			} else if (step == 2) {
				textView.setText("loading..");
			} else if (step == 3) {
				textView.setText("loading...");
			}
		}
	}

	private void finishGame(String url) {
		printLog("finishGame");
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKeyEventHandled = false;
		// Back shows a confirmation dialog, and confirming ends in finish(). Returning true
		// consumes the key, so the default back handling never finishes the activity directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 显示退出确认对话框
			Alert.show2(R.layout.exit_dialog, this, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finishGame(null);
				}
			}, null);
			isKeyEventHandled = true;
		} else {
			isKeyEventHandled = super.onKeyDown(keyCode, event);
		}
		return isKeyEventHandled;
	}

	@Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-requests landscape if the requested orientation was changed while paused.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	@Override
	public void finish() {
		// Every finish path, whether the exit dialog or HANDLER_FINISH_GAME, passes through here,
		// so the SDK is shut down before the activity ends.
		SDKCore.exitSDK(this);
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// Stops the loading loop so the thread does not keep posting to handler after destruction.
		stop = true;
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	/**
	 * Removes the loading view and any earlier title layout before inflating a new one, so
	 * repeated 20002 messages replace the layout instead of stacking it.
	 */
	public void showAnyKeyContinue1() {
		printLog("showAnyKeyContinue1");
		if (flash != null) {
			flash.endMsg();
			flash = null;
		}
		if (loadingLayout != null) {
			stop = true;
			root.removeView(loadingLayout);
		}
		if (anyKeyLayout != null) {
			root.removeView(anyKeyLayout);
		}

		anyKeyLayout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.title, null);
		root.addView(anyKeyLayout);

		RelativeLayout btnCoins = root.findViewById(R.id.btn_coins);
		btnCoins.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
			}
		});
		
		List<String> productNames=new ArrayList<String>();
		productNames.add("Choose Product");
		// Entry 0 is a prompt, so spinner position p maps to product p-1; for example, position 2
		// pays for getProductList().get(1). Position 0 triggers no payment.
		if(SDKCore.getProductList()!=null){
		for (int i=0;i<SDKCore.getProductList().size();i++){
			productNames.add(((Product) SDKCore.getProductList().get(i)).getName());
		}
		}
		Spinner spinner = SpinnerUtils.getNormalSpinner(R.id.prd_id_spinner,H5GameActivity.this, productNames.toArray(new String[productNames.size()]),
				new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						printLog("initBgDrawable_1");
						if(0!=position){
						Intent intent = new Intent();
						intent.putExtra("app_name", "Diamond");
						intent.putExtra("product_id", ((Product) SDKCore.getProductList().get(position-1)).getId());
						try {
							SDKCore.pay(H5GameActivity.this, intent,H5GameActivity.this);
						} catch (Exception e) {
							e.printStackTrace();
						}
						}
					}
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
					
				});
		spinner.setSelection(-1);
		
		
		
		RelativeLayout btnItems = root.findViewById(R.id.btn_items);
		btnItems.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				printLog("initBgDrawable_2");
				Intent intent = new Intent();
				intent.putExtra("app_name", "Unlock");
				// This button always pays for one fixed product id under the app name "Unlock".
				intent.putExtra("product_id", "f32d239e4c1d4240a92ce5e07b9f4cfe");
				try {
					SDKCore.pay(H5GameActivity.this, intent,H5GameActivity.this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 初始化背景图
	 */
	private void initBgDrawable() {
		printLog("initBgDrawable");

		bg = getResources().getDrawable(R.drawable.defaultbg);
	}

	/**
	 * Only the first error or an init success schedules the title screen. An init success clears
	 * this flag, so later errors show a dialog only.
	 */
	private boolean firstTime = true;
	@Override
	public void onErrorResponse(SDKError error) {
		printLog("onErrorResponse");
		String errorMsg = error.getMessage();
		printLog(errorMsg);
		if (TextUtils.isEmpty(errorMsg)) {
			errorMsg = "SDK occur error!";
		}
		Message m = new Message();
		m.what = HANDLER_SHOW_ERRORDIALOG;
		m.obj = errorMsg;
		// The error dialog is built in handler rather than here, keeping view work out of the SDK
		// callback.
		handler.sendMessage(m);
		
		if (firstTime){
			firstTime = false;
			Message m2 = new Message();
			m2.what = 20002;
			handler.sendMessageDelayed(m2, 3000);
		}
	}

	@Override
	public void onSuccessful(int status, Response response) {
		printLog("onSuccessful");
		// 100: SDK初始化完成, 101: 支付订单返回
		if (response.getType() == 100) {
			firstTime = false;
			Message m = new Message();
			m.what = 20002;
			handler.sendMessageDelayed(m, 3000);
		}else if (response.getType() == 101) {
			response.setMessage("00");
			Message m = new Message();
			m.what = HANDLER_SDK_CALLBACK;
			// The JSON payload goes to HANDLER_SDK_CALLBACK, which parses it and updates the
			// counters.
			m.obj = response.getData();
			m.arg1 = response.getStatus();
			handler.sendMessage(m);
		}
	}


	
/**
 * Logs at error level under one fixed tag, for every caller in this class.
 */
public void printLog(String message)
{
	Log.e("test Log************", message);
}
}
