package app.nav

import androidx.navigation.NavOptions
import com.yy.evnelor.framework.R

/**
 * 全局统一的导航动画效果
 */
val navOptions: NavOptions = NavOptions.Builder()
    .setEnterAnim(R.anim.push_right_in)
    .setExitAnim(R.anim.push_left_out)
    .setPopEnterAnim(R.anim.push_left_in)
    .setPopExitAnim(R.anim.push_right_out)
    .build()
