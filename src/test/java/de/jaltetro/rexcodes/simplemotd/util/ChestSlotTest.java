/*
 * Checks that getSlot turns a one-based row and column into the zero-based slot
 * (row-1)*9+(column-1), with rows above six treated as six.
 */
package de.jaltetro.rexcodes.simplemotd.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ChestSlotTest {

	@Test
	void rowsAndSlotsAreOneBasedAndRowsAboveSixAreClamped() {
		assertEquals(0, ChestSlot.getSlot(1, 1));
		assertEquals(11, ChestSlot.getSlot(2, 3));
		assertEquals(53, ChestSlot.getSlot(6, 9));
		assertEquals(45, ChestSlot.getSlot(9, 1));
	}

}
