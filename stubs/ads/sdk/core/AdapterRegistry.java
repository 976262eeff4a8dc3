/** Stand-in for the ad SDK's adapter registry (not served by a registry); nothing in the app registers an adapter, so it holds none. */
package ads.sdk.core;

import ads.mediation.network.AdNetworkAdapter;
import ads.sdk.core.config.NetworkConfig;

public class AdapterRegistry {
    public static final AdapterRegistry instance = new AdapterRegistry();

    private AdapterRegistry() {
    }

    /** The adapter registered for network: none, as none is registered. */
    public AdNetworkAdapter findAdapter(NetworkConfig network, AdUnit adUnit) {
        return null;
    }
}
