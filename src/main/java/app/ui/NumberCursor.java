package app.ui;

import java.util.Arrays;

/**
 * Where a numbering pass is: the current level and the count at each level. A label keeps the
 * position it was given (getNumber, a negative number holding the level and its count), and
 * moveTo with that number goes back to it; moveTo with a level (0 or more) goes on to the next
 * number at that level, starting the deeper levels again.
 */
public class NumberCursor {

	private static final int LEVELS = 16;

	private final ListNumbering numbering;
	private final int[] formats;
	private final int[] counts;
	private int index = -1;

	public NumberCursor(ListNumbering numbering, int[] formats) {
		this.numbering = numbering;
		this.formats = formats;
		this.counts = new int[formats.length];
		// -1 marks a level not yet counted, so the first moveTo there gives 0.
		Arrays.fill(counts, -1);
	}

	static int levelOf(int number) {
		// Non-negative numbers are levels and give 0 here. For example, -35 gives (35-1) % 16 = 2,
		// so level 2.
		return number < 0 ? (-number - 1) % LEVELS : 0;
	}

	public boolean moveTo(int n) {
		if (n < 0) {
			int level = levelOf(n);
			if (level >= formats.length)
				return false;
			index = level;
			// For example, -35 gives count (35-1) / 16 = 2 at level 2.
			counts[level] = (-n - 1) / LEVELS;
			Arrays.fill(counts, level + 1, counts.length, -1);
			return true;
		}
		if (n >= formats.length)
			return false;
		// A level that had not been counted goes from -1 to 0.
		counts[n]++;
		Arrays.fill(counts, n + 1, counts.length, -1);
		index = n;
		return true;
	}

	/** Starts the numbering of the current level again. */
	public void next() {
		// Before any move, next starts at level 0.
		if (index < 0)
			index = 0;
		counts[index] = 0;
		Arrays.fill(counts, index + 1, counts.length, -1);
	}

	public int getIndex() {
		return index;
	}

	public int getNumber() {
		// Packs the count and the level: count 2 at level 2 gives -(2*16+2)-1 = -35.
		return -(counts[index] * LEVELS + index) - 1;
	}

	public String getLabel() {
		return ListNumbering.formatNumber(index, counts[index], formats);
	}
}
