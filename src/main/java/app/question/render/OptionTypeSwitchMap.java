/*
 * Maps each OptionType ordinal to a switch case number: TEXT is 1, IMG is 2, TEXT_AND_IMG is 3,
 * and any other constant stays 0.
 */
package app.question.render;

import com.yy.evnelor.search.result.model.OptionType;

// OptionType 到 switch 分支序号的映射
public final class OptionTypeSwitchMap {
    public static final int[] OPTION_TYPE = new int[OptionType.values().length];

    static {
        OPTION_TYPE[OptionType.TEXT.ordinal()] = 1;
        OPTION_TYPE[OptionType.IMG.ordinal()] = 2;
        OPTION_TYPE[OptionType.TEXT_AND_IMG.ordinal()] = 3;
    }
}
