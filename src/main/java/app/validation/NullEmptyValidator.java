/*
 * Rejects null input with code 1001 and zero-length input with code 1002. Any other string, even
 * one of only spaces, is valid with code 0 and a null message.
 */
package app.validation;

import com.yy.platform.loginlite.validation.IValidator;
import com.yy.platform.loginlite.validation.ValidateType;

public class NullEmptyValidator implements IValidator {
    @Override
    public ValidateType handleType() {
        // A null type makes ValidatorRegistry.register ignore this validator, so the registry
        // calls it directly as its default validator instead.
        return null;
    }

    @Override
    public ValidationResult validate(String s) {
        ValidationResult result = new ValidationResult();
        if (s == null) {
            result.isValid = false;
            result.message = "null";
            result.errorCode = 1001;
        } else if (s.length() == 0) {
            result.isValid = false;
            result.message = "empty";
            result.errorCode = 1002;
        } else {
            result.isValid = true;
        }

        return result;
    }
}
