/*
 * Reports whether two objects are equal according to FP.equal.
 */
package app.util2;

import com.yy.evnelor.utils.FP;

public final class EqualityChecker extends FP.BinaryPredicate {
	@Override
	public boolean test(Object object1, Object object2) {
		return FP.equal(object1, object2);
	}
};
