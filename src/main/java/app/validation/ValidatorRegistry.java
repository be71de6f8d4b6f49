/*
 * Validates strings in two stages. The shared null/empty check runs first. Only when it passes and
 * a validator is registered for the given type does that validator's result replace it. The static
 * block registers the phone validator, and each type keeps the first validator registered for it.
 */
package app.validation;

import com.yy.platform.loginlite.validation.IValidator;
import com.yy.platform.loginlite.validation.ValidateType;

import java.util.HashMap;
import java.util.Map;

// 先判断输入是否为null或empty，再按类型做具体校验

public class ValidatorRegistry {

    public static NullEmptyValidator defaultValidator = new NullEmptyValidator();
    /**
     * Plain HashMap with no synchronisation. register ignores null validators, null types and
     * types already present, so the first registration wins.
     */
    public static Map<ValidateType, IValidator> validators = new HashMap<>();

    static {
        register(new PhoneNumberValidator());
    }

    public static ValidationResult validate(ValidateType type, String s) {
        ValidationResult result = defaultValidator.validate(s);
        if (type == null) {
            return result;
        }

        IValidator validator;
        if (result.isValid && (validator = validators.get(type)) != null) {
            ValidationResult resultEx = validator.validate(s);
            // A type validator that returns null leaves the null/empty result in place.
            if (resultEx != null) {
                result = resultEx;
            }
        }

        return result;
    }

    public static void register(IValidator validator) {
        if (validator == null) {
            return;
        }

        ValidateType type = validator.handleType();
        if (type == null) {
            return;
        }

        if (validators.containsKey(type)) {
            return;
        }
        validators.put(type, validator);
    }
}
