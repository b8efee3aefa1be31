package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Styled text in a report, as HtmlTextRenderer reads it: escaped text, its marked ranges, and
 * the text rendered for the element it belongs to.
 */
class StyledTextTest {

    @Test
    void rendersMarkedRangesForTheOwningElement() {
        ModelSession session = new ModelSession(new ProjectContext());
        ModelElement order = session.createElement("Class", "Order", true);
        session.createElement("Class", "Customer", true);

        // Ranges are marked by \0 pairs. The last \0 has no partner, so three ranges are found and
        // that \0 stays in the rendered text.
        String text = ColorUtil.escape("<b> \0field:name\0 of \0element:Customer\0, \0element:Nobody\0 \0");
        assertTrue(ColorUtil.hasStyledRanges(text));
        StyledRange[] ranges = ColorUtil.getStyledRanges(text);
        assertEquals(3, ranges.length);
        assertTrue(ranges[0].isComputed);
        assertEquals("name", ranges[0].ref);
        // A range's end is the index of its closing \0, hence the + 1.
        assertEquals("\0element:Customer\0", text.substring(ranges[1].start, ranges[1].end + 1));
        assertTrue(ranges[1].isElementRef);

        RenderedSpan customer = ColorUtil.renderSpan(ranges[1], "(model element not found)", order, session, null, null);
        assertEquals("Customer", customer.text);
        assertTrue(customer.flagged);
        // Nobody names no element in the session, so its span is not flagged.
        assertFalse(ColorUtil.renderSpan(ranges[2], "(model element not found)", order, session, null, null).flagged);

        // field:name renders the owning element's name, Order, and the unknown element renders as
        // the given fallback text.
        assertEquals("&lt;b&gt; Order of Customer, (model element not found) \0",
                ColorUtil.renderText(text, (MatrixItem) order, session));
    }

    @Test
    void aPlainRangeOfPublishedDocumentationShowsOnlyItsOwnText() {
        ProjectContext project = new ProjectContext();
        ContentNode diagram = project.getSession().createDiagram("ClassDiagram");
        java.util.Properties settings = new java.util.Properties();
        settings.setProperty("env_content_pane_name", "_self");
        assertEquals("Hi plain end", HtmlTextRenderer.render(HtmlText.escape("Hi \0plain\0 end"), diagram,
                project.getSession(), new ReportContext(project, settings)));
    }
}
