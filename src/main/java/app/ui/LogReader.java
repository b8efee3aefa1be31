/*
 * Splits a string into lines that keep their trailing '\n', recording where the last line started
 * and where reading resumes.
 */
package app.ui;

class LogReader	{
	
	public LogReader(String source){
		text = source;
	}
	private final String text;
	private int lineStart = 0;
	private int position = 0;
	
	public int getStart(){
		return lineStart;
	}

	public int getPosition(){
		return position;
	}

	public String readLine(){
		if(position >= text.length())
			return null;
		lineStart = position;
		// Only '\n' ends a line, so a '\r' stays in the returned text.
		int lineEnd = text.indexOf("\n", lineStart);
		//Found end of line
		if(lineEnd > -1){
			position = lineEnd + 1;
			return text.substring(lineStart, position);
		} else {
			String result = text.substring(lineStart);
			position = text.length();
			return result;
		}
	}

}
