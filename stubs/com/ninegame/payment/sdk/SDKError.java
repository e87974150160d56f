/*
 * Stand-in for the payment SDK's error (com.ninegame.payment.sdk), which no registry serves.
 */
package com.ninegame.payment.sdk;

public class SDKError {
    private final String message;

    public SDKError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
