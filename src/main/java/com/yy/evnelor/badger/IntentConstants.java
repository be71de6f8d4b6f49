/*
 * Empty interface in the badger package; it declares no constants or methods.
 */
package com.yy.evnelor.badger;

public interface IntentConstants {
}
