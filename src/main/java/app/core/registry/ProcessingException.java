/*
 * Unchecked exception whose message and cause are passed unchanged to RuntimeException.
 */
package app.core.registry;

public final class ProcessingException extends RuntimeException {
    public ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
