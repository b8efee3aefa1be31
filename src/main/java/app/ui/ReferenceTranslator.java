/*
 * Reads row values through RowParser, then replaces the Reference value with the settings' mapped
 * name when mapName returns non-null. The parser's result is returned unchanged.
 */
package app.ui;

public class ReferenceTranslator extends RowParser{
	@Override
	public int readValues(ModelRow row, int childIndex,
			int length, String[] rowData, DiagramNode2 rowNode,
			ImportSettings context) {
		int result = super.readValues(row,childIndex, length,rowData,rowNode,context);
				
		Attribute ref = rowNode.lookupAttribute("Reference");
		if (ref!= null){
			String refValue = ref.getValue();
			refValue = context.mapName(refValue);
			if (refValue != null){
				ref.setValue(refValue);
			}
		}
		
		return result;
	}
}
