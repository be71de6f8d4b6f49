/*
 * Discards successful responses and prints the stack trace of any failure.
 */
package com.yy.evnelor.community.doubt.vm

import com.yy.evnelor.component.http.ICallBack

class PrintErrorCallBack: ICallBack<String> {
    override fun onSuccess(bean: String?) {
    }

    override fun onFailure(ec: Throwable?) {
        ec?.printStackTrace()
    }
}
