/*
 * Placeholder viewpoint whose only set field is its name, the translated word wrapped in angle
 * brackets; all six list fields stay null.
 */
package app.ui;

/**
*  Viewpoint without properties, named "&lt;Unspecified&gt;".
*  @see ViewpointBase
*/
class UnspecifiedViewpoint extends ViewpointBase {

    UnspecifiedViewpoint( final ViewpointPropertiesPanel owner ) {
        super( owner );
        setName( unspecifiedName( Localization.getInstance() ));
    }

    private String unspecifiedName( final Localization res ) {
        // The brackets are added outside translation, so only the inner word is localized.
        return new StringBuffer( "<" ).append( res.translate( "Unspecified" )).append( '>' ).toString();
    }
}
