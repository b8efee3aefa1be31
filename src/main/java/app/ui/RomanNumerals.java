package app.ui;

/**
 * Roman numerals.
 */
public class RomanNumerals {

	private static final int[] VALUES = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };
	private static final String[] SYMBOLS = { "M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I" };

	/** 1 gives "I", 14 "XIV", 1999 "MCMXCIX". */
	public static String toRoman(int number) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < VALUES.length; i++) {
			// Greedy, largest value first: the subtractive pairs let 14 become X then IV. Zero or
			// a negative number gives an empty string.
			while (number >= VALUES[i]) {
				b.append(SYMBOLS[i]);
				number -= VALUES[i];
			}
		}
		return b.toString();
	}
}
