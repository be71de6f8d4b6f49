/*
 * Checks a phone number with the registry's PHONENUMBER validator and, only when it fails, reports
 * the result's message and error code through MetricReporter under the "check_phone_number" count
 * name.
 */
package app.report;

import app.validation.ValidationResult;
import app.validation.ValidatorRegistry;

import com.yy.platform.loginlite.validation.ValidateType;

public class PhoneValidator {
    public static void checkPhoneNumber(String interName, String phoneNumber) {
        ValidationResult result = ValidatorRegistry.validate(ValidateType.PHONENUMBER, phoneNumber);

        if (!result.isValid) {
            MetricReporter.report("check_phone_number", interName, result.message, result.errorCode);
        }
    }
}
