/*
 * Builds generation options from the database source's session, the source itself and the project
 * context, then shows them in a dialog inside a new window. After show returns, it copies the
 * dialog's generated flag into shared static state and returns the dialog's result.
 */
package app.ui;

import java.awt.Component;

public class DatabaseCodeGenerator {

    // Outcome of the most recently shown generation dialog
    private static boolean generated = false;

    public static GenerationResult generate(Component component, ProjectContext projectContext, DatabaseSource source) {
        ModelSession session = source.getSession();
        GenerationOptions options = new GenerationOptions();
        options.setSchema(session);
        options.setSource(source);
        options.setProjectContext(projectContext);
        GenerationDialog dialog = new GenerationDialog(options);
        DialogWindow window = DialogWindow.create(component, true, 4);
        window.setTitle(Messages.getInstance().getString("Database Code Generation"));
        window.setContent(dialog);
        dialog.initialize();
        window.show();

        // Each call overwrites this shared static flag, so isGenerated reports only the latest
        // call's outcome.
        generated = dialog.wasGenerated();
        return dialog.getResult();
    }

    public static boolean isGenerated() {
        return generated;
    }
}
