/*
 * Declares an empty class with no fields or methods.
 */
package practice.answer

class UserAnswerExtra
