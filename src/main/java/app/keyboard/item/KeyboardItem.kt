package app.keyboard.item

import com.yy.math.keyboard.R

/**
 * 表示一个按钮的实体，按钮有标记和一些配置
 *
 * methodName: 按钮的标记，由ui返回给外部
 * childItems: 点击或者长按按钮时会弹出的按钮
 * weight: 按钮grid布局的宽度计算参考
 * backgroundRes: 按钮背景
 * isLongReactive: 按钮是否具备长按过程中的按压感
 * hintIcon: 按钮图片资源，优先级高于文本描述
 */
sealed class KeyboardItem(
    open val methodName: String,
    open val childItems: List<KeyboardItem>,
    open val weight: Float = 1.0f,
    open val backgroundRes: Int = R.drawable.bg_keyboard_white_btn_selector,
    open val isLongReactive: Boolean = false,
    open val hintIcon: Int = 0,
    open val tip: String? = null,
    open val value: String? = null,
)
