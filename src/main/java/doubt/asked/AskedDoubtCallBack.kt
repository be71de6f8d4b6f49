/*
 * Maps the outcome of a request for asked doubts onto a MyAskedDoubtInfo posted to the
 * repository's liveData. Only a non-null bean with code 0 posts success with its result; a null
 * bean, any other code or an onFailure call posts a bare false.
 */
package doubt.asked

import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean

class AskedDoubtCallBack : ICallBack<KoBean<DoubtItemInfo>> {

    /**
     * Must be assigned before either callback runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: AskedDoubtRepository

    override fun onSuccess(bean: KoBean<DoubtItemInfo>?) {
        if (bean == null) {
            repository.liveData.postValue(AskedDoubtRepository.MyAskedDoubtInfo(false))
            return
        }
        // Code 0 is the only success; for example, code 1 posts MyAskedDoubtInfo(false) with a
        // null doubtItemInfo.
        if (bean.code == 0) {
            repository.liveData.postValue(AskedDoubtRepository.MyAskedDoubtInfo(true, bean.result))
        } else {
            repository.liveData.postValue(AskedDoubtRepository.MyAskedDoubtInfo(false))
        }
    }

    /**
     * postValue lets this run off the main thread; observers still get the value on the main
     * thread.
     */
    override fun onFailure(e: Throwable?) {
        e?.printStackTrace()
        repository.liveData.postValue(AskedDoubtRepository.MyAskedDoubtInfo(false))
    }
}
