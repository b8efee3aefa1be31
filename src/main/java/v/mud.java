/*
 * Fills an ml instance with pairs of fully qualified class names from the package v, with the key
 * first and the paired name second. It does this through one static method, initUndoable, which
 * makes one putClassName call per pair. Most keys are paired with v.bdqt; the rest are paired with
 * a handful of other names such as v.cmzp, v.bnbw, v.cham, v.cmzn or v.cnaa, or with themselves.
 * The class keeps no state and reads nothing back from the map, so the result depends only on the
 * order of the calls and on what ml does with each one.
 */
package v;

/**
 * Has no fields or instance methods, so it only holds the static initializer and needs no
 * instance.
 */
public class mud {
	
	
	/**
	 * Works only through putClassName on the map it is given, so a null classNameMap throws
	 * NullPointerException on the first call, before anything is stored. Both arguments of every
	 * call are string literals, so no class is loaded or checked here, and a class that is renamed
	 * or removed is not detected by this method. Calling the method twice on the same map repeats
	 * every put.
	 */
	public static void initUndoable(ml classNameMap){
		// Keys run in ascending alphabetical order through the whole method, from v.avai to
		// v.cmzz. Adding a new pair at its sorted place keeps that order and puts any duplicate
		// key right next to its twin.
		classNameMap.putClassName("v.avai", "v.bdqt");
		// v.avaj here and v.avgi on the next call are each paired with their own name instead of
		// with a different class.
		classNameMap.putClassName("v.avaj", "v.avaj");
		classNameMap.putClassName("v.avgi", "v.avgi");
		classNameMap.putClassName("v.avgj", "v.bdqt");
		classNameMap.putClassName("v.avld", "v.bdqt");
		// v.awsl goes to v.cmzp, the only pair in this method with that value.
		classNameMap.putClassName("v.awsl", "v.cmzp");
		classNameMap.putClassName("v.bdqi", "v.bdqt");
		classNameMap.putClassName("v.bdqk", "v.bdqt");
		classNameMap.putClassName("v.bdql", "v.bdqt");
		classNameMap.putClassName("v.bdqm", "v.bdqt");
		classNameMap.putClassName("v.bdqo", "v.bdqt");
		classNameMap.putClassName("v.bdqz", "v.bdqt");
		classNameMap.putClassName("v.bdra", "v.bdqt");
		classNameMap.putClassName("v.bdrc", "v.bdqt");
		classNameMap.putClassName("v.bdri", "v.bdqt");
		classNameMap.putClassName("v.bdrk", "v.bdqt");
		classNameMap.putClassName("v.bdrp", "v.bdqt");
		classNameMap.putClassName("v.bdru", "v.bdqt");
		classNameMap.putClassName("v.bdrv", "v.bdqt");
		classNameMap.putClassName("v.bdrw", "v.bdqt");
		classNameMap.putClassName("v.bdrx", "v.bdqt");
		classNameMap.putClassName("v.bdsa", "v.bdqt");
		classNameMap.putClassName("v.bfdc", "v.bdqt");
		classNameMap.putClassName("v.bfdd", "v.bdqt");
		classNameMap.putClassName("v.bflo", "v.bdqt");
		classNameMap.putClassName("v.bflp", "v.bdqt");
		classNameMap.putClassName("v.bgmx", "v.bdqt");
		classNameMap.putClassName("v.bgmy", "v.bdqt");
		classNameMap.putClassName("v.bgmz", "v.bdqt");
		classNameMap.putClassName("v.bgna", "v.bdqt");
		classNameMap.putClassName("v.bgnb", "v.bdqt");
		classNameMap.putClassName("v.bgnc", "v.bdqt");
		classNameMap.putClassName("v.bgnd", "v.bdqt");
		classNameMap.putClassName("v.bhwg", "v.bdqt");
		classNameMap.putClassName("v.bhwh", "v.bdqt");
		classNameMap.putClassName("v.bhwi", "v.bdqt");
		classNameMap.putClassName("v.bhwj", "v.bdqt");
		classNameMap.putClassName("v.bhwk", "v.bdqt");
		classNameMap.putClassName("v.bhwl", "v.bdqt");
		classNameMap.putClassName("v.bhwm", "v.bdqt");
		classNameMap.putClassName("v.bhwo", "v.bdqt");
		classNameMap.putClassName("v.bhwp", "v.bdqt");
		classNameMap.putClassName("v.bhwr", "v.bdqt");
		classNameMap.putClassName("v.bhwt", "v.bdqt");
		classNameMap.putClassName("v.bhwu", "v.bdqt");
		classNameMap.putClassName("v.bhwv", "v.bdqt");
		classNameMap.putClassName("v.bhww", "v.bdqt");
		classNameMap.putClassName("v.bhwx", "v.bdqt");
		classNameMap.putClassName("v.bhwy", "v.bdqt");
		classNameMap.putClassName("v.bhwz", "v.bdqt");
		classNameMap.putClassName("v.bhxa", "v.bdqt");
		classNameMap.putClassName("v.bhxb", "v.bdqt");
		classNameMap.putClassName("v.bhxc", "v.bdqt");
		classNameMap.putClassName("v.bhxf", "v.bdqt");
		classNameMap.putClassName("v.bhxg", "v.bdqt");
		classNameMap.putClassName("v.bhxh", "v.bdqt");
		classNameMap.putClassName("v.bhxj", "v.bdqt");
		classNameMap.putClassName("v.bhxk", "v.bdqt");
		classNameMap.putClassName("v.bhxl", "v.bdqt");
		classNameMap.putClassName("v.bhxm", "v.bdqt");
		classNameMap.putClassName("v.bhxp", "v.bdqt");
		classNameMap.putClassName("v.bhxr", "v.bdqt");
		classNameMap.putClassName("v.bhxt", "v.bdqt");
		classNameMap.putClassName("v.blva", "v.bdqt");
		classNameMap.putClassName("v.blvb", "v.bdqt");
		classNameMap.putClassName("v.blvh", "v.bdqt");
		classNameMap.putClassName("v.blvi", "v.bdqt");
		classNameMap.putClassName("v.blvl", "v.bdqt");
		classNameMap.putClassName("v.bnbz", "v.bdqt");
		classNameMap.putClassName("v.bnuv", "v.bdqt");
		classNameMap.putClassName("v.bnuw", "v.bdqt");
		classNameMap.putClassName("v.bodq", "v.bdqt");
		classNameMap.putClassName("v.bpcg", "v.bdqt");
		classNameMap.putClassName("v.bpkz", "v.bdqt");
		classNameMap.putClassName("v.bqje", "v.bdqt");
		classNameMap.putClassName("v.brxo", "v.bdqt");
		// v.buvw is paired with v.bnbw here, and mud3c also writes a putClassName call for v.buvw
		// with the same value into mud3. A map given to both initializers therefore receives that
		// key twice, with one value.
		classNameMap.putClassName("v.buvw", "v.bnbw");
		classNameMap.putClassName("v.buyq", "v.bdqt");
		classNameMap.putClassName("v.buyr", "v.bdqt");
		classNameMap.putClassName("v.buys", "v.bdqt");
		classNameMap.putClassName("v.bzpv", "v.bdqt");
		classNameMap.putClassName("v.bzpw", "v.bdqt");
		
		// The two short groups set off by blank lines pair each cd or ce key with a value other
		// than v.bdqt: v.cdht with v.cmzk, v.cdhu with v.cmzl, v.cdlj with v.cnaj, v.cdmj with
		// v.cnao, v.cdsa with v.cmzo, v.cdzr with v.cmzt, v.cdzw with v.cmzx, v.ceaw with v.cnak
		// and v.cejn with v.cnaa.
		classNameMap.putClassName("v.cdht", "v.cmzk");
		classNameMap.putClassName("v.cdhu", "v.cmzl");

		classNameMap.putClassName("v.cdlj", "v.cnaj");
		classNameMap.putClassName("v.cdmj", "v.cnao");
		classNameMap.putClassName("v.cdsa", "v.cmzo");
		classNameMap.putClassName("v.cdzr", "v.cmzt");
		classNameMap.putClassName("v.cdzw", "v.cmzx");
		classNameMap.putClassName("v.ceaw", "v.cnak");
		classNameMap.putClassName("v.cejn", "v.cnaa");

		// Keys v.cfbl through v.cfiv all take v.bdqt, as do most keys from here to the end of the
		// method.
		classNameMap.putClassName("v.cfbl", "v.bdqt");
		classNameMap.putClassName("v.cfbn", "v.bdqt");
		classNameMap.putClassName("v.cfbp", "v.bdqt");
		classNameMap.putClassName("v.cfbv", "v.bdqt");
		classNameMap.putClassName("v.cfir", "v.bdqt");
		classNameMap.putClassName("v.cfis", "v.bdqt");
		classNameMap.putClassName("v.cfit", "v.bdqt");
		classNameMap.putClassName("v.cfiu", "v.bdqt");
		classNameMap.putClassName("v.cfiv", "v.bdqt");
		// v.cgbu, v.cgjz and v.cgpv are the only keys in this method paired with v.cham.
		classNameMap.putClassName("v.cgbu", "v.cham");
		classNameMap.putClassName("v.cgjz", "v.cham");
		classNameMap.putClassName("v.cgpv", "v.cham");
		classNameMap.putClassName("v.cgzz", "v.bdqt");
		classNameMap.putClassName("v.chak", "v.bdqt");
		classNameMap.putClassName("v.chal", "v.bdqt");
		classNameMap.putClassName("v.chao", "v.bdqt");
		classNameMap.putClassName("v.chaq", "v.bdqt");
		// char is a reserved word in Java and cannot name a class, so this key carries a trailing
		// underscore; it still sorts between v.chaq and v.chas.
		classNameMap.putClassName("v.char_", "v.bdqt");
		classNameMap.putClassName("v.chas", "v.bdqt");
		classNameMap.putClassName("v.chat", "v.bdqt");
		classNameMap.putClassName("v.chav", "v.bdqt");
		classNameMap.putClassName("v.chaw", "v.bdqt");
		classNameMap.putClassName("v.chax", "v.bdqt");
		classNameMap.putClassName("v.chay", "v.bdqt");
		classNameMap.putClassName("v.chbh", "v.bdqt");
		classNameMap.putClassName("v.chbi", "v.bdqt");
		classNameMap.putClassName("v.chbj", "v.bdqt");
		classNameMap.putClassName("v.chbk", "v.bdqt");
		classNameMap.putClassName("v.chbm", "v.bdqt");
		classNameMap.putClassName("v.chbp", "v.bdqt");
		classNameMap.putClassName("v.chbr", "v.bdqt");
		classNameMap.putClassName("v.chbv", "v.bdqt");
		classNameMap.putClassName("v.chbx", "v.bdqt");
		classNameMap.putClassName("v.chbz", "v.bdqt");
		classNameMap.putClassName("v.chca", "v.bdqt");
		classNameMap.putClassName("v.chql", "v.bdqt");
		classNameMap.putClassName("v.chqm", "v.bdqt");
		classNameMap.putClassName("v.chqo", "v.bdqt");
		classNameMap.putClassName("v.chto", "v.bdqt");
		classNameMap.putClassName("v.chym", "v.bdqt");
		classNameMap.putClassName("v.chyn", "v.bdqt");
		// v.cibm goes to v.cmzm, and the next two keys, v.cinf and v.cirq, share v.cmzn.
		classNameMap.putClassName("v.cibm", "v.cmzm");
		classNameMap.putClassName("v.cinf", "v.cmzn");
		classNameMap.putClassName("v.cirq", "v.cmzn");
		classNameMap.putClassName("v.citu", "v.bdqt");
		classNameMap.putClassName("v.citv", "v.bdqt");
		classNameMap.putClassName("v.citw", "v.bdqt");
		classNameMap.putClassName("v.citx", "v.bdqt");
		classNameMap.putClassName("v.city", "v.bdqt");
		classNameMap.putClassName("v.citz", "v.bdqt");
		classNameMap.putClassName("v.ciua", "v.bdqt");
		classNameMap.putClassName("v.cjba", "v.bdqt");
		classNameMap.putClassName("v.cjkg", "v.bdqt");
		classNameMap.putClassName("v.ckkr", "v.bdqt");
		classNameMap.putClassName("v.ckkt", "v.bdqt");
		classNameMap.putClassName("v.ckku", "v.bdqt");
		classNameMap.putClassName("v.ckkw", "v.bdqt");
		classNameMap.putClassName("v.ckky", "v.bdqt");
		classNameMap.putClassName("v.ckla", "v.bdqt");
		classNameMap.putClassName("v.cklc", "v.bdqt");
		classNameMap.putClassName("v.cklf", "v.bdqt");
		classNameMap.putClassName("v.cklh", "v.bdqt");
		classNameMap.putClassName("v.ckli", "v.bdqt");
		classNameMap.putClassName("v.cklj", "v.bdqt");
		classNameMap.putClassName("v.ckln", "v.bdqt");
		classNameMap.putClassName("v.cklp", "v.bdqt");
		classNameMap.putClassName("v.cklq", "v.bdqt");
		classNameMap.putClassName("v.cklr", "v.bdqt");
		classNameMap.putClassName("v.cklt", "v.bdqt");
		classNameMap.putClassName("v.cklv", "v.bdqt");
		classNameMap.putClassName("v.cklz", "v.bdqt");
		classNameMap.putClassName("v.ckmc", "v.bdqt");
		classNameMap.putClassName("v.ckmd", "v.bdqt");
		classNameMap.putClassName("v.ckmf", "v.bdqt");
		classNameMap.putClassName("v.ckml", "v.bdqt");
		classNameMap.putClassName("v.ckmm", "v.bdqt");
		classNameMap.putClassName("v.ckmn", "v.bdqt");
		classNameMap.putClassName("v.ckmo", "v.bdqt");
		classNameMap.putClassName("v.ckmq", "v.bdqt");
		classNameMap.putClassName("v.cksd", "v.bdqt");
		classNameMap.putClassName("v.cksf", "v.bdqt");
		classNameMap.putClassName("v.cksi", "v.bdqt");
		classNameMap.putClassName("v.ckxm", "v.bdqt");
		classNameMap.putClassName("v.ckxn", "v.bdqt");
		classNameMap.putClassName("v.cltp", "v.bdqt");
		classNameMap.putClassName("v.clyo", "v.bdqt");
		// v.cmdc interrupts the v.bdqt run and shares v.cnaa with v.cejn, so two keys map to that
		// value.
		classNameMap.putClassName("v.cmdc", "v.cnaa");
		classNameMap.putClassName("v.cmen", "v.bdqt");
		classNameMap.putClassName("v.cmep", "v.bdqt");
		classNameMap.putClassName("v.cmeq", "v.bdqt");
		classNameMap.putClassName("v.cmoa", "v.bdqt");
		classNameMap.putClassName("v.cmob", "v.bdqt");
		classNameMap.putClassName("v.cmoc", "v.bdqt");
		classNameMap.putClassName("v.cmoe", "v.bdqt");
		classNameMap.putClassName("v.cmog", "v.bdqt");
		classNameMap.putClassName("v.cmoh", "v.bdqt");
		classNameMap.putClassName("v.cmoj", "v.bdqt");
		classNameMap.putClassName("v.cmol", "v.bdqt");
		classNameMap.putClassName("v.cmom", "v.bdqt");
		classNameMap.putClassName("v.cmon", "v.bdqt");
		classNameMap.putClassName("v.cmop", "v.bdqt");
		classNameMap.putClassName("v.cmor", "v.bdqt");
		classNameMap.putClassName("v.cmot", "v.bdqt");
		classNameMap.putClassName("v.cmov", "v.bdqt");
		classNameMap.putClassName("v.cmow", "v.bdqt");
		classNameMap.putClassName("v.cmoy", "v.bdqt");
		classNameMap.putClassName("v.cmph", "v.bdqt");
		classNameMap.putClassName("v.cmpi", "v.bdqt");
		classNameMap.putClassName("v.cmpj", "v.bdqt");
		classNameMap.putClassName("v.cmpl", "v.bdqt");
		classNameMap.putClassName("v.cmpn", "v.bdqt");
		classNameMap.putClassName("v.cmpo", "v.bdqt");
		classNameMap.putClassName("v.cmpp", "v.bdqt");
		classNameMap.putClassName("v.cmpq", "v.bdqt");
		classNameMap.putClassName("v.cmpt", "v.bdqt");
		classNameMap.putClassName("v.cmpu", "v.bdqt");
		classNameMap.putClassName("v.cmpv", "v.bdqt");
		classNameMap.putClassName("v.cmpw", "v.bdqt");
		classNameMap.putClassName("v.cmpx", "v.bdqt");
		classNameMap.putClassName("v.cmpy", "v.bdqt");
		classNameMap.putClassName("v.cmqc", "v.bdqt");
		classNameMap.putClassName("v.cmqe", "v.bdqt");
		classNameMap.putClassName("v.cmqf", "v.bdqt");
		classNameMap.putClassName("v.cmqg", "v.bdqt");
		classNameMap.putClassName("v.cmqh", "v.bdqt");
		classNameMap.putClassName("v.cmqj", "v.bdqt");
		classNameMap.putClassName("v.cmqn", "v.bdqt");
		classNameMap.putClassName("v.cmqr", "v.bdqt");
		classNameMap.putClassName("v.cmqs", "v.bdqt");
		classNameMap.putClassName("v.cmqu", "v.bdqt");
		classNameMap.putClassName("v.cmqw", "v.bdqt");
		classNameMap.putClassName("v.cmqx", "v.bdqt");
		classNameMap.putClassName("v.cmrb", "v.bdqt");
		classNameMap.putClassName("v.cmrc", "v.bdqt");
		classNameMap.putClassName("v.cmre", "v.bdqt");
		// v.cmtk is the only key paired with v.cnai; the two keys after it go back to v.bdqt.
		classNameMap.putClassName("v.cmtk", "v.cnai");
		classNameMap.putClassName("v.cmzw", "v.bdqt");
		// Last pair; the method returns nothing and sets no flag, so nothing in this class records
		// that it has run.
		classNameMap.putClassName("v.cmzz", "v.bdqt");
	}

}
