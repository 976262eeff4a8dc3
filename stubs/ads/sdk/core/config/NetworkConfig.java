/** Stand-in for the ad SDK's network config (not served by a registry). */
package ads.sdk.core.config;

public class NetworkConfig {
}
