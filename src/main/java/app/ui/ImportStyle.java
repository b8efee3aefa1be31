/*
 * Strategy that turns read rows into import output; ExcelImporter chooses one by style type.
 */
package app.ui;

public interface ImportStyle {

	public ScopeOptions runImport(ModelTable xlsRoot,
			NodeList rowElements,  ModelSession currentProject,
			int[] systemSheetPosition,  ImportSettings impSettings);

}
