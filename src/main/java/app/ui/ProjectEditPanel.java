package app.ui;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The fields of a teamwork project's properties: name and path, and with teamwork set its server
 * and user; the context names the host it works for.
 */
public class ProjectEditPanel extends JPanel {
    private final JTextField[] fields;

    public ProjectEditPanel(ProjectData project, boolean teamwork, ProjectEditContext context) {
        // Zero rows lets GridLayout add a row for each label and field pair, giving two or four
        // rows.
        super(new GridLayout(0, 2, 6, 4));
        setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        String[] labels = {"Name", "Path", "Server", "User"};
        String[] values = {project.getName(), project.getPath(), project.getServer(), project.getUser()};
        // Without teamwork only name and path get fields; server and user are left out.
        fields = new JTextField[teamwork ? 4 : 2];
        for (int i = 0; i < fields.length; i++) {
            // A null property shows as an empty field.
            fields[i] = new JTextField(values[i] == null ? "" : values[i], 30);
            add(new JLabel(Localizer.getInstance().getText(labels[i])));
            add(fields[i]);
        }
    }

    /**
     * Only the text fields change; the labels stay as they are.
     */
    public void setEditable(boolean editable) {
        for (int i = 0; i < fields.length; i++) {
            fields[i].setEditable(editable);
        }
    }
}
