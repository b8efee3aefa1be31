/*
 * Writes v/mud3.java under a base directory in the same three steps as its sibling generator:
 * header, body, footer, with the writer closed in a finally block. The body puts nineteen class
 * literals, each paired with bnbw, into a TreeMap ordered by getName. It then prints an
 * initUndoable3 method with one putClassName call per entry, in that sorted order.
 */
package v;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Comparator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

public class mud3c {
	/**
	 * Writes to src/main/java/v/mud3.java relative to the working directory.
	 */
	public static void main(String[] args) {
		try {
			new mud3c().genUndoable3("src/main/java");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public void genUndoable3(String base) throws IOException {
		File file = new File(base + "/v");
		// The result of mkdirs is not checked; if the directory still cannot be created, the
		// FileWriter below throws an IOException, which main catches and prints.
		if (!file.exists()) file.mkdirs();
		file = new File(base + "/v/mud3.java");
		PrintWriter writer = new PrintWriter(new FileWriter(file));

		try {
			writeHeader(writer);
			writeBody(writer);
			writerFooter(writer);
		} finally {
			writer.close();
		}
	}

	private void writeBody(PrintWriter writer) {
		// sorted by class name so the generated output is stable
		Map<Class,Class> classMap=new TreeMap<Class, Class>(new Comparator<Class>(){
			@Override
			public int compare(Class o1, Class o2) {
				return o1.getName().compareTo(o2.getName());
			}});
		
		// v.buvw is also paired with v.bnbw in mud.initUndoable, so a map given to both
		// initializers receives that key twice with the same value.
		classMap.put(buvw.class, bnbw.class);
		classMap.put(buvo.class,bnbw.class);
		classMap.put(buwa.class,bnbw.class);
		classMap.put(buvr.class,bnbw.class);
		classMap.put(buvn.class,bnbw.class);
		classMap.put(buvt.class,bnbw.class);
		classMap.put(buvx.class,bnbw.class);
		classMap.put(buwd.class,bnbw.class);
		classMap.put(buvu.class, bnbw.class);
		classMap.put(bnbv.class, bnbw.class);
		classMap.put(buvv.class,bnbw.class);
		classMap.put(buvq.class,bnbw.class);
		classMap.put(buvy.class,bnbw.class);
		classMap.put(buwe.class,bnbw.class);
		classMap.put(buvz.class,bnbw.class);
		classMap.put(buwf.class,bnbw.class);
		classMap.put(buvs.class,bnbw.class);
		classMap.put(buwb.class,bnbw.class);
		classMap.put(bsgt.class,bnbw.class);
		
		
		writer.println("  public static void initUndoable3(ml aMap) {");
		Set<Entry<Class, Class>> entrySet = classMap.entrySet();
		for (Entry<Class, Class> entry : entrySet) {
			Class cls = entry.getKey();
			Class cls2 = entry.getValue();
			String type = cls2.getName();
			writer.println("    aMap.putClassName(\"" + cls.getName() + "\", \"" + type + "\");");
		}
		writer.println("  }");
		
	}

	private void writeHeader(PrintWriter writer) {
		writer.println("// THIS IS GENERATED FILE, DO NOT MODIFY");
		writer.println("package v;\r\n\r\n"
				+ "public class mud3 {\r\n");
	}
	
	private void writerFooter(PrintWriter writer) {
		writer.println("}");
	}
	
	
}
