package app.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class MindMapElementTest {

    @Test
    void ownsAMindMapThatFollowsItsNameAndGoesWithIt() throws Exception {
        ModelSession session = new ProjectContext().getSession();
        ModelElement pkg = session.createElement("Package", "plans", true);
        MindMapElement map = new MindMapElement();
        session.addDiagram(map);
        pkg.addSubDiagram(map);
        map.setName("Ideas");

        // A null shape asks for the map's own MindMap element. The second call returns the same
        // element rather than making another.
        ModelElement mindMap = map.findElement((Document2) null);
        assertEquals("MindMap", mindMap.getModelType());
        assertSame(pkg, mindMap.getParent());
        assertEquals("Ideas", mindMap.getName());
        assertSame(mindMap, map.findElement((Document2) null));
        // Names follow both ways: the diagram name sets the element's nickname, and the nickname
        // sets the diagram name.
        map.setName("Goals");
        assertEquals("Goals", mindMap.getNickname());
        mindMap.setNickname("Aims");
        assertEquals("Aims", map.getName());

        // The stored link brings the same model back, and the diagram under its element.
        ElementInfo info = map.save(new ElementWriter());
        MindMapElement loaded = new MindMapElement();
        loaded.load(info, new ElementReader(session));
        loaded.resolve(info, new ElementReader(session));
        assertSame(mindMap, loaded.getMindMap());
        assertSame(pkg, loaded.getParentElement());

        // Dispose removes both the element and the diagram from the session. The loaded copy stays
        // as the package's only sub diagram.
        map.dispose(null, null);
        assertNull(session.getElementById(mindMap.getId()));
        assertNull(session.getDiagramById(map.getId()));
        assertArrayEquals(new ContentNode[] {loaded}, pkg.toSubDiagramArray());
    }
}
