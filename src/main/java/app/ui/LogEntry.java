/*
 * Splits a log text into entries and, lazily, splits each entry into debug, message, warning and
 * error sections. parse yields the whole text first, then one entry per header that findNextHeader
 * locates, each spanning from that header's line to the next header's line. Each getter calls
 * ensureParsed, which runs fillSections once and turns the collected LogSection lists into arrays.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class LogEntry {

	public final String timestamp;
	public final String source;
	public final String text;

	private boolean parsed = false;
	private LogSection[] debugEntries;
	private LogSection[] messageEntries;
	private LogSection[] warningEntries;
	private LogSection[] errorEntries;
	
	private LogEntry(String timestamp, String source, String text) {
		this.timestamp = timestamp;
		this.source = source;
		this.text = text;
	}

	private LogEntry(String text) {
		this(null, null, text);
	}

	public LogSection[] getDebugEntries(){
		ensureParsed();
		return debugEntries;
	}
	public int getDebugCount(){
		ensureParsed();
		return debugEntries == null ? 0 : debugEntries.length;
	}

	public LogSection[] getMessageEntries(){
		ensureParsed();
		return messageEntries;
	}
	public int getMessageCount(){
		ensureParsed();
		return messageEntries == null ? 0 : messageEntries.length;
	}

	public LogSection[] getWarningEntries(){
		ensureParsed();
		return warningEntries;
	}
	public int getWarningCount(){
		ensureParsed();
		return warningEntries == null ? 0 : warningEntries.length;
	}

	public LogSection[] getErrorEntries(){
		ensureParsed();
		return errorEntries;
	}
	public int getErrorCount(){
		ensureParsed();
		return errorEntries == null ? 0 : errorEntries.length;
	}
	
	/**
	 * parsed is set before parsing, so if fillSections throws, later calls return at once, giving
	 * null arrays and zero counts. The method is synchronized so two threads don't both parse one
	 * entry.
	 */
	private synchronized void ensureParsed(){
		if(parsed)
			return;
		parsed = true;
		
		Map map = new HashMap();
		map.put("debug", new ArrayList());
		map.put("message", new ArrayList());
		map.put("warning", new ArrayList());
		map.put("error", new ArrayList());
		
		fillSections(text, map);
		
		Collection debug = (Collection)map.get("debug");
		Collection message = (Collection)map.get("message");
		Collection warning = (Collection)map.get("warning");
		Collection error = (Collection)map.get("error");
		
		debugEntries = (LogSection[])debug.toArray(new LogSection[debug.size()]);
		messageEntries = (LogSection[])message.toArray(new LogSection[message.size()]);
		warningEntries = (LogSection[])warning.toArray(new LogSection[warning.size()]);
		errorEntries = (LogSection[])error.toArray(new LogSection[error.size()]);
	}
	
	@Override
	public String toString(){
		if(timestamp != null && source != null)
			return timestamp + " (" + source + ")";
		else
			return "Original";
	}
	
	/**
	 * This is the length of a bracketed timestamp, 21 characters, so a line whose first ']' is at
	 * index 20 begins with a timestamp.
	 */
	public static final int TIMESTAMP_LENGTH = "[2012/08/06 14:21:27]".length();
	
	public static LogEntry[] parse(String text){
		Collection collection = new ArrayList();
		collection.add(new LogEntry(text));
		
		LogHeader current = findNextHeader(text, (LogHeader)null);
		if(current != null){
			try{
				while(current != null){
					LogHeader next = findNextHeader(text, current);
					int end;
					if(next == null)
						end = text.length();
					else
						end = next.lineStart;
					
					String headText = text.substring(current.lineStart, current.matchIndex);
					String logText = text.substring(current.matchIndex, end);
					String timestamp, source;
					// Only a head that starts with '[' and is longer than a timestamp gets one:
					// substring(1, 20) takes the 19 characters between the brackets; any other
					// head gets "Unknown".
					if(headText.startsWith("[") && headText.length() > TIMESTAMP_LENGTH)
						timestamp = headText.substring(1, TIMESTAMP_LENGTH - 1);
					else
						timestamp = "Unknown";
					// The source is the trimmed text between the '(' and ')' found after the first
					// ':'. When those positions can't form a range, substring throws, the catch
					// below logs it, and parsing stops with the entries built so far.
					int separator = logText.indexOf(":");
					int opening = logText.indexOf("(", separator);
					int closing = logText.indexOf(")", separator);
					source = logText.substring(opening + 1, closing).trim();
					collection.add(new LogEntry(timestamp, source, headText + logText));
					if(next == null)
						current = null;
					else
						current = next;
				}
			} catch(Exception exception){
				Logger.log(exception);
			}
		}
		return (LogEntry[])collection.toArray(new LogEntry[collection.size()]);
	}
	
	/**
	 * A line starting with '[' opens a section when its key is one of the map's names, closing the
	 * previous section at that line's start. With a timestamp (first ']' at index 20), the key is
	 * the next bracket's text and the timestamp becomes the tag, so a line like [timestamp]
	 * [error] x gives key error. Otherwise the first bracket is the key, as in [warning] x. Text
	 * before the first match belongs to no section, and other bracket lines stay in the current
	 * section.
	 */
	private static void fillSections(String text, Map map) {
		int start = 0;
		String category = null, tag = null;
		LogReader reader = new LogReader(text);
		for(String line = reader.readLine(); line != null; line = reader.readLine())
			if(line.startsWith("[")){
				String nextTag = null;
				int closingIndex = line.indexOf("]");
				String key;
				if(closingIndex == -1)
					key = null;
				else if(closingIndex == TIMESTAMP_LENGTH - 1){
					nextTag = line.substring(1, closingIndex);
					int startingIndex = line.indexOf("[", closingIndex + 1);
					if(startingIndex == -1){
						key = null;
					} else {
						closingIndex = line.indexOf("]", startingIndex + 1);
						if(closingIndex == -1){
							key = null;
						} else {
							key = line.substring(startingIndex + 1, closingIndex);
						}
					}
				} else
					key = line.substring(1, closingIndex);
				if(key != null && map.containsKey(key)){
					if(category != null)
						((Collection)map.get(category)).add(new LogSection(start, reader.getStart() - start, tag));
					category = key;
					tag = nextTag;
					start = reader.getStart();
				}
			}
		
		// The last open section runs to the reader's position, which by now is the end of the
		// text.
		if(category != null)
			((Collection)map.get(category)).add(new LogSection(start, reader.getPosition() - start, tag));
	}

	public static String[] PRODUCT_NAMES = new String[] { //
	"Start Visual Paradigm for UML", //
			"Start BP Visual Architect for Workflowmatic", //
			"Start BP Visual Architect", //
			"Start Smart Development Environment", //
			"Start DB Visual Architect", //
			"Start Agilian", //
			"Start ElaborView", //
			"Start Teamwork Server", //
			"Start Floating License Server", //
	};

	/**
	 * Searches from just past the previous match for each product name and keeps the earliest hit.
	 * On a tie, the name listed first wins, so a name that is a prefix of another must come after
	 * it. The line start is found by stepping back to the character after the nearest '\n' or
	 * '\r', or to 0.
	 */
	private static LogHeader findNextHeader(String text, LogHeader last) {
		int index = -1, lineStart = -1;
		String header = null;
		int start;
		if (last == null)
			start = 0;
		else
			start = last.matchIndex + last.headerText.length();
		for (int i = 0; i < PRODUCT_NAMES.length; i++) {
			int j = text.indexOf(PRODUCT_NAMES[i], start);
			if (j > -1 && (index == -1 || index > j)) {
				index = j;
				header = PRODUCT_NAMES[i];
				for (lineStart = index; lineStart > 0; lineStart--) {
					char character = text.charAt(lineStart - 1);
					if ('\n' == character || '\r' == character)
						break;
				}
			}
		}
		if (index > -1)
			return new LogHeader(lineStart, index, header);
		else
			return null;
	}

}
