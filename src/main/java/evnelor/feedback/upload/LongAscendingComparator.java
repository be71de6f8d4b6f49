package evnelor.feedback.upload;

import java.util.Comparator;

public class LongAscendingComparator implements Comparator<Long> {
    @Override
    public int compare(Long obj1, Long obj2) {
        // instanceof is false for null, so null on either side compares equal to anything.
        if ((obj1 instanceof Long) && (obj2 instanceof Long)) {
            long value1 = obj1;
            long value2 = obj2;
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
