/*
 * Validators declare the ValidateType they handle and check text, returning a ValidationResult.
 */
package com.yy.platform.loginlite.validation;

import app.validation.ValidationResult;

public interface IValidator {

	ValidateType handleType();

	ValidationResult validate(String text);
}
