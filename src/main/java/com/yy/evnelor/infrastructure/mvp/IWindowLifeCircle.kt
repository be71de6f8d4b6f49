/*
 * Lifecycle callbacks that a window implements, named like Android fragment callbacks; onNewBundle
 * receives a new argument Bundle, which may be null.
 */
package com.yy.evnelor.infrastructure.mvp

import android.content.Context
import android.os.Bundle

interface IWindowLifeCircle {
    fun onCreate(savedInstanceState: Bundle?)

    fun onStart()

    fun onViewCreated()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroyView()

    fun onDestroy()

    fun onAttach(context: Context)

    fun onDetach()

    fun onNewBundle(args: Bundle?)
}
