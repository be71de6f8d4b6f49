/*
 * Test-only view that inflates a form and, on a send button press, parses a uid and reads content
 * before handing both to a registered callback. The uid is parsed before the callback is checked.
 */
package com.yy.evnelor.message.test

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import app.evnelor.text.RuntimeContext
import com.yy.evnelor.R
import com.yy.evnelor.utils.ToastUtils

/**
 * 测试专用：单播发送
 */
class TestUnicastView : FrameLayout {

    /**
     * With null, a bad uid still shows the toast, but nothing is sent.
     */
    var sendBtnClickCallback: SendBtnClickCallback? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }


    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_test_unicast, this, true)
        findViewById<Button>(R.id.test_message_unicast_send).setOnClickListener {
            val uid = try {
                // A missing field yields 0L, while an empty or non-numeric entry such as "12a"
                // throws, so the catch below shows a toast and aborts the click.
                findViewById<EditText>(R.id.test_message_unicast_uid)?.text?.toString()?.toLong()
                    ?: 0L
            } catch (e: Throwable) {
                ToastUtils.showToast(RuntimeContext.appContext, "请输入正确的uid格式", Toast.LENGTH_LONG)
                return@setOnClickListener
            }
            sendBtnClickCallback?.run {
                // The placeholder is used only when the field is absent; an empty field passes "".
                val content = findViewById<EditText>(R.id.test_message_unicast_content)?.text?.toString()
                    ?: "无内容"
                this.run(uid, content)
            }

        }
    }


    interface SendBtnClickCallback {
        fun run(uid: Long, content: String)
    }

}
