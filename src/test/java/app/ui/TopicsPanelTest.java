package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

/**
 * View > Topics of the main window against the topic service stand-in (stubs/src), on a class
 * diagram with the shape S1.
 */
class TopicsPanelTest {

    @TempDir
    File tmp;

    HttpServer server;

    String address;

    MainWindow window;

    Document2 s1;

    TopicsView panel;

    @BeforeEach
    void start() throws Exception {
        File classes = new File(tmp, "stub");
        classes.mkdirs();
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(),
                "stubs/src/TopicServiceStandIn.java"));
        Class<?> standIn = new URLClassLoader(new java.net.URL[] {classes.toURI().toURL()}).loadClass("TopicServiceStandIn");
        server = (HttpServer) standIn.getMethod("start", int.class).invoke(null, 0);
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("app.user.dir", tmp.getPath());
        Files.writeString(new File(tmp, "topics.properties").toPath(), "topics.server=" + address + "\ntopics.user=me\n");
        AppManager.getInstance().reload();
        onEdt(() -> {
            window = new MainWindow();
            ProjectFileActions actions = (ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0];
            actions.newProject(new File(tmp, "shop.mproj"));
            ContentNode diagram = ProjectContext.getInstance().getSession().createDiagram("ClassDiagram");
            s1 = diagram.createShape("Class");
            s1.setLayout(new Rectangle(1500, 1200, 80, 40));
            diagram.createShape("Class").setLayout(new Rectangle(2000, 1600, 80, 40));
            window.setSize(900, 600);
            window.setVisible(true);
            window.getTreeController().getDiagramManager().showDiagram(diagram);
        });
    }

    @AfterEach
    void stop() throws Exception {
        server.stop(0);
        onEdt(() -> window.dispose());
        System.clearProperty("app.user.dir");
        AppManager.getInstance().reload();
    }

    interface Step {
        void run() throws Exception;
    }

    static void onEdt(Step step) throws Exception {
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                step.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    static void await(BooleanSupplier condition) throws Exception {
        boolean[] met = new boolean[1];
        for (int i = 0; i < 200 && !met[0]; i++) {
            Thread.sleep(20);
            onEdt(() -> met[0] = condition.getAsBoolean());
        }
        assertTrue(met[0]);
    }

    static <T> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component c : container.getComponents()) {
            if (type.isInstance(c) && c.isShowing()) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }

    /** View > Topics; keeps the panel it shows (a second click hides it). */
    void showTopics() throws Exception {
        onEdt(() -> {
            JMenu view = window.getJMenuBar().getMenu(3);
            for (int i = 0; i < view.getItemCount(); i++) {
                JMenuItem item = view.getItem(i);
                if (item != null && "Topics".equals(item.getText())) {
                    item.doClick();
                }
            }
            panel = find(window.getContentPane(), TopicsView.class).stream().findFirst().orElse(panel);
        });
    }

    List<String> subjects() {
        List<String> subjects = new ArrayList<String>();
        for (ClickableTag tag : find(panel, ClickableTag.class)) {
            if (!"Close".equals(tag.getText())) {
                subjects.add(tag.getText());
            }
        }
        return subjects;
    }

    String badge() {
        CountBadge badge = find(panel, CountBadge.class).isEmpty() ? null : find(panel, CountBadge.class).get(0);
        return badge == null ? "" : badge.getCountText();
    }

    JButton button(String text) {
        for (JButton b : find(panel, JButton.class)) {
            if (text.equals(b.getText())) {
                return b;
            }
        }
        throw new AssertionError("no button " + text);
    }

    TopicService as(String user) {
        return new TopicService(address, user);
    }

    String modelId() {
        return ProjectContext.getInstance().getProjectInfo().getId();
    }

    String diagramId() {
        return window.getTreeController().getDiagramManager().getDiagram().getId();
    }

    @Test
    void listsTheDiagramsTopicsAndTellsWhenTheServiceIsGone() throws Exception {
        as("ann").postTopic(modelId(), diagramId(), "Unlinked", "?", new String[0], 10, 10);
        as("me").postTopic(modelId(), diagramId(), "On S1", "!", new String[] {s1.getId()}, 0, 0);
        showTopics();
        onEdt(() -> {
            assertEquals(List.of("On S1", "Unlinked"), subjects());
            assertEquals("1", badge());
            assertTrue(find(panel, javax.swing.JLabel.class).stream().anyMatch(l -> "Me".equals(l.getText())));
        });
        server.stop(0);
        assertTrue(message(() -> panel.showTopicList()).contains("cannot be loaded"));
    }

    /** Runs the step later on the event thread; returns the message it shows, closing it. */
    static String message(Runnable step) throws Exception {
        SwingUtilities.invokeLater(step);
        String[] shown = new String[1];
        await(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    shown[0] = String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
                    w.dispose();
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    @Test
    void readsTheOptionsWhenTheTopicsAreShown() throws Exception {
        File options = new File(tmp, "topics.properties");
        Files.writeString(options.toPath(), "topics.user=me\n");
        as("ann").postTopic(modelId(), diagramId(), "Unlinked", "?", new String[0], 10, 10);
        showTopics();
        onEdt(() -> button("New Topic").doClick());
        await(() -> panel.newTopicPanel != null && panel.newTopicPanel.isShowing());
        onEdt(() -> panel.newTopicPanel.subjectField.setText("Q1"));
        assertTrue(message(() -> panel.newTopicPanel.post()).contains("No topic server is named"));
        Files.writeString(options.toPath(), "topics.server=" + address + "\ntopics.user=me\n");
        showTopics();
        showTopics();
        onEdt(() -> assertEquals(List.of("Unlinked"), subjects()));
        assertTrue(Files.readString(options.toPath()).contains("topics.server="));
    }

    @Test
    void linkWithDiagramFiltersBySelection() throws Exception {
        as("me").postTopic(modelId(), diagramId(), "On S1", "!", new String[] {s1.getId()}, 0, 0);
        as("me").postTopic(modelId(), diagramId(), "Unlinked", "?", new String[0], 10, 10);
        showTopics();
        onEdt(() -> {
            panel.linkButton.doClick();
            assertTrue(panel.linkButton.isContentAreaFilled());
            window.getTreeController().getDiagramManager().setSelectedShape(s1);
            assertEquals(List.of("On S1"), subjects());
            window.getTreeController().getDiagramManager().setSelectedShape(null);
            assertEquals(List.of("Unlinked"), subjects());
            panel.linkButton.doClick();
            assertFalse(panel.linkButton.isContentAreaFilled());
            assertEquals(2, subjects().size());
            assertFalse(AppManager.getInstance().getOptions().isTopicsLinkedWithDiagram());
        });
    }

    @Test
    void opensAnUnreadTopicAndRepliesToIt() throws Exception {
        as("ann").postTopic(modelId(), diagramId(), "On S1", "?", new String[] {s1.getId()}, 0, 0);
        showTopics();
        onEdt(() -> {
            assertEquals("1", badge());
            find(panel, ClickableTag.class).get(0).actionListeners().get(0).actionPerformed(null);
            assertFalse(find(panel, CountBadge.class).stream().anyMatch(Component::isShowing));
            EditorView view = window.getTreeController().getDiagramManager();
            Rectangle shown = view.getVisibleRect();
            assertTrue(shown.contains(1540, 1220), shown.toString());
            button("Reply").doClick();
        });
        await(() -> panel.replyPanel != null && panel.replyPanel.isShowing());
        onEdt(() -> {
            panel.replyPanel.textArea.setText("A1");
            panel.replyPanel.post();
        });
        await(() -> panel.getActiveComponent() == panel.actionPanel);
        assertEquals(2, as("ann").loadMessages(as("ann").loadTopics(modelId(), diagramId()).getTopics()[0].getId()).length);
        onEdt(() -> {
            panel.topicDetail.onClose();
            assertTrue(find(panel, javax.swing.JLabel.class).stream().anyMatch(l -> "replied".equals(l.getText())));
        });
    }

    @Test
    void postsANewTopicOnTheSelectedShape() throws Exception {
        as("me").postTopic(modelId(), diagramId(), "Old", "?", new String[0], 10, 10);
        showTopics();
        onEdt(() -> {
            window.getTreeController().getDiagramManager().setSelectedShape(s1);
            button("New Topic").doClick();
        });
        await(() -> panel.newTopicPanel != null && panel.newTopicPanel.isShowing());
        onEdt(() -> {
            panel.newTopicPanel.subjectField.setText("Q1");
            panel.newTopicPanel.post();
        });
        Topic posted = as("me").loadTopics(modelId(), diagramId()).getTopics()[0];
        assertEquals("Q1", posted.getSubject());
        assertEquals(List.of(s1.getId()), List.of(posted.getElementIds()));
        onEdt(() -> assertEquals("Q1", subjects().get(0)));
    }

    /** After a restart, File > Open Project... of the same file lists the topic again; another project doesn't. */
    @Test
    void listsTheTopicsAgainAfterARestartAndOpenProject() throws Exception {
        String diagram = diagramId();
        as("me").postTopic(modelId(), diagram, "Kept", "?", new String[0], 10, 10);
        onEdt(() -> window.dispose());
        onEdt(() -> {
            window = new MainWindow();
            window.setSize(900, 600);
            window.setVisible(true);
            ProjectFileActions actions = (ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0];
            actions.openProject(new File(tmp, "shop.mproj"), false);
            window.getTreeController().getDiagramManager().showDiagram(ProjectContext.getInstance().getSession().getDiagramById(diagram));
        });
        showTopics();
        onEdt(() -> {
            assertEquals(List.of("Kept"), subjects());
            ProjectFileActions actions = (ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0];
            actions.newProject(new File(tmp, "other.mproj"));
            window.getTreeController().getDiagramManager().showDiagram(ProjectContext.getInstance().getSession().createDiagram("ClassDiagram"));
            assertEquals(List.of(), subjects());
        });
    }

    @Test
    void watchesAndUnwatchesTheBoard() throws Exception {
        showTopics();
        onEdt(() -> find(panel, IconButton.class).get(0).doClick());
        assertTrue(as("me").loadTopics(modelId(), diagramId()).isWatching());
        onEdt(() -> find(panel, IconButton.class).get(0).doClick());
        assertFalse(as("me").loadTopics(modelId(), diagramId()).isWatching());
    }
}
