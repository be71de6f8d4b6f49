/*
 * Declares one no-argument, no-result report() operation for implementing classes to provide.
 */
package com.yy.evnelor.http.upload

interface IQuicReport {
    fun report()
}
