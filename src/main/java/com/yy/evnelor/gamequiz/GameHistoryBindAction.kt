/*
 * A callable action object; invoking it does nothing and returns Unit.
 */
package com.yy.evnelor.gamequiz

class GameHistoryBindAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
