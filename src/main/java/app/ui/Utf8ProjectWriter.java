/*
 * Project writer that sends every non-null text through the base encoded write as UTF-8. If that
 * encoding name were rejected, it falls back to the base plain write; null text is dropped by both
 * entry points.
 */
package app.ui;

import java.io.UnsupportedEncodingException;

class Utf8ProjectWriter extends ProjectWriter {

    final ProjectDatabase owner;

    Utf8ProjectWriter(ProjectDatabase projectDatabase) {
        super();
        this.owner = projectDatabase;
    }

    @Override
    public void writeText(String text) {
        if (text != null) {
            try {
                // Every Java platform supports UTF-8, so the fallback below is not expected to
                // run.
                writeTextEncoded(text, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                Logger.logException(e);
                super.writeText(text);
            }
        }
    }

    @Override
    public void writeTextEncoded(String text, String encoding) throws UnsupportedEncodingException {
        if (text != null) {
            super.writeTextEncoded(text, encoding);
        }
    }
}
