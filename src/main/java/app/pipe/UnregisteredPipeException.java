/*
 * Unchecked exception for looking up a pipe that has no registered implementation.
 */
package app.pipe;

public class UnregisteredPipeException extends RuntimeException {
    public UnregisteredPipeException(String message) {
        super(message);
    }
}
