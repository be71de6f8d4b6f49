/*
 * A contract for passing player control commands along as plain strings.
 */
package com.solbevio.player.video

/**
 * @Description: 事件分发
 */
interface IVideoControlDispatcher {
    fun onDispatcher(cmd: String)
}
