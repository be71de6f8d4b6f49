/*
 * Maps OptionType ordinals to case numbers: only TEXT is set, to 1, and every other constant stays
 * 0.
 */
package app.search.result;

import com.yy.evnelor.search.result.model.OptionType;

// OptionType 到 switch 分支序号的映射
public final class OptionTypeIndexMap {
    public static final int[] OPTION_TYPE = new int[OptionType.values().length];

    static {
        OPTION_TYPE[OptionType.TEXT.ordinal()] = 1;
    }
}
