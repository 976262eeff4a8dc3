package app.serial.ids;

/** Inclusion rules; AppHelper.defaultValue answers NON_EMPTY for container and reference types. */
public final class d {

    public enum aux {
        NON_EMPTY
    }
}
