/*
 * Maps a one-based row and column of a chest inventory to a raw slot index. Each row holds nine
 * consecutive slots.
 */
package de.jaltetro.rexcodes.simplemotd.util;

public enum ChestSlot {

	R_EINS(1,new int[]{0,1,2,3,4,5,6,7,8}),
	R_ZWEI(2,new int[]{9,10,11,12,13,14,15,16,17}),
	R_DREI(3,new int[]{18,19,20,21,22,23,24,25,26}),
	R_VIER(4,new int[]{27,28,29,30,31,32,33,34,35}),
	R_FUENF(5,new int[]{36,37,38,39,40,41,42,43,44}),
	R_SECHS(6,new int[]{45,46,47,48,49,50,51,52,53});
	
	public int rowNumber;
	public int[] slots;
	
	private ChestSlot(int rowNumber, int[] slots){
		this.rowNumber = rowNumber;
		this.slots = slots;
	}
	
	private static ChestSlot getRowByNumber(int row){
		for(ChestSlot currRow : ChestSlot.values()){
			if(currRow.rowNumber == row){
				return currRow;
			}
		}
		return null;
	}

	/**
	 * For example, row 2 and slot 3 select R_ZWEI.slots[2], which is 11. Any row number above 6 is
	 * clamped to row 6.
	 */
	public static Integer getSlot(int row, int slot){
		if(row > ChestSlot.values().length){
			row = ChestSlot.values().length;
		}
		ChestSlot selectedRow = getRowByNumber(row);
		return selectedRow.slots[slot-1];
	}
	
}
