/*
 * Declares the POST-style network calls that the rest of the code uses. The calls differ in how
 * the response is typed: a raw string, a KoBean wrapper, a BaseBean, a list inside KoBean, or a
 * caller-given class. Every call except postSync returns a request handle while its result arrives
 * through an ICallBack. postKoBean and postList return a String-typed handle even though their
 * callbacks receive KoBean values.
 */
package com.yy.evnelor.http

import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean

import java.io.File
import java.util.HashMap

import tv.athena.http.api.IRequest
import tv.athena.http.api.IResponse

interface KoNetInterface {

    companion object {

    }

    /**
     * A suspend function that returns the response directly, or null, instead of using a callback.
     */
    suspend fun postSync(
        url:String,
        paramsMap: Any,
    ): IResponse<String>?

    /**
     * get json string
     */
    fun postString(
        url:String,
        paramsMap: Any,
        callBack: ICallBack<String>?
    ) : IRequest<String>?

    /**
     * get KoBean<T>
     */
    fun <T> postKoBean(
        url: String,
        paramsMap: Any,
        clz: Class<T>,
        callBack: ICallBack<KoBean<T>>
    ): IRequest<String>?

    fun postBaseBean(
        url: String,
        paramsMap: Any,
        callBack: ICallBack<BaseBean>
    ): IRequest<BaseBean>?

    /**
     * get list wrapped by KoBean
     */
    fun <T> postList(
        url: String,
        paramsMap: Any,
        clz: Class<T>,
        callBack: ICallBack<KoBean<List<T>>>?
    ): IRequest<String>?

    fun <T> postBean(
        url: String,
        paramsMap: Any,
        clz: Class<T>,
        callBack: ICallBack<T>?
    ): IRequest<T>?


    fun postFile(url: String, file: File, params: HashMap<String, String>, callBack: ICallBack<String>): IRequest<String>?
}
