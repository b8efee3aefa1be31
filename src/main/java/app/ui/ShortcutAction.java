/*
 * Passes its shortcut, type, diagram, source file and mnemonic unchanged to the superclass
 * constructor.
 */
package app.ui;

public class ShortcutAction extends EjbFinderGenerator {
    public ShortcutAction(ShortcutElement shortcut, EjbTypeInfo type, DiagramElement diagram, EjbSourceFile src, char mnemonic) {
        super(shortcut, type, diagram, src, mnemonic);
    }
}
