package app.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableColumn;

/**
 * Tools > Use Case Scheduling...: the project's use cases with their rank and justification, to
 * rank candidate use cases. The rank filter shows all, one rank or the unranked ones; a header
 * click sorts. OK writes the rows the user changed to their use cases; Cancel drops the edits.
 */
public class UseCaseScheduler extends JDialog {
	final JTable table;

	final UseCaseTableModel model = new UseCaseTableModel();

	final JComboBox filterCombo = new JComboBox();

	public UseCaseScheduler(Frame owner, ProjectContext project) {
		super(owner, Localizer.getInstance().translate("Use Case Scheduling"), true);
		ModelSession session = project.getSession();
		NodeItem[] ranks = getRanks(session);
		FeatureType[] useCases = FeatureType.getUseCases(session);
		// Row i is made from useCases[i]. The row-height loop below relies on this order, so it
		// has to run before any sort or filter.
		CandidateRow[] rows = new CandidateRow[useCases.length];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new CandidateRow(useCases[i]);
		}

		table = new JTable(model);
		RankCellEditor rankEditor = new RankCellEditor();
		rankEditor.setItems(ranks);
		RankCellEditor.populateCombo(filterCombo, ranks, true);
		model.setComponents(table, filterCombo);
		model.setRows(rows, true, null, null);
		for (int i = 0; i < rows.length; i++) {
			// A stored height of 0 or less means the table's default height, which is left alone.
			if (useCases[i].getRowHeight() > 0) {
				table.setRowHeight(i, useCases[i].getRowHeight());
			}
		}

		// Column 0 is the rank, with a combo editor; columns 1 and 2 are edited in multi-line text
		// areas.
		TableColumn rankColumn = table.getColumnModel().getColumn(0);
		rankColumn.setCellEditor(rankEditor);
		rankColumn.setCellRenderer(new ItemCellRenderer());
		table.getColumnModel().getColumn(1).setCellEditor(new UseCaseCellEditor());
		table.getColumnModel().getColumn(2).setCellEditor(new UseCaseCellEditor());
		table.getColumnModel().getColumn(2).setPreferredWidth(300);
		model.addMouseListenerToHeaderInTable(table);
		RowResizeHandler resizer = new RowResizeHandler(this);
		table.addMouseListener(resizer);
		table.addMouseMotionListener(resizer);

		filterCombo.setRenderer(rankEditor);
		filterCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Object filter = filterCombo.getSelectedItem();
				// A null selection changes nothing.
				if (filter != null) {
					// The "all" item shows every row, and a NodeItem shows that rank. Any other
					// item passes neither, which selects the unranked rows.
					model.applyFilter("all".equals(filter), filter instanceof NodeItem ? (NodeItem) filter : null, null);
				}
			}
		});

		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(new JLabel(Localizer.getInstance().translate("Rank:")));
		top.add(filterCombo);
		JButton ok = new JButton(Localizer.getInstance().translate("OK"));
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Changes are written before the dialog closes. Cancel only closes, so its edits
				// are dropped.
				apply();
				dispose();
			}
		});
		JButton cancel = new JButton(Localizer.getInstance().translate("Cancel"));
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		JPanel content = new JPanel(new BorderLayout());
		content.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		content.add(top, BorderLayout.NORTH);
		content.add(new JScrollPane(table), BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		// Enter anywhere in the dialog acts as OK.
		getRootPane().setDefaultButton(ok);
		setSize(600, 400);
		setLocationRelativeTo(owner);
	}

	/**
	 * The ranks of the session: its "UseCaseRank" elements.
	 */
	private static NodeItem[] getRanks(ModelSession session) {
		List ranks = new ArrayList();
		ModelElement[] all = session.getAllElements();
		for (int i = 0; i < all.length; i++) {
			if ("UseCaseRank".equals(all[i].getModelType())) {
				// Every "UseCaseRank" element in the session becomes a rank, in the order
				// getAllElements gives.
				ranks.add(new NodeItem(FeatureType.refOf(all[i])));
			}
		}
		return (NodeItem[]) ranks.toArray(new NodeItem[ranks.size()]);
	}

	/**
	 * The name a rank is shown by.
	 */
	static String formatNickname(ElementRef node) {
		String name = node.getName();
		// A rank without a name is shown as an empty string.
		return name == null ? "" : name;
	}

	/**
	 * Makes the row as high as the tallest text of its cells needs, at their column widths.
	 */
	void autoSize(int row) {
		// Starts from the table's default height, so autoSize never makes a row shorter than that.
		int height = table.getRowHeight();
		for (int column = 0; column < table.getColumnCount(); column++) {
			Object value = table.getValueAt(row, column);
			JTextArea measure = new JTextArea(value == null ? "" : value.toString());
			measure.setFont(table.getFont());
			measure.setLineWrap(true);
			measure.setWrapStyleWord(true);
			// Fixing the width at the column's width and leaving the height open lets the
			// preferred height count the wrapped lines.
			measure.setSize(table.getColumnModel().getColumn(column).getWidth(), Short.MAX_VALUE);
			height = Math.max(height, measure.getPreferredSize().height);
		}
		table.setRowHeight(row, height);
	}

	/**
	 * Writes each changed row to its use case; a row of the table's own height keeps none.
	 */
	void apply() {
		// Ends an edit still in progress so the typed value counts.
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		CandidateRow[] rows = model.getAllRows();
		// Heights are copied by view row through the model; only rows the filter shows get their
		// current height.
		for (int i = 0; i < table.getRowCount(); i++) {
			model.getRow(i).setRowHeight(table.getRowHeight(i));
		}
		for (int i = 0; i < rows.length; i++) {
			// A height equal to the table's default is stored as 0. With a default of 16, 16
			// becomes 0 and 40 stays 40, matching how the constructor reads it.
			int height = rows[i].getRowHeight() == table.getRowHeight() ? 0 : rows[i].getRowHeight();
			if (rows[i].isChanged(height)) {
				FeatureType useCase = rows[i].getElement();
				useCase.setNickname(rows[i].getNickname());
				// A null rank clears the use case's rank.
				useCase.setRank(rows[i].getRank() == null ? null : rows[i].getRank().getNode());
				useCase.setJustification(rows[i].getJustification());
				useCase.setRowHeight(height);
			}
		}
	}
}
