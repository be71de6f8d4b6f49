/*
 * Returns the brand_cbse drawable for brand 1 and brand_jee for any other value.
 */
@file:JvmName("BrandIcons")

package app.evnelor.brand

import com.yy.evnelor.R

fun getBrandIcon(brand: Int): Int {
    return if (brand == 1) R.drawable.brand_cbse else R.drawable.brand_jee
}
