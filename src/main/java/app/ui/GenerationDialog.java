package app.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Database Code Generation: the target database, the message pane and the Generate, Help and
 * Close buttons. Generate runs the schema checks of the chosen database; their messages go to the
 * pane, and a failed run shows GenerationFailedNotice. Writing the DDL and ORM code itself is not
 * part of this program: a run that passes says so in the pane.
 */
public class GenerationDialog extends DialogContent {

    /** The databases offered, with their DataTypes codes. */
    static final String[] DATABASE_NAMES = {"MS SQL Server", "Oracle", "SQLite", "MySQL", "DB2"};
    /**
     * Parallel to DATABASE_NAMES: the same index names the same database in both arrays.
     */
    static final int[] DATABASES = {DataTypes.MSSQL, DataTypes.ORACLE, DataTypes.SQLITE, DataTypes.MYSQL, DataTypes.DB2};

    private final GenerationOptions options;
    private final JComboBox databaseBox = new JComboBox(DATABASE_NAMES);
    private final JLabel summary = new JLabel(" ");
    private final JTextArea messagePane = new JTextArea(12, 60);
    /**
     * Set only by a run whose checks all passed; it decides the code Close returns.
     */
    private boolean generated;
    private GenerationResult result;

    public GenerationDialog(GenerationOptions options) {
        this.options = options;
        Messages messages = Messages.getInstance();
        setTitle(messages.getString("Database Code Generation"));
        setDialogSize(640, 420);
        setResizable(true);
        setLayout(new BorderLayout(6, 6));
        setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel(messages.getString("Database:")));
        top.add(databaseBox);
        top.add(summary);
        add(top, BorderLayout.NORTH);

        messagePane.setEditable(false);
        add(new JScrollPane(messagePane), BorderLayout.CENTER);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton generate = new JButton(messages.getString("Generate"));
        generate.addActionListener(new GenerateActionListener(this));
        JButton help = new JButton(messages.getString("Help"));
        help.addActionListener(new HelpActionListener(this));
        JButton close = new JButton(messages.getString("Close"));
        // Closes with 0 after a passing run and 1 otherwise.
        close.addActionListener(e -> close(generated ? 0 : 1));
        buttons.add(generate);
        buttons.add(help);
        buttons.add(close);
        add(buttons, BorderLayout.SOUTH);
    }

    /**
     * Selects the source's database and queues the first refresh; changing the database queues
     * another.
     */
    public void initialize() {
        int database = options.getSource().getDatabase();
        // If the source's database is not among those offered, the box keeps its default entry and
        // the source is left unchanged.
        for (int i = 0; i < DATABASES.length; i++) {
            if (DATABASES[i] == database) {
                databaseBox.setSelectedIndex(i);
            }
        }
        // Added after the initial selection, so selecting it neither writes the source nor queues
        // an extra refresh.
        databaseBox.addActionListener(e -> {
            options.getSource().setDatabase(DATABASES[databaseBox.getSelectedIndex()]);
            SwingUtilities.invokeLater(new DialogRefreshTask(this));
        });
        // Queued so the table count fills in after the dialog is shown.
        SwingUtilities.invokeLater(new DialogRefreshTask(this));
    }

    /**
     * Shows how many tables the schema holds and clears the messages of an earlier run.
     */
    public void refresh() {
        int tables = 0;
        // Counts what the filtered iterator yields for the schema's "DBTable" objects.
        for (Iterator it = new FilteredIterator(options.getSchema().getObjects("DBTable"), new TableFilter()); it.hasNext(); it.next()) {
            tables++;
        }
        summary.setText(Messages.getInstance().format("{0} table(s)", Integer.valueOf(tables)));
        // Clears the messages, so switching database drops the last run's messages.
        messagePane.setText("");
    }

    /**
     * The checks made before code is generated for a database.
     */
    static List validatorsFor(int database, ModelSession session, ProjectContext context) {
        // An unknown database code gives no checks, and the run then passes.
        List validators = new ArrayList();
        if (database == DataTypes.MSSQL) {
            validators.add(new MssqlSchemaValidator(session, context));
        } else if (database == DataTypes.ORACLE) {
            validators.add(new OracleNameLengthValidator(session, context));
        } else if (database == DataTypes.SQLITE) {
            validators.add(new SqliteSequenceValidator(session, context));
        } else if (database == DataTypes.MYSQL) {
            validators.add(new BinaryColumnValidator(session, context));
        } else if (database == DataTypes.DB2) {
            validators.add(new CharColumnLengthValidator(session, context));
        }
        // Only these three databases also get the foreign key name check.
        if (database == DataTypes.MSSQL || database == DataTypes.ORACLE || database == DataTypes.DB2) {
            validators.add(new ForeignKeyNameValidator(session, context));
        }
        return validators;
    }

    /**
     * Generate: runs every check of the chosen database with the pane listening.
     */
    static void onGenerate(GenerationDialog dialog, ActionEvent event) {
        int database = dialog.options.getSource().getDatabase();
        GenerationResult result = new GenerationResult(database);
        // Each run starts with an empty pane.
        dialog.messagePane.setText("");
        // Every message published during the run goes both to the result and to the pane.
        Consumer<ValidationMessage> pane = message -> {
            result.addMessage(message);
            dialog.messagePane.append(message + "\n");
        };
        boolean passed = true;
        // The subscription lasts only for the run. The finally block drops it even if a validator
        // list cannot be built.
        MessageBus.instance().subscribe(pane);
        try {
            List validators = validatorsFor(database, dialog.options.getSchema(), dialog.options.getProjectContext());
            for (Iterator it = validators.iterator(); it.hasNext();) {
                BaseValidator validator = (BaseValidator) it.next();
                try {
                    if (!validator.validate(dialog)) {
                        passed = false;
                    }
                } catch (Exception e) {
                    // A throwing validator fails the run but does not stop the remaining checks.
                    Logger.error(e);
                    ValidationMessage message = new ValidationMessage();
                    message.setCode(ValidationMessage.ERROR);
                    message.setMessage(String.valueOf(e));
                    // Published rather than appended directly, so the error also reaches the
                    // result.
                    MessageBus.instance().publish(message);
                    passed = false;
                }
            }
        } finally {
            MessageBus.instance().unsubscribe(pane);
        }
        result.setPassed(passed);
        dialog.result = result;
        // wasGenerated and the Close code follow whether every check passed.
        dialog.generated = passed;
        if (passed) {
            dialog.messagePane.append(Messages.getInstance().format(
                    "The schema passed the checks for {0}. Writing the DDL and ORM code is not part of this program.",
                    DATABASE_NAMES[dialog.databaseBox.getSelectedIndex()]) + "\n");
        } else {
            // Queued, so the notice appears after this handler returns.
            SwingUtilities.invokeLater(new GenerationFailedNotice(dialog, dialog, Messages.getInstance()));
        }
    }

    public boolean wasGenerated() {
        return generated;
    }

    public GenerationResult getResult() {
        return result;
    }

    JTextArea getMessagePane() {
        return messagePane;
    }
}
