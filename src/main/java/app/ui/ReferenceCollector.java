/*
 * Collects reference targets for matrix items and reports each target to a ReferenceIndex through
 * findTargets. A referenced element is read through the repository's stored properties, and any
 * other item through its meta model element. Values of kind or type 4 are ids that must first be
 * mapped to meta model element ids. Values of kind or type 5 are URLs passed through
 * ReferenceKeys.normalize. The id mapping is built lazily on a cache miss and kept in fields, so
 * both the cache and the visited set persist across visits on the same instance.
 */
package app.ui;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ReferenceCollector extends ModelVisitor
{
  /**
   * Content nodes read from the context at construction; visitId scans this array to fill
   * resolvedIds.
   */
  private ContentNode[] models;
  /**
   * Ids of content nodes already indexed, so each node is indexed at most once per collector.
   */
  private Collection visitedIds = new HashSet();
  /**
   * Maps an element or document id to its meta model element id; only indexModel fills it.
   */
  private Map resolvedIds = new HashMap();
  
  public ReferenceCollector( DiagramStore repository, ProjectContext context )
  {
    super( repository );
    this.models = context.getModel().getContentNodes();
  }
  
  @Override
  public void visit( MatrixItem item, ReferenceIndex index )
  {
    if ( item instanceof ReferencedModelElement )
    {
      visitUseCase( (ReferencedModelElement)item, index );
    }
    else
    {
      MetaModelElement element = item.getMetaModelElement();
      visitElement( element, index );
    }
  }
  
  private void visitUseCase( ReferencedModelElement item, ReferenceIndex index )
  {
    ElementInfo info = getRepository().findElement( item );
    if ( info != null )
    {
      ModelSession session = getRepository().sessionOf( info );
      PropertyValue property = info.getProperty( "references" );
      if ( property != null && property.hasValue() )
      {
        Object[] values = property.getValues();
        // A null values array is treated as empty.
        int len = values == null ? 0 : values.length;
        for ( int i = 0; i < len; i++ )
        {
          Object value = values[i];
          ElementInfo embeddedInfo = null;
          if ( value instanceof ElementInfo )
          {
            embeddedInfo = (ElementInfo)value;
          }
          else if ( value instanceof ElementReference )
          {
            embeddedInfo = getRepository().resolveReference( (ElementReference)value, session );
          }
          // embeddedInfo stays null for values of any other class, and visitTypedReference ignores
          // null.
          visitTypedReference( embeddedInfo, index );
        }
      }
      
      // Requirements are read only when the stored element type is exactly UseCase.
      if ( "UseCase".equals( info.getType() ) )
      {
        property = info.getProperty( "requirements" );
        if ( property != null && property.hasValue() )
        {
          Object[] values = property.getValues();
          int len = values == null ? 0 : values.length;
          for ( int i = 0; i < len; i++ )
          {
            Object value = values[i];
            String id = null;
            if ( value instanceof ElementInfo )
            {
              id = ((ElementInfo)value).getId();
            }
            else if ( value instanceof ElementReference )
            {
              id = ((ElementReference)value).getId();
            }
            // id stays null when the value is neither an ElementInfo nor an ElementReference, and
            // it is still passed on.
            index.findTargets( id );
          }
        }
      }
    }
  }
  
  private void visitTypedReference( ElementInfo info, ReferenceIndex index )
  {
    if ( info != null )
    {
      PropertyValue property = info.getProperty( "type" );
      // Only property types 4 and 5 go on: 4 resolves the url as an element id, and 5 uses it as a
      // normalized URL key.
      if ( property != null && property.hasValue() &&
           ( 4 == property.getType() || 5 == property.getType() ) )
      {
        PropertyValue urlProperty = info.getProperty( "url" );
        if ( urlProperty != null && urlProperty.hasValue() )
        {
          if ( 4 == property.getType() )
          {
            visitId( urlProperty.getString(), index );
          }
          else if ( 5 == property.getType() )
          {
            index.findTargets( ReferenceKeys.normalize( urlProperty.getString() ) );
          }
        }
      }
    }
  }
  
  private void visitElement( MetaModelElement element, ReferenceIndex index )
  {
    // visit references
    MetaModelElementCollection collection = element.getModelPropertyAsMetaModelElementCollection( "references" );
    if ( collection != null )
    {
      MetaModelElement[] elements = collection.toMetaModelElementArray();
      int len = elements == null ? 0 : elements.length;
      for ( int i = 0; i < len; i++ )
      {
        // Each collected element must be a ModelElement, or this cast throws ClassCastException.
        visitValue( (ModelElement)elements[i], index );
      }
    }
    
    // visit requirements
    if ( element instanceof FeatureType )
    {
      // Requirement ids are reported directly, without going through resolvedIds.
      Requirement[] requirements = ((FeatureType)element).getRequirementSet().getItems();
      int len = requirements == null ? 0 : requirements.length;
      for ( int i = 0; i < len; i++ )
      {
        index.findTargets( requirements[i].getId() );
      }
    }
  }
  
  private void visitValue( ModelElement value, ReferenceIndex index )
  {
    if ( value != null )
    {
      // Kinds 4 and 5 are handled the same way as the property types in visitTypedReference.
      if ( value.getKind() == 4 )
      {
        visitId( value.getModelPropertyAsString( "value" ), index );
      }
      else if ( value.getKind() == 5 )
      {
        String url = value.getModelPropertyAsString( "value" );
        if ( url != null )
        {
          index.findTargets( ReferenceKeys.normalize( url ) );
        }
      }
    }
  }
  
  private void visitId( String id, ReferenceIndex index )
  {
    if ( id != null )
    {
      // On a miss, every node not yet in visitedIds is indexed and the cache is read again. If the
      // id is still absent, null is reported, and a later miss skips nodes that are already
      // indexed.
      String resolvedId = (String)resolvedIds.get( id );
      if ( resolvedId == null )
      {
        int length = this.models == null ? 0 : this.models.length;
        for ( int i = 0; i < length; i++ )
        {
          ContentNode model = this.models[i];
          if ( !visitedIds.contains( model.getId() ) )
          {
            indexModel( model );
            // The id is recorded only after indexing succeeds, so a node whose indexModel throws
            // is tried again on the next miss.
            visitedIds.add( model.getId() );
          }
        }
        resolvedId = (String)resolvedIds.get( id );
      }
      
      index.findTargets( resolvedId );
    }
  }
  
  private void indexModel( ContentNode model )
  {
    // A root model maps each child element id to the id of its metaModelElement reference. Any
    // other node maps each document id to its element id.
    if ( model.isModelRoot() )
    {
      ModelSession session = ModelRepository.sessionFor( model );
      ElementInfo modelInfo = getRepository().findElementInfo( new ElementReference( model.getId() ), session );
      if ( modelInfo != null )
      {
        Object[] refs = modelInfo.getChildRefs();
        int len = refs == null ? 0 : refs.length;
        for ( int i = 0; i < len; i++ )
        {
          // Child refs must be ElementReference instances, or this cast throws.
          ElementReference ref = (ElementReference)refs[i];
          ElementInfo info = getRepository().lookupElement( ref, session );
          if ( info != null )
          {
            PropertyValue property = info.getProperty( "metaModelElement" );
            if ( property != null && property.hasValue() )
            {
              // A later put for the same id overwrites the earlier mapping.
              this.resolvedIds.put( info.getId(), property.getReference().getId() );
            }
          }
        }
      }
    }
    else 
    {
      Document2[] docs = model.getDocuments();
      int len = docs == null ? 0 : docs.length;
      for ( int i = 0; i < len; i++ )
      {
        Document2 doc = docs[i];
        if ( doc != null )
        {
          MetaModelElement element = doc.getElement();
          if ( element != null )
          {
            this.resolvedIds.put( doc.getId(), element.getId() );
          }
        }
      }
    }
  }
}
