package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class UndoTest {

    @Test
    void undoesAndRedoesTheEditsOfACommand() {
        ModelSession session = new ModelSession(new ProjectContext());
        ModelElement pkg = session.createElement("Package", "shop", true);
        ModelElement old = pkg.createChild("Class");
        old.setModelPropertyAsString("documentation", "first");
        ChangeTracker tracker = ChangeTracker.getInstance();
        // The depth is taken here, so the assertions count only the entries this command adds.
        int depth = tracker.depth();

        CommandStack stack = CommandStack.getInstance();
        EditCommand command = stack.beginCommand(0, "Edit shop");
        ModelElement created = pkg.createChild("Class");
        // Elements and properties are recorded before they change. That is why undo can remove the
        // created class and restore "first".
        stack.record(created);
        stack.record(old.getModelPropertyByName("documentation"));
        // The property was recorded with "first" before this change to "second".
        old.setModelPropertyAsString("documentation", "second");
        ModelUtil.delete(old);
        stack.endCommand(command);
        // One command adds exactly one undo entry, however many edits it holds.
        assertEquals(depth + 1, tracker.depth());
        assertNull(session.getElementById(old.getId()));

        tracker.undo(1);
        assertSame(old, session.getElementById(old.getId()));
        assertSame(pkg, old.getParent());
        // Undo puts the deleted class back at its old place, index 0 under the package.
        assertEquals(0, old.getIndexInParent(false));
        assertEquals("first", old.getModelPropertyAsString("documentation"));
        assertNull(session.getElementById(created.getId()));
        assertEquals(1, pkg.childrenCount());

        tracker.redo(1);
        assertNull(session.getElementById(old.getId()));
        assertSame(created, session.getElementById(created.getId()));
        assertEquals("second", old.getModelPropertyAsString("documentation"));
        // Redo moves within the existing entries and adds none, so the depth stays at one more
        // than at the start.
        assertEquals(depth + 1, tracker.depth());
    }
}
