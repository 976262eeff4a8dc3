package app.serial.ids;

/**
 * Ways of handling null values.
 */
public enum NullHandling {

    SET,

    SKIP,

    FAIL,

    AS_EMPTY,

    DEFAULT
}
