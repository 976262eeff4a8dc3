/** Stand-in for Play Billing's product details (not served by a registry); keeps its JSON text. */
package com.android.billingclient.api;

public class SkuDetails {
    private final String json;

    public SkuDetails(String json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return "SkuDetails: " + json;
    }
}
