/*
 * Stand-in for the payment SDK (com.ninegame.payment.sdk), a billing service that no registry serves and that is
 * not rebuilt. It holds this app's store catalogue and answers every payment unpaid; only a test's own call to
 * answerPaid(true) makes it answer paid.
 */
package com.ninegame.payment.sdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class SDKCore {
    private static final int TYPE_INIT = 100;
    private static final int TYPE_PAY = 101;
    private static final int STATUS_OK = 0;

    private static final List<Product> CATALOGUE = Arrays.asList(
            new Product("f32d239e4c1d4240a92ce5e07b9f4cfe", "Unlock", "0.99", "USD", "1", "0"),
            new Product("YOUR_PRODUCT_ID", "Unlock Game", "1.99", "USD", "1", "0"),
            new Product("coins_pack", "Coins Pack", "2.99", "USD", "2", "100"));

    private static boolean initialised;
    private static boolean paid;

    private SDKCore() {
    }

    /** Test switch: whether payments of known products are answered paid. Nothing in the app sets it. */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    public static void initSDK(Activity activity, Intent intent, SDKCallbackListener listener) {
        if (TextUtils.isEmpty(intent.getStringExtra("app_id"))) {
            listener.onErrorResponse(new SDKError("No app_id given: the SDK is not initialised"));
            return;
        }
        initialised = true;
        listener.onSuccessful(STATUS_OK, new Response(TYPE_INIT, STATUS_OK, null, null, "init success"));
    }

    @SuppressWarnings("rawtypes")
    public static List getProductList() {
        return initialised ? CATALOGUE : null;
    }

    public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) throws JSONException {
        if (!initialised) {
            listener.onErrorResponse(new SDKError("The SDK is not initialised"));
            return;
        }
        String id = intent.getStringExtra("product_id");
        Product product = null;
        for (Product p : CATALOGUE) {
            if (p.getId().equals(id)) {
                product = p;
            }
        }
        if (product == null) {
            listener.onErrorResponse(new SDKError("Unknown product: " + id));
        } else if (!paid) {
            listener.onErrorResponse(new SDKError("Payment of " + product.getName() + " was not completed"));
        } else {
            String tradeId = UUID.randomUUID().toString();
            JSONObject data = new JSONObject()
                    .put("PRO_NAME", product.getName())
                    .put("PRO_TYPE", product.type)
                    .put("PAY_MONEY", product.getPrice())
                    .put("COIN_RATE", product.coinRate)
                    .put("TRADE_ID", tradeId);
            listener.onSuccessful(STATUS_OK, new Response(TYPE_PAY, STATUS_OK, data.toString(), tradeId, "paid"));
        }
    }

    public static void exitSDK(Activity activity) {
        initialised = false;
    }
}
