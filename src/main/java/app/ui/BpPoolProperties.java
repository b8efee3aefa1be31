package app.ui;

/**
 * Handles properties for BP Pool elements.
 */
public class BpPoolProperties extends AttributeHandler {
   /**
    * Provides the child type names.
    */
   @Override
   protected String[] getChildTypeNames() {
      // Only lanes are listed as child types, so the UI offers no other child kind under a pool.
      return new String[] {
         "BPLane",
      };
   }
}
