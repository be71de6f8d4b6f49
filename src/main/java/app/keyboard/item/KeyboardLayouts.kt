/*
 * Holds the key layouts of an on-screen keyboard as three named grids, "default", "second" and
 * "abc", each a list of rows read top to bottom with items read left to right. It also keeps a
 * LiveData holding the current grid name. A shared bottom row is built first and appended to the
 * last row of every grid, so all three grids end with the same enter, inputLeft, inputRight,
 * backspace and send items. Switch items in each grid carry another grid's key as their first
 * argument, which links the three grids. The map keys, those switch names and the mode string must
 * therefore stay in step.
 */
package app.keyboard.item

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import com.yy.math.keyboard.R

/**
 * Each instance builds its own LiveData and map when it is constructed. Nothing in this class
 * changes modeLiveData after its first value or reads it to pick a grid. A lookup such as
 * layouts[name] returns null for any name that is not one of the three keys.
 */
class KeyboardLayouts {
    /**
     * Starts at "default", which is the first key put into layouts. Because apply goes through the
     * value setter, LiveData requires this to run on the main thread and throws
     * IllegalStateException otherwise, so a KeyboardLayouts must be constructed on that thread.
     * Any string set here later should be "default", "second" or "abc"; another string, such as
     * "abcd", finds no grid.
     */
    val modeLiveData = MutableLiveData<String>().apply { value = "default" }

    /**
     * Ten items shared by the last row of every grid: five keys (enter, inputLeft, inputRight,
     * backspace, send), four 3 dp spaces and one divider with 1 and topBottomSpaceDp 12. Only
     * inputLeft, inputRight and backspace set isLongReactive. This property must stay above
     * layouts, because property initializers run in declaration order; placed below, it would
     * still be null when layouts reads it, and the list concatenation would fail. The same item
     * instances land in all three grids, so any state one of them holds is seen by every grid.
     */
    private val bottomRow = listOf(
        KeyboardSpaceItem(3F),
        IconKeyboardItem(
            "enter", R.drawable.keyboard_enter,
            backgroundRes = R.drawable.bg_keyboard_grey_btn_selector
        ),
        KeyboardSpaceItem(3F),
        IconKeyboardItem(
            "inputLeft", R.drawable.keyboard_left,
            backgroundRes = R.drawable.bg_keyboard_left_btn_selector,
            isLongReactive = true
        ),
        KeyBoardDividerItem(1F, topBottomSpaceDp = 12F),
        IconKeyboardItem(
            "inputRight", R.drawable.keyboard_right,
            backgroundRes = R.drawable.bg_keyboard_right_btn_selector,
            isLongReactive = true
        ),
        KeyboardSpaceItem(3F),
        IconKeyboardItem(
            "backspace", R.drawable.keyboard_delete,
            backgroundRes = R.drawable.bg_keyboard_grey_btn_selector,
            isLongReactive = true
        ),
        KeyboardSpaceItem(3F),
        ConfirmKeyboardItem(
            "send", 1.25F,
            backgroundRes = R.drawable.bg_keyboard_blue_btn_selector
        )
    )

