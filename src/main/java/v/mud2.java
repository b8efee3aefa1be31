/*
 * Registers thirteen pairs in the given ml map through putClassName, each pairing a v class name
 * with v.bnbw. mud2c writes a file of this name whose method registers these same pairs in this
 * same sorted order.
 */
package v;

public class mud2 {
	
	
	public static void initUndoable2(ml classNameMap){
		classNameMap.putClassName("v.bnbr", "v.bnbw");
		classNameMap.putClassName("v.bnbs", "v.bnbw");
		classNameMap.putClassName("v.bnbu", "v.bnbw");
		classNameMap.putClassName("v.bnbx", "v.bnbw");
		classNameMap.putClassName("v.bnca", "v.bnbw");
		classNameMap.putClassName("v.bncc", "v.bnbw");
		classNameMap.putClassName("v.bodm", "v.bnbw");
		classNameMap.putClassName("v.bodn", "v.bnbw");
		classNameMap.putClassName("v.bodo", "v.bnbw");
		classNameMap.putClassName("v.bodp", "v.bnbw");
		classNameMap.putClassName("v.bpch", "v.bnbw");
		classNameMap.putClassName("v.bpci", "v.bnbw");
		classNameMap.putClassName("v.bpcj", "v.bnbw");
		
	}

}
