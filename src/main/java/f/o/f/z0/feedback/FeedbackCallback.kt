/*
 * Turns the result of a feedback request into a toast. A response code of 0 shows a short
 * thank-you string, any other reply shows the server's message, and a failed request shows a
 * network-error string.
 */
package f.o.f.z0.feedback

import android.widget.Toast
import app.evnelor.text.RuntimeContext
import app.util2.ResourceUtils
import com.yy.evnelor.R
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.utils.ToastUtils

class FeedbackCallback : ICallBack<BaseBean> {
    override fun onSuccess(bean: BaseBean?) {
        if (bean != null && bean.code == 0) {
            ToastUtils.showToast(
                RuntimeContext.appContext,
                ResourceUtils.getString(R.string.practice_feedback_str),
                Toast.LENGTH_SHORT
            )
        } else {
            // A null bean or a nonzero code lands here, and when msg is null the toast text is
            // empty.
            ToastUtils.showToast(RuntimeContext.appContext, bean?.msg ?: "", Toast.LENGTH_LONG)
        }
    }

    override fun onFailure(e: Throwable?) {
        ToastUtils.showToast(
            RuntimeContext.appContext,
            ResourceUtils.getString(com.yy.login.R.string.net_error_tip),
            Toast.LENGTH_LONG
        )
    }
}
