package ads.mediation.error;

/**
 * Code switching over this enum must handle both constants.
 */
public enum AdapterErrorType {
    // No ad is available to be shown.
    ADAPTER_ERROR_TYPE_NO_FILL,

    ADAPTER_ERROR_TYPE_INTERNAL,
}
