/*
 * Runnable that shows a message dialog over the parent container, saying generation failed and
 * pointing to the message pane. Its title and text are looked up in the given Messages instance.
 */
package app.ui;

import java.awt.Container;

class GenerationFailedNotice implements Runnable {
    final Container parent;
    final Messages messages;
    final GenerationDialog dialog;

    GenerationFailedNotice(GenerationDialog dialog, Container parent, Messages messages) {
        this.dialog = dialog;
        this.parent = parent;
        this.messages = messages;
    }

    @Override
    public void run() {
        DialogUtil.showMessage(parent,
                messages.getString("Generation failed, please check message pane for more details."),
                messages.getString("Database Code Generation"),
                0);
    }
}
