/*
 * Limits the browse dialog to XML files. Directories always pass so the user can navigate, and
 * files pass only with a case-insensitive ".xml" ending.
 */
package app.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class XmlFileFilter extends FileFilter {
	final BpmnExportDialog dialog;

	XmlFileFilter(BpmnExportDialog bpmnexportdialog) {
		super();
		dialog = bpmnexportdialog;
	}

	@Override
	public boolean accept(File f) {
		// A directory fails isFile, so it falls through to true.
		if (f.isFile() && !f.getName().toLowerCase().endsWith(".xml"))
			return false;
		else
			return true;
	}

	@Override
	public String getDescription() {
		return Messages.instance().get("BPMN XML File (*.xml)");
	}
}
