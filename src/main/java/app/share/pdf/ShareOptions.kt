package app.share.pdf

/**
 * Declares an empty class with no members, state or behavior.
 */
class ShareOptions
