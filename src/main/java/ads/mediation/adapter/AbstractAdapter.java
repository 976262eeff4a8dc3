/*
 * Abstract base for network adapters; it declares no members of its own.
 */
package ads.mediation.adapter;

import ads.mediation.network.AdNetworkAdapter;

public abstract class AbstractAdapter implements AdNetworkAdapter {}
