/*
 * Hosts the cocos2d-x game and connects it to the ninegame payment SDK. onCreate stores the
 * instance in a static field and initializes the SDK with this activity as its callback listener.
 * Static entry points start a purchase, read the first product's price or show a toast through
 * that stored instance. SDK success callbacks report back to the script side by evaluating
 * initSDKSuccess() or paymentOK() on the GL thread, and errors are shown as toasts.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.ninegame.payment.sdk.Product;
import com.ninegame.payment.sdk.Response;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.ninegame.payment.sdk.SDKCore;
import com.ninegame.payment.sdk.SDKError;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity implements SDKCallbackListener {
    /**
     * Set in onCreate and read by every static method and callback. It is null until onCreate
     * runs, so those calls need the activity to exist first.
     */
    private static AppActivity activity = null;
    private boolean isonpay = false;
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests 5/6/5 bits of red, green and blue, no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        Intent i = new Intent();
        i.putExtra("app_id","YOUR_APP_ID");//填入您的APPID

        printLog("KKKKKK1");
        // Exceptions from initialization are only logged, and the activity keeps running.
        try {
            printLog("KKKKKK2");
            SDKCore.initSDK(this, i, this);
        }catch(Exception e) {
            printLog("KKKKKK3");
        }
    }

    /**
     * Static wrapper that forwards to the stored instance, because the purchase call needs an
     * Activity.
     */
    public static void showAnyKeyContinue1() {
        activity.showAnyKeyContinue();
    }

    public void showAnyKeyContinue() {
        printLog("showAnyKeyContinue1");
        Intent i = new Intent();
        i.putExtra("app_name", "Unlock");
        i.putExtra("product_id", "YOUR_PRODUCT_ID");//填入您的商品ID
        try {
            printLog("showAnyKeyContinue2");
            // The outcome arrives later through onSuccessful or onErrorResponse of this same
            // listener.
            SDKCore.pay(this, i, this);
        }catch (Exception e){
            printLog("showAnyKeyContinue3");
            e.printStackTrace();
        }
    }

    public static void printLog(String logvalue) {
        Log.e("test Log************", logvalue);
    }

    public static String getPrice() {
        // Reads only the first product and joins its price and currency with a space, for example
        // price "0.99" and currency "USD" give "0.99 USD".
        return ((Product) SDKCore.getProductList().get(0)).getPrice() + " " + ((Product) SDKCore.getProductList().get(0)).getCurrencyId();
    }

    @Override
    public void onErrorResponse(SDKError error) {
        printLog("showAnyKeyContinue4");
        // toastGame posts to the UI thread, so it works from whatever thread delivers this
        // callback.
        toastGame(error.getMessage());//处理接口调用失败
    }

    @Override
    public void onSuccessful(int status, final Response response) {//response.getType()：100为初始化成功，101为支付完成
        printLog("showAnyKeyContinue1000");
        if(response.getType() == 100) {
            printLog("showAnyKeyContinue5");
            // evalString is handed to the GL thread, where the cocos2d-x script engine runs,
            // rather than being called directly from the callback.
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    printLog("showAnyKeyContinue7");
                    Cocos2dxJavascriptJavaBridge.evalString("initSDKSuccess()");
                }
            });
        } else if (response.getType() == 101) {
            printLog("showAnyKeyContinue6");
            printLog(response.getData() + "00000000000000000000");

            printLog(response.getMessage() + "11111111111111");
            printLog(response.getStatus() + "222222222222222222");
            printLog(response.getTradeId() + "33333333333333333");
            // The payment result fields above are only logged, and the script is told of success
            // regardless of their values.
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    printLog("showAnyKeyContinue7");
                    Cocos2dxJavascriptJavaBridge.evalString("paymentOK()");
                }
            });
        }
    }

    public static void toastGame(final String str) {
        // Uses the application context of the stored activity, and the toast is created and shown
        // on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(activity.getApplicationContext(), str, Toast.LENGTH_LONG);
                toast.show();
            }
        });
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
    public void finish() {
        // The SDK is shut down before super.finish, while the activity is still alive.
        SDKCore.exitSDK(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
