/*
 * Wraps an ad network adapter, which the constructor stores in a public, reassignable field.
 */
package ads.mediation.network;

import ads.sdk.core.config.NetworkConfig;

public class AdapterWrapper {

    public AdNetworkAdapter adapter;

    public AdapterWrapper(final AdNetworkAdapter adapter,
                          final NetworkConfig networkConfig) {
        this.adapter = adapter;
    }
}
