/*
 * Declares an empty class with no members.
 */
package app.toast.footer

class FooterStub
