/*
 * ARouter provider contract for posting a file with form parameters and reading an upload
 * configuration value.
 */
package com.yy.evnelor.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.yy.evnelor.component.http.ICallBack
import java.io.File

interface IHttpService : IProvider {
    val uploadConfigAB: Int
    fun requestFile(url: String,
                    params: HashMap<String, String>,
                    file: File,
                    callback: ICallBack<String>)
}
