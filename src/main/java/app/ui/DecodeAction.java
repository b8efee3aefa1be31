/*
 * When fired, zips the frame's getUpdateServer value and the text area's content into two entries,
 * POSTs them to a fixed URL, and replaces the text with the first zip entry of the response. The
 * scroll position is then restored through a ScrollRestorer queued on the event thread. Any
 * failure shows an error dialog and is logged, and the text is left as it was.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

class DecodeAction implements ActionListener {

	final LogViewer frame;
	
	DecodeAction(LogViewer frame){
		this.frame = frame;
	}
	public void actionPerformed(ActionEvent e) {
		StringBuffer url = new StringBuffer(64);
		url.append("https://decoder.example/logfile/decode");
			
		String login = frame.getUpdateServer();
		String text = frame.textArea.getText();
		
		try {
			URLConnection connection = new URL(url.toString())
					.openConnection();
			if (connection instanceof HttpURLConnection)
				((HttpURLConnection) connection).setRequestMethod("POST");

			// The request body is a zip holding the login key and the log content
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ZipOutputStream zipOut = new ZipOutputStream(bos);
			byte[] outData = null;
			try {
				zipOut.putNextEntry(new ZipEntry("loginKey"));
				// Both strings are encoded with the platform default charset, and the response is
				// decoded the same way.
				zipOut.write(login.getBytes());
				zipOut.closeEntry();
				
				zipOut.putNextEntry(new ZipEntry("content"));
				zipOut.write(text.getBytes());
				zipOut.closeEntry();
			} finally {
				// Closing the zip writes its central directory, so toByteArray must come after
				// this or the body would be incomplete.
				zipOut.close();
			}
			outData = bos.toByteArray();

			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			// The body is fully buffered first so its exact length can be declared before any
			// bytes are sent.
			connection.setRequestProperty("Content-Length", String.valueOf(outData.length));

			OutputStream oustream = connection.getOutputStream();
			try {
				oustream.write(outData);
				oustream.flush();
			} finally {
				oustream.close();
			}

			String rs;
			InputStream instream = connection.getInputStream();
			try {
				ZipInputStream zipInput = new ZipInputStream(instream);
				try {
					// Only the first entry of the response is read; its bytes are gathered in 10
					// KB chunks until read returns -1.
					zipInput.getNextEntry();

					ByteArrayOutputStream out = new ByteArrayOutputStream();
					final int BUFFER_SIZE = 1024 * 10; 
					byte[] buffer = new byte[BUFFER_SIZE];
					for(int read = zipInput.read(buffer); read > -1; read = zipInput.read(buffer))
						out.write(buffer, 0, read);
					byte[] responseData = out.toByteArray();
					rs = new String(responseData);
				} finally {
					zipInput.close();
				}
			} finally {
				instream.close();
			}

			int savedScrollValue = frame.scrollPane.getVerticalScrollBar().getValue();
			frame.textArea.setText(rs);
			final int scrollValueToSet = Math.min(savedScrollValue, frame.scrollPane.getVerticalScrollBar().getValue());
			// Setting the value through invokeLater applies it after this handler returns, rather
			// than while the new text is still being installed.
			SwingUtilities.invokeLater(new ScrollRestorer(this, scrollValueToSet));
		} catch (Exception exception) {
			JOptionPane.showMessageDialog(frame.frame.getContentPane(), "Failed to decode: \n" + exception.toString(), "Error", JOptionPane.ERROR_MESSAGE);
			Logger.log(exception);
		}
	}

}
