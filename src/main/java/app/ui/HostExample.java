package app.ui;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import javax.swing.SwingUtilities;

/**
 * Does the embedding host's part in the same JVM: it writes a project with a diagram when the
 * given file does not exist yet, starts the program through its own start (Launcher), prints the
 * dialogs opened and closed and the messages the host bridge posts, and runs the host commands
 * typed on the console ("ZOOM a", "ZOOM_SELECTION 150", "VISUAL_DIFF"), printing their answers.
 */
public class HostExample {

    public static void main(String[] args) throws Exception {
        // The project is written only when the file is missing, so an existing project is never
        // overwritten.
        if (args.length > 0 && !new File(args[0]).exists()) {
            writeProject(new File(args[0]));
        }
        // Set before the program starts, so dialogs it opens at once are printed too.
        DialogEvents.setGlobalListener(new DialogGlobalListener() {
            public void dialogOpened(UIDialog aDialog) {
                System.out.println("dialog opened: " + aDialog.getTitle());
            }

            public void dialogClosed(UIDialog aDialog) {
                System.out.println("dialog closed: " + aDialog.getTitle());
            }
        });
        // Connected before the start, because messages posted while no host is connected are
        // dropped.
        HostBridge.getInstance().setHost((name, text) -> {
            System.out.println("event " + name + ": " + text);
            return "OK";
        });
        new Launcher();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        int conversation = 0;
        for (String line = console.readLine(); line != null; line = console.readLine()) {
            // Splits at the first space only. "ZOOM_SELECTION 150" gives ["ZOOM_SELECTION",
            // "150"]. A command without an argument gets "". An empty line gives [""] and prints
            // as an unknown command.
            String[] parts = line.trim().split(" ", 2);
            // The conversation ids count the lines typed: 1, 2, 3 and so on.
            String id = String.valueOf(++conversation);
            // Runs on the event thread and waits, so each command finishes before the next line is
            // read.
            SwingUtilities.invokeAndWait(() -> {
                try {
                    boolean known = HostBridge.getInstance().execute(parts[0], parts.length > 1 ? parts[1] : "", id,
                            (conversationId, text) -> System.out.println("answer " + conversationId + ": " + text));
                    if (!known) {
                        System.out.println("unknown command " + parts[0]);
                    }
                } catch (RuntimeException e) {
                    System.out.println("error " + id + ": " + e);
                }
            });
        }
    }

    /**
     * A project with class A in package Shop, shown on the class diagram Overview.
     */
    static void writeProject(File file) throws Exception {
        OpenProject project = OpenProject.create(file);
        ModelSession session = project.getSession();
        ModelElement shop = session.createElement("Package", "Shop", true);
        ModelElement a = shop.createChild("Class");
        a.setName("A");
        ContentNode diagram = session.createDiagram("ClassDiagram");
        diagram.setName("Overview");
        shop.addSubDiagram(diagram);
        // The shape is created first so that getShapes()[0] below finds it.
        diagram.createShape("Class").setModelElement(a);
        diagram.getShapes()[0].setLayout(new java.awt.Rectangle(20, 20, 120, 60));
        // Saved and closed before Launcher starts, so the program opens a finished file.
        project.save();
        project.close();
    }
}
