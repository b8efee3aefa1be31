/*
 * Runnable that makes the held generation dialog refresh itself when run.
 */
package app.ui;

class DialogRefreshTask implements Runnable {
    final GenerationDialog dialog;

    DialogRefreshTask(GenerationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.refresh();
    }
}
