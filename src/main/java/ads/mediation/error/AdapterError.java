/*
 * Error value holding a message and an extras map, both in final fields set once by the
 * constructor.
 */
package ads.mediation.error;

import java.util.Map;

public class AdapterError {

    public final String message;

    public final Map<String, Object> extras;

    public AdapterError(final String message,
                        Map<String, Object> extras) {
        this.message = message;
        this.extras = extras;
    }
}