    /**
     * A mutable map from grid name to rows, so entries can be added or replaced after
     * construction. Within a row, keys alternate with KeyboardSpaceItem(3F), which sets spaceDp to
     * 3 and leaves weight at 0. Digit keys all share the name "num" and carry the digit in value,
     * and letter keys share "algebra" in the same way. Code that tells two digits or two letters
     * apart must therefore read value, not the name; every other key has its own name and no
     * value.
     */
    val layouts = mutableMapOf<String, List<List<KeyboardItem>>>().apply {
        // Five rows. Rows one to four each hold six keys and five spaces, eleven items in all; row
        // five is the switch key plus the ten bottomRow items, again eleven. The digits form a
        // 7-8-9 / 4-5-6 / 1-2-3 / 0 block, with ÷ × - + down the last column. The keys given
        // childItems (sqrt, algebraX, square) list themselves first among their children, and also
        // take the more-hint icon and the shallow grey background. Row four's switch names "abc"
        // and row five's names "second".
        put(
            "default",
            listOf(
                // 第一行
                listOf(
                    TextKeyboardItem("parenLeft", "("),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("parenRight", ")"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("num", "7", value = "7"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("num", "8", value = "8"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("num", "9", value = "9"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("divide", "÷")
                ),
                // 第二行
                listOf(
                    IconKeyboardItem(
                        "sqrt", R.drawable.keyboard_sqrt,
                        backgroundRes = R.drawable.bg_keyboard_shallow_grey_btn_selector,
                        childItems = listOf(
                            IconKeyboardItem("sqrt", R.drawable.keyboard_sqrt),
                            IconKeyboardItem("threeRoot", R.drawable.keyboard_three_root),
                            IconKeyboardItem("nthroot", R.drawable.keyboard_nthroot)
                        ),
                        hintIcon = R.drawable.keyboard_more_btn_hint
                    ),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem("frac", R.drawable.keyboard_frac),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("num", "4", value = "4"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("num", "5", value = "5"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("num", "6", value = "6"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("multiply", "×")
                ),
                // 第三行
                listOf(
                    IconKeyboardItem(
                        "algebraX", R.drawable.keyboard_x,
                        backgroundRes = R.drawable.bg_keyboard_shallow_grey_btn_selector,
                        childItems = listOf(
                            IconKeyboardItem("algebraX", R.drawable.keyboard_x),
                            IconKeyboardItem("algebraY", R.drawable.keyboard_y),
                            IconKeyboardItem("algebraZ", R.drawable.keyboard_z)
                        ),
                        hintIcon = R.drawable.keyboard_more_btn_hint
                    ),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem(
                        "square", R.drawable.keyboard_square,
                        backgroundRes = R.drawable.bg_keyboard_shallow_grey_btn_selector,
                        childItems = listOf(
                            IconKeyboardItem("square", R.drawable.keyboard_square),
                            IconKeyboardItem("power3", R.drawable.keyboard_power3),
                            IconKeyboardItem("powerN", R.drawable.keyboard_powern)
                        ),
                        hintIcon = R.drawable.keyboard_more_btn_hint
                    ),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("num", "1", value = "1"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("num", "2", value = "2"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("num", "3", value = "3"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("sub", "-")
                ),
                // 第四行
                listOf(
                    SwitchKeyboardItem(
                        "abc",
                        "abc",
                        backgroundRes = R.drawable.bg_keyboard_shallow_grey_btn_selector,
                        hintIcon = R.drawable.keyboard_abc_hint
                    ),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("percentage", "%"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("num", "0", value = "0"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("dot", "."),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("equal", "="),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("add", "+")
                ),
                // 第五行
                listOf(
                    SwitchKeyboardItem(
                        "second",
                        iconRes = R.drawable.keyboard_switch,
                        backgroundRes = R.drawable.bg_keyboard_grey_btn_selector,
                        textColor = Color.WHITE
                    )
                ) + bottomRow
            )
        )
        // Five rows, with six keys in each of rows one to four above the shared bottom row. The
        // row one keys give no backgroundRes. Rows two to four each open with a trig text key
        // holding four children: itself first, then its reciprocal, hyperbolic and arc forms. Next
        // comes an icon key with three children (theta, lim and subscript2 respectively), which
        // lists itself first. The row-five switch names "default", the reverse of the default
        // grid's row-five switch, which names "second".
        put(
            "second",
            listOf(
                // 第一行
                listOf(
                    IconKeyboardItem("pi", R.drawable.keyboard_pi),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem("ln", R.drawable.keyboard_ln),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem("differentialDx", R.drawable.keyboard_diff_dx),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem("natural", R.drawable.keyboard_natural),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem("infinite", R.drawable.keyboard_infinite),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem("degree", R.drawable.keyboard_degree)
                ),
                // 第二行
                listOf(
                    TextKeyboardItem(
                        "sin", "sin",
                        backgroundRes = R.drawable.bg_keyboard_shallow_grey_btn_selector,
                        childItems = listOf(
                            TextKeyboardItem("sin", "sin"),
                            TextKeyboardItem("csc", "csc"),
                            TextKeyboardItem("sinh", "sinh"),
                            TextKeyboardItem("arcsin", "arcsin")
                        ),
                        hintIcon = R.drawable.keyboard_more_btn_hint
                    ),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem(
                        "theta", R.drawable.keyboard_theta,
                        backgroundRes = R.drawable.bg_keyboard_shallow_grey_btn_selector,
                        childItems = listOf(
                            IconKeyboardItem("theta", R.drawable.keyboard_theta),
                            IconKeyboardItem("alpha", R.drawable.keyboard_alpha),
                            IconKeyboardItem("beta", R.drawable.keyboard_beta)
                        ),
                        hintIcon = R.drawable.keyboard_more_btn_hint
                    ),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem("differential", R.drawable.keyboard_diff),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem("exponentialE", R.drawable.keyboard_exponential_e),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem("floor", R.drawable.keyboard_floor),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem("sigma", R.drawable.keyboard_sigma)
                ),
                // 第三行
                listOf(
                    TextKeyboardItem(
                        "cos", "cos",
                        backgroundRes = R.drawable.bg_keyboard_shallow_grey_btn_selector,
                        childItems = listOf(
                            TextKeyboardItem("cos", "cos"),
                            TextKeyboardItem("sec", "sec"),
                            TextKeyboardItem("cosh", "cosh"),
                            TextKeyboardItem("arccos", "arccos")
                        ),
                        hintIcon = R.drawable.keyboard_more_btn_hint
                    ),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem(
                        "lim", R.drawable.keyboard_lim,
                        backgroundRes = R.drawable.bg_keyboard_shallow_grey_btn_selector,
                        childItems = listOf(
                            IconKeyboardItem("lim", R.drawable.keyboard_lim),
                            IconKeyboardItem("limPlus", R.drawable.keyboard_lim_plus),
                            IconKeyboardItem("limMinus", R.drawable.keyboard_lim_minus)
                        ),
                        hintIcon = R.drawable.keyboard_more_btn_hint
                    ),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem("integrate", R.drawable.keyboard_calculate1),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem("log", R.drawable.keyboard_log1),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem("ceil", R.drawable.keyboard_ceil),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem("bigPi", R.drawable.keyboard_big_pi)
                ),
                // 第四行
                listOf(
                    TextKeyboardItem(
                        "tan", "tan",
                        backgroundRes = R.drawable.bg_keyboard_shallow_grey_btn_selector,
                        childItems = listOf(
                            TextKeyboardItem("tan", "tan"),
                            TextKeyboardItem("cot", "cot"),
                            TextKeyboardItem("tanh", "tanh"),
                            TextKeyboardItem("arctan", "arctan")
                        ),
                        hintIcon = R.drawable.keyboard_more_btn_hint
                    ),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem(
                        "subscript2", R.drawable.keyboard_subscript2,
                        backgroundRes = R.drawable.bg_keyboard_shallow_grey_btn_selector,
                        childItems = listOf(
                            IconKeyboardItem("subscript2", R.drawable.keyboard_subscript2),
                            IconKeyboardItem("subscript3", R.drawable.keyboard_subscript3),
                            IconKeyboardItem("subscriptN", R.drawable.keyboard_subscriptn)
                        ),
                        hintIcon = R.drawable.keyboard_more_btn_hint
                    ),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem("integratePlus", R.drawable.keyboard_calculate3),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem("logPlus", R.drawable.keyboard_log2),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem("abs", R.drawable.keyboard_absolute),
                    KeyboardSpaceItem(3F),
                    IconKeyboardItem("factorial", R.drawable.keyboard_factorial)
                ),
                // 第五行
                listOf(
                    SwitchKeyboardItem(
                        "default",
                        iconRes = R.drawable.keyboard_switch,
                        backgroundRes = R.drawable.bg_keyboard_grey_btn_selector,
                        textColor = Color.WHITE
                    )
                ) + bottomRow
            )
        )
        // Four rows, one fewer than the other grids. Rows one and two each hold eight letters
        // (a–h, i–p) and seven spaces, fifteen items in all. Row three starts with a switch that
        // names "default" but is labeled "abc", then has the letters q–w, each preceded by a
        // space, and ends with a space after w, sixteen items in all. The letters stop at w; x, y
        // and z appear only as algebraX children in the default grid. Row four's switch names
        // "second", shows "⋯" and is followed by the shared bottom row.
        put(
            "abc",
            listOf(
                // 第一行
                listOf(
                    TextKeyboardItem("algebra", "a", value = "a"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("algebra", "b", value = "b"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("algebra", "c", value = "c"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("algebra", "d", value = "d"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("algebra", "e", value = "e"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("algebra", "f", value = "f"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("algebra", "g", value = "g"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("algebra", "h", value = "h")
                ),
                // 第二行
                listOf(
                    TextKeyboardItem("algebra", "i", value = "i"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("algebra", "j", value = "j"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("algebra", "k", value = "k"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("algebra", "l", value = "l"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("algebra", "m", value = "m"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("algebra", "n", value = "n"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("algebra", "o", value = "o"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("algebra", "p", value = "p")
                ),
                // 第三行
                listOf(
                    SwitchKeyboardItem(
                        "default", "abc",
                        backgroundRes = R.drawable.bg_keyboard_grey_btn_selector,
                        textColor = Color.WHITE
                    ),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("algebra", "q", value = "q"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("algebra", "r", value = "r"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("algebra", "s", value = "s"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("algebra", "t", value = "t"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("algebra", "u", value = "u"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("algebra", "v", value = "v"),
                    KeyboardSpaceItem(3F),
                    TextKeyboardItem("algebra", "w", value = "w"),
                    KeyboardSpaceItem(3F)
                ),
                // 第四行
                listOf(
                    SwitchKeyboardItem(
                        "second", "⋯",
                        backgroundRes = R.drawable.bg_keyboard_grey_btn_selector,
                        textColor = Color.WHITE
                    )
                ) + bottomRow
            )
        )
    }

    /**
     * An empty companion that holds no state; it lets extension members be declared on
     * KeyboardLayouts.Companion.
     */
    companion object
}
