package app.core.registry;

public final class ConfigurationException extends RuntimeException {

    // Bit 1 of mask drops the message, bit 2 drops the cause.
    public ConfigurationException(int mask, String message, Exception cause) {
        // A mask of 3 drops both, and 0 keeps both message and cause.
        super((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
    }

    public ConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }
}
