/** Stand-in for the ad SDK's network config (not served by a registry); equal by name. */
package ads.sdk.core.config;

import java.util.Objects;

public class NetworkConfig {
    public final String name;

    public NetworkConfig(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NetworkConfig config && Objects.equals(name, config.name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
