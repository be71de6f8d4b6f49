/*
 * Mutable outcome of one validation: a pass flag, an optional message and a numeric error code.
 */
package app.validation;

public class ValidationResult {
    public boolean isValid;
    public String message;
    public int errorCode;
}
