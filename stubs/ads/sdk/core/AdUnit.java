/** Stand-in for the ad SDK's ad unit (not served by a registry). */
package ads.sdk.core;

public class AdUnit {
}
