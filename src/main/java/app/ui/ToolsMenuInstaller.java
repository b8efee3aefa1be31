/*
 * Builds the Modeling menu folder from a fixed sequence of entries and removes it again. Each
 * entry is added only when MenuCustomization marks its key visible, and some also need an
 * OptionalFeatures or AppConfig flag. addMenuItems fills the instance list and passes it, with the
 * new folder, to MenuFolderManager.installMenu; removeMenuItems deletes the folder and each
 * entry's data object, then empties the list. Entry classes are loaded by name on first use and
 * cached in static fields shared by every instance. Only a successful removeMenuItems empties the
 * list, so add and remove calls must alternate to avoid repeated entries.
 */
package app.ui;

import org.openide.loaders.DataFolder;

public class ToolsMenuInstaller extends MenuInstaller {

    /**
     * Entries gathered by addMenuItems and read back by removeMenuItems to find the data objects
     * to delete; it persists between the two calls.
     */
    private MenuEntryList menu;

    public ToolsMenuInstaller() {
        menu = new MenuEntryList();
    }

    public void addMenuItems(MenuFolderManager main) {
        MenuCustomization config = MenuCustomization.getInstance(true);

        // If Menu/Tools is hidden, nothing is created: no folder, no entries, and no call to
        // installMenu.
        if (config.isItemVisible("Menu/Tools")) {
            // The folder is created before any entry is chosen and is handed to installMenu only
            // at the end, together with the finished list.
            DataFolder folder = main.createFolder("&Modeling", 6);

            // This first entry has no visibility key of its own. Like every ternary below, it
            // loads its class only while the cached static field is null and reuses the cached
            // value afterwards.
            menu.add(new MenuEntry(
                            (modelingClass == null) ?
                                modelingClass = loadClass("v.ccgv") :
                                modelingClass));
            // MenuEntry(true) is the marker the code places between groups; after the first entry
            // it is added unconditionally, and after each of the next three entries only when that
            // entry is added.
            menu.add(new MenuEntry(true));

            // Report
            if (config.isItemVisible("Menu/Tools/Report")) {
                menu.add(new MenuEntry(
                        (reportClass == null) ?
                            reportClass = loadClass("v.ccio") :
                            reportClass));
                menu.add(new MenuEntry(true));
            }

            if (config.isItemVisible("Menu/Tools/Project Publisher")) {
                menu.add(new MenuEntry(
                        (projectPublisherClass == null) ?
                            projectPublisherClass = loadClass("v.ccin") :
                            projectPublisherClass));
                menu.add(new MenuEntry(true));
            }

            // Project Management Lookups
            if (config.isItemVisible("Menu/Modeling/Project Management Look-ups")) {
                menu.add(new MenuEntry(
                        (projectLookupsClass == null) ?
                            projectLookupsClass = loadClass("v.ccil") :
                            projectLookupsClass));
                menu.add(new MenuEntry(true));
            }

            // Size snapshot taken before the configuration and code-engineering group, so the
            // check below adds a closing marker only if that group gained at least one entry.
            int modelingMenuSize = menu.size();

            // Configure Stereotypes
            if (config.isItemVisible("Menu/Modeling/Configure Stereotypes")) {
                menu.add(new MenuEntry(
                        (stereotypesClass == null) ?
                            stereotypesClass = loadClass("v.cchb") :
                            stereotypesClass));
            }

            // Configure Default Tagged Values
            if (config.isItemVisible("Menu/Modeling/Configure Default Tagged Values")) {
                menu.add(new MenuEntry(
                        (taggedValuesClass == null) ?
                            taggedValuesClass = loadClass("v.ccgw") :
                            taggedValuesClass));
            }

            // Configure Requirements
            if (config.isItemVisible("Menu/Modeling/Configure Requirements")) {
                menu.add(new MenuEntry(
                        (requirementsClass == null) ?
                            requirementsClass = loadClass("v.ccgx") :
                            requirementsClass));
            }

            // Use Case Scheduling
            if (config.isItemVisible("Menu/Modeling/Use Case Scheduling")) {
                menu.add(new MenuEntry(
                        (useCaseSchedulingClass == null) ?
                            useCaseSchedulingClass = loadClass("v.cciw") :
                            useCaseSchedulingClass));
            }

            // Customize Use Case Rank
            if (config.isItemVisible("Menu/Modeling/Customize Use Case Rank")) {
                menu.add(new MenuEntry(
                        (useCaseRankClass == null) ?
                            useCaseRankClass = loadClass("v.ccgz") :
                            useCaseRankClass));
            }

            // Instant Reverse
            if (OptionalFeatures.instantReverse && config.isItemVisible("Menu/Tools/Code Engineering/Instant Reverse")) {
                menu.add(new MenuEntry(
                        (instantReverseClass == null) ?
                            instantReverseClass = loadClass("v.ccig") :
                            instantReverseClass));
            }

            // Instant Reverse Java to Sequence Diagram
            if (OptionalFeatures.instantReverseSequence && config.isItemVisible("Menu/Tools/Code Engineering/Instant Reverse/Java to Sequence Diagram")) {
                menu.add(new MenuEntry(
                        (instantReverseSequenceClass == null) ?
                            instantReverseSequenceClass = loadClass("v.ccih") :
                            instantReverseSequenceClass));
            }

            // Instant Generator
            if (OptionalFeatures.instantGenerator && config.isItemVisible("Menu/Tools/Code Engineering/Instant Generator")) {
                menu.add(new MenuEntry(
                        (instantGeneratorClass == null) ?
                            instantGeneratorClass = loadClass("v.ccie") :
                            instantGeneratorClass));
            }

            // Reverse DDL
            if (OptionalFeatures.reverseDdl && config.isItemVisible("Menu/Tools/Database/Reverse DDL")) {
                menu.add(new MenuEntry(
                        (reverseDdlClass == null) ?
                            reverseDdlClass = loadClass("v.ccip") :
                            reverseDdlClass));
            }

            // Configure Round-trip
            if (config.isItemVisible("Menu/Tools/Configure Round-trip")) {
                menu.add(new MenuEntry(
                        (roundTripClass == null) ?
                            roundTripClass = loadClass("v.ccgy") :
                            roundTripClass));
            }

            // Hibernate
            if (config.isItemVisible("Menu/Tools/Hibernate")) {
                menu.add(new MenuEntry(
                        (hibernateClass == null) ?
                            hibernateClass = loadClass("v.ccjk") :
                            hibernateClass));
            }

            // EJB
            if (config.isItemVisible("Menu/Tools/EJB")) {
                menu.add(new MenuEntry(
                        (ejbClass == null) ?
                            ejbClass = loadClass("v.ccjt") :
                            ejbClass));
            }

            // State Machine Code
            if (OptionalFeatures.stateMachineCode && config.isItemVisible("Menu/Tools/Code Engineering/State Machine Code")) {
                menu.add(new MenuEntry(
                        (stateMachineClass == null) ?
                            stateMachineClass = loadClass("v.cciu") :
                            stateMachineClass));
            }

            // Worked example: with the size at 7 and only the Stereotypes and Hibernate keys
            // visible, the list grows to 9; 7 < 9 adds a marker and the snapshot becomes 10. With
            // nothing visible, no marker is added.
            if (modelingMenuSize < menu.size()) {
                menu.add(new MenuEntry(true));
                // Resetting the snapshot after the marker makes the next check measure only the
                // two entries that follow.
                modelingMenuSize = menu.size();
            }

            // Animacian
            if (AppConfig.animacian && config.isItemVisible("Menu/Modeling/Animacian")) {
                menu.add(new MenuEntry(
                        (animacianClass == null) ?
                            animacianClass = loadClass("v.ccgu") :
                            animacianClass));
            }

            // Simulacian
            if (AppConfig.simulacian && config.isItemVisible("Menu/Modeling/Simulacian")) {
                menu.add(new MenuEntry(
                        (simulacianClass == null) ?
                            simulacianClass = loadClass("v.ccit") :
                            simulacianClass));
            }


            // Same rule as above: a marker is added only when at least one of the two preceding
            // entries was added.
            if (modelingMenuSize < menu.size()) {
                menu.add(new MenuEntry(true));
                modelingMenuSize = menu.size();
            }

            // Style
            if (config.isItemVisible("Menu/View") && config.isItemVisible("Menu/View/Style")) {
                menu.add(new MenuEntry(
                        (styleClass == null) ?
                            styleClass = loadClass("v.cciv") :
                            styleClass));

                menu.add(new MenuEntry(true));
            }

            // Shape Editor
            if (config.isItemVisible("Menu/Tools/Shape Editor")) {
                menu.add(new MenuEntry(
                        (shapeEditorClass == null) ?
                            shapeEditorClass = loadClass("v.ccis") :
                            shapeEditorClass));
            }

            // Database > DB-VA SQL
            if (config.isItemVisible("Menu/Tools/Database/DB-VA SQL")) {
                menu.add(new MenuEntry(
                        (dbVaSqlClass == null) ?
                            dbVaSqlClass = loadClass("v.ccha") :
                            dbVaSqlClass));
            }

            // From here on the markers are unconditional, so a hidden entry between two of them
            // still leaves both markers in the list, for example when Visual Diff is hidden.
            menu.add(new MenuEntry(true));

            // Visual Diff
            if (config.isItemVisible("Menu/Modeling/Visual Diff")) {
                menu.add(new MenuEntry(
                        (visualDiffClass == null) ?
                            visualDiffClass = loadClass("v.ccix") :
                            visualDiffClass));
            }

            menu.add(new MenuEntry(true));

            // Key Manager
            if (config.isItemVisible("Menu/Tools/Key Manager")) {
                menu.add(new MenuEntry(
                        (keyManagerClass == null) ?
                            keyManagerClass = loadClass("v.ccii") :
                            keyManagerClass));
            }

            menu.add(new MenuEntry(true));

            // Saved Passwords
            if (config.isItemVisible("Menu/Tools/Saved Passwords")) {
                menu.add(new MenuEntry(
                        (savedPasswordsClass == null) ?
                            savedPasswordsClass = loadClass("v.ccir") :
                            savedPasswordsClass));
            }

            // Application Options
            if (config.isItemVisible("Menu/Tools/Application Options")) {
                menu.add(new MenuEntry(
                        (applicationOptionsClass == null) ?
                            applicationOptionsClass = loadClass("v.cciz") :
                            applicationOptionsClass));
            }

            // Project Options
            if (config.isItemVisible("Menu/Tools/Project Options")) {
                menu.add(new MenuEntry(
                        (projectOptionsClass == null) ?
                            projectOptionsClass = loadClass("v.ccim") :
                            projectOptionsClass));
            }

            main.installMenu(folder, menu);
        }
    }


