package app.ui;

/**
 * Switches of the optional features that menus show; all of them are part of this program.
 */
public class OptionalFeatures {
    /**
     * Plain static fields that start true and can be changed by any code while the program runs.
     */
    public static boolean codeEngineering = true;
    public static boolean instantGenerator = true;
    public static boolean instantReverse = true;
    public static boolean instantReverseSequence = true;
    public static boolean projectLookups = true;
    public static boolean reverseDdl = true;
    public static boolean revisionHistory = true;
    public static boolean stateMachineCode = true;
    public static boolean useCaseScheduling = true;
}
