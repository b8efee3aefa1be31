/*
 * Maps arrow-style names to ArrowHead subclasses and builds instances by reflection. The single
 * instance is created during class initialization, and its constructor registers every built-in
 * name, loading each class by name once and keeping it in a static field. createArrow makes a
 * fresh head on each call by passing the name to the subclass's public String constructor, while
 * getArrow hands out one shared instance per name from a cache. Names come in registration order
 * from iterator and indexOfArrow, but getArrowNames follows Hashtable enumeration order instead.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class ArrowRegistry {

    /**
     * Each ARROW_ constant is a registry key: it selects the class in createArrow and becomes the
     * head's name, which ArrowHead.copy passes back here.
     */
    public static final String ARROW_NONE = "None";

    public static final String ARROW_ARROW1 = "Arrow1";

    public static final String ARROW_SOLID_ARROW1 = "SolidArrow1";

    public static final String ARROW_ARROW2 = "Arrow2";

    public static final String ARROW_SOLID_ARROW2 = "SolidArrow2";

    public static final String ARROW_SOLID_ARROW_ARC1 = "SolidArrowArc1";

    public static final String ARROW_SOLID_ARROW_ARC2 = "SolidArrowArc2";

    public static final String ARROW_ARC_ARROW = "ArcArrow";

    public static final String ARROW_SOLID_ARC_ARROW = "SolidArcArrow";

    public static final String ARROW_SLOPE_LINE1 = "SlopeLine1";

    public static final String ARROW_SOLID_CIRCLE1 = "SolidCircle1";

    public static final String ARROW_SOLID_RECTANGLE = "SolidRectangle";

    public static final String ARROW_ARROW3 = "Arrow3";

    public static final String ARROW_SOLID_ARROW3 = "SolidArrow3";

    public static final String ARROW_HOLLOW_ARROW1 = "HollowArrow1";

    public static final String ARROW_HOLLOW_ARROW2 = "HollowArrow2";

    public static final String ARROW_HOLLOW_ARROW3 = "HollowArrow3";

    public static final String ARROW_HOLLOW_ARROW_ARC1 = "HollowArrowArc1";

    public static final String ARROW_HOLLOW_ARROW_ARC2 = "HollowArrowArc2";

    public static final String ARROW_HOLLOW_ARC_ARROW = "HollowArcArrow";

    public static final String ARROW_HOLLOW_CIRCLE1 = "HollowCircle1";

    public static final String ARROW_HOLLOW_RECTANGLE = "HollowRectangle";

    public static final String ARROW_HOLLOW_DIAMOND = "HollowDiamond";

    public static final String ARROW_SLOPE_LINE2 = "SlopeLine2";

    public static final String ARROW_ONE_STRAIGHT_LINE = "OneStraightLine";

    public static final String ARROW_TWO_STRAIGHT_LINE = "TwoStraightLine";

    public static final String ARROW_THREE_STRAIGHT_LINE = "ThreeStraightLine";

    public static final String ARROW_SHRINK = "Shrink";

    public static final String ARROW_SHRINK_ONE_LINE = "ShrinkOneLine";

    public static final String ARROW_SHRINK_CIRCLE = "ShrinkCircle";

    public static final String ARROW_STRAIGHT_CIRCLE = "StraightCircle";

    public static final String ARROW_CIRCLE_ONE_STRAIGHT_LINE = "CircleOneStraightLine";

    public static final String ARROW_CIRCLE_TWO_STRAIGHT_LINE = "CircleTwoStraightLine";

    public static final String ARROW_CIRCLE_THREE_STRAIGHT_LINE = "CircleThreeStraightLine";

    public static final String ARROW_CIRCLE_DIAMOND = "CircleDiamond";

    public static final String ARROW_SOLID_CIRCLE_ONE_STRAIGHT_LINE = "SolidCircleOneStraightLine";

    public static final String ARROW_SOLID_CIRCLE_TWO_STRAIGHT_LINE = "SolidCircleTwoStraightLine";

    public static final String ARROW_SOLID_CIRCLE_THREE_STRAIGHT_LINE = "SolidCircleThreeStraightLine";

    public static final String ARROW_SOLID_CIRCLE_DIAMOND = "SolidCircleDiamond";

    public static final String ARROW_DOUBLE_SOLID_ARROW = "DoubleSolidArrow";

    public static final String ARROW_DOUBLE_HOLLOW_ARROW = "DoubleHollowArrow";

    public static final String ARROW_HOLLOW_CIRCLE2 = "HollowCircle2";

    public static final String ARROW_SOLID_CIRCLE2 = "SolidCircle2";

    public static final String ARROW_DOUBLE_ARROW = "DoubleArrow";

    public static final String ARROW_ARROW_ONE_STRAIGHT_LINE = "ArrowOneStraightLine";

    public static final String ARROW_DOUBLE_ARROW_ONE_STRAIGHT_LINE = "DoubleArrowOneStraightLine";

    /**
     * Built eagerly during class initialization, before the static Class fields below are reached;
     * those fields have no initializers, so the values the constructor stores in them are kept
     * rather than reset.
     */
    private static ArrowRegistry INSTANCE = new ArrowRegistry();

    /**
     * Names in registration order, backing iterator and indexOfArrow; register appends here, so
     * this list must exist before any register call.
     */
    private ArrayList arrowNames = null;

    /**
     * Name to ArrowHead subclass; registering a name again replaces its class but adds the name to
     * arrowNames a second time.
     */
    private Hashtable classes =
            new Hashtable();

    /**
     * Shared instances handed out by getArrow, one per name; Hashtable rejects null keys and
     * values, so getArrow needs a non-null name and only successful loads are stored.
     */
    private Hashtable cache =
            new Hashtable();

    /**
     * Snapshot of the keys taken by buildNameArray at the end of registerDefaults; later register
     * calls do not update it.
     */
    private String[] names;


    /**
     * Private, so the object from getInstance is the only registry.
     */
    private ArrowRegistry() {
        super();
        registerDefaults();
    }

    public static ArrowRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Iterates names in the order they were registered.
     */
    public Iterator iterator() {
        return arrowNames.iterator();
    }

    /**
     * Copies the current keys into names; Hashtable enumeration order is unspecified, so positions
     * here need not match indexOfArrow.
     */
    private void buildNameArray() {
        this.names = new String[classes.size()];
        Enumeration nameEnum = classes.keys();
        int count = 0;
        while (nameEnum.hasMoreElements()) {
            names[count] = (String) nameEnum.nextElement();
            count++;
        }
    }

    /**
     * Records the class under id and appends id to the ordered list; the name array is not
     * rebuilt.
     */
    protected void register(String id, Class arrowClass) {
        classes.put(id, arrowClass);
        arrowNames.add(id);
    }

    /**
     * Loads a class by fully qualified name, turning a ClassNotFoundException into a
     * NoClassDefFoundError that carries the original as its cause. Being an Error, it escapes
     * createArrow's catch of Exception, and inside registerDefaults it aborts the registry's class
     * initialization.
     */
    static Class classForName(String s) {
        Class class1;
        try {
            class1 = Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classnotfoundexception);
        }
        return class1;
    }

    /**
     * Lazily filled cache of String.class, used as the constructor parameter type in createArrow.
     */
    static Class stringClass;

    /**
     * Each field from here on caches the class loaded for one registry name; registerDefaults
     * loads it only when the field is still null and reuses it otherwise.
     */
    static Class noneArrowClass;

    static Class arrow1Class;

    static Class solidArrow1Class;

    static Class arrow2Class;

    static Class solidArrow2Class;

    static Class solidArrowArc1Class;

    static Class solidArrowArc2Class;

    static Class arcArrowClass;

    static Class solidArcArrowClass;

    static Class slopeLine1Class;

    static Class solidCircle1Class;

    static Class solidRectangleClass;

    static Class arrow3Class;

    static Class solidArrow3Class;

    static Class hollowArrow1Class;

    static Class hollowArrow2Class;

    static Class hollowArrow3Class;

    static Class hollowArrowArc1Class;

    static Class hollowArrowArc2Class;

    static Class hollowArcArrowClass;

    static Class hollowCircle1Class;

    static Class hollowRectangleClass;

    static Class hollowDiamondClass;

    static Class slopeLine2Class;

    static Class oneStraightLineClass;

    static Class twoStraightLineClass;

    static Class threeStraightLineClass;

    static Class shrinkClass;

    static Class shrinkOneLineClass;

    static Class shrinkCircleClass;

    static Class straightCircleClass;

    static Class circleOneStraightLineClass;

    static Class circleTwoStraightLineClass;

    static Class circleThreeStraightLineClass;

    static Class circleDiamondClass;

    static Class solidCircleOneStraightLineClass;

    static Class solidCircleTwoStraightLineClass;

    static Class solidCircleThreeStraightLineClass;

    static Class solidCircleDiamondClass;

    static Class doubleSolidArrowClass;

    static Class doubleHollowArrowClass;

    static Class hollowCircle2Class;

    static Class solidCircle2Class;

    static Class doubleArrowClass;

    static Class arrowOneStraightLineClass;

    static Class doubleArrowOneStraightLineClass;

    /**
     * Position of the name in registration order, or -1 when it was never registered; this index
     * does not refer into getArrowNames.
     */
    public int indexOfArrow(String arrowName) {
        return arrowNames.indexOf(arrowName);
    }

    /**
     * Registers every built-in name with the class loaded from its class-name string, then
     * snapshots the keys. The 46 names are distinct, so the initial capacity of 50 holds them
     * without growing.
     */
    private void registerDefaults() {
        arrowNames = new ArrayList(50);
        // Pattern repeated for every entry: load the class only if its static field is null, store
        // it there, then register it under the constant.
        register(ARROW_NONE,
                noneArrowClass == null ? (noneArrowClass = classForName("v.awkl"))
                        : noneArrowClass);
        register(ARROW_ARROW1,
                arrow1Class == null ? (arrow1Class = classForName("v.awkm")) : arrow1Class);
        register(ARROW_SOLID_ARROW1,
                solidArrow1Class == null ? (solidArrow1Class = classForName("v.awkx"))
                        : solidArrow1Class);
        register(ARROW_ARROW2,
                arrow2Class == null ? (arrow2Class = classForName("v.awli")) : arrow2Class);
        register(ARROW_SOLID_ARROW2,
                solidArrow2Class == null ? (solidArrow2Class = classForName("v.awlt"))
                        : solidArrow2Class);
        register(ARROW_SOLID_ARROW_ARC1,
                solidArrowArc1Class == null ? (solidArrowArc1Class = classForName("v.awma"))
                        : solidArrowArc1Class);
        register(ARROW_SOLID_ARROW_ARC2,
                solidArrowArc2Class == null ? (solidArrowArc2Class = classForName("v.awmb"))
                        : solidArrowArc2Class);
        register(ARROW_ARC_ARROW,
                arcArrowClass == null ? (arcArrowClass = classForName("v.awmc"))
                        : arcArrowClass);
        register(ARROW_SOLID_ARC_ARROW,
                solidArcArrowClass == null ? (solidArcArrowClass = classForName("v.awmd"))
                        : solidArcArrowClass);
        register(ARROW_SLOPE_LINE1,
                slopeLine1Class == null ? (slopeLine1Class = classForName("v.awme"))
                        : slopeLine1Class);
        register(ARROW_SOLID_CIRCLE1,
                solidCircle1Class == null ? (solidCircle1Class = classForName("v.awkn"))
                        : solidCircle1Class);
        register(ARROW_SOLID_RECTANGLE,
                solidRectangleClass == null ? (solidRectangleClass = classForName("v.awko"))
                        : solidRectangleClass);
        register(ARROW_ARROW3,
                arrow3Class == null ? (arrow3Class = classForName("v.awkp")) : arrow3Class);
        register(ARROW_SOLID_ARROW3,
                solidArrow3Class == null ? (solidArrow3Class = classForName("v.awkq"))
                        : solidArrow3Class);
        register(ARROW_HOLLOW_ARROW1,
                hollowArrow1Class == null ? (hollowArrow1Class = classForName("v.awkr"))
                        : hollowArrow1Class);
        register(ARROW_HOLLOW_ARROW2,
                hollowArrow2Class == null ? (hollowArrow2Class = classForName("v.awks"))
                        : hollowArrow2Class);
        register(ARROW_HOLLOW_ARROW3,
                hollowArrow3Class == null ? (hollowArrow3Class = classForName("v.awkt"))
                        : hollowArrow3Class);
        register(ARROW_HOLLOW_ARROW_ARC1,
                hollowArrowArc1Class == null ? (hollowArrowArc1Class = classForName("v.awku"))
                        : hollowArrowArc1Class);
        register(ARROW_HOLLOW_ARROW_ARC2,
                hollowArrowArc2Class == null ? (hollowArrowArc2Class = classForName("v.awkv"))
                        : hollowArrowArc2Class);
        register(ARROW_HOLLOW_ARC_ARROW,
                hollowArcArrowClass == null ? (hollowArcArrowClass = classForName("v.awkw"))
                        : hollowArcArrowClass);
        register(ARROW_HOLLOW_CIRCLE1,
                hollowCircle1Class == null ? (hollowCircle1Class = classForName("v.awky"))
                        : hollowCircle1Class);
        register(ARROW_HOLLOW_RECTANGLE,
                hollowRectangleClass == null ? (hollowRectangleClass = classForName("v.awkz"))
                        : hollowRectangleClass);
        register(ARROW_HOLLOW_DIAMOND,
                hollowDiamondClass == null ? (hollowDiamondClass = classForName("v.awla"))
                        : hollowDiamondClass);
        register(ARROW_SLOPE_LINE2,
                slopeLine2Class == null ? (slopeLine2Class = classForName("v.awlb"))
                        : slopeLine2Class);
        register(ARROW_ONE_STRAIGHT_LINE,
                oneStraightLineClass == null ? (oneStraightLineClass = classForName("v.awlc"))
                        : oneStraightLineClass);
        register(ARROW_TWO_STRAIGHT_LINE,
                twoStraightLineClass == null ? (twoStraightLineClass = classForName("v.awld"))
                        : twoStraightLineClass);
        register(ARROW_THREE_STRAIGHT_LINE,
                threeStraightLineClass == null ? (threeStraightLineClass = classForName("v.awle"))
                        : threeStraightLineClass);
        register(ARROW_SHRINK,
                shrinkClass == null ? (shrinkClass = classForName("v.awlf")) : shrinkClass);
        register(ARROW_SHRINK_ONE_LINE,
                shrinkOneLineClass == null ? (shrinkOneLineClass = classForName("v.awlg"))
                        : shrinkOneLineClass);
        register(ARROW_SHRINK_CIRCLE,
                shrinkCircleClass == null ? (shrinkCircleClass = classForName("v.awlh"))
                        : shrinkCircleClass);
        register(ARROW_STRAIGHT_CIRCLE,
                straightCircleClass == null ? (straightCircleClass = classForName("v.awlj"))
                        : straightCircleClass);
        register(ARROW_CIRCLE_ONE_STRAIGHT_LINE,
                circleOneStraightLineClass == null ? (circleOneStraightLineClass = classForName("v.awlk"))
                        : circleOneStraightLineClass);
        register(ARROW_CIRCLE_TWO_STRAIGHT_LINE,
                circleTwoStraightLineClass == null ? (circleTwoStraightLineClass = classForName("v.awll"))
                        : circleTwoStraightLineClass);
        register(ARROW_CIRCLE_THREE_STRAIGHT_LINE,
                circleThreeStraightLineClass == null ? (circleThreeStraightLineClass = classForName("v.awlm"))
                        : circleThreeStraightLineClass);
        register(ARROW_CIRCLE_DIAMOND,
                circleDiamondClass == null ? (circleDiamondClass = classForName("v.awln"))
                        : circleDiamondClass);
        register(ARROW_SOLID_CIRCLE_ONE_STRAIGHT_LINE,
                solidCircleOneStraightLineClass == null ? (solidCircleOneStraightLineClass = classForName("v.awlo"))
                        : solidCircleOneStraightLineClass);
        register(ARROW_SOLID_CIRCLE_TWO_STRAIGHT_LINE,
                solidCircleTwoStraightLineClass == null ? (solidCircleTwoStraightLineClass = classForName("v.awlp"))
                        : solidCircleTwoStraightLineClass);
        register(ARROW_SOLID_CIRCLE_THREE_STRAIGHT_LINE,
                solidCircleThreeStraightLineClass == null ? (solidCircleThreeStraightLineClass = classForName("v.awlq"))
                        : solidCircleThreeStraightLineClass);
        register(ARROW_SOLID_CIRCLE_DIAMOND,
                solidCircleDiamondClass == null ? (solidCircleDiamondClass = classForName("v.awlr"))
                        : solidCircleDiamondClass);
        register(ARROW_DOUBLE_SOLID_ARROW,
                doubleSolidArrowClass == null ? (doubleSolidArrowClass = classForName("v.awls"))
                        : doubleSolidArrowClass);
        register(ARROW_DOUBLE_HOLLOW_ARROW,
                doubleHollowArrowClass == null ? (doubleHollowArrowClass = classForName("v.awlu"))
                        : doubleHollowArrowClass);
        register(ARROW_HOLLOW_CIRCLE2,
                hollowCircle2Class == null ? (hollowCircle2Class = classForName("v.awlv"))
                        : hollowCircle2Class);
        register(ARROW_SOLID_CIRCLE2,
                solidCircle2Class == null ? (solidCircle2Class = classForName("v.awlw"))
                        : solidCircle2Class);
        register(ARROW_DOUBLE_ARROW,
                doubleArrowClass == null ? (doubleArrowClass = classForName("v.awlx"))
                        : doubleArrowClass);
        register(ARROW_ARROW_ONE_STRAIGHT_LINE,
                arrowOneStraightLineClass == null ? (arrowOneStraightLineClass = classForName("v.awly"))
                        : arrowOneStraightLineClass);
        register(ARROW_DOUBLE_ARROW_ONE_STRAIGHT_LINE,
                doubleArrowOneStraightLineClass == null ? (doubleArrowOneStraightLineClass = classForName("v.awlz"))
                        : doubleArrowOneStraightLineClass);
        // Must come after the last register call, since the array is sized from classes at this
        // moment.
        buildNameArray();
    }


    /**
     * Looks up the class for name and invokes its constructor taking a String, passing name. An
     * unknown name gives a null class, whose getConstructor call throws NullPointerException; that
     * and any reflection failure are logged and null is returned.
     */
    public ArrowHead createArrow(String name) {
        ArrowHead result = null;
        try {
            Class toLoad = (Class) classes.get(name);
            // getConstructor finds only public constructors; a class whose String constructor is
            // not public fails here with NoSuchMethodException, which is logged like other
            // failures.
            result = (ArrowHead) toLoad.getConstructor(stringClass == null ? (stringClass = classForName("java.lang.String"))
                    : stringClass).newInstance(name);
        } catch (Exception e) {
            // Failure is reported only through the log; the caller just sees null.
            Logger.logException(e);
        }
        return result;
    }

    /**
     * Indirection through which getArrow obtains the instance it then caches.
     */
    private Drawable loadArrow(String name) {
        return createArrow(name);
    }

    /**
     * Unlike createArrow, repeated calls with one name return the same object, so changing its
     * style affects every caller holding it; a null load is not cached and is retried on the next
     * call.
     */
    public Drawable getArrow(String name) {
        Drawable result = (Drawable) cache.get(name);
        if (result == null) {
            result = loadArrow(name);
            if (result != null) {
                cache.put(name, result);
            }
        }
        return result;
    }

    /**
     * Returns the stored array itself, in Hashtable enumeration order.
     */
    public String[] getArrowNames() {
        return names;
    }
}
