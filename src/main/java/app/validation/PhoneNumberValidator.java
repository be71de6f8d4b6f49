/*
 * Checks a phone number in three steps. It must be digits only (1100), then start with "00"
 * (1101), then, if a current region code exists, the digits right after "00" must equal that code
 * (1102). The do-while(false) lets each failed step break out to one place that copies isValid and
 * errorCode into the result.
 */
package app.validation;

import com.yy.platform.loginlite.utils.CountryHelper;
import com.yy.platform.loginlite.validation.IValidator;
import com.yy.platform.loginlite.validation.ValidateType;

public class PhoneNumberValidator implements IValidator {

    @Override
    public ValidateType handleType() {
        return ValidateType.PHONENUMBER;
    }

    @Override
    public ValidationResult validate(String s) {
        ValidationResult result = new ValidationResult();
        boolean isValid = true;
        int errorCode = 0;

        do {
            // A null s throws here; ValidatorRegistry.validate runs this only after its null/empty
            // check has passed.
            if (!s.matches("^[0-9]+$")) {
                isValid = false;
                result.message = "phone number must be all number";
                errorCode = 1100;
                break;
            }

            if (!s.startsWith("00")) {
                isValid = false;
                result.message = "phone number must be start with 00";
                errorCode = 1101;
                break;
            }

            if (isValid == true) {
                result.isValid = isValid;
                // On this path errorCode stays 0 and message stays null unless checkRegionPrefix
                // sets 1102.
                checkRegionPrefix(result, s);
                return result;
            }
        } while (false);

        result.isValid = isValid;
        result.errorCode = errorCode;
        return result;
    }

    public final void checkRegionPrefix(ValidationResult result, String s) {
        String regionCode = CountryHelper.getCurrentRegionCode();
        if (regionCode != null && regionCode.length() > 0) {
            // Example: region "86" with s "0086" gives 2 > 2, which is false, so "86" is compared
            // with "86". With s "008" it gives 2 > 1, so the check is skipped and the number stays
            // valid.
            if (regionCode.length() > (s.length() - 2)) {
                return;
            }

            String start = s.substring(2, regionCode.length() + 2 /* start from 00 */);
            if (!regionCode.equals(start)) {
                result.isValid = false;
                result.errorCode = 1102;
            }
        }
    }

}