    /**
     * Deletes the Modeling folder first, then the data object behind each recorded entry, and
     * finally empties the list so the next addMenuItems starts fresh.
     */
    public void removeMenuItems(MenuFolderManager main) {
        try {
            main.getFolder("&Modeling").delete();

            MenuEntry[] list = menu.toArray();
            int listLength = (list == null) ? 0 : list.length;

            if (listLength > 0) {
                for (MenuEntry info : list) {
                    info.getDataObject().delete();
                }
            }
            menu.clear();

        } catch (Exception e) {
            // Any exception is logged and stops removal at that point, skipping menu.clear, so the
            // entries stay in the list.
            ErrorLogger.log(e);
        }
    }

    /**
     * Lazily loaded entry classes, one per menu entry. Being static, each is set on its first
     * successful load and then shared by every installer; a failed load leaves it null, so the
     * next call tries again.
     */
    static Class modelingClass;
    static Class reportClass;
    static Class projectPublisherClass;
    static Class projectLookupsClass;
    static Class stereotypesClass;
    static Class taggedValuesClass;
    static Class requirementsClass;
    static Class useCaseSchedulingClass;
    static Class useCaseRankClass;

    static Class instantReverseClass;
    static Class instantReverseSequenceClass;
    static Class instantGeneratorClass;
    static Class reverseDdlClass;
    static Class roundTripClass;
    static Class hibernateClass;
    static Class ejbClass;
    static Class stateMachineClass;

    static Class animacianClass;
    static Class simulacianClass;
    static Class styleClass;
    static Class shapeEditorClass;
    static Class dbVaSqlClass;
    static Class visualDiffClass;
    static Class keyManagerClass;
    static Class savedPasswordsClass;
    static Class applicationOptionsClass;
    static Class projectOptionsClass;

    /**
     * Loads and initializes the named class through Class.forName. A ClassNotFoundException
     * becomes a NoClassDefFoundError that carries it as the cause. Every Throwable is then
     * rethrown unchanged through rethrow, so the method declares no checked exception.
     */
    static Class loadClass(String name) {
        try {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException x) {
                // initCause returns Throwable, so the error is thrown as that type and immediately
                // caught by the outer catch.
                throw new NoClassDefFoundError().initCause(x);
            }
        } catch (Throwable x) {
            // rethrow never returns; the throw keyword here only tells the compiler that the
            // method cannot finish normally.
            throw rethrow(x);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, and the unchecked cast is erased, so any
     * Throwable, including checked ones, escapes without being wrapped or declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
