package ads.mediation.network;

import ads.sdk.core.AdUnit;
import ads.sdk.core.AdapterRegistry;
import ads.sdk.core.config.NetworkConfig;
import ads.mediation.callback.LoadCallback;
import ads.mediation.error.AdapterError;

import android.app.Activity;

public abstract class NetworkLoader<NetworkAdapter extends AdNetworkAdapter> {

    public final AdUnit adUnit;

    public final NetworkConfig network;

    /**
     * Get Adapter for Network
     *
     * @return adapter
     */
    public NetworkAdapter getAdapter() {
        // Looks the adapter up in the registry on every call; nothing is cached.
        final AdNetworkAdapter networkAdapter = AdapterRegistry.instance.findAdapter(network, adUnit);
        if (networkAdapter != null) {
            // Unchecked cast: a wrong adapter type fails at the caller's use, not here.
            return (NetworkAdapter) networkAdapter;
        }
        // Null when no adapter matches; callers must check before use.
        return null;
    }

    /**
     * Constructor
     *
     * @param adUnit  adUnit
     * @param network network
     */
    public NetworkLoader(
            final AdUnit adUnit,
            final NetworkConfig network) {

        this.adUnit = adUnit;
        this.network = network;
    }

    /**
     * True if the network adapter has ad to show.
     *
     * @return return true if ready to show ad.
     */
    public abstract boolean isReady(final AdapterError error);

    /**
     * Loads an ad for networkAdapter
     *
     * @param activity      activity
     * @param loadCallback  loadCallback
     */
    public abstract void load(
            final AdapterError error,
            final Activity activity,
            final LoadCallback loadCallback);
}
