/*
 * Orders Long values ascending by their primitive values. If either argument is null, the
 * instanceof test fails and the two compare as equal (0).
 */
package evnelor.feedback.upload;

import java.util.Comparator;

public class LongAscendingComparator implements Comparator<Long> {
    @Override
    public int compare(Long left, Long right) {
        if ((left instanceof Long) && (right instanceof Long)) {
            long value1 = left;
            long value2 = right;
            if (value1 < value2) {
                return -1;
            } else if (value1 > value2) {
                return 1;
            } else {
                return 0;
            }

        }
        return 0;
    }
}
