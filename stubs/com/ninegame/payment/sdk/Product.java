/*
 * Stand-in for the payment SDK's product (com.ninegame.payment.sdk), which no registry serves.
 */
package com.ninegame.payment.sdk;

public class Product {
    private final String id;
    private final String name;
    private final String price;
    private final String currencyId;
    final String type;
    final String coinRate;

    Product(String id, String name, String price, String currencyId, String type, String coinRate) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.currencyId = currencyId;
        this.type = type;
        this.coinRate = coinRate;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrencyId() {
        return currencyId;
    }
}
