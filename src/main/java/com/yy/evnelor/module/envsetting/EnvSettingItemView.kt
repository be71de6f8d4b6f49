/*
 * A compound view for one environment switch. It inflates a title and a two-button radio group
 * into itself, and bindOptions sets the title, the initial selection and optional button labels.
 * Selection changes reach the caller as a single boolean through OnCheckedChangeListener, which
 * the nested adapter feeds.
 */
package com.yy.evnelor.module.envsetting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.yy.evnelor.R

class EnvSettingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflateLayout(context, attrs)
    }

    /**
     * Passing this as root attaches the layout's children directly to this LinearLayout; attrs is
     * accepted but not read.
     */
    fun inflateLayout(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.item_envstting_radio, this)
    }

    fun setEnable(isEnable: Boolean) {
        findViewById<RadioButton>(R.id.mRbEnvProduct).isEnabled = isEnable
        findViewById<RadioButton>(R.id.mRbEnvTest).isEnabled = isEnable
    }

    /**
     * A null productLabel or testLabel keeps the text already defined in the layout.
     */
    fun bindOptions(title: String, productChecked: Boolean, onCheckedChangeListener: OnCheckedChangeListener, productLabel: String? = null, testLabel: String? = null) {
        findViewById<TextView>(R.id.mTvEnvTitle).text = title
        (findViewById<RadioGroup>(R.id.mRgEnv)).check(if (productChecked) com.solbevio.doubtgo.R.id.mRbEnvProduct else com.solbevio.doubtgo.R.id.mRbEnvTest)
        // The listener is attached after the initial check, so binding the view does not itself
        // call setProduct.
        findViewById<RadioGroup>(R.id.mRgEnv).setOnCheckedChangeListener(CheckedChangeAdapter(onCheckedChangeListener))
        if (productLabel != null)
            findViewById<RadioButton>(R.id.mRbEnvProduct).text = productLabel
        if (testLabel != null)
            findViewById<RadioButton>(R.id.mRbEnvTest).text = testLabel
    }

    interface OnCheckedChangeListener {
        fun setProduct(isProd: Boolean)
    }

    /**
     * Gives true only when the checked id is the product button; any other id, including -1 when
     * the selection is cleared, gives false.
     */
    class CheckedChangeAdapter(val onCheckedChangeListener: OnCheckedChangeListener) : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
            onCheckedChangeListener.setProduct(checkedId == com.solbevio.doubtgo.R.id.mRbEnvProduct)
        }

    }
}
