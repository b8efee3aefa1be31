/*
 * Contract for reading column values of a ModelRow into a DiagramNode2, either one value or an
 * array of values, each call returning an int.
 */
package app.ui;

public interface ValueReader {
	int readValue(ModelRow row, 
				   int rowNo, 
				   int columnNo, 
				   DiagramNode2 attribute, 
				   boolean doUpdate, 
				   ImportSettings settings);
    
    int readValues(ModelRow row, 
    			    int rowNo, 
    			    int columnNo, 
    			    String[] values, 
    			    DiagramNode2 attribute, 
    			    ImportSettings settings);
}
