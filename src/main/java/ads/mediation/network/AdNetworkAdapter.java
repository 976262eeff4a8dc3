/*
 * Contract for an ad network adapter that reports its name and version.
 */
package ads.mediation.network;

public interface AdNetworkAdapter {

    String getAdapterName();

    String getAdapterVersion();
}
