/** Stand-in for the ad SDK's adapter registry (not served by a registry); maps networks to adapters. */
package ads.sdk.core;

import ads.mediation.network.AdNetworkAdapter;
import ads.sdk.core.config.NetworkConfig;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdapterRegistry {
    public static final AdapterRegistry instance = new AdapterRegistry();

    private final Map<NetworkConfig, AdNetworkAdapter> adapters = new ConcurrentHashMap<>();

    private AdapterRegistry() {
    }

    /** The adapter registered for network, or null. */
    public AdNetworkAdapter findAdapter(NetworkConfig network, AdUnit adUnit) {
        return network == null ? null : adapters.get(network);
    }
}
