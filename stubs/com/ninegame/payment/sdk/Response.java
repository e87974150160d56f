/*
 * Stand-in for the payment SDK's answer (com.ninegame.payment.sdk), which no registry serves.
 * Type 100: the SDK is initialised; type 101: a payment is complete.
 */
package com.ninegame.payment.sdk;

public class Response {
    private final int type;
    private final int status;
    private final String data;
    private final String tradeId;
    private String message;

    Response(int type, int status, String data, String tradeId, String message) {
        this.type = type;
        this.status = status;
        this.data = data;
        this.tradeId = tradeId;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

    public String getTradeId() {
        return tradeId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
