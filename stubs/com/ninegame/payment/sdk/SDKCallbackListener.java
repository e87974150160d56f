/*
 * Stand-in for the payment SDK's callback interface (com.ninegame.payment.sdk), which no registry serves.
 * Billing is not rebuilt here; see SDKCore.
 */
package com.ninegame.payment.sdk;

public interface SDKCallbackListener {
    void onSuccessful(int status, Response response);

    void onErrorResponse(SDKError error);
}
