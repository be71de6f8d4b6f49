/*
 * Combines Runnable with Prioritized so a task carries a priority.
 */
package com.yy.evnelor.latex

interface ExecuteRunnable: Runnable, Prioritized
