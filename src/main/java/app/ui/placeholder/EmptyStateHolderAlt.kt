/*
 * Declares another empty class, identical in shape to EmptyStateHolder.
 */
package app.ui.placeholder

class EmptyStateHolderAlt
