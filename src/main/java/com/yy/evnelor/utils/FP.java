package com.yy.evnelor.utils;

/**
 * 模仿Scala集合元素处理设计的函数式扩展
 */
public class FP {

	/**
	 * 单参数的断言函数
	 */
	public static abstract class UnaryPredicate<A> implements UnaryFunc<Boolean, A> {
		/**
		 * Boxes the boolean from test, so a predicate fits wherever a UnaryFunc is expected.
		 */
		@Override
		public Boolean apply(A a) {
			return test(a);
		}

		public abstract boolean test(A a);
	}

	/**
	 * 双参数的断言函数
	 */
	public static abstract class BinaryPredicate<A> implements BinaryFunc<Boolean, A, A> {
		/**
		 * Same bridge for two arguments of one type.
		 */
		@Override
		public Boolean apply(A a, A b) {
			return test(a, b);
		}

		public abstract boolean test(A a, A b);
	}

	/**
	 * 返回多个值的类名 最多可容纳3个
	 */
	public static class TripleType<A, B, C> {

	}

	/**
	 * 单参数的函数
	 */
	public interface UnaryFunc<R, A> {
		/**
		 * 定义函数体
		 *
		 * @param a 参数
		 * @return 返回值
		 */
		R apply(A a);
	}

	/**
	 * 双参数函数
	 */
	public interface BinaryFunc<R, A, B> {
		/**
		 * 定义函数体
		 *
		 * @param a 参数A
		 * @param b 参数B
		 * @return 返回值
		 */
		R apply(A a, B b);
	}

	/**
	 * Dummy type to represent a method that has no return parameters - usually applies to
	 * procedures (Scala) and void methods (Java).
	 */
	public static class Marker {
	}

	/**
	 * 检测字符串是否为空
	 *
	 * @param s 待检测的字符串
	 * @return 是否为空
	 */
	public static boolean isEmpty(CharSequence s) {
		// Null and zero length both count as empty.
		return (s == null || s.length() == 0);
	}

	/**
	 * 检测两个对象是否内容相等
	 *
	 * @param a 对象A
	 * @param b 对象B
	 * @return 内容是否相等
	 */
	public static boolean equal(Object a, Object b) {
		// Two nulls are equal; a null against a non-null is not.
		if (a == null && b == null) return true;
		if (a == null) return false;
		// Uses a's equals, so the result follows a's rules even if b's equals would differ.
		return a.equals(b);
	}
}
