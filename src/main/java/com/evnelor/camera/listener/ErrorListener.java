/*
 * Callbacks for a general failure and for a missing audio permission.
 */
package com.evnelor.camera.listener;

public interface ErrorListener {

    void onError();

    void audioPermissionError();

}
